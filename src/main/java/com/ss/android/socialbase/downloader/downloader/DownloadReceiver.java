/*
 * Listens for broadcasts and, for a fixed set of action strings, starts
 * DownloadNotificationService with the received action copied onto the intent. Null context or
 * intent, or an empty action, is ignored. One action leads to a start two seconds later, and only
 * when DownloadManager reports that auto refresh is needed. Four other actions lead to a start
 * posted at once on the CPU executor. Any other action is dropped.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {

    private static final String TAG = DownloadReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals(decrypt_string.decrypt(new int[]{22367, 62, 49, 59, 45, 48, 54, 59, 113, 49, 58, 43, 113, 60, 48, 49, 49, 113, 28, 16, 17, 17, 26, 28, 11, 22, 9, 22, 11, 6, 0, 28, 23, 30, 17, 24, 26}))) {
            // Start the notification service after a 2s delay
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.v(TAG, decrypt_string.decrypt(new int[]{33964, 254, 201, 207, 201, 197, 218, 201, 200, 140, 206, 222, 195, 205, 200, 207, 205, 223, 216, 140, 197, 194, 216, 201, 194, 216, 140, 202, 195, 222, 140, 205, 194, 200, 222, 195, 197, 200, 130, 194, 201, 216, 130, 207, 195, 194, 194, 130, 239, 227, 226, 226, 233, 239, 248, 229, 250, 229, 248, 245, 243, 239, 228, 237, 226, 235, 233}));
            }
            startServiceDelayed(context, action);
        } else if (action.equals(decrypt_string.decrypt(new int[]{47355, 154, 149, 159, 137, 148, 146, 159, 213, 146, 149, 143, 158, 149, 143, 213, 154, 152, 143, 146, 148, 149, 213, 182, 190, 191, 178, 186, 164, 174, 181, 182, 180, 174, 181, 175, 190, 191})) ||
                action.equals(decrypt_string.decrypt(new int[]{27630, 143, 128, 138, 156, 129, 135, 138, 192, 135, 128, 154, 139, 128, 154, 192, 143, 141, 154, 135, 129, 128, 192, 163, 171, 170, 167, 175, 177, 188, 171, 163, 161, 184, 171, 170})) ||
                action.equals(decrypt_string.decrypt(new int[]{17147, 154, 149, 159, 137, 148, 146, 159, 213, 146, 149, 143, 158, 149, 143, 213, 154, 152, 143, 146, 148, 149, 213, 182, 190, 191, 178, 186, 164, 185, 186, 191, 164, 169, 190, 182, 180, 173, 186, 183})) ||
                action.equals(decrypt_string.decrypt(new int[]{35395, 34, 45, 39, 49, 44, 42, 39, 109, 42, 45, 55, 38, 45, 55, 109, 34, 32, 55, 42, 44, 45, 109, 14, 6, 7, 10, 2, 28, 6, 9, 6, 0, 23}))) {
            // Start the notification service right away
            startServiceImmediately(context, action);
        }
    }

    /**
     * Used only for the first matched action. When isNeedAutoRefresh is false, nothing is
     * scheduled and the broadcast has no effect.
     */
    private void startServiceDelayed(Context context, String action) {
        if (!DownloadManager.isNeedAutoRefresh()) {
            // No auto refresh needed, return
            return;
        }
        // Schedule sending intent 2s later
        // 2s以后发送intent
        DownloadManager.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent bootIntent = new Intent(context, DownloadNotificationService.class);
                    bootIntent.setAction(action);
                    context.startService(bootIntent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 2 * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Unlike the delayed path, this does not check the auto-refresh setting. Every one of the four
     * actions always leads to a start attempt.
     */
    private void startServiceImmediately(Context context, final String action) {
        DownloadManager.postCpu(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent changeIntent = new Intent(context, DownloadNotificationService.class);
                    changeIntent.setAction(action);
                    // Runs on the CPU executor, not the receiver's own thread, and any failure is
                    // caught and printed.
                    context.startService(changeIntent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
