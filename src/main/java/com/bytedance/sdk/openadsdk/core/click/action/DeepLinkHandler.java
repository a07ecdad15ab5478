/*
 * Tries to open an ad's deep link when a click arrives, and runs follow-up click events when that
 * works. handleClick asks checkDeepLinkAvailable, which looks up the deep link URL of the
 * AdResponse given to setDeepLinkModel in AdConfigMap for the ad. A type of 1 hands the link to
 * PlayableLoader.loadPlayable, and any other type builds an Intent from the formatted link and
 * starts it. Only a successful attempt runs ClickReportEvent, then ConditionalClickEvent if that
 * returns false, both taken from the HandlerRegistry. The setters must be called before
 * handleClick, because their values feed loading and reporting.
 */
package com.bytedance.sdk.openadsdk.core.click.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.openadsdk.core.PlayableLoader;
import com.bytedance.sdk.openadsdk.core.action.LinkFormatter;
import com.bytedance.sdk.openadsdk.core.click.HandlerRegistry;
import com.bytedance.sdk.openadsdk.core.clickguard.BaseClickGuard;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ConditionalClickEvent;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigMap;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.common.decrypt_string;

import java.util.Map;

public class DeepLinkHandler extends BaseClickGuard {
    /**
     * Holds deepLinkUrl; while this is null or its URL is empty, handleClick returns false with no
     * side effects.
     */
    private AdResponse deepLinkModel;
    /**
     * Passed to every report call and to PlayableLoader as the click's URL.
     */
    private String url;
    /**
     * Only read by openDeepLinkOrFallback, as an argument to PlayableLoader.loadPlayable.
     */
    private int flag;
    private Map<String, Object> extraParams;
    /**
     * Registry that follow-up events are fetched from. Only the three-argument constructor sets
     * it, so it must be set that way before a successful deep link reaches handleClick.
     */
    private HandlerRegistry callbackHandler;

    public DeepLinkHandler() {
    }

    public DeepLinkHandler(AdInfo info, Context ctx, HandlerRegistry callbackHandler) {
        this.callbackHandler = callbackHandler;
        this.adInfo = info;
        this.context = ctx;
    }


    /**
     * Used for configured type 1. The result of PlayableLoader.loadPlayable, called with the key
     * looked up for the deep link URL, becomes handleClick's result.
     */
    private boolean openDeepLinkOrFallback() {
        String key = AdConfigMap.getTitle(adInfo, deepLinkModel.deepLinkUrl);
        boolean playableResult = PlayableLoader.loadPlayable(context, key,
                adInfo, flag, url, extraParams);
        return playableResult;
    }

