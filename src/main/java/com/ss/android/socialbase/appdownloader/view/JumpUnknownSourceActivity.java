/*
 * Shows a confirmation dialog over an invisible activity before continuing an install that needs
 * unknown-source permission. onCreate and onNewIntent register the instance with
 * DownloadRecordManager. onResume reads three extras, a parcelable intent, a download id
 * defaulting to -1 and a JSON string, and then builds the dialog once. The positive button tries a
 * timed install through InstallHelper and otherwise launches the stored intent. The negative
 * button and cancel both launch that intent when present and send a status report, and every
 * choice finishes the activity.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.InstallHelper;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.DownloadRecordManager;
import com.ss.android.socialbase.appdownloader.callback.AlertDialogBuilder;
import com.ss.android.socialbase.appdownloader.callback.DownloadDialog;
import com.ss.android.socialbase.appdownloader.depend.DownloadHandler;


import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    private DownloadDialog dialog;
    /**
     * Intent launched by the buttons; it is null when the extra is absent, which is why the
     * negative and cancel paths check it.
     */
    @Nullable
    private Intent downloadIntent;
    /**
     * Parsed JSON extra; it supplies the dialog message and is passed to every InstallHelper
     * report.
     */
    private JSONObject jsonExtra;
    /**
     * -1 when the launching intent carries no id.
     */
    private int downloadId;
    private Intent intent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeWindowTransparent();
        // Registered again in onNewIntent, so DownloadRecordManager is given the current instance
        // after either entry point.
        DownloadRecordManager.getInstance().setJumpUnknownSourceActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        DownloadRecordManager.getInstance().setJumpUnknownSourceActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.intent = getIntent();
        if (this.intent != null) {
            downloadIntent = this.intent.getParcelableExtra(com.common.decrypt_string.decrypt(new int[]{43404, 229, 226, 248, 233, 226, 248}));
            downloadId = this.intent.getIntExtra(com.common.decrypt_string.decrypt(new int[]{28185, 112, 125}), -1);
            try {
                // A missing or malformed string makes the JSONObject constructor throw; the
                // exception is caught here and jsonExtra keeps its previous value, which is null
                // for a fresh instance.
                jsonExtra = new JSONObject(this.intent.getStringExtra(com.common.decrypt_string.decrypt(new int[]{2272, 131, 143, 142, 134, 137, 135})));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without JSON no dialog is built; the method calls
        // AppInstallHelper.isNotificationColorDefault and returns.
        if (jsonExtra == null) {
            AppInstallHelper.isNotificationColorDefault(this);
            return;
        }
        showUnknownSourceDialog();
        // A null dialog after the build attempt finishes the activity; a showing one is left
        // alone; a built but hidden one is shown again.
        if (this.dialog == null || this.dialog.isShowing()) {
            if (this.dialog == null) {
                finish();
                return;
            }
            return;
        }
        this.dialog.show();
    }

    private void makeWindowTransparent() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.0f;
        window.setAttributes(params);
    }

    private void showUnknownSourceDialog() {
        // Builds only once per instance, and only after onResume has captured an intent.
        if (dialog != null || this.intent == null) {
            return;
        }
        try {
            DownloadHandler iDownloadHandler = GlobalDownloaderHolder.getInstance().getDownloadHandler();
            AlertDialogBuilder builder = iDownloadHandler != null ? iDownloadHandler.createDialogBuilder(this) : null;
            // A builder from the global DownloadHandler is preferred; the default builder is used
            // when there is none.
            if (builder == null) {
                builder = new com.ss.android.socialbase.appdownloader.receiver.DefaultDialogBuilder(this);
            }
            builder
                    .setTitle(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{28244, 32, 32, 11, 53, 36, 36, 48, 59, 35, 58, 56, 59, 53, 48, 49, 38, 11, 32, 61, 36})))
                    .setMessage(TextUtils.isEmpty(jsonExtra.optString(com.common.decrypt_string.decrypt(new int[]{536, 114, 109, 117, 104, 71, 109, 118, 115, 118, 119, 111, 118, 71, 107, 119, 109, 106, 123, 125, 71, 108, 113, 104, 107}))) ?
                            getString(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{14724, 240, 240, 219, 229, 244, 244, 224, 235, 243, 234, 232, 235, 229, 224, 225, 246, 219, 238, 241, 233, 244, 219, 241, 234, 239, 234, 235, 243, 234, 219, 247, 235, 241, 246, 231, 225, 219, 240, 237, 244, 247}))) :
                            jsonExtra.optString(com.common.decrypt_string.decrypt(new int[]{536, 114, 109, 117, 104, 71, 109, 118, 115, 118, 119, 111, 118, 71, 107, 119, 109, 106, 123, 125, 71, 108, 113, 104, 107})))
                    .setPositiveButton(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{41576, 28, 28, 55, 9, 24, 24, 12, 7, 31, 6, 4, 7, 9, 12, 13, 26, 55, 4, 9, 10, 13, 4, 55, 7, 3})), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When tryInstallWithTimer returns false, the stored intent is
                            // launched directly; when it returns true, an install result is sent.
                            // A monitor report follows in both cases.
                            if (!InstallHelper.tryInstallWithTimer(JumpUnknownSourceActivity.this, downloadIntent, downloadId, jsonExtra)) {
                                InstallHelper.startActivityWithFlag(JumpUnknownSourceActivity.this, downloadIntent, true);
                            } else {
                                InstallHelper.sendInstallResult(downloadId, jsonExtra);
                            }
                            InstallHelper.sendMonitorReport(downloadId, jsonExtra);
                            JumpUnknownSourceActivity.this.finish();
                        }

                    })
                    .setNegativeButton(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{34089, 93, 93, 118, 72, 89, 89, 77, 70, 94, 71, 69, 70, 72, 77, 76, 91, 118, 69, 72, 75, 76, 69, 118, 74, 72, 71, 74, 76, 69})), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining still launches the stored intent when one exists, then
                            // reports the status with the same id and JSON.
                            if (downloadIntent != null) {
                                InstallHelper.startActivityWithFlag(JumpUnknownSourceActivity.this, downloadIntent, true);
                            }
                            InstallHelper.sendStatusReport(downloadId, jsonExtra);
                            JumpUnknownSourceActivity.this.finish();
                        }

                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancel follows the same steps as the negative button.
                            if (downloadIntent != null) {
                                InstallHelper.startActivityWithFlag(JumpUnknownSourceActivity.this, downloadIntent, true);
                            }
                            InstallHelper.sendStatusReport(downloadId, jsonExtra);
                            JumpUnknownSourceActivity.this.finish();
                        }

                    })
                    .setCancelable(false);

            // A caught exception leaves dialog null, which makes onResume finish the activity.
            dialog = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
