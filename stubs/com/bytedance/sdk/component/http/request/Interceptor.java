// Stand-in for the SDK HTTP library's interceptor (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.IOException;

public interface Interceptor {
    HttpResponse2 intercept(Chain chain) throws IOException;

    interface Chain {
        Request2 request();

        HttpResponse2 proceed(Request2 request) throws IOException;
    }
}
