// Stand-in for the SDK HTTP library's obfuscated request type (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public class ck {
    private final String method;

    public ck(String method) { this.method = method; }

    public String e() { return method; }
}
