// Stand-in for the ad SDK's bitmap cache (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String id, Bitmap bitmap) {
        bitmaps.put(id, bitmap);
    }

    public synchronized Bitmap get(String id) {
        return id == null ? null : bitmaps.get(id);
    }
}
