// Stand-in for the app-downloader's notification builder factory interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public interface DownloadConfig {
    NotificationCompat.Builder createNotificationBuilder(Context context, String channelId);
}
