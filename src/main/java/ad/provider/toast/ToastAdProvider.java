/*
 * Implements the AdSdkConfig contract with no ad network behind it. Every load or show method only
 * calls showToast with a fixed message, and none of the passed listeners is ever invoked, so
 * callers waiting on a callback get no result. onDestory does nothing, bindAdToView reports
 * failure and isSupportMethod accepts every name.
 */
package ad.provider.toast;

import app.ad.AdSdkConfig;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;
import ads.callback.RewardAdListener;
import ad.strategy.cache.AdViewBinder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.decrypt_string;

import java.util.List;

/**
 * 广告SDK占位实现：广告展示与加载方法只显示Toast提示，不包含任何实际广告代码。
 */
public class ToastAdProvider implements AdSdkConfig{


    /**
     * The request config and callback are ignored, and no load or failure event is reported.
     */
    @Override
    public void loadInterstitialAd(Activity context, AdRequestConfig uaConfig, AdListener callback) {

        showToast(context,decrypt_string.decrypt(new int[]{45400, 81243, 115824, 123896, 81445, 119434, 126231, 126759, 124178, 119549, 123579, 119624, 123847}));
    }

    /**
     * Shows a long toast. Toast.makeText needs a thread with a looper, so callers should be on the
     * UI thread.
     */
    public void showToast(Activity context,String text){
        Toast.makeText(context,text,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRewardVideoAd(Activity context, AdRequestConfig uaConfig, RewardAdListener callback) {
        showToast(context,decrypt_string.decrypt(new int[]{15228, 112511, 85588, 87228, 92621, 111290, 107501, 91395, 94006, 63, 20, 29, 18, 18, 25, 16, 61, 24, 53, 18, 26, 19, 88281, 92319, 88428, 92643}));
    }

    /**
     * Closing a banner also only shows a toast, since no banner view was ever added.
     */
    @Override
    public void closeBannerAd(Activity context) {
        showToast(context,decrypt_string.decrypt(new int[]{18954, 116233, 81698, 105, 102, 101, 121, 111, 72, 107, 100, 100, 111, 120, 75, 110, 76207, 72169, 75802, 71829}));

    }

    /**
     * Nothing to release, because no resources are held.
     */
    @Override
    public void onDestory() {

    }

    /**
     * The view binder is unused, so no native ad view is inflated or filled.
     */
    @Override
    public void showNativeAd(AdViewBinder viewBinder, Activity context, AdRequestConfig uaConfig, NativeAdListener2 callback) {

        showToast(context,decrypt_string.decrypt(new int[]{40803, 70496, 125515, 118012, 125564, 114972, 117545, 115510, 124505, 130246, 117888, 130419, 118268}));
    }

    /**
     * Returns false without touching the container, the clickable views or adContentView, so
     * nothing is bound.
     */
    @Override
    public boolean bindAdToView(Activity context, String placementId, NativeAdData nativeData, ViewGroup container, List<View> clickableArea, View adContentView, AdListener callback) {
        return false;
    }

    /**
     * Returns true for any name, including null. Callers that route by supported method will send
     * every request to this provider.
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void loadRewardVideoAd(Activity context, AdRequestConfig uaConfig, AdEventListener callback) {
        showToast(context,decrypt_string.decrypt(new int[]{30817, 128098, 68937, 71585, 76496, 127399, 123120, 75294, 76843, 34, 9, 0, 15, 15, 4, 13, 32, 5, 40, 15, 7, 14, 76481, 128796, 72644, 76674, 72305, 76542}));
    }

    @Override
    public void loadNativeAd(Activity context, AdRequestConfig uaConfig, NativeAdListener2 callback) {
        showToast(context,decrypt_string.decrypt(new int[]{26037, 125366, 69789, 79402, 69802, 80842, 78335, 79637, 125640, 67088, 79446, 67493, 79658}));
    }

    /**
     * The container is left untouched, and only the toast appears.
     */
    @Override
    public void showBannerAd(Activity context, AdRequestConfig uaConfig, ViewGroup container, AdListener callback) {
        showToast(context,decrypt_string.decrypt(new int[]{52566, 82261, 112766, 20, 55, 56, 56, 51, 36, 103209, 104732, 53, 57, 56, 34, 55, 63, 56, 51, 36, 0, 63, 51, 33, 110323, 106165, 110406, 106441}));
    }

    @Override
    public void showSplashAd(Activity context, AdRequestConfig uaConfig, AdListener callback) {
        showToast(context,decrypt_string.decrypt(new int[]{36376, 66075, 129840, 119064, 119383, 118887, 121426, 91, 112, 121, 118, 118, 125, 116, 89, 124, 81, 118, 126, 119, 126397, 122363, 125960, 121991}));
    }

    @Override
    public void showInterstitialAd(Activity context, AdRequestConfig uaConfig, AdListener callback) {
        showToast(context,decrypt_string.decrypt(new int[]{53553, 89394, 107545, 111331, 101758, 102222, 99707, 114, 89, 80, 95, 95, 84, 93, 112, 85, 120, 95, 87, 94, 111252, 99026, 111393, 99246}));
    }

}
