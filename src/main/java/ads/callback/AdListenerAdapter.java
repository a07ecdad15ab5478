/*
 * Default AdListener whose six view-lifecycle callbacks do nothing, so subclasses override only
 * the ones they need. The native-ad, result, reward and report callbacks are forwarded to
 * AdEventDispatcher with this adapter as the listener.
 */
package ads.callback;

/**
 * 适配器
 */

public class AdListenerAdapter implements AdListener {
    @Override
    public void onLoaded() {

    }

    @Override
    public void onFailed(int error, String message) {

    }

    @Override
    public void onSkip() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onNativeAdLoaded(NativeAdData data) {
        AdEventDispatcher.dispatchNativeAdLoaded(this, data);
    }

    @Override
    public void onAdResult(AdEvent2 event) {
        AdEventDispatcher.dispatchEvent(this, event);
    }

    @Override
    public void onReward(String unitId, int type_amount) {
        AdEventDispatcher.dispatchReward(this, unitId, type_amount);
    }

    /**
     * Forwarded to dispatchError with type and action passed unchanged.
     */
    @Override
    public void reportEvent(String type, int action) {
        AdEventDispatcher.dispatchError(this, type, action);
    }
}