    private boolean openIntent() {
        String key = AdConfigMap.getTitle(this.adInfo, deepLinkModel.deepLinkUrl);
        // An empty key means there is nothing to open, so false is returned and handleClick
        // reports failure.
        if (!TextUtils.isEmpty(key)) {
            String urlValue = LinkFormatter.format(adInfo, key);
            Uri uri = Uri.parse(urlValue);
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{8892, 221, 210, 216, 206, 211, 213, 216, 146, 213, 210, 200, 217, 210, 200, 146, 221, 223, 200, 213, 211, 210, 146, 234, 245, 249, 235}));
            intent.setData(uri);
            // The timestamp extra is added before either launch path, so both paths carry it.
            AdUtils.putAdExtraTimestamp(intent);
            boolean publicResult = false;
            // Two launch paths. When the permission check passes, openIntentWithCheck decides the
            // result and IntentLauncher performs the launch, reporting success or failure through
            // its callback. Otherwise the intent is started directly.
            if (AdUtils.hasRequestedPermission(context)) {
                publicResult = AdUtils.openIntentWithCheck(context, intent);
                if (publicResult) {
                    final String label = decrypt_string.decrypt(new int[]{21462, 185, 166, 179, 184, 137, 163, 164, 186, 137, 183, 166, 166});
                    IntentLauncher.launch(context, intent, new IntentLauncher.LaunchCallback() {
                        @Override
                        public void onSuccess() {
                            String eventLabel = decrypt_string.decrypt(new int[]{30428, 184, 185, 185, 172, 176, 181, 178, 183, 131, 175, 169, 191, 191, 185, 175, 175, 131, 174, 185, 189, 176, 168, 181, 177, 185});
                            AdEventReporter.reportSimple(adInfo, url, eventLabel);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            String eventLabel = decrypt_string.decrypt(new int[]{15436, 40, 41, 41, 60, 32, 37, 34, 39, 19, 42, 45, 37, 32, 19, 62, 41, 45, 32, 56, 37, 33, 41});
                            AdEventReporter.reportSimple(adInfo, url, eventLabel);
                        }
                    });
                    // This label is reported once the intent is handed to IntentLauncher,
                    // whichever callback it later invokes.
                    AdEventReporter.reportWithExtras(adInfo, url, label, null);
                    ReportManager.getInstance().schedule2(adInfo, url, false);
                }
            } else {
                // On the direct path the first label is reported before startActivity. The success
                // label and schedule2 run only if startActivity returns without throwing.
                try {
                    final String label = decrypt_string.decrypt(new int[]{21462, 185, 166, 179, 184, 137, 163, 164, 186, 137, 183, 166, 166});
                    AdEventReporter.reportWithExtras(adInfo, url, label, null);
                    context.startActivity(intent);
                    String eventLabel = decrypt_string.decrypt(new int[]{65413, 225, 224, 224, 245, 233, 236, 235, 238, 218, 246, 240, 230, 230, 224, 246, 246, 218, 247, 224, 228, 233, 241, 236, 232, 224});
                    AdEventReporter.reportSimple(adInfo, url, eventLabel);
                    ReportManager.getInstance().schedule2(adInfo, url, false);
                    // Reached only when nothing above threw, so a failed launch leaves the result
                    // false.
                    publicResult = true;
                } catch (Throwable t) {
                    // a failed launch is reported as false
                }
            }
            // On the permission path this is openIntentWithCheck's answer, not the launch outcome
            // that the callback reports later.
            return publicResult;
        }
        return false;
    }

    @Override
    public boolean handleClick(Map<String, Object> clickExtra) {
        // Three outcomes: null means no deep link applies, true means the link opened, and false
        // means it failed.
        Boolean res = checkDeepLinkAvailable();
        if (res == null) {
            return false;
        }

        boolean result = res.booleanValue();
        // A false result returns false without running either follow-up event.
        if (result) {
            HandlerRegistry handler = this.callbackHandler;
            ClickReportEvent reportEvent = handler.get(ClickReportEvent.class);
            boolean success = reportEvent.handleClick(clickExtra);
            if (!success) {
                ConditionalClickEvent condition = handler.get(ConditionalClickEvent.class);
                condition.handleClick(clickExtra);
            }
        }
        return result;
    }

    /**
     * 检查是否可以走deeplink
     *
     * @return null-不适用 true-deeplink成功  false-deeplink失败
     */
    private Boolean checkDeepLinkAvailable() {
        if (deepLinkModel == null || TextUtils.isEmpty(deepLinkModel.deepLinkUrl)) {
            return null;
        }
        // A URL that has no AdConfigMap entry for this ad counts as not applicable, the same as a
        // missing URL.
        if (!AdConfigMap.hasEntry(adInfo, deepLinkModel.deepLinkUrl)) {
            return null;
        }

        int type = AdConfigMap.getType(adInfo, deepLinkModel.deepLinkUrl);
        boolean ret;
        // Only type 1 goes to PlayableLoader. Every other value, including 0 or an unknown type,
        // goes through openIntent.
        if (type != 1) {
            ret = this.openIntent();
        } else {
            ret = this.openDeepLinkOrFallback();
        }

        return ret;
    }

    public void setDeepLinkModel(AdResponse model) {
        this.deepLinkModel = model;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

}
