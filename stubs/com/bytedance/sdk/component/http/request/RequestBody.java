// Stand-in for the SDK HTTP library's request body (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.nio.charset.StandardCharsets;

public class RequestBody {
    public final MediaType contentType;
    public final byte[] content;

    protected RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content == null ? new byte[0] : content;
    }

    public static RequestBody create(MediaType type, byte[] content) { return new RequestBody(type, content); }

    public static RequestBody create(MediaType type, byte[] content, String a, String b) { return new RequestBody(type, content); }

    public static RequestBody create(MediaType type, String content) {
        return new RequestBody(type, content == null ? null : content.getBytes(type != null && type.charset() != null ? type.charset() : StandardCharsets.UTF_8));
    }

    public MediaType contentType() { return contentType; }
}
