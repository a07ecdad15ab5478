// Stand-in for the SDK HTTP library's call (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.IOException;

public interface Call {
    HttpResponse2 execute() throws IOException;

    void enqueue(CallFactory callback);

    void cancel();

    Request2 request();
}
