/*
 * Handles ClickHandler's outcome for one clicked ad and view. On cancel and on result alike, it
 * posts work to the main handler and then runs the owner's download click path through
 * BaseUgenoView.invokeLoad. The result path also posts a ToastRunnable carrying the success flag
 * and result string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import android.util.Log;

import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.click.action.ClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;

/**
 * 点击结果处理器
 * 用于处理广告点击事件的回调
 */
public class ClickResultHandler implements ClickHandler.ClickCallback {
    public final BaseUgenoView owner;
    public final AdInfo adInfo;
    public final gt view;

    public ClickResultHandler(BaseUgenoView baseUgenoView, AdInfo adv, gt targetView) {
        this.owner = baseUgenoView;
        this.adInfo = adv;
        this.view = targetView;
    }

    @Override
    public void onCancel() {
        Log.d(decrypt_string.decrypt(new int[]{35854, 76, 111, 125, 107, 94, 111, 105, 107, 71, 96, 104, 98, 111, 122,
                107, 124}), decrypt_string.decrypt(new int[]{38987, 36, 37, 8, 36, 62, 59, 36, 37, 24, 62, 40, 40, 46, 56,
                56, 113, 107}));
        // The posted runnable and the download path both run for a cancelled click.
        MainHandlerProvider.getHandler().post(new ClickResultHandler$1(this));
        BaseUgenoView.invokeLoad(owner, adInfo, view);
    }

    @Override
    public void onResult(String result, boolean isSuccess) {
        Log.d(decrypt_string.decrypt(new int[]{41940, 150, 181, 167, 177, 132, 181, 179, 177, 157, 186, 178, 184, 181,
                160, 177, 166}), decrypt_string.decrypt(new int[]{16235, 4, 5, 40, 4, 30, 27, 4, 5, 56, 30, 8, 8, 14, 24,
                24, 81, 75}));
        // Posting only queues the toast, so it appears on the main thread however this callback is
        // reached.
        MainHandlerProvider.getHandler().post(new ToastRunnable(this, isSuccess, result));
        BaseUgenoView.invokeLoad(owner, adInfo, view);
    }
}
