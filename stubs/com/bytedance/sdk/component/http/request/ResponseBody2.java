// Stand-in for the SDK HTTP library's response body (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.InputStream;

public class ResponseBody2 extends ResponseBody {
    public ResponseBody2(InputStream in, long length, MediaType type) { super(in, length, type); }
}
