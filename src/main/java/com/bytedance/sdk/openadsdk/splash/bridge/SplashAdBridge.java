/*
 * Adapts a splash-ad listener to the Bridge interface. call maps four integer event codes to
 * listener callbacks, wrapping the Bridge arguments at positions 0 and 1 in SplashAdInfo or
 * AdError models. For load success it reads an int under key 1 of the ad bridge's values. At 5700
 * or above it calls onSplashLoadSuccess; below that it looks up a no-argument method by a
 * decrypted name on the listener's class and invokes it. After any code, including unknown ones,
 * the onCallCompleted hook runs, and call returns null in every path.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.splash.bridge.model.AdError;
import com.bytedance.sdk.openadsdk.splash.bridge.model.SplashAdInfo;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

import java.lang.reflect.Method;

public class SplashAdBridge implements Bridge {
    private ValueSet valueSet;
    /**
     * A null listener turns every call into a no-op that returns null.
     */
    private final TTAdNative.CSJSplashAdListener listener;

    public SplashAdBridge(TTAdNative.CSJSplashAdListener listener) {
        this.listener = listener;
        // Starts as the empty set, and nothing in this class replaces it.
        valueSet = MediationValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // Returning here also skips onCallCompleted.
        if (listener == null) {
            return null;
        }
        switch (type) {
            case 114102:
                Bridge bridge1 = args.objectValue(0, Bridge.class);
                SplashAdInfo splashAdInfo = new SplashAdInfo(bridge1);
                // For load success, a null ad bridge means no callback at all, whereas the other
                // cases build models even from null arguments.
                if (bridge1 != null) {
                    try {
                        // The int stored under key 1 of the ad's own values decides which callback
                        // path is used.
                        if (bridge1.values().intValue(1) >= 5700) {
                            listener.onSplashLoadSuccess(splashAdInfo);
                        } else {
                            // older listeners: look up the callback reflectively
                            Class<?> aClass = listener.getClass();
                            String decrypt = decrypt_string.decrypt(new int[]{
                                    23009, 142, 143, 178, 145, 141, 128, 146,
                                    137, 173, 142, 128, 133, 178, 148, 130, 130,
                                    132, 146, 146});
                            // getDeclaredMethod finds only methods declared directly on the
                            // listener's runtime class and throws NoSuchMethodException when there
                            // is none; that exception is caught below.
                            Method method = aClass.getDeclaredMethod(decrypt);
                            if (method != null) {
                                method.invoke(listener);
                            }
                        }
                    } catch (Exception e) {
                        // Reflection or callback failures are printed and never propagate to the
                        // bridge caller.
                        e.printStackTrace();
                    }
                }
                break;
            case 114103:
                Bridge bridge = args.objectValue(0, Bridge.class);
                AdError adError = new AdError(bridge);
                // The failure model is built without a null check, so AdError receives whatever
                // sits at position 0.
                listener.onSplashLoadFail(adError);
                break;
            case 114104:
                bridge1 = args.objectValue(0, Bridge.class);
                splashAdInfo = new SplashAdInfo(bridge1);
                listener.onSplashRenderSuccess(splashAdInfo);
                break;
            case 114105:
                bridge1 = args.objectValue(0, Bridge.class);
                // Position 1 carries the error bridge for a render failure, alongside the ad
                // bridge at position 0.
                Bridge bridge2 = args.objectValue(1, Bridge.class);
                //valueSet:SplashAdInfo|AdError
                splashAdInfo = new SplashAdInfo(bridge1);
                adError = new AdError(bridge2);
                listener.onSplashRenderFail(splashAdInfo, adError);
                break;
        }
        // Runs for every event code once the listener is non-null, including codes with no case
        // above.
        onCallCompleted(type, args, valueType);
        return null;
    }

    /**
     * Does nothing by default; subclasses can override it to observe each handled call.
     */
    public void onCallCompleted(int type, ValueSet args, Class valueType) {
    }

    @Override
    public ValueSet values() {
        // Always the empty set supplied in the constructor.
        return valueSet;
    }
}
