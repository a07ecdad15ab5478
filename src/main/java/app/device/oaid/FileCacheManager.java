package app.device.oaid;

import android.content.Context;
import android.text.TextUtils;

/**
 * Keeps the OAID found on an earlier start (read back from the places OaidDeviceUtils saves it)
 * and hands results to OaidHelper's callback as an OaidInfo.
 */
public class FileCacheManager {
    private static final FileCacheManager INSTANCE = new FileCacheManager();

    private boolean skip;
    private String cachedOaid;

    private FileCacheManager() {
    }

    public static FileCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * True when the id lookup is switched off; OaidHelper then reports a fixed result at once.
     */
    public boolean shouldSkip() {
        return skip;
    }

    /**
     * Reads the saved OAID (preferences first, then the file copies).
     */
    public void load(Context context, String prefsFileName, String fileName) {
        String oaid = null;
        try {
            oaid = OaidDeviceUtils.readOaid(context, prefsFileName, fileName);
        } catch (Throwable ignored) {
        }
        cachedOaid = oaid;
    }

    public String getCachedOaid() {
        return cachedOaid;
    }

    /**
     * Gives the callback an OaidInfo holding the id (as oaid and udid) and the message.
     */
    public void notifyResult(String oaid, String message, OaidResultCallback callback) {
        if (callback == null) {
            return;
        }
        OaidInfo info = new OaidInfo();
        info.setOaid(oaid);
        info.setUdid(oaid);
        callback.onResult(info, message);
    }

    /**
     * A result from the identifier listener: kept as the cached id and passed on.
     */
    public void reportOaid(String oaid, OaidResultCallback callback) {
        if (!TextUtils.isEmpty(oaid)) {
            cachedOaid = oaid;
        }
        notifyResult(oaid, "", callback);
    }
}
