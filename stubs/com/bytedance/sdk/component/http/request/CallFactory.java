// Stand-in for the SDK HTTP library's response callback (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.IOException;

public interface CallFactory {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, HttpResponse2 response) throws IOException;
}
