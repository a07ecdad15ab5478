// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OkHttpClient extends OOOoOo0 {
    OkHttpClient(okhttp3.OkHttpClient delegate) {
        super(delegate);
    }

    public OkHttpClient() {
        super();
    }

    /** Builder starting from this client's settings. */
    public Builder o0oOoo0() {
        return new Builder(delegate.newBuilder());
    }

    public static class Builder extends OOOoOo0.o0o0Oo0 {
        Builder(okhttp3.OkHttpClient.Builder builder) {
            super(builder);
        }

        public Builder() {
            super();
        }

        @Override
        public Builder o0oOO0O(long timeout, TimeUnit unit) {
            super.o0oOO0O(timeout, unit);
            return this;
        }

        @Override
        public Builder O0oo0Oo(long timeout, TimeUnit unit) {
            super.O0oo0Oo(timeout, unit);
            return this;
        }

        @Override
        public Builder O0OO0(long timeout, TimeUnit unit) {
            super.O0OO0(timeout, unit);
            return this;
        }

        @Override
        public Builder o0O0o0(boolean retry) {
            super.o0O0o0(retry);
            return this;
        }

        @Override
        public Builder OoO0O(boolean follow) {
            super.OoO0O(follow);
            return this;
        }

        @Override
        public Builder oOoO0O(List<okhttp3.Protocol> protocols) {
            super.oOoO0O(protocols);
            return this;
        }

        @Override
        public Builder oOO00Oo(O000o0O dispatcher) {
            super.oOO00Oo(dispatcher);
            return this;
        }

        @Override
        public Builder OoO00(oOOoOo interceptor) {
            super.OoO00(interceptor);
            return this;
        }

        @Override
        public Builder OoO00(Interceptor interceptor) {
            super.OoO00(interceptor);
            return this;
        }

        @Override
        public OkHttpClient OOOO0oo() {
            return new OkHttpClient(builder.build());
        }
    }
}
