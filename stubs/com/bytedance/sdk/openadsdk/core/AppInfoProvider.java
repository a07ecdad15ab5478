// Stand-in for the bundled ad SDK's AppInfoProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bykv.vk.openvk.api.proto.Bridge;

import com.xiaomi.ad.mediation.sdk.pl;

public class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();
    public static AppInfoProvider getInstance() { return INSTANCE; }
    public static AppInfo getAppInfo() { return null; }
    public pl getLogImpl() { return null; }
    public boolean prepare(Bridge p0, boolean p1) { return false; }
}
