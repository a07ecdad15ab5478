/*
 * Opens the full URL of an ad's download tracker through an implicit intent and reports events
 * around the attempt. performAction builds the intent, reports the click once, starts the activity
 * and reports success or failure. The event names differ by the inherited isDeepLink flag. A
 * fallback report uses the inherited stateCode, handled and retryAllowed state. The method returns
 * true only when startActivity returns without throwing.
 */
package com.bytedance.sdk.openadsdk.core.mr.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.common.decrypt_string;

public class DeepLinkAction extends BaseAction {

    public DeepLinkAction(Context context, AdInfo adInfo, String tag) {
        super(context, adInfo, tag);
    }

    @Override
    public boolean performAction() {
        // Event name for the attempt, reported at most once per tag and ad because of the
        // isReported check.
        String action = decrypt_string.decrypt(new int[]{48284, 243, 236, 249, 242, 195, 233, 238, 240, 195, 253, 236, 236});
        if (adInfo.getDownloadTracker() != null) {
            String fullUrl = adInfo.getDownloadTracker().getFullUrl();
            if (!TextUtils.isEmpty(fullUrl)) {
                // Clears the shared base URL before each launch.
                DeepLinkInfo.setBaseUrl(null);
                Uri uri = Uri.parse(fullUrl);
                Intent intent = new Intent(decrypt_string.decrypt(new int[]{23927, 22, 25, 19, 5, 24, 30, 19, 89, 30, 25, 3, 18, 25, 3, 89, 22, 20, 3, 30, 24, 25, 89, 33, 62, 50, 32}));
                intent.setData(uri);
                // For deep links, an extra-data event carries a track URL built from the full URL.
                if (isDeepLink) {
                    AdInfo localAd = adInfo;
                    String localTag = tag;
                    String trackUrl = buildTrackUrl(fullUrl);
                    AdEventReporter.reportExtraData(localAd, localTag, decrypt_string.decrypt(new int[]{17212, 80, 76, 99, 83, 76, 89, 82, 99, 88, 76, 80}), trackUrl);
                }
                try {
                    Context context = getContext();
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed when starting an
                    // activity from a non-Activity context.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    if (!isReported(tag, action, adInfo)) {
                        AdEventReporter.reportWithUserInfo(adInfo, tag, action, null);
                    }
                    // Runs before startActivity, so it still happens when the launch then throws.
                    AdUtils.tryOpenDeepLink(isDeepLink, TTMiddlePageActivity.isMiddlePageAd(adInfo), adInfo, tag);
                    context.startActivity(intent);
                    ReportManager.getInstance().schedule2(adInfo, tag, isDeepLink);
                    if (isDeepLink) {
                        AdEventReporter.reportWithTypeId(adInfo, tag, decrypt_string.decrypt(new int[]{41208, 148, 136, 167, 151, 136, 157, 150, 141, 138, 148}));
                        AdEventReporter.reportSimple(adInfo, tag, decrypt_string.decrypt(new int[]{4463, 3, 31, 48, 11, 10, 10, 31, 3, 6, 1, 4, 48, 28, 26, 12, 12, 10, 28, 28, 48, 29, 10, 14, 3, 27, 6, 2, 10}));
                    } else {
                        AdEventReporter.reportSimple(adInfo, tag, decrypt_string.decrypt(new int[]{28012, 8, 9, 9, 28, 0, 5, 2, 7, 51, 31, 25, 15, 15, 9, 31, 31, 51, 30, 9, 13, 0, 24, 5, 1, 9}));
                    }
                    return true;
                } catch (Throwable throwable) {
                    AdEventReporter.reportWithTypeId(adInfo, tag, decrypt_string.decrypt(new int[]{6810, 245, 234, 255, 244, 197, 252, 251, 246, 246, 248, 251, 249, 241, 197, 254, 245, 237, 244, 246, 245, 251, 254}));
                    if (isDeepLink) {
                        AdEventReporter.reportWithTypeId(adInfo, tag, decrypt_string.decrypt(new int[]{55802, 150, 138, 165, 149, 138, 159, 148, 143, 136, 150, 165, 156, 155, 147, 150, 159, 158}));
                        reportAction(adInfo, tag, decrypt_string.decrypt(new int[]{18239, 83, 79, 96, 91, 90, 90, 79, 83, 86, 81, 84, 96, 89, 94, 86, 83, 96, 77, 90, 94, 83, 75, 86, 82, 90}));
                    } else {
                        reportAction(adInfo, tag, decrypt_string.decrypt(new int[]{8183, 147, 146, 146, 135, 155, 158, 153, 156, 168, 145, 150, 158, 155, 168, 133, 146, 150, 155, 131, 158, 154, 146}));
                    }
                }
            }
            // Reached when the URL is empty or the launch threw. Unless stateCode is 3 or 4, the
            // fallback report runs the first time, or again when retryAllowed is set, and marks
            // the action handled.
            if (stateCode.get() != 4 && stateCode.get() != 3 && (!handled || retryAllowed.get())) {
                handled = true;
                String localTag = tag;
                AdInfo localAd = adInfo;
                action = decrypt_string.decrypt(new int[]{48281, 246, 233, 252, 247, 198, 255, 248, 245, 245, 251, 248, 250, 242, 198, 236, 235, 245});
                if (!isReported(localTag, action, localAd)) {
                    AdEventReporter.reportWithUserInfo(adInfo, tag, action, null);
                }
            }
        }
        return false;
    }

    /**
     * This action never asks to be skipped.
     */
    @Override
    public boolean shouldSkip() {
        return false;
    }
}
