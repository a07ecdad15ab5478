// Stand-in for the SDK HTTP library's obfuscated response type (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public class a {
    private final dq body;

    public a(dq body) { this.body = body; }

    public dq q() { return body; }
}
