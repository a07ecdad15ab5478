/*
 * Handles two kinds of broadcast. One action is forwarded, after a 2 second delay, to
 * DownloadHandlerService as a service start carrying the same action. Two other actions carry a
 * package name in the intent's data Uri and are processed on the CPU executor. That processing
 * notifies the global callback, then finds the first successful download of a fixed MIME type that
 * matches the package. For that match it sends event 9, refreshes its notification, optionally
 * records the event, and after one second restores a redirected save path. The main-thread handler
 * is used only for that one-second delay.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadReceiver.class.getSimpleName();
    /**
     * Bound to the main looper, so postDelayed callbacks run on the main thread; the restore work
     * is then passed back to the executor.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (action.equals(decrypt_string.decrypt(new int[]{20854, 23, 24, 18, 4, 25, 31, 18, 88, 31, 24, 2, 19, 24, 2, 88, 23, 21, 2, 31, 25, 24, 88, 59, 51, 50, 63, 55, 41, 59, 57, 35, 56, 34, 51, 50}))) {
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{489, 187, 140, 138, 140, 128, 159, 140, 141, 201, 139, 155, 134, 136, 141, 138, 136, 154, 157, 201, 128, 135, 157, 140, 135, 157, 201, 143, 134, 155, 201, 136, 135, 141, 155, 134, 128, 141, 199, 128, 135, 157, 140, 135, 157, 199, 136, 138, 157, 128, 134, 135, 199, 164, 172, 173, 160, 168, 182, 164, 166, 188, 167, 189, 172, 173}));
            }
            // The action string is passed through unchanged, so the service receives the same
            // action this receiver got.
            scheduleServiceStart(context, action);
        } else if (action.equals(decrypt_string.decrypt(new int[]{45492, 213, 218, 208, 198, 219, 221, 208, 154, 221, 218, 192, 209, 218, 192, 154, 213, 215, 192, 221, 219, 218, 154, 228, 245, 247, 255, 245, 243, 241, 235, 245, 240, 240, 241, 240})) ||
                action.equals(decrypt_string.decrypt(new int[]{7171, 98, 109, 103, 113, 108, 106, 103, 45, 106, 109, 119, 102, 109, 119, 45, 98, 96, 119, 106, 108, 109, 45, 83, 66, 64, 72, 66, 68, 70, 92, 81, 70, 83, 79, 66, 64, 70, 71}))) {
            // Both actions share this processing, which runs off the main thread because it
            // queries stored downloads.
            DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    // For a Uri such as package:com.example.app, the scheme-specific part is
                    // com.example.app.
                    String packageName = uri.getSchemeSpecificPart();
                    DownloadStatusCallback callback = GlobalDownloaderHolder.getInstance().getInfoHandler();
                    // The callback is told about the package before any matching, whether or not a
                    // download matches.
                    if (callback != null) {
                        callback.handleAppInstalled(context, packageName);
                    }
                    // Only successful downloads of one fixed MIME type are searched; a null list
                    // ends processing.
                    List<DownloadInfo> infoList = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{16481, 0, 17, 17, 13, 8, 2, 0, 21, 8, 14, 15, 78, 23, 15, 5, 79, 0, 15, 5, 19, 14, 8, 5, 79, 17, 0, 2, 10, 0, 6, 4, 76, 0, 19, 2, 9, 8, 23, 4}));
                    if (infoList == null) {
                        return;
                    }

                    for (final DownloadInfo info : infoList) {
                        if (info == null) {
                            continue;
                        }
                        // Only the first matching download is handled; the break below skips the
                        // rest of the list.
                        if (AppInstallHelper.isSamePackage(info, packageName)) {
                            DownloadChunkProvider eventHandler = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
                            // Event 9 is sent only when the listener exists and its key passes
                            // DownloadUtils.hasValue.
                            if (eventHandler != null && DownloadUtils.hasValue(eventHandler.getKey())) {
                                String key = decrypt_string.decrypt(new int[]{4442});
                                eventHandler.onEvent(9,
                                        info, packageName, key);
                            }

                            // 通知栏立马刷新下...
                            NotificationItem item =
                                    DownloadNotificationManager.getInstance().getNotification(info.getId());
                            if (item != null) {
                                item.refresh(null, false);
                            }

                            // The default is 0, so the record is made only when this setting is
                            // exactly 1.
                            boolean showNotification =
                                    DownloadSettings.forId(info.getId()).getInt(decrypt_string.decrypt(new int[]{7957, 124, 123, 102, 97, 116, 121, 121, 74, 100, 96, 112, 96, 112, 74, 112, 123, 116, 119, 121, 112}), 0) == 1;
                            if (showNotification) {
                                DownloadRecordManager.getInstance().onDownloadEvent(info, packageName);
                            }

                            // After 1000 ms on the main thread, the save-path restore is moved
                            // back to the executor, and any error there is only printed.
                            getHandler(DownloadReceiver.this).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (info.isSavePathRedirected()) {
                                                    DownloadUtils.restoreSavePath(info);
                                                }
                                            } catch (Throwable throwable) {
                                                throwable.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }, 1000);
                            // 找到匹配的跳出循环
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the receiver's main-thread handler.
     */
    public static Handler getHandler(DownloadReceiver receiver) {
        // Requires a non-null receiver; the result is the handler created with that receiver
        // instance.
        return receiver.mainHandler;
    }

    /**
     * Starts {@link DownloadHandlerService} with the given action after a delay.
     */
    private void scheduleServiceStart(final Context context, final String action) {
        // When DownloadManager reports no need for auto refresh, the broadcast is dropped and no
        // service start is scheduled.
        if (!DownloadManager.isNeedAutoRefresh()) {
            return;
        }
        // Waits 2000 ms, then calls startService. Failures are caught and printed, such as the
        // IllegalStateException Android throws when a background app may not start a service.
        DownloadManager.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent serviceIntent = new Intent(context, DownloadHandlerService.class);
                    serviceIntent.setAction(action);
                    context.startService(serviceIntent);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, 2000L, TimeUnit.MILLISECONDS);
    }
}
