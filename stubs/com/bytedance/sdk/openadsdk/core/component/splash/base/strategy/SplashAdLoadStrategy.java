// Stand-in for the bundled ad SDK's SplashAdLoadStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.base.strategy;

public interface SplashAdLoadStrategy {
    default void loadAd(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest p0, com.bytedance.sdk.openadsdk.core.component.splash.base.load.SplashResourceCallback<com.bytedance.sdk.openadsdk.core.component.splash.model.SplashSlotLoader, com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo> p1) {}
}
