/*
 * Holds process-wide video buffering, preload and retry settings in static fields. They default to
 * 10 and can be replaced from a JSON object. A single listener slot handles change notification.
 * init prepares the SDK and, below Android M, also requests the CacheManager2 singleton. parseJson
 * only updates the fields; notifying the listener is a separate call to notifyConfigChanged.
 */
package com.bykv.vk.openvk.component.video.core;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.config.ConfigListener;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.download.CacheManager2;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoConfig {

    public static int preloadCount = 10;
    public static int minBufferCount = 10;
    /**
     * Only one listener is kept; setListener replaces any earlier one, and passing null clears it.
     */
    private static ConfigListener listener;
    public static int maxBufferCount = 10;
    public static int retryCount = 10;

    public VideoConfig() {
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static int getMaxBufferCount() {
        return maxBufferCount;
    }

    public static void init(Context context) {
        com.bykv.vk.openvk.component.video.api.util.VideoSdk.init(context);
        // On API levels below 23, the CacheManager2 instance is also requested during init.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            CacheManager2.getInstance();
        }
    }

    public static int getPreloadCount() {
        return preloadCount;
    }

    public static int getMinBufferCount() {
        return minBufferCount;
    }

    public static void parseJson(JSONObject object) {
        String tag = decrypt_string.decrypt(new int[]{});
        if (object == null) {
            return;
        }
        try {
            // Missing keys fall back to 10, and negative values are reset to 10 below, while 0 is
            // kept; a value of -3 becomes 10.
            minBufferCount = object.optInt(decrypt_string.decrypt(new int[]{}), 10);
            maxBufferCount = object.optInt(decrypt_string.decrypt(new int[]{}), 10);
            preloadCount = object.optInt(decrypt_string.decrypt(new int[]{}), 10);
            retryCount = object.optInt(decrypt_string.decrypt(new int[]{}), 10);
            if (minBufferCount < 0) {
                minBufferCount = 10;
            }
            if (maxBufferCount < 0) {
                maxBufferCount = 10;
            }
            if (preloadCount < 0) {
                preloadCount = 10;
            }
            if (retryCount < 0) {
                retryCount = 10;
            }
            VideoLogger.verbose(tag, decrypt_string.decrypt(new int[]{}), minBufferCount, decrypt_string.decrypt(new int[]{}), maxBufferCount, decrypt_string.decrypt(new int[]{}), preloadCount, decrypt_string.decrypt(new int[]{}), retryCount);
        } catch (Throwable throwable) {
            VideoLogger.error(tag, throwable.getMessage());
        }
    }

    public static void setListener(ConfigListener listener) {
        VideoConfig.listener = listener;
    }

    public static void notifyConfigChanged() {
        if (listener != null) {
            listener.onConfigChanged();
        }
    }

}
