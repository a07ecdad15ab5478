/*
 * Shows the name, version, developer and icon of the ad record cached under a download id, with
 * links to detail and privacy screens, a give-up button and a continue-download button. The
 * constructor looks the record up in AdInfoCache. onCreate dismisses at once if the record is
 * missing; otherwise it sets the layout, copies modelId, binds the views through initViews and
 * sends an open event. Every click handler and the cancel listener send a refer event tagged with
 * modelId. The icon arrives later through a BitmapLruCache callback. The overridden dismiss() also
 * finishes the host activity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.guide.install.ClipImageView;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.xiaomi.ad.mediation.mimonew.R;

public class AppInfoDialog extends Dialog {

    /**
     * Read once in the constructor and null when the cache holds nothing for downloadId; onCreate
     * checks it before any view is touched.
     */
    private final com.ss.android.downloadlib.addownload.model.AdInfo downloadModel;
    private final long downloadId;

    private Activity activity;
    private TextView nameText;
    private TextView versionText;
    private TextView developerText;
    private TextView detailText;
    private TextView privacyText;
    private TextView giveUpText;
    private ClipImageView appIcon;
    private LinearLayout downloadLayout;
    private long modelId;

    public AppInfoDialog(@NonNull Activity activity, long downloadId) {
        super(activity);
        this.activity = activity;
        this.downloadId = downloadId;
        // The record must already be in the cache when the dialog is built, since no later lookup
        // is made.
        downloadModel = AdInfoCache.getInstance().getAdInfo(downloadId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because this runs after every dismiss(), closing the dialog this way also ends the host
        // activity.
        AppInstallHelper.finishActivity(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Leaving before the layout is set keeps initViews from ever running with a null model.
        if (downloadModel == null) {
            dismiss();
            return;
        }
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ttdownloader_dialog_appinfo);
        Window window = getWindow();
        // getWindow() can return null, so the background is only replaced when a window exists.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }
        // Back presses and outside taps cancel the dialog, which fires the cancel listener
        // registered below.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Set before initViews and the event below, so every event sent from this dialog carries
        // the same id.
        modelId = downloadModel.modelId;
        initViews();
        ComplianceEvents.sendEvent(decrypt_string.decrypt(new int[]{53043, 95, 67, 108, 82, 67, 67, 108, 87, 90, 82,
                95, 92, 84, 108, 64, 91, 92, 68}), modelId);
        // Only a cancel reports this event. The give-up and download buttons call dismiss()
        // directly, and that does not fire the cancel listener.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{5948, 80, 76, 99, 93, 76, 76, 99, 88,
                        85, 93, 80, 83, 91, 99, 95, 93, 82, 95, 89, 80}), modelId);
            }
        });
    }

    private void initViews() {
        nameText = findViewById(R.id.tv_app_name);
        versionText = findViewById(R.id.tv_app_version);
        developerText = findViewById(R.id.tv_app_developer);
        detailText = findViewById(R.id.tv_app_detail);
        privacyText = findViewById(R.id.tv_app_privacy);
        giveUpText = findViewById(R.id.tv_give_up);
        appIcon = findViewById(R.id.iv_app_icon);
        downloadLayout = findViewById(R.id.ll_download);

        // Shared fallback text for the name and version fields
        String defaultText = decrypt_string.decrypt(new int[]{36357, 40, 40});
        // In the array, the model's value comes first and defaultText second, so the fallback is
        // shown only when the model has nothing usable.
        nameText.setText(AdEventUtils.firstNonEmpty(new String[]{downloadModel.name, defaultText}));
        versionText.setText(decrypt_string.decrypt(new int[]{47555, 117643, 122607, 125492, 83673})
                + AdEventUtils.firstNonEmpty(new String[]{downloadModel.label, defaultText}));
        // The developer line uses its own fallback string rather than the shared defaultText.
        developerText.setText(decrypt_string.decrypt(new int[]{64711, 107463, 110358, 97474, 66525})
                + AdEventUtils.firstNonEmpty(new String[]{downloadModel.detail,
                decrypt_string.decrypt(new int[]{46114, 125622, 114954, 129987, 119885, 122689, 123658, 126894, 123302,
                        129551})}));
        // Converts 8 dp to pixels with the global context, so the corner rounding scales with
        // screen density.
        appIcon.setRoundRadius(AdEventUtils.dip2Px(DownloadGlobals.getContext(), 8.0F));
        appIcon.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{40115, 144, 246, 241, 246, 241,
                246, 241})));
        BitmapLruCache.getInstance().requestBitmap(downloadId, new BitmapLruCache.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // A null bitmap leaves the icon showing only its background colour and reports
                // status 8 for this modelId.
                if (bitmap != null) {
                    appIcon.setImageBitmap(bitmap);
                } else {
                    ComplianceEvents.sendStatusForId(8, modelId);
                }
            }
        });
        detailText.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands this activity to DownloadActionHandler before the detail screen opens
                    // for the same downloadId.
                    DownloadActionHandler.getInstance().setActivity(activity);
                    AppDetailInfoActivity.start(activity, downloadId);
                    ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{41273, 85, 73, 102, 88, 73, 73,
                            102, 93, 80, 88, 85, 86, 94, 102, 90, 85, 80, 90, 82, 102, 93, 92, 77, 88, 80, 85}),
                            modelId);
                }
            });
        privacyText.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does the same as the detail link, but opens the privacy policy screen.
                    DownloadActionHandler.getInstance().setActivity(activity);
                    AppPrivacyPolicyActivity.start(activity, downloadId);
                    ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{23700, 248, 228, 203, 245, 228,
                            228, 203, 240, 253, 245, 248, 251, 243, 203, 247, 248, 253, 247, 255, 203, 228, 230, 253,
                            226, 245, 247, 237}), modelId);
                }
            });
        giveUpText.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss() runs first and finishes the activity, and the event is sent
                    // afterwards; the event call uses only modelId.
                    dismiss();
                    ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{4038, 170, 182, 153, 167, 182,
                            182, 153, 162, 175, 167, 170, 169, 161, 153, 165, 170, 175, 165, 173, 153, 161, 175, 176,
                            163, 179, 182}), modelId);
                }
            });
        downloadLayout.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{14097, 125, 97, 78, 112, 97, 97,
                            78, 117, 120, 112, 125, 126, 118, 78, 114, 125, 120, 114, 122, 78, 117, 126, 102, 127, 125,
                            126, 112, 117}), modelId);
                    // Resumes the download before dismissing, so the host activity is finished
                    // only after the resume call has been made.
                    DownloadActionHandler.getInstance().continueDownload(modelId);
                    dismiss();
                }
            });
    }
}
