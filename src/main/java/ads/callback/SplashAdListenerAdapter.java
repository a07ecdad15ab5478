/*
 * Implements RewardAdListener with empty callbacks except onNativeAdLoaded, onAdResult and
 * reportEvent. These pass this and their arguments to AdEventDispatcher.dispatchNativeAdLoaded,
 * dispatchEvent and dispatchError. Unlike AdListenerAdapter2, onReward here does nothing while
 * native-ad loads are forwarded. An override that skips super drops the forwarding.
 */
package ads.callback;

public class SplashAdListenerAdapter implements RewardAdListener {
    @Override
    public void onNativeAdLoaded(NativeAdData nativeAdData) {
        AdEventDispatcher.dispatchNativeAdLoaded(this, nativeAdData);
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onReward(String id, int type) {

    }

    @Override
    public void onFailed(int code, String reason) {

    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onAdResult(AdEvent2 event) {
        AdEventDispatcher.dispatchEvent(this, event);
    }


    @Override
    public void reportEvent(String eventName, int adType) {
        AdEventDispatcher.dispatchError(this, eventName, adType);
    }
}
