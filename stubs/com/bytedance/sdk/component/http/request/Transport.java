// Stand-in for the SDK HTTP library's cache policy (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public class Transport {
    public final boolean noCache;

    Transport(Builder b) { this.noCache = b.noCache; }

    public static class Builder {
        boolean noCache;

        public Builder noCache() { noCache = true; return this; }

        public Transport build() { return new Transport(this); }
    }
}
