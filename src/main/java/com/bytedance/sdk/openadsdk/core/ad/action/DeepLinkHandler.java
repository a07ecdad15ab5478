/*
 * Opens an ad's deep link as one step in a chain of action handlers, passing the click on to the
 * next handler when it cannot finish it. handle first tries a per-URL target cached in
 * AdConfigMap, then the deep-link info given to the constructor or the ad's download tracker.
 * openUrl adds playback progress to the link, builds an intent and hands it to launchIntent, which
 * launches it and reports the outcome through AdEventReporter and, when a bridge exists, through
 * the bridge. Before launching, scheduleOpen watches for the host activity resuming so that a
 * quick return can offer a dialog to open the target app. The autoOpen, listener, url, launched
 * and paused setters are read during handle, so they only take effect if called before it.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.web.page.PageLauncher;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.device.UrlParams;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigMap;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraData;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeepLinkHandler implements AdActionHandler {
    private Context context;
    /**
     * Ad whose tracker, report mode, meta JSON and app info drive every step; the constructor does
     * not check it for null, though some helpers do.
     */
    private AdInfo ad;
    private String adId;
    /**
     * Key into AdConfigMap for a cached open target; while empty, checkCachedResult is skipped.
     */
    private String url;
    /**
     * When true, openUrl reports the link's scheme and a successful launch reports extra auto-open
     * events.
     */
    private boolean autoOpen = false;
    private AdClickHandler listener;
    /**
     * Set from outside. When true, opens go to the bridge first, reportFallback adds extra events,
     * and handle passes failed opens to nextHandler instead of returning their result.
     */
    private boolean launched = false;
    /**
     * When true, reportFallback stops after its first events and skips the final typed report.
     */
    private boolean paused;
    /**
     * Set after a bridge send fails in reportFallback, so later fallbacks send neither to the
     * bridge nor locally.
     */
    private boolean fallbackTried;
    private DeepLinkInfo config;
    /**
     * handler处理过，再交给下一个处理
     */
    private AdActionHandler nextHandler;
    private Bridge bridge;

    public DeepLinkHandler(AdActionHandler next, AdInfo ad, String adId, DeepLinkInfo downloadTracker, Context context) {
        this.nextHandler = next;
        this.ad = ad;
        this.adId = adId;
        this.context = context;
        this.config = downloadTracker;
        this.bridge = AdConfigManager.getInstance().getBridge();
    }

    /**
     * Sends the deep-link open state only when the ad's report mode is 1. Callers pass 0 on launch
     * success, 1 when no activity resolves the intent and 3 on launch failure.
     */
    private void reportState(int deepLinkOpenState) {
        if (this.ad != null && this.ad.getDeepLinkReportMode() == 1) {
            AdEventReporter.reportClickDetails(this.ad, this.adId, 1, 1, deepLinkOpenState, SdkConstants.getSdkVersion());
        }
    }

    /**
     * Returns false without a bridge, so callers can fall back to AdEventReporter. Otherwise it
     * packs the ad id, event name and ad meta JSON into one value set and returns the bridge's
     * answer for call 2.
     */
    private boolean sendEvent(String adId, String eventName, AdInfo ad) {

        if (bridge == null) {
            return false;
        }

        ParamsBuilder params = new ParamsBuilder<>()
                .put(com.common.decrypt_string.decrypt(new int[] { 21200, 164, 177, 183, 153, 190, 164, 181, 162, 179, 181, 160, 164 }), adId)
                .put(com.common.decrypt_string.decrypt(new int[] { 51761, 93, 80, 83, 84, 93}), eventName);
        String meta = ad.getMetaJson().toString();
        ParamsBuilder values = params.put(com.common.decrypt_string.decrypt(new int[] { 32894, 19, 27, 10, 31 }), meta);
        return bridge.call(2, MediationValueSetBuilder.create().add(0, values).build(), Boolean.class).booleanValue();
    }


    @Override
    public boolean handle(Map<String, Object> extraData) {
        // A cached target that opened ends the click here. A null or false result falls through to
        // the normal deep link.
        Boolean openResult = checkCachedResult();
        if (openResult != null && openResult) {
            return true;
        }

        DeepLinkInfo deepLinkTracker = getConfig();
        if (deepLinkTracker == null) {
            deepLinkTracker = ad.getDownloadTracker();
        }
        // Without a usable URL this handler has nothing to open and defers fully to the chain.
        if (deepLinkTracker == null || TextUtils.isEmpty(deepLinkTracker.getFullUrl())) {
            return nextHandler != null && nextHandler.handle(extraData);
        }
        openResult = openUrl(extraData, deepLinkTracker.getFullUrl());
        // For code 2 with a listener and launched unset, any open that did not return true becomes
        // the listener's fallback, and the click counts as handled.
        if (deepLinkTracker.getCode() == 2 && listener != null && !launched && (openResult == null || !openResult)) {
            listener.setCanOpenDeepLink(false);
            listener.onFallback(ad, AdInfo.getFallbackMode(ad));
            return true;
        } else if (openResult != null && !launched) {
            return openResult;
        }
        // Only when launched is set does a null or false result go to nextHandler. Every other
        // remaining case, including a null result with launched unset, returns false.
        return (launched && (openResult == null || !openResult)) ? nextHandler != null && nextHandler.handle(extraData) : false;
    }

    /**
     * Returns null when no config was given, so the ad's download tracker is used instead.
     */
    private DeepLinkInfo getConfig() {
        return config;
    }


    public String getScheme(String url) {
        String fallback = com.common.decrypt_string.decrypt(new int[] { 59744 });
        if (TextUtils.isEmpty(url)) {
            return (fallback);
        }
        Uri dp = Uri.parse(url);
        if (dp == null) {
            return (fallback);
        }

        if (TextUtils.isEmpty(dp.getScheme())) {
            return (fallback);
        }
        return (dp.getScheme().toLowerCase(Locale.US));
    }

    public Boolean openUrl(Map<String, Object> extraData, String url) {
        // An empty URL, given or after appending, makes the result null, which handle treats as
        // not opened.
        url = appendParams(url);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Clears the shared base URL held statically in DeepLinkInfo before this link is opened.
        DeepLinkInfo.setBaseUrl((String) null);

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(com.common.decrypt_string.decrypt(new int[] { 24150, 55, 56, 50, 36, 57, 63, 50, 120, 63, 56, 34, 51, 56, 34, 120, 55, 53, 34, 63, 57, 56, 120, 0, 31, 19, 1 }));
        intent.setData(uri);


        if (autoOpen) {
            AdEventReporter.reportExtraData(ad, adId, com.common.decrypt_string.decrypt(new int[] { 21673, 197, 217, 246, 198, 217, 204, 199, 246, 205, 217, 197 }),
                    getScheme(url));
        }



        // The resolve check runs only when AdUtils reports the permission as requested. An
        // unresolvable intent then reports fallback and state 1 and returns null without
        // launching. Without the permission the intent is launched blind, with canFallback false.
        if (AdUtils.hasRequestedPermission(context)) {


            if (AdUtils.canResolveIntent(context, intent)) {
                return launchIntent(extraData, intent, true);
            } else {
                reportFallback(true);
                reportState(1);
                return null;
            }
        } else {
            return launchIntent(extraData, intent, false);
        }
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    public void setListener(AdClickHandler listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns null when url is empty or has no AdConfigMap entry. Otherwise type 1 opens the
     * stored title in the SDK's own page, and any other type opens that title as a deep link with
     * empty extras.
     */
    private Boolean checkCachedResult() {
        Boolean result = null;
        if (TextUtils.isEmpty(url) || !AdConfigMap.hasEntry(ad, url)) {
            return null;
        }
        if (AdConfigMap.getType(ad, url) != 1) {
            String openUrl = AdConfigMap.getTitle(ad, url);
            result = openUrl(new HashMap<String, Object>(), openUrl);
        } else {
            result = openWithSdk();
        }
        return result;
    }

    /**
     * The page is configured with the cached title as its web URL, and isVideoReady's answer is
     * used as the open result.
     */
    private boolean openWithSdk() {
        String url = AdConfigMap.getTitle(ad, this.url);
        PageLauncher launcher = new PageLauncher(ad, context, adId, AdUtils.getTypeFromName(adId));
        launcher.setParamsEnabled(true);
        launcher.setWebUrl(url);
        return launcher.isVideoReady(new HashMap<String, Object>());
    }

    /**
     * Adds the current play position and percent as query parameters only when play config is
     * enabled and the ad has end-card info. Any exception during parsing or rebuilding returns the
     * original URL unchanged.
     */
    private String appendParams(String url) {
        if (TextUtils.isEmpty(url) || ad == null) {
            return url;
        }
        if (!PlayConfig.isEnabled(ad)) {
            return url;
        }
        AdExtraData extraData = ad.getEndCardInfo();
        if (extraData == null) {
            return url;
        }
        try {
            String currentPlayPos = extraData.getCurrentPlayPosition();
            String currentPlayPercent = extraData.getCurrentPlayPercent();
            Map<String, String> params = UrlParams.parseQuery(url);
            params.put(com.common.decrypt_string.decrypt(new int[] { 11445, 217, 220, 195, 208, 234, 198, 221, 218, 199, 193, 234, 193, 218, 192, 214, 221, 234, 197, 212, 199, 212, 216, 198 }), currentPlayPos);
            params.put(com.common.decrypt_string.decrypt(new int[] { 57209, 28, 1, 13, 11, 24, 38, 9, 24, 23, 30, 21, 28, 38, 10, 26, 17, 28, 20, 28, 38, 9, 24, 11, 24, 20, 10 }), currentPlayPercent);
            String newUrl = UrlParams.appendParams(url, params);
            // A storage flag is set to true each time the parameters are appended successfully.
            AppSdk.getStorage().putBoolean(com.common.decrypt_string.decrypt(new int[] { 45970, 251, 225, 205, 224, 247, 229, 243, 224, 246, 205, 246, 247, 247, 226, 205, 254, 251, 252, 249, 205, 230, 253, 205, 254, 251, 228, 247 }), true);
            return newUrl;
        } catch (Exception ignore) {
        }
        return url;
    }

    /**
     * Shows a confirm dialog titled with the app name, or a fixed title when the name is missing
     * or empty. Only confirming reports and launches the intent. Dismiss and cancel do nothing.
     */
    private void promptOpen(final Intent intent) {
        if (ad == null || context == null || intent == null) {
            return;
        }
        final String appName = ad.getAppInfo() != null ? ad.getAppInfo().getAppName() : com.common.decrypt_string.decrypt(new int[] { 53075 });
        final String title = TextUtils.isEmpty(appName) ? com.common.decrypt_string.decrypt(new int[] { 45154, 120397, 123972, 117417, 123665, 119345, 126818, 126710, 116042 }) : com.common.decrypt_string.decrypt(new int[] { 36098, 125741, 121124, 128969, 122481, 126801, 119298 }) + appName;
        DelegateLauncher.startActivityWithExtras(this.context, ad.getDialogId(), appName, title, com.common.decrypt_string.decrypt(new int[] { 37574, 124941, 115125, 127125, 118214 }), com.common.decrypt_string.decrypt(new int[] { 13280, 107488, 90650 }), new DelegateLauncher.DelegateCallback() {
            @Override
            public void onConfirm() {
                AdEventReporter.reportWithUserInfo(ad, adId, com.common.decrypt_string.decrypt(new int[] { 56895, 80, 79, 90, 81, 96, 74, 77, 83, 96, 94, 79, 79 }), null);
                IntentLauncher.launch(context, intent, new IntentLauncher.LaunchCallback() {
                    @Override
                    public void onSuccess() {
                        // A launch from the dialog always passes false as the auto-open flag to
                        // schedule2, unlike launchIntent, which passes autoOpen.
                        ReportManager.getInstance().schedule2(ad, adId, false);
                        AdEventReporter.reportWithTypeId(ad, adId, com.common.decrypt_string.decrypt(new int[] { 43318, 82, 83, 83, 70, 90, 95, 88, 93, 105, 69, 67, 85, 85, 83, 69, 69, 105, 68, 83, 87, 90, 66, 95, 91, 83 }));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        AdEventReporter.reportWithTypeId(ad, adId, com.common.decrypt_string.decrypt(new int[] { 4775, 195, 194, 194, 215, 203, 206, 201, 204, 248, 193, 198, 206, 203, 248, 213, 194, 198, 203, 211, 206, 202, 194 }));
                    }
                });
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private Boolean launchIntent(Map<String, Object> extraData, Intent intent, final boolean canFallback) {
        // The timestamp and the resume watcher are set up before the launch so that a quick return
        // to the app can be tied to this attempt.
        AdUtils.putAdExtraTimestamp(intent);
        scheduleOpen(intent);
        // With launched set, the open event goes to the bridge first and is reported locally only
        // if the bridge refuses it. Otherwise it is always reported locally.
        if (launched) {
            if (!sendEvent(adId, com.common.decrypt_string.decrypt(new int[]{40910, 161, 190, 171, 160, 145, 168, 175, 162, 162, 172, 175, 173, 165, 145, 187, 188, 162}), ad)) {
                AdEventReporter.reportWithUserInfo(ad, adId, com.common.decrypt_string.decrypt(new int[] { 35092, 123, 100, 113, 122, 75, 97, 102, 120, 75, 117, 100, 100 }), null);
            }
        } else {
            AdEventReporter.reportWithUserInfo(ad, adId, com.common.decrypt_string.decrypt(new int[] { 35092, 123, 100, 113, 122, 75, 97, 102, 120, 75, 117, 100, 100 }), null);
        }
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        IntentLauncher.launch(context, intent, new IntentLauncher.LaunchCallback() {
            @Override
            public void onSuccess() {
                atomicBoolean.set(true);
                if (autoOpen) {
                    AdEventReporter.reportWithTypeId(ad, adId, com.common.decrypt_string.decrypt(new int[] { 47211, 7, 27, 52, 4, 27, 14, 5, 30, 25, 7 }));
                    AdEventReporter.reportWithTypeId(ad, adId, com.common.decrypt_string.decrypt(new int[] { 1410, 238, 242, 221, 230, 231, 231, 242, 238, 235, 236, 233, 221, 241, 247, 225, 225, 231, 241, 241, 221, 240, 231, 227, 238, 246, 235, 239, 231 }));
                } else {
                    AdEventReporter.reportWithTypeId(ad, adId, com.common.decrypt_string.decrypt(new int[] { 11493, 129, 128, 128, 149, 137, 140, 139, 142, 186, 150, 144, 134, 134, 128, 150, 150, 186, 151, 128, 132, 137, 145, 140, 136, 128 }));
                }
                ReportManager.getInstance().schedule2(ad, adId, autoOpen);
                reportState(0);
            }

            @Override
            public void onFailure(Throwable error) {
                atomicBoolean.set(false);
                reportFallback(canFallback);
                reportState(3);
            }
        });
        // The result is true only if onSuccess ran before launch returned. A callback that arrives
        // later leaves the result false.
        return atomicBoolean.get();
    }



    /**
     * The parameter receives canFallback from its callers, not a launch outcome. With launched set
     * and this false, one extra event is sent first.
     */
    private void reportFallback(boolean success) {


        if (launched && !success) {
            AdEventReporter.reportSimple(ad, adId, com.common.decrypt_string.decrypt(new int[] { 10590, 49, 46, 59, 48, 1, 56, 63, 50, 50, 60, 63, 61, 53, 1, 58, 49, 41, 48, 50, 49, 63, 58 }));
        }

        final String sendEventName = com.common.decrypt_string.decrypt(new int[] { 23483, 212, 203, 222, 213, 228, 221, 218, 215, 215, 217, 218, 216, 208, 228, 206, 201, 215 });
        if (launched) {
            AdEventReporter.reportSimple(ad, adId, com.common.decrypt_string.decrypt(new int[] { 1168, 252, 224, 207, 255, 224, 245, 254, 229, 226, 252, 207, 246, 241, 249, 252, 245, 244 }));
            // The bridge is tried at most until its first refusal. That refusal is reported
            // locally once, and fallbackTried then suppresses both paths on later calls.
            if (!fallbackTried && !sendEvent(adId, sendEventName, ad)) {
                fallbackTried = true;
                AdEventReporter.reportWithUserInfo(ad, adId, sendEventName, null);
            }
        } else {
            AdEventReporter.reportWithUserInfo(ad, adId, sendEventName, null);
        }

        if (paused) {
            return;
        }
        String eventName;
        // The final typed event differs only when both launched and autoOpen are true.
        if (launched && autoOpen) {
            eventName = com.common.decrypt_string.decrypt(new int[] { 43383, 27, 7, 40, 19, 18, 18, 7, 27, 30, 25, 28, 40, 17, 22, 30, 27, 40, 5, 18, 22, 27, 3, 30, 26, 18 });
        } else {
            eventName = com.common.decrypt_string.decrypt(new int[] { 55741, 217, 216, 216, 205, 209, 212, 211, 214, 226, 219, 220, 212, 209, 226, 207, 216, 220, 209, 201, 212, 208, 216 });
        }
        AdEventReporter.reportWithTypeId(ad, adId, eventName);
    }


    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Start time is taken before the guards. Nothing is registered unless the ad enables the open
     * prompt and a lifecycle tracker exists.
     */
    public void scheduleOpen(final Intent intent) {
        final long startTime = System.currentTimeMillis();
        if (ad == null || intent == null || context == null) {
            return;
        }
        if (!ad.isOpenPromptEnabled()) {
            return;
        }
        final ActivityLifecycleTracker tracker = AdConfigManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }
        // Replaces any callback already on the shared tracker. Only onResumed acts.
        tracker.setCallback(new ActivityLifecycleTracker.ActivityCallback() {
            @Override
            public void onResumed() {
                // Ask the user to open the app only if this fires within three seconds of the launch attempt.
                if ((System.currentTimeMillis() - startTime) <= 3000L) {
                    promptOpen(intent);
                }
                // The callback is cleared after the first resume whether or not it prompted. For
                // example, a resume 2500 ms after launch prompts, while a resume at 4000 ms
                // prompts nothing, and neither leaves a later resume able to prompt.
                if (tracker != null) {
                    tracker.clearCallback();
                }
            }

            @Override
            public void onCreated() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onStopped() {

            }

            @Override
            public void onDestroyed() {

            }
        });
    }
}
