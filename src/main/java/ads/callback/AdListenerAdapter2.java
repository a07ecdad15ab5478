/*
 * Implements NativeAdListener2 with empty bodies for every callback except three. Those three pass
 * this and their arguments to static AdEventDispatcher methods: onReward goes to dispatchReward,
 * onAdResult to dispatchEvent, and reportEvent to dispatchError. An override of one of those three
 * that does not call super stops that forwarding.
 */
package ads.callback;

public class AdListenerAdapter2 implements NativeAdListener2 {
    @Override
    public void onNativeAdLoaded(NativeAdData nativeAdData) {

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
        AdEventDispatcher.dispatchReward(this, id, type);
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
