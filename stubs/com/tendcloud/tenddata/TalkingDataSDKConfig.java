// Stand-in for the TalkingData SDK's collection settings (outside code, not in this source).
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {
    private boolean mac;
    private boolean appList;
    private boolean location;

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) { return this; }
    public TalkingDataSDKConfig setMACEnabled(boolean enabled) { mac = enabled; return this; }
    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) { appList = enabled; return this; }
    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) { location = enabled; return this; }
}
