// Stand-in for the app-downloader's notification icon cache (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();
    private final SparseArray<String> iconUrls = new SparseArray<>();
    private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getIconUrl(int downloadId) {
        return iconUrls.get(downloadId);
    }

    public synchronized void putIconUrl(int downloadId, String url) {
        iconUrls.put(downloadId, url);
    }

    public synchronized Bitmap getBitmap(int downloadId) {
        return bitmaps.get(downloadId);
    }

    // Remembers the url and fetches the icon on a background thread; a failed fetch leaves no bitmap.
    public void loadIcon(final int downloadId, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        putIconUrl(downloadId, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        synchronized (NotificationHelper.this) {
                            bitmaps.put(downloadId, bitmap);
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
