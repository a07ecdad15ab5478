// Stand-in for the SDK HTTP library's client factory (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request.impl;

import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.net.core.NetClient;

/** Builds clients that send requests through HttpURLConnection; the separate net client is off. */
public class ClientFactory {
    private static final ClientFactory INSTANCE = new ClientFactory();

    public static ClientFactory getInstance() { return INSTANCE; }

    public boolean isNetClientEnabled() { return false; }

    public static RequestOptions createFromBuilder(RequestOptions.RequestOptionsBuilder builder) {
        return new UrlConnectionClient(builder);
    }

    public static RequestOptions createFromDelegate(NetClient.Builder delegate) {
        return new UrlConnectionClient(new RequestOptions(delegate).toBuilder());
    }
}
