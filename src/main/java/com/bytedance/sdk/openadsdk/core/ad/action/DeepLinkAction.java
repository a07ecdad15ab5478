/*
 * Handles a click by opening the ad's deep link, taken from the click info's title, with an intent
 * whose action and extra key are fixed strings. An open is tried only when SdkConfig.thresholdOf
 * gives 3 for the ad and the link is non-empty; otherwise the click is not taken and nothing is
 * reported. A failed start is reported as failure at once. A successful start runs a three-second
 * timer that then checks whether the app has gone to the background. Background counts as opened
 * and foreground as failed, and each outcome is reported with a distinct event label together with
 * adUrl.
 */
package com.bytedance.sdk.openadsdk.core.ad.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.common.decrypt_string;

import java.util.Map;

public class DeepLinkAction implements AdActionHandler {
    private Context context;
    private AdInfo adModel;
    /**
     * Its title supplies the deep link URL; when it is null, shouldHandle returns false.
     */
    private AdStats clickInfo;
    /**
     * Sent with every outcome event.
     */
    private String adUrl;

    public DeepLinkAction(AdStats clickInfo, Context context) {
        this.clickInfo = clickInfo;
        this.context = context;
    }

    public void setAdModel(AdInfo adModel) {
        this.adModel = adModel;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public static void notifyFinished(DeepLinkAction self, boolean opened) {
        self.sendTrackEvent(opened);
    }

    /**
     * 延迟三秒，检测 deeplink 页面是否打开
     */
    private void startCountdown() {
        // The interval equals the total time, so only onFinish does any work. The timer must be
        // created on a thread with a Looper.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // If the config manager is missing, the link is also counted as opened.
                if (AdConfigManager.get() != null && !AdConfigManager.get().isAppInBackground()) {
                    notifyFinished(DeepLinkAction.this, false);
                } else {
                    notifyFinished(DeepLinkAction.this, true);
                }
            }
        }.start();
    }

    /**
     * 尝试打开 deepLink 页
     */
    public boolean openDeepLink(String deepLinkUrl) {
        // A null context returns false, which tryOpen reports as a failed open.
        if (context == null) return false;
        boolean opened = false;
        // Any throwable from parsing or startActivity, such as no matching activity, leaves opened
        // false.
        try {
            Uri uri = Uri.parse(deepLinkUrl);
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{30597, 228, 235, 225, 247, 234, 236, 225, 171, 236, 235, 241, 224, 235, 241, 171, 228, 230, 241, 236, 234, 235, 171, 211, 204, 192, 210}));
            intent.setData(uri);
            // NEW_TASK lets the start work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(decrypt_string.decrypt(new int[]{25216, 239, 240, 229, 238, 223, 245, 242, 236}), deepLinkUrl);
            context.startActivity(intent);
            opened = true;
        } catch (Throwable ignored) {
        }
        return opened;
    }

    /**
     * DeepLink 处理链
     */
    @Override
    public boolean shouldHandle(Map<String, Object> params) {
        return tryOpen();
    }

    private boolean tryOpen() {
        if (clickInfo == null) return false;
        String deeplinkUrl = clickInfo.getTitle();

        // Only threshold value 3 qualifies; any other value returns false without a report.
        if (SdkConfig.thresholdOf(adModel) == 3 && !TextUtils.isEmpty(deeplinkUrl)) {
            boolean opened = openDeepLink(deeplinkUrl);
            if (opened) {
                startCountdown();
            } else {
                sendTrackEvent(false);
            }
            return opened;
        }
        return false;
    }

    /**
     * 上报 deeplink 打开结果
     */
    private void sendTrackEvent(boolean opened) {
        if (opened) {
            AdEventReporter.reportPlain(adModel, adUrl, decrypt_string.decrypt(new int[] {
                    10151, 214, 210, 206, 196, 204, 198, 215, 215, 248, 212, 210, 196, 196, 194, 212, 212
            }));
        } else {
            AdEventReporter.reportPlain(adModel, adUrl, decrypt_string.decrypt(new int[] {
                    1284, 117, 113, 109, 103, 111, 101, 116, 116, 91, 98, 101, 109, 104
            }));
        }
    }

}
