// Stand-in for the bundled ad SDK's SplashLoadInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashLoadInfo extends com.bytedance.sdk.openadsdk.core.component.splash.loader.model.SplashLoadParams {
    public SplashLoadInfo() {}
}
