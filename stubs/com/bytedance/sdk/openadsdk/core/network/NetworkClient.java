// Stand-in for the bundled ad SDK's NetworkClient (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;
import com.bytedance.sdk.component.http.request.RequestOptions;

import com.bytedance.sdk.component.network.HttpClient;

public class NetworkClient {
    public static NetworkClient getInstance() { return null; }
    public HttpClient getHttpClient() { return null; }
    public NetworkClient getNetwork() { return null; }
    public RequestOptions getClient() { return null; }
    public NetClient getNetClient() { return null; }
    public static java.lang.Object getDownloader() { return null; }
    public static java.lang.Object getNetworkManager() { return null; }
}
