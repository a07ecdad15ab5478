/*
 * Static hooks that AdListenerAdapter forwards its native-ad, result, reward and report callbacks
 * to, each receiving the adapter itself as the listener.
 */
package ads.callback;

public final class AdEventDispatcher {
    public static void dispatchEvent(AdListener listener, AdEvent2 event) {
    }

    public static void dispatchNativeAdLoaded(AdListener listener, NativeAdData data) {
    }

    public static void dispatchError(AdListener listener, String type, int action) {

    }

    public static void dispatchReward(AdListener listener, String unitId, int type_amount) {

    }
}
