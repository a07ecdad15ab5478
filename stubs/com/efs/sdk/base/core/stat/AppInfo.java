// Stand-in for the monitoring SDK's app info holder (outside code, not in this source).
package com.efs.sdk.base.core.stat;

public class AppInfo {
    public String appId = "";
}
