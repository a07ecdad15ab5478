/*
 * Opens an ad's deep link on the main thread after a short delay and reports whether the launch
 * succeeded. The ad's full URL is read only when the task runs, not when it is posted.
 */
package com.bytedance.sdk.openadsdk.core.live.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

/**
 * 延时打开深链并上报打开结果
 */
public class DeepLinkOpener {
    /**
     * Tag passed with every report. It starts as a fixed string until setUrl replaces it.
     */
    private String url = decrypt_string.decrypt(new int[]{43684});

    /**
     * Returns this so setUrl can be chained before open.
     */
    public DeepLinkOpener setUrl(String str) {
        this.url = str;
        return this;
    }

    public void open(final Context context, final AdInfo adWrapper) {
        // Runs 50 ms later on the main handler.
        MainHandlerProvider.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(decrypt_string.decrypt(new int[]{10980, 133, 138, 128, 150, 139, 141, 128, 202, 141, 138, 144, 129, 138, 144, 202, 133, 135, 144, 141, 139, 138, 202, 178, 173, 161, 179}));
                    intent.setData(Uri.parse(adWrapper.getDownloadTracker().getFullUrl()));
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when the
                    // given context is not an activity.
                    intent.addFlags(268435456);
                    // Success and failure each send a different event name.
                    if (IntentLauncher.openIntent(context, intent, null)) {
                        AdEventReporter.reportWithTypeId(adWrapper, DeepLinkOpener.this.url, decrypt_string.decrypt(new int[]{29277, 57, 56, 56, 45, 49, 52, 51, 54, 2, 46, 40, 62, 62, 56, 46, 46, 2, 47, 56, 60, 49, 41, 52, 48, 56}));
                    } else {
                        AdEventReporter.reportWithTypeId(adWrapper, DeepLinkOpener.this.url, decrypt_string.decrypt(new int[]{44587, 79, 78, 78, 91, 71, 66, 69, 64, 116, 77, 74, 66, 71, 116, 89, 78, 74, 71, 95, 66, 70, 78}));
                    }
                    // These two reports run after either outcome.
                    AdEventReporter.reportWithUserInfo(adWrapper, DeepLinkOpener.this.url, decrypt_string.decrypt(new int[]{53228, 131, 156, 137, 130, 179, 153, 158, 128, 179, 141, 156, 156}), null);
                    ReportManager.getInstance().schedule2(adWrapper, DeepLinkOpener.this.url, false);
                } catch (Throwable unused) {
                    unused.printStackTrace();
                }
            }
        }, 50);
    }
}
