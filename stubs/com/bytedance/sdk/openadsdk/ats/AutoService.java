// Stand-in for the bundled ad SDK's AutoService (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ats;
import com.bytedance.sdk.openadsdk.core.stats.PitayaBridgeApi;

import com.bytedance.sdk.openadsdk.core.stats.DownloadPackageUtils;

public class AutoService {
    public static DownloadPackageUtils getService(Class<DownloadPackageUtils> p0) { return null; }
    public static PitayaBridgeApi getService(Class<PitayaBridgeApi> p0) { return null; }
    public static DownloadPackageUtils get(Class<DownloadPackageUtils> p0) { return null; }
}
