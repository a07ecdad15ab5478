/*
 * Tries the base RewardStrategy show first and falls back to its own confirm/cancel LoadingDialog
 * only when that attempt fails. The fallback dialog is kept in the dialog field and uses
 * buildDialogLayout. No close listener is set on it, so only the two buttons notify the listener.
 * The description text has three branches, chosen by dataForCallback and appDownload.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;
import com.bytedance.sdk.openadsdk.res.LayoutBuilder;

public class RetryDialogStrategy extends RewardStrategy {
    /**
     * Stays null when the base show succeeds, because the fallback is never built in that case.
     */
    private LoadingDialog dialog = null;

    public RetryDialogStrategy(Activity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append(com.common.decrypt_string.decrypt(
                new int[]{35853, 122240, 129798}));
        sb.append(this.dataForCallback);
        // Example: dataForCallback 5 with appDownload true gives prefix + "5" + the first suffix.
        // A count of 0 with appDownload true returns a separate fixed string with no number. With
        // appDownload false, the result is prefix + count + the second suffix for any count,
        // including 0.
        if (this.dataForCallback > 0 && this.appDownload) {
            sb.append(com.common.decrypt_string.decrypt(new int[]{25150, 77, 105778, 80968, 70279, 78789, 76862, 76853, 80961, 79476, 78289, 129720, 78312, 80744, 77967}));
            return sb.toString();
        } else if (this.appDownload) {
            return com.common.decrypt_string.decrypt(new int[]{11381, 95149, 108485, 89292, 97678, 94730, 96319, 111859, 98211, 95523, 97988, 96531, 119595});
        } else {
            sb.append(com.common.decrypt_string.decrypt(new int[]{50293, 6, 104346, 89331, 104355, 105763, 104132}));
            return sb.toString();
        }
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        final RewardPlayableListener listener = rewardPlayableListener;
        // A successful base result is returned as it is, and no fallback dialog is created.
        BaseRewardDialog.ShowResult showResult = super.show(rewardPlayableListener);
        if (showResult.isSuccess()) {
            return showResult;
        }
        final LoadingDialog loadingDialog = new LoadingDialog(this.activity);
        this.dialog = loadingDialog;
        loadingDialog.setIcon(ResourceUtils.getDrawable(this.activity, com.common.decrypt_string.decrypt(
                new int[]{52833, 21, 21, 62, 19, 4, 21, 0, 8, 15, 62, 6, 8, 7, 21}))).setMessage(
                getContent())
                .setPositiveText(com.common.decrypt_string.decrypt(
                        new int[]{35975, 127584, 127594, 66885, 129932}))
                .setNegativeText(com.common.decrypt_string.decrypt(new int[]{9765, 94591, 83236, 112165, 96223}));
        // Plain layout with no close listener below, unlike the closable layout in DialogStrategy.
        loadingDialog.setCustomLayout(LayoutBuilder.buildDialogLayout(this.activity));
        loadingDialog.setOnButtonClickListener(new LoadingDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                loadingDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void onNegativeClick() {
                loadingDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        this.dialog.show();
        // The fallback path always reports success with code 0 and passes back the new dialog.
        return new BaseRewardDialog.ShowResult(true, 0, com.common.decrypt_string.decrypt(new int[]{34079}), this.dialog);
    }
}
