// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // hand:comp compb
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Size and thread helpers. */
public class gm {
    public gm() {}
    /** Scales the bitmap by the given factor (1 or less keeps it). */
    public static Bitmap a(Context a0, Bitmap a1, int a2) {
        if (a1 == null || a2 <= 1) {
            return a1;
        }
        return Bitmap.createScaledBitmap(a1, a1.getWidth() * a2, a1.getHeight() * a2, true);
    }
    /** dp to px. */
    public static int a(Context a0, float a1) {
        float density = a0 == null ? 1f : a0.getResources().getDisplayMetrics().density;
        return (int) (a1 * density + 0.5f);
    }
    /** Runs on the main thread. */
    public static void a(Runnable a0) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            a0.run();
        } else {
            new Handler(Looper.getMainLooper()).post(a0);
        }
    }
}
