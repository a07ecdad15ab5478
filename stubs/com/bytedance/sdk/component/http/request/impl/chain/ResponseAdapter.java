// Stand-in for the SDK HTTP library's response bridge to the native net client (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request.impl.chain;

import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.net.core.NetResponse;

public class ResponseAdapter extends HttpResponse2 {
    public final NetResponse response;

    public ResponseAdapter(Request2 request, NetResponse response) {
        super(request, 0, null, null, null, 0, 0);
        this.response = response;
    }
}
