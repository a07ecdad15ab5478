/*
 * Preloads ads described by JSON configs into static caches keyed by position code. preloadAds
 * takes the strategy from AdStrategyManager and walks its slt and bss lists; parseAdList instead
 * filters a JSON array by a type field. Both send each config to parseAdConfig, which resolves the
 * position code, skips positions that are already cached or pending, records the position in
 * pendingAdIds and calls the reward, interstitial or native loader. Each loader's callback stores
 * the result and extra data, then clears the pending entry, so a position is requested again only
 * after its earlier load has failed.
 */
package ad.strategy.cache;

import ads.callback.AdConfig;
import ads.callback.AdDisplayer;
import ads.callback.AdEvent2;
import ads.callback.AdEventDispatcher;
import ads.callback.AdEventListener;
import ads.callback.AdListener;
import ads.callback.AdRequestConfig;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.soldevel.bx.AdStrategyData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state is static and shared across callers; there are no instances.
 */
public class AdLoadManager {
    /**
     * Filled only by the native loader's onNativeAdLoaded; this class never removes entries, so
     * once a position is cached here parseAdConfig will not load it again.
     */
    public static ConcurrentHashMap<String, NativeAdData> nativeAdCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, Object> rewardAdCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, Object> interstitialAdCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, ViewGroup> adContainers = new ConcurrentHashMap<>();
    /**
     * Position codes whose load is in flight. An entry is added just before a loader is called and
     * removed in that loader's failure or success callback.
     */
    private static List<String> pendingAdIds = new ArrayList<>();
    /**
     * Extra data per position code, taken from the event source for reward and interstitial ads
     * and from the native ad's target for native ads; an entry is written only when that value is
     * non-null.
     */
    public static ConcurrentHashMap<String, AdConfig> adExtras = new ConcurrentHashMap<>();
    /**
     * Starts false and is set to true by the first priority-8 native callback that reaches its
     * success or failure branch, which keeps either branch from running again.
     */
    private static boolean adsenseUser = false;
    /**
     * Holds the most recent native request whose priority is 8; it is overwritten by each later
     * one.
     */
    private static AdRequestConfig pendingFullScreenAd = null;
    /**
     * Requests an interstitial ad for the activity that AdManager2 reports as current at call
     * time; the result comes back through the listener below.
     */
    private static void loadInterstitialAd(final AdRequestConfig requestConfig) {
        final Activity currentActivity = AdManager2.getInstance().getCurrentActivity();
            AdManager2.getInstance().loadInterstitialAd(currentActivity,  requestConfig,
                    new AdListener() {
                        @Override
                        public void onAdResult(AdEvent2 adEvent2) {
                            // The payload is stored before the pending entry is removed, so there
                            // is no moment when the position is neither cached nor pending and a
                            // second parseAdConfig call could start a duplicate load.
                            interstitialAdCache.put(requestConfig.getPosCode(),
                                    adEvent2.getPayload());
                            if (adEvent2.getSource() != null){
                                adExtras.put(requestConfig.getPosCode(),
                                        adEvent2.getSource());
                            }
                            getPendingAdIds().remove(requestConfig.getPosCode());
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Clearing the pending entry without caching anything lets a later
                            // parseAdConfig call for the same position try again.
                            getPendingAdIds().remove(requestConfig.getPosCode());

                        }
                        @Override
                        public void reportEvent(String str, int event) {
                            // Error reports are not handled here; they are forwarded to
                            // AdEventDispatcher along with this listener.
                            AdEventDispatcher.dispatchError(this,str,event);
                        }

                        @Override
                        public void onLoaded() {
                            // 广告加载完成
                        }

                        @Override
                        public void onShow() {
                            // 广告展示时触发
                        }

                        @Override
                        public void onClicked() {
                            // 广告被点击时触发
                        }

                        @Override
                        public void onClosed() {
                            // 广告关闭时触发
                        }

                        @Override
                        public void onReward(String str, int event) {
                            AdEventDispatcher.dispatchReward(this,str,event);
                        }

                        @Override
                        public void onSkip() {
                            // 激励广告跳过
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAdData nativeAdData){
                            AdEventDispatcher.dispatchNativeAdLoaded(this,nativeAdData);
                        }
                    });
    }

