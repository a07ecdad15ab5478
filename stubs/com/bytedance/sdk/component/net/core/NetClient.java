// Stand-in for the SDK's optional native net client (outside code, not in this source); it is never enabled here. // hand:comp
package com.bytedance.sdk.component.net.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetClient {
    public static class Builder {
        public int connectTimeout;
        public TimeUnit connectTimeUnit;
        public int readTimeout;
        public TimeUnit readTimeUnit;
        public int writeTimeout;
        public TimeUnit writeTimeUnit;
        public Set<String> headerNames;
        public Bundle extras;
        public final List<NetInterceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(NetInterceptor interceptor) { interceptors.add(interceptor); return this; }

        public Builder connectTimeout(long t, TimeUnit u) { connectTimeout = (int) t; connectTimeUnit = u; return this; }

        public Builder readTimeout(long t, TimeUnit u) { readTimeout = (int) t; readTimeUnit = u; return this; }

        public Builder writeTimeout(long t, TimeUnit u) { writeTimeout = (int) t; writeTimeUnit = u; return this; }

        public Builder headerNames(Set<String> names) { headerNames = names; return this; }
    }
}
