// Stand-in for the SDK HTTP library's obfuscated response body type (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public class dq {
    private final long length;

    public dq(long length) { this.length = length; }

    public long p() { return length; }
}
