/*
 * Extends AdListener and redeclares onNativeAdLoaded with the same signature, so it adds no new
 * callbacks.
 */
package ads.callback;

public interface NativeAdListener2 extends AdListener {

    @Override
    void onNativeAdLoaded(NativeAdData data);
}
