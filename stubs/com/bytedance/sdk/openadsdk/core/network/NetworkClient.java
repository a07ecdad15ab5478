// Stand-in for the bundled ad SDK's NetworkClient (outside code, not in this source).
// Holds the SDK's one HttpClient (component.network) and hands it to callers under each getter.
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.network.HttpClient;

public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();
    private volatile HttpClient httpClient;
    private final Network network = new Network();

    public static NetworkClient getInstance() { return INSTANCE; }

    public HttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (this) {
                if (httpClient == null) httpClient = new HttpClient.Builder().build();
            }
        }
        return httpClient;
    }

    public HttpClient getClient() { return getHttpClient(); }

    public HttpClient getNetClient() { return getHttpClient(); }

    public HttpClient getDownloader() { return getHttpClient(); }

    public Network getNetwork() { return network; }

    public Network getNetworkManager() { return network; }

    // The request options of the shared client, for callers that build requests themselves.
    public class Network {
        public RequestOptions getHttpClient() { return NetworkClient.this.getHttpClient().getClient(); }

        public RequestOptions getClient() { return getHttpClient(); }
    }
}
