/*
 * Shows a confirm/cancel LoadingDialog with a closable layout and sends each user action to the
 * matching listener callback. show builds a new dialog on every call, keeps it in the dialog
 * field, and wires the positive, negative and close controls. Each control dismisses the dialog
 * before it notifies the listener. show then displays the dialog and returns a successful
 * ShowResult that carries it. getDescription returns the current dataForCallback placed between
 * two fixed strings.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;
import com.bytedance.sdk.openadsdk.res.LayoutBuilder;

public class DialogStrategy extends RewardStrategy {
    /**
     * Holds the dialog from the most recent show call; each call replaces it with a new instance
     * rather than reusing it.
     */
    private LoadingDialog dialog = null;

    public DialogStrategy(Activity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }


    @Override
    public String getDescription() {
        // Plain text built by string concatenation, not JSON; for example, a dataForCallback of 3
        // appears as "3" between the two fixed pieces.
        return com.common.decrypt_string.decrypt(
                new int[]{60533, 103058, 103064, 91575, 105342}) +
                this.dataForCallback +
                com.common.decrypt_string.decrypt(new int[]{16401, 80323, 70654, 115622, 73606, 72007, 70304, 27, 79999, 72587, 117136, 118801, 70123, 70662, 114446});
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        final RewardPlayableListener listener = rewardPlayableListener;
        final LoadingDialog loadingDialog = new LoadingDialog(this.activity);
        this.dialog = loadingDialog;
        loadingDialog
                .setIcon(ResourceUtils
                        .getDrawable(this.activity, com.common.decrypt_string.decrypt(
                                new int[]{7857, 197, 197, 238, 195, 212, 197, 208, 216, 223, 238, 214, 216, 215, 197})))
                .setMessage(getContent())
                .setPositiveText(com.common.decrypt_string.decrypt(new int[]{29988, 68547, 68553, 130278, 66095}))
                .setNegativeText(com.common.decrypt_string.decrypt(new int[]{19239, 72829, 75814, 121639, 72413}));
        // Closable layout, paired with the close listener below; RetryDialogStrategy instead uses
        // buildDialogLayout and sets no close listener.
        loadingDialog.setCustomLayout(LayoutBuilder.buildClosableDialogLayout(this.activity));
        loadingDialog.setOnButtonClickListener(new LoadingDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                // The dialog is dismissed even when the listener is null; only the notification is
                // skipped.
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
        // Closing is a third outcome that reports onClose, so a listener can tell it apart from
        // the negative button's onCancel.
        loadingDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
                RewardPlayableListener rewardPlayableListener = listener;
                if (rewardPlayableListener != null) {
                    rewardPlayableListener.onClose();
                }
            }
        });
        this.dialog.show();
        // Always reports success with code 0 and passes the shown dialog back so the caller can
        // hold on to it.
        return new BaseRewardDialog.ShowResult(true, 0, com.common.decrypt_string.decrypt(new int[]{50823}), this.dialog);
    }
}
