// Stand-in for the renamed request-queue library's cache contract (outside code, not in this source).
package com.pelderel.android.volley;

import java.util.Map;

public interface Cache {
    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public Map<String, String> responseHeaders;
    }
}
