// Stand-in for the bundled ad SDK's AppInfo (outside code, not in this source).
// The advertised app of an ad: its name and package.
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

public class AppInfo {
    private String appName;
    private String packageName;

    public String getAppName() { return appName; }

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public boolean isValid() { return !TextUtils.isEmpty(packageName); }
}
