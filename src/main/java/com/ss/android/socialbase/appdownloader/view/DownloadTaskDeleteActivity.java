/*
 * Shows a confirmation dialog for one download task over an invisible activity and acts on the
 * user's choice. The task is identified by an int extra in the launching intent. onResume reads
 * the current intent and has showDeleteDialog build the dialog once: it looks up the task, picks
 * the message and button labels, and wires the click listeners. If no dialog could be built, the
 * activity finishes itself. When a per-task setting is on, the device is on a mobile network and
 * the download is incomplete, the dialog instead offers Wi-Fi-only, and its negative button
 * becomes the delete action, which runs through deleteDownloadTask.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.callback.AlertDialogBuilder;
import com.ss.android.socialbase.appdownloader.callback.DownloadDialog;
import com.ss.android.socialbase.appdownloader.depend.DownloadHandler;

import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

public class DownloadTaskDeleteActivity extends Activity {
    /**
     * Intent captured in onResume; showDeleteDialog builds nothing while it is null.
     */
    private Intent intent;
    /**
     * Built at most once per instance and kept afterwards, so a non-null value stops any rebuild,
     * even for a newer intent.
     */
    private DownloadDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeWindowTransparent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the next onResume reads it through getIntent; an already built
        // dialog still refers to the earlier task.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        intent = getIntent();
        // Any failed build (unknown task, empty title, caught exception) leaves dialog null, and
        // the branch below then finishes the activity so nothing invisible stays on screen. A
        // showing dialog is left as is; a built but hidden one is shown again.
        showDeleteDialog();

        if (dialog == null || dialog.isShowing()) {
            if (dialog == null) {
                finish();
                return;
            }
        } else {
            dialog.show();
        }
    }

    private void makeWindowTransparent() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Alpha 0 hides the activity's own window, so the user sees only the dialog.
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);
    }

    private void showDeleteDialog() {
        // This guard is what makes building happen only once per activity instance.
        if (dialog != null || this.intent == null) {
            return;
        }
        try {
            final String idExtraKey = com.common.decrypt_string.decrypt(new int[]{4868, 97, 124, 112, 118, 101, 91, 103, 104, 109, 103, 111, 91, 96, 107, 115, 106, 104, 107, 101, 96, 91, 109, 96, 119});
            // A missing extra gives id 0, which is still looked up; a null DownloadInfo ends the
            // build with dialog left null.
            final int downloadId = this.intent.getIntExtra(idExtraKey, 0);
            final DownloadInfo downloadInfo = Downloader.getInstance(getApplicationContext()).getDownloadInfo(downloadId);
            if (downloadInfo == null) {
                return;
            }
            String title = downloadInfo.getTitle();
            // The title is the argument substituted into the message format below, so an empty
            // title aborts the build.
            if (TextUtils.isEmpty(title)) {
                Log.w(com.common.decrypt_string.decrypt(new int[]{24419, 39, 6, 15, 6, 23, 6, 34, 0, 23, 10, 21, 10, 23, 26}), com.common.decrypt_string.decrypt(new int[]{55980, 225, 197, 223, 223, 197, 194, 203, 140, 205, 220, 220, 226, 205, 193, 201, 151, 140, 223, 199, 197, 220, 220, 197, 194, 203, 140, 196, 205, 194, 200, 192, 201}));
                return;
            }
            String resourceFormatString = getString(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{9583, 27, 27, 48, 14, 31, 31, 11, 0, 24, 1, 3, 0, 14, 11, 10, 29, 48, 1, 0, 27, 6, 9, 6, 12, 14, 27, 6, 0, 1, 48, 11, 0, 24, 1, 3, 0, 14, 11, 48, 11, 10, 3, 10, 27, 10})));
            String formattedMessage = String.format(resourceFormatString, title);
            DownloadHandler iDownloadHandler = GlobalDownloaderHolder.getInstance().getDownloadHandler();
            // A builder from the globally registered DownloadHandler takes priority; the built-in
            // default builder is used when no handler is set or it returns null.
            AlertDialogBuilder builder = iDownloadHandler != null ? iDownloadHandler.createDialogBuilder(this) : null;
            if (builder == null) {
                builder = new com.ss.android.socialbase.appdownloader.receiver.DefaultDialogBuilder(this);
            }
            if (builder == null) {
                return;
            }
            final int titleId = ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{31908, 208, 208, 251, 197, 212, 212, 192, 203, 211, 202, 200, 203, 197, 192, 193, 214, 251, 208, 205, 212}));
            int yesId = ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{10826, 62, 62, 21, 43, 58, 58, 46, 37, 61, 36, 38, 37, 43, 46, 47, 56, 21, 38, 43, 40, 47, 38, 21, 37, 33}));
            int noId = ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{5284, 208, 208, 251, 197, 212, 212, 192, 203, 211, 202, 200, 203, 197, 192, 193, 214, 251, 200, 197, 198, 193, 200, 251, 199, 197, 202, 199, 193, 200}));
            // An unfinished download may be switched to Wi-Fi only instead of being deleted
            final boolean downloading = DownloadSettings.forId(downloadInfo.getId()).getInt(com.common.decrypt_string.decrypt(new int[]{63552, 35, 33, 46, 35, 37, 44, 31, 55, 41, 52, 40, 31, 46, 37, 52, 31, 47, 48, 52}), 0) == 1 && DownloadUtils.isMobileNetwork() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes();

            // downloading is true only when the setting reads exactly 1, the network is mobile and
            // current bytes differ from total. For example, 40 of 100 bytes on mobile with the
            // setting at 1 gives true, while 100 of 100 keeps the plain delete dialog. When true,
            // the message and both labels are swapped.
            if (downloading) {
                formattedMessage = getResources().getString(ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{40536, 44, 44, 7, 57, 40, 40, 60, 55, 47, 54, 52, 55, 57, 60, 61, 42, 7, 42, 61, 43, 45, 53, 61, 7, 49, 54, 7, 47, 49, 62, 49})));
                yesId = ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{23608, 76, 76, 103, 89, 72, 72, 92, 87, 79, 86, 84, 87, 89, 92, 93, 74, 103, 84, 89, 90, 93, 84, 103, 74, 93, 75, 93, 74, 78, 93, 103, 79, 81, 94, 81}));
                noId = ResourceLookup.findResourceIdInContext(this, com.common.decrypt_string.decrypt(new int[]{16080, 164, 164, 143, 177, 160, 160, 180, 191, 167, 190, 188, 191, 177, 180, 181, 162, 143, 188, 177, 178, 181, 188, 143, 179, 177, 190, 179, 181, 188, 143, 180, 185, 162, 181, 179, 164, 188, 169}));
            }

            builder.setTitle(titleId)
                    .setMessage(formattedMessage)
                    .setPositiveButton(yesId, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // In the Wi-Fi-only variant the positive button keeps the task: it
                            // marks it Wi-Fi only, pauses it and then resumes it. In the plain
                            // variant it deletes the task.
                            if (downloading) {
                                downloadInfo.setOnlyWifi(true);
                                Downloader instance = Downloader.getInstance(DownloadTaskDeleteActivity.this);
                                instance.pause(downloadInfo.getId());
                                // The resume is posted 100 ms later on the main looper rather than
                                // called right after pause, so it runs as a separate step after
                                // the pause call, with the Wi-Fi-only flag already set on the
                                // info.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    public void run() {
                                        Downloader instance = Downloader.getInstance(DownloadTaskDeleteActivity.this);
                                        instance.resume(downloadInfo.getId());
                                    }
                                }, 100);
                            } else {
                                DownloadTaskDeleteActivity.cancelTask(DownloadTaskDeleteActivity.this, downloadInfo, downloadId);
                            }
                            DownloadTaskDeleteActivity.this.finish();
                        }

                    })
                    .setNegativeButton(noId, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button deletes only in the Wi-Fi-only variant; in the
                            // plain delete dialog it just closes the activity.
                            if (downloading) {
                                DownloadTaskDeleteActivity.cancelTask(DownloadTaskDeleteActivity.this, downloadInfo, downloadId);
                            }
                            DownloadTaskDeleteActivity.this.finish();
                        }

                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling the dialog takes no action on the task and only closes
                            // the activity.
                            DownloadTaskDeleteActivity.this.finish();
                        }

                    });

            // A caught exception anywhere above leaves dialog null, which makes onResume finish
            // the activity.
            dialog = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point used by the anonymous listeners to reach the instance method
     * deleteDownloadTask.
     */
    private static void cancelTask(DownloadTaskDeleteActivity downloadTaskDeleteActivity, DownloadInfo downloadInfo, int downloadId) {
        downloadTaskDeleteActivity.deleteDownloadTask(downloadInfo, downloadId);
    }

    /**
     * Steps run in a fixed order: the global info handler is told first, then the notification
     * listener gets event 10 with the same text for both string arguments, and the task is
     * cancelled last. Each notification step is skipped when its object is null.
     */
    private void deleteDownloadTask(DownloadInfo downloadInfo, int downloadId) {
        DownloadStatusCallback infoHandler = GlobalDownloaderHolder.getInstance().getInfoHandler();
        if (infoHandler != null) {
            infoHandler.handleDownloadCancel(downloadInfo);
        }
        DownloadChunkProvider downloadNotificationEventListener = Downloader.getInstance(DownloadManager.getAppContext()).getDownloadNotificationEventListener(downloadId);
        if (downloadNotificationEventListener != null) {
            String downloadTaskCancelText = com.common.decrypt_string.decrypt(new int[]{57097});
            downloadNotificationEventListener.onNotificationEvent(10, downloadInfo, downloadTaskCancelText, downloadTaskCancelText);
        }

        // Without an app context the cancel call is skipped, although the notifications above have
        // already been sent.
        if (DownloadManager.getAppContext() == null) return;
        Downloader.getInstance(DownloadManager.getAppContext()).cancel(downloadId);

    }

}
