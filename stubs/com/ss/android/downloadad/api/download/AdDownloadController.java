// Stand-in for the app-download library's AdDownloadController (outside code, not in this source).
package com.ss.android.downloadad.api.download;

import com.bytedance.sdk.openadsdk.core.ad.action.ap;
import com.bytedance.sdk.openadsdk.core.ad.action.i;
import com.bytedance.sdk.openadsdk.core.ad.action.map;

public class AdDownloadController {
    public static class Builder {}
    public void setDownloadMarketInterceptor(Object p0) { }
    public void setDownloadMarketInterceptor((map)->{ i[...]ap; } p0) { }
    public int getDownloadMode() { return 0; }
    public void setDownloadMode(int p0) { }
    public void setEnableOppoAutoDownload(boolean p0) { }
}