    /**
     * Native loads differ from the other two loaders: the cache is filled in onNativeAdLoaded
     * rather than onAdResult, and priority-8 requests also drive the adsenseUser flag.
     */
    private static void loadNativeAd(final AdRequestConfig requestConfig) {
        // 记录优先级为 8 的请求
        if (requestConfig.getPriority()==8){
            pendingFullScreenAd=requestConfig;
        }
        final Activity currentActivity = AdManager2.getInstance().getCurrentActivity();
            AdManager2.getInstance().loadNativeAd(currentActivity, requestConfig,
                    new NativeAdListener2() {
                        @Override
                        public void onAdResult(AdEvent2 adEvent2) {
                            // The generic result is only forwarded; the native cache entry is
                            // written in onNativeAdLoaded.
                            AdEventDispatcher.dispatchEvent(this,adEvent2);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            getPendingAdIds().remove(requestConfig.getPosCode());
                            // The first priority-8 failure resumes other strategies and loading
                            // through AdStrategyManager and then sets the flag, so later
                            // priority-8 failures only clear their pending entry.
                            if (requestConfig.getPriority()==8 &&
                            !isAdsenseUser()){
                                AdStrategyManager.getInstance().resumeOther();
                                AdStrategyManager.getInstance().resumeLoading();
                                setAdsenseUser(true);
                            }
                        }
                        @Override
                        public void reportEvent(String str, int event) {
                            AdEventDispatcher.dispatchError(this,str,event);
                        }
                        @Override
                        public void onLoaded() {
                            // 广告加载完成
                        }

                        @Override
                        public void onShow() {
                            // 广告展示时触发
                        }

                        @Override
                        public void onClicked() {
                            // 广告被点击时触发
                        }

                        @Override
                        public void onClosed() {
                            // 广告关闭时触发
                        }

                        @Override
                        public void onReward(String str, int event) {
                            AdEventDispatcher.dispatchReward(this,str,event);
                        }

                        @Override
                        public void onSkip() {
                            // 激励广告跳过
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAdData nativeAdData){
                            // Caching comes before clearing the pending entry, for the same reason
                            // as in the interstitial loader.
                            nativeAdCache.put(requestConfig.getPosCode(),
                                    nativeAdData);
                            if (nativeAdData.getTarget() != null){
                                adExtras.put(requestConfig.getPosCode(),
                                        nativeAdData.getTarget());
                            }
                            getPendingAdIds().remove(requestConfig.getPosCode());
                            // Only the first priority-8 success passes this check, because the
                            // flag is set inside it.
                            if (requestConfig.getPriority()==8 && !isAdsenseUser()){
                                AdStrategyManager.getInstance().getStrategyState().getMode();
                                setAdsenseUser(true);
                            }
                        }
                    });

    }
    /**
     * Turns one config object into at most one load request. For example, a config with type 4
     * whose position is neither in interstitialAdCache nor in pendingAdIds builds a full
     * AdRequestConfig, marks the position pending and calls loadInterstitialAd; a second config
     * for that position, arriving before the callback, only writes a debug log. Types 6 to 8
     * behave the same way against nativeAdCache, type 3 against rewardAdCache, and any other type
     * is only logged.
     */
    private static void parseAdConfig(JSONObject adConfig) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{64826, 93, 95, 78, 126, 91, 78, 91, 124, 85, 72, 118, 85, 91, 94, 26, 23, 23, 4, 26, 91, 86, 78, 26, 0, 26}) + adConfig.toString());
        //获取广告相关字段
        int ad_type=adConfig.optInt(decrypt_string.decrypt(new int[]{30634, 218, 222, 218}));
        int adc=adConfig.optInt(decrypt_string.decrypt(new int[]{27471, 44, 46, 38, 43}));
        String templateId=adConfig.optString(decrypt_string.decrypt(new int[]{49399, 133, 135}));
        // The position code is not read from the config; it comes from RotatingStrings for the adc
        // value, so an adc with no current entry gives an empty code and the config is dropped.
        String poscode= RotatingStrings.getInstance().getCurrent(adc);
        if (TextUtils.isEmpty(poscode)){
            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{3109, 66, 64, 81, 97, 68, 81, 68, 99, 74, 87, 105, 74, 68, 65, 5, 8, 8, 27, 5, 85, 70, 65, 82463, 95839, 127785, 98774, 99298, 103585, 89733, 99160, 31, 5}) + poscode);
            return;
        }
        // 请求参数的键，按在构造参数中的位置命名
        final String NINTH_ARG_KEY=decrypt_string.decrypt(new int[]{19692, 156, 159, 149});
        final String SEVENTH_ARG_KEY=decrypt_string.decrypt(new int[]{20880, 231, 253});
        final String SIXTH_ARG_KEY=decrypt_string.decrypt(new int[]{8212, 124, 121});
        final String FIFTH_ARG_KEY=decrypt_string.decrypt(new int[]{50729, 94});
        final String FOURTH_ARG_KEY=decrypt_string.decrypt(new int[]{43788, 100});
        final String THIRD_ARG_KEY=decrypt_string.decrypt(new int[]{52450, 131, 146, 145});

        final String LOG_SUFFIX = decrypt_string.decrypt(new int[]{1840, 88770, 90169, 106420, 87440, 100429, 90688, 91230, 129084, 84285, 102448, 102065, 84412, 93201, 87440, 100429});
        final String LOG_PREFIX = decrypt_string.decrypt(new int[]{34944, 120787, 121549, 240, 227, 228, 186});
        // The type is reused as the request priority, so type 8 requests are the ones the native
        // loader treats specially.
        switch (ad_type){
            case 3: // 加载激励广告
                //判断是否存在或者是否添加，没有则添加
                if (!rewardAdCache.containsKey(poscode) && !pendingAdIds.contains(poscode)) {
                    // Reward requests are built with setters, so only position code, priority and
                    // template id are set; the extra numeric fields used by the other two branches
                    // are not read for this type.
                    AdRequestConfig adRequestConfig = new AdRequestConfig();
                    adRequestConfig.setPosCode(poscode);
                    adRequestConfig.setPriority(ad_type);
                    adRequestConfig.setTemplateId(templateId);
                    pendingAdIds.add(poscode);
                    loadRewardAd(adRequestConfig);
                } else {
                    DebugLog.getInstance().debug(LOG_PREFIX+ poscode  + LOG_SUFFIX);
                }
                break;
            case 4: // 加载插屏广告
            case 5:
                //判断是否存在或者是否添加，没有则添加
                if (!interstitialAdCache.containsKey(poscode)&& !pendingAdIds.contains(poscode)) {
                    // Missing keys give 0 from optInt and an empty string from optString, so the
                    // request is still built with those defaults.
                    int thirdArg=adConfig.optInt(THIRD_ARG_KEY);
                    int fourthArg=adConfig.optInt(FOURTH_ARG_KEY);
                    int fifthArg=adConfig.optInt(FIFTH_ARG_KEY);
                    int sixthArg=adConfig.optInt(SIXTH_ARG_KEY);
                    int seventhArg=adConfig.optInt(SEVENTH_ARG_KEY);
                    String ninthArg=adConfig.optString(NINTH_ARG_KEY);
                    //存放字段
                    String firstArg = decrypt_string.decrypt(new int[]{26871});
                    AdRequestConfig requestConfig = new AdRequestConfig(
                            firstArg,
                            adc,
                            thirdArg,
                            fourthArg,
                            fifthArg,
                            sixthArg,
                            seventhArg,
                            poscode,
                            ninthArg,
                            ad_type,
                            templateId);
                    // The position is marked pending before the loader runs, so the callback's
                    // remove finds the entry even if the loader reports its result before
                    // returning.
                    pendingAdIds.add(poscode);
                    loadInterstitialAd(requestConfig);
                } else {
                    DebugLog.getInstance().debug(LOG_PREFIX+ poscode  + LOG_SUFFIX);
                }
                break;
            case 6: // 加载原生广告
            case 7:
            case 8:
                if (!nativeAdCache.containsKey(poscode)&& !pendingAdIds.contains(poscode)) {
                    int thirdArg=adConfig.optInt(THIRD_ARG_KEY);
                    int fourthArg=adConfig.optInt(FOURTH_ARG_KEY);
                    int fifthArg=adConfig.optInt(FIFTH_ARG_KEY);
                    int sixthArg=adConfig.optInt(SIXTH_ARG_KEY);
                    int seventhArg=adConfig.optInt(SEVENTH_ARG_KEY);
                    String ninthArg =adConfig.optString(NINTH_ARG_KEY);
                    //存放字段
                    String firstArg = decrypt_string.decrypt(new int[]{60464});
                    AdRequestConfig requestConfig = new AdRequestConfig(
                            firstArg,
                            adc,
                            thirdArg,
                            fourthArg,
                            fifthArg,
                            sixthArg,
                            seventhArg,
                            poscode,
                            ninthArg,
                            ad_type,
                            templateId);
                    pendingAdIds.add(poscode);
                    loadNativeAd(requestConfig);
                } else {
                    // Unlike the other branches, an already cached or pending native position is
                    // logged at error level.
                    DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{20668, 69615, 66289, 204, 223, 216, 68942, 79797, 116792, 66076, 122817, 79308, 78802, 110512, 73393, 116668, 121149, 73264, 80797, 66076, 122817}));
                }
                break;

            default:
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{18829, 71931, 70158, 79350, 73222, 71666, 73159, 77583, 67456, 122509, 114700, 119049, 72493, 116464}));
                break;

        }
    }
    // 解析广告列表并根据广告类型加载
    public static void parseAdList(JSONArray adList, int type) {
        // Only entries whose type field equals the type argument reach parseAdConfig. The whole
        // loop runs inside one try, so a malformed entry throws and the remaining entries are
        // skipped.
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{26273, 80289, 81770, 125905, 79826, 127820, 130597, 78849, 125404, 128666, 125232}));
        try {
            for (int i = 0; i < adList.length(); i++) {
                JSONObject adConfig = adList.getJSONObject(i);
                int type_ad=adConfig.optInt(decrypt_string.decrypt(new int[]{58528, 195, 193, 201, 196}));
                if (type_ad==type){
                    parseAdConfig(adConfig);
                }
            }
        } catch (Exception e) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{49592, 106439, 103922, 102603, 87125, 103862, 88380, 103192, 85701, 106439, 103922, 102466, 87201, 102206, 81593, 221, 202, 202, 215, 202, 245, 203, 223, 152, 130, 152}) + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setAdsenseUser(boolean adsenseUser) {
        AdLoadManager.adsenseUser = adsenseUser;
        return adsenseUser;
    }
    public static boolean isAdsenseUser() {
        return adsenseUser;
    }
    /**
     * A null strategy is logged and nothing is loaded. Otherwise both slt and bss use the same
     * nesting: each item's adc field is a JSON array string, each element holds a sub-array, and
     * each object in that sub-array goes to parseAdConfig.
     */
    public static void preloadAds(Activity activity) {
        AdStrategyData strategy = AdStrategyManager.getInstance().loadStrategy();
        if (strategy== null) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{25676, 125007, 69988, 130248, 79596, 125745, 66037, 67737, 65978, 105280, 45, 40, 31, 56, 62, 45, 56, 41, 43, 53, 8, 45, 56, 45, 66147, 73270, 70344}));
            return;
        }
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{42135, 129943, 130396, 76263, 128650, 130396, 128897, 80915, 128567, 76778, 79020, 76550}));
        try {
            // slt is not null-checked; a null list throws inside the try and is logged like a
            // parse error, which also skips bss.
            List<AdStrategyData.SltItem> slt = strategy.getSlt();
            for (AdStrategyData.SltItem item : slt) {
                String adc = item.getAdc();
                // 解析adc字段中的JSON数组
                JSONArray adArray = new JSONArray(adc);
                if (adArray.length()>0){
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObj = adArray.getJSONObject(i);
                        JSONArray subAdc = adObj.getJSONArray(decrypt_string.decrypt(new int[]{47130, 123, 118, 110}));
                        for (int j = 0; j < subAdc.length(); j++) {
                            parseAdConfig(subAdc.getJSONObject(j));
                        }
                    }
                }
            }
            // bss is optional; when it is null only the slt configs are loaded.
            if (strategy.getBss()!= null){
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{16729, 73305, 71826, 117801, 69637, 73676, 79837, 73510, 70931, 70468, 71826, 70223, 121309, 70649, 118308, 119138, 118472}));
                List<AdStrategyData.SltItem> bss= strategy.getBss();
                for (AdStrategyData.SltItem item : bss) {
                    String adc = item.getAdc();
                    // 解析adc字段中的JSON数组
                    JSONArray adArray = new JSONArray(adc);
                    if (adArray.length()>0){
                        for (int i = 0; i < adArray.length(); i++) {
                            JSONObject adObj = adArray.getJSONObject(i);
                            JSONArray subAdc = adObj.getJSONArray(decrypt_string.decrypt(new int[]{47130, 123, 118, 110}));
                            for (int j = 0; j < subAdc.length(); j++) {
                                parseAdConfig(subAdc.getJSONObject(j));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{57787, 96575, 111387, 93894, 114628, 112113, 110657, 95394, 110397, 73402, 222, 201, 201, 212, 201, 246, 200, 220, 155, 129, 155}) + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list rather than a copy; the loader callbacks remove entries through it.
     */
    public static List getPendingAdIds(){
        return pendingAdIds;
    }

    /**
     * Returns the live map, so callers see entries added by later callbacks.
     */
    public static ConcurrentHashMap<String, AdConfig> getAdExtras(){
        return adExtras;
    }
    /**
     * Follows the interstitial pattern but caches into rewardAdCache; the display, click, close,
     * reward and skip callbacks do nothing here.
     */
    private static void loadRewardAd(final AdRequestConfig requestConfig) {
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{19102, 75102, 71727, 115544, 119311, 119322, 71742, 116195, 190, 179, 179, 190, 160, 190, 255, 250, 215, 250, 164}) + requestConfig.getPosCode());
        final Activity currentActivity = AdManager2.getInstance().getCurrentActivity();
        AdManager2.getInstance().loadRewardVideoAd(currentActivity, requestConfig, new AdEventListener() {
            @Override
            public void onAdResult(AdEvent2 adEvent2) {
                // Cache first, then clear pending, as in the other loaders.
                rewardAdCache.put(requestConfig.getPosCode(),
                        adEvent2.getPayload());
                if (adEvent2.getSource() != null){
                    adExtras.put(requestConfig.getPosCode(),
                            adEvent2.getSource());
                }
                getPendingAdIds().remove(requestConfig.getPosCode());
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed reward load leaves no cache entry, so the position can be requested
                // again.
                getPendingAdIds().remove(requestConfig.getPosCode());
            }

            @Override
            public void onAdReceived(AdDisplayer adDisplayer) {
                // 广告接收回调，可根据需要添加处理逻辑
            }

            @Override
            public void onShow() {
                // 广告展示时触发
            }

            @Override
            public void onClicked() {
                // 广告被点击时触发
            }

            @Override
            public void onClosed() {
                // 广告关闭时触发
            }

            @Override
            public void onReward(String type, int amount) {
                // 激励广告回调
            }

            @Override
            public void onSkip() {
                // 激励广告跳过
            }
        });
    }
}
