// Stand-in for the TalkingData SDK's collection settings (outside code, not in this source).
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) { return this; }
    public TalkingDataSDKConfig setMACEnabled(boolean enabled) { return this; }
    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) { return this; }
    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) { return this; }
}
