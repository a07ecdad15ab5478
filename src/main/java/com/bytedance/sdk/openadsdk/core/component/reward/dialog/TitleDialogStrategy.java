/*
 * Builds a LoadingDialog whose title, icon, texts and layout depend on the ad's permission check,
 * skip mode, download mode, direct-play setting, orientation and reward state. show creates the
 * dialog and lets configureDialog fill it and set title. It then wires the two buttons to
 * onConfirm and onCancel, shows the dialog and reports success. getDescription returns the title
 * left by the last configureDialog call. The title is null before show, and it stays unchanged
 * when configuration exits early. applyDialogStyle gives the skip-mode-3 and direct-play branches
 * an icon-style look.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;
import com.bytedance.sdk.openadsdk.res.LayoutBuilder;

public class TitleDialogStrategy extends RewardStrategy {
    /**
     * Written only inside configureDialog and read by getDescription.
     */
    private String title;
    private LoadingDialog dialog = null;

    public TitleDialogStrategy(Activity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }

    @Override
    public String getDescription() {
        return this.title;
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        final RewardPlayableListener listener = rewardPlayableListener;
        final LoadingDialog loadingDialog = new LoadingDialog(this.activity);
        this.dialog = loadingDialog;
        // Must run before show, because it fills in the dialog's content and computes title.
        configureDialog(loadingDialog, this.landscape);
        this.dialog.setOnButtonClickListener(new LoadingDialog.OnButtonClickListener() {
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
        // The dialog is shown even when configureDialog returned early and set none of its
        // content.
        this.dialog.show();
        LoadingDialog shownDialog = this.dialog;
        // Success is reported whichever configuration branch ran.
        return new BaseRewardDialog.ShowResult(true, 0, com.common.decrypt_string.decrypt(new int[]{13566}), shownDialog);
    }

    private void configureDialog(LoadingDialog loadingDialog, boolean isLandscape) {
        // When this check fails, the dialog is left unconfigured and title keeps its previous
        // value.
        if (!AdPermissions.isEnabled(this.adInfo)) {
            return;
        }
        int skipMode = this.adInfo.getSkipMode();
        int downloadMode = SlotConfig.getDownloadMode(this.adInfo);
        String negativeText = com.common.decrypt_string.decrypt(new int[]{4991, 82981, 94334, 99199, 82565});
        // Any non-zero skip mode is handled here; skip mode 0 goes to the else branch at the end.
        if (skipMode != 0) {
            String highlightColor = com.common.decrypt_string.decrypt(new int[]{59127, 212, 177, 180, 198, 179, 194, 193});
            String positiveText = com.common.decrypt_string.decrypt(new int[]{41485, 122090, 122080, 76751, 120070});
            String titleFormat = com.common.decrypt_string.decrypt(
                    new int[]{27063, 79930, 73404, 146, 196, 69733, 80472, 79392, 78049, 80646});
            String defaultTitle = com.common.decrypt_string.decrypt(new int[]{36486, 128744, 120092, 73350, 122748, 121489, 185});
            // Skip mode 1 takes the else branch below and mode 3 takes the count-based title.
            // Other non-zero modes, such as 2, configure nothing and leave title unchanged.
            if (skipMode != 1) {
                if (skipMode == 3) {
                    this.title = defaultTitle;
                    if (this.activity != null) {
                        // The count comes from an intent extra and defaults to 0 when the extra or
                        // the intent is missing; for example, an extra of 2 formats titleFormat
                        // with 2. defaultTitle survives only when activity is null.
                        Intent intent = this.activity.getIntent();
                        int count = 0;
                        if (intent != null) {
                            count = intent.getIntExtra(com.common.decrypt_string.decrypt(
                                    new int[]{52963, 145, 134, 142, 130, 138, 141, 183, 138, 142, 134}), 0);
                        }
                        this.title = String.format(titleFormat, Integer.valueOf(count));
                    }
                    applyDialogStyle(loadingDialog, getContent(), positiveText, negativeText);
                    // Color.parseColor throws IllegalArgumentException if the string is not a
                    // valid color.
                    loadingDialog.setHighlightColor(Color.parseColor(highlightColor));
                }
            } else {
                boolean isDirectPlay = AdSettings.isDirectPlay(this.adInfo);
                // Example: download mode 0 without direct play uses a fixed title; download mode
                // 1, or direct play, formats titleFormat with dataForCallback.
                if (downloadMode == 0 && !isDirectPlay) {
                    this.title = com.common.decrypt_string.decrypt(
                            new int[]{19827, 76377, 74642, 114880, 70693, 73666, 115954, 74033, 111231, 121459, 115954, 78740, 78750, 73788, 115899});
                } else {
                    this.title = String.format(titleFormat, Integer.valueOf(this.dataForCallback));
                }
                if (isDirectPlay) {
                    // In direct play, the dialog's visible title is defaultTitle, while title,
                    // which getDescription returns, holds the text computed above.
                    loadingDialog.setTitle(defaultTitle);
                    applyDialogStyle(loadingDialog, getContent(), positiveText, negativeText);
                } else {
                    // When not in direct play, the standard icon, highlight color and
                    // buildDialogLayout are used instead of the icon style.
                    loadingDialog.setIcon(ResourceUtils.getDrawable(this.activity, com.common.decrypt_string.decrypt(
                            new int[]{3600, 100, 100, 79, 98, 117, 103, 113, 98, 116, 79, 115, 127, 121, 126})))
                            .setHighlightColor(Color.parseColor(highlightColor)).setMessage(getContent()).setPositiveText(positiveText).setNegativeText(negativeText);
                    loadingDialog.setCustomLayout(LayoutBuilder.buildDialogLayout(this.activity));
                }
            }
        } else {
            String waitTitle = com.common.decrypt_string.decrypt(
                    new int[]{54721, 89620, 108136, 110647, 82110, 88703, 114118, 112524, 87356, 85319, 99863, 101527, 100208});
            // Download mode 1 or landscape always gives waitTitle; otherwise waitTitle is used
            // only when the reward has been granted, and a different fixed title is used when it
            // has not.
            if (downloadMode == 1 || isLandscape) {
                this.title = waitTitle;
            } else {
                this.title = this.rewardGranted ? waitTitle : com.common.decrypt_string.decrypt(
                        new int[]{1115, 102286, 96242, 86101, 91670, 99494, 105693, 87949, 89357, 87786});
            }
            // The positive button text here is its own fixed string, separate from positiveText in
            // the non-zero branch; negativeText is shared.
            loadingDialog.setIcon(ResourceUtils.getDrawable(this.activity, com.common.decrypt_string.decrypt(
                    new int[]{15885, 121, 121, 82, 127, 104, 121, 108, 100, 99, 82, 106, 100, 107, 121})))
                    .setMessage(getContent()).setPositiveText(com.common.decrypt_string.decrypt(new int[]{22973, 75610, 75600, 119400, 76308})).setNegativeText(negativeText);
            loadingDialog.setCustomLayout(LayoutBuilder.buildDialogLayout(this.activity));
        }
    }

    /**
     * Used by the skip-mode-3 and direct-play branches; it sets a distinct icon and the
     * buildIconDialogLayout layout, along with the given message and button texts.
     */
    private void applyDialogStyle(LoadingDialog loadingDialog, String message, String positiveText, String negativeText) {
        loadingDialog.setIcon(ResourceUtils.getDrawable(this.activity, com.common.decrypt_string.decrypt(
                new int[]{19099, 239, 239, 196, 233, 254, 236, 250, 233, 255, 196, 249, 233, 244, 236, 232, 254, 196, 246, 238, 247, 239, 242, 196, 242, 248, 244, 245}))).setMessage(message).setPositiveText(positiveText).setNegativeText(negativeText);
        loadingDialog.setCustomLayout(LayoutBuilder.buildIconDialogLayout(this.activity));
    }
}
