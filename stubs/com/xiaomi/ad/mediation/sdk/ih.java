// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // hand:comp compb
package com.xiaomi.ad.mediation.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Image loader: fetches a url on a worker thread and hands the bitmap over. */
public class ih {
    private static final ih INSTANCE = new ih();
    public ih() {}
    public static com.xiaomi.ad.mediation.sdk.ih a() { return INSTANCE; }
    public com.xiaomi.ad.mediation.sdk.ih b() { return this; }

    public void p(final String url, Object options, final ha.a callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = fetch(url);
                if (callback != null) {
                    callback.p(bitmap);
                }
            }
        }).start();
    }

    public void p(String url, Object options, final ImageView view, int width, int height) {
        p(url, options, new ha.a() {
            @Override
            public void p(final Bitmap bitmap) {
                if (bitmap != null && view != null) {
                    gm.a(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    static Bitmap fetch(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
