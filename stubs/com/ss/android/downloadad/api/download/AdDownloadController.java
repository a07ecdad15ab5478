// Stand-in for the app-download library's AdDownloadController (outside code, not in this source).
package com.ss.android.downloadad.api.download;

import java.util.Map;

public class AdDownloadController {
    public static class Builder {}
    // Rewrites the market-open parameters before the market is opened.
    public interface MarketInterceptor {
        Map<String, Object> intercept(Map<String, Object> params);
    }

    private MarketInterceptor marketInterceptor;

    public void setDownloadMarketInterceptor(MarketInterceptor interceptor) { this.marketInterceptor = interceptor; }
    public int getDownloadMode() { return 0; }
    public void setDownloadMode(int p0) { }
    public void setEnableOppoAutoDownload(boolean p0) { }
}
