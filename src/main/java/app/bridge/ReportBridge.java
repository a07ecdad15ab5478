/*
 * Wraps the SdkExtendedListener stored in settings slot 6, which init binds. reportEvent forwards
 * to onResult only when a listener is bound and logs a fixed line in both cases. isSupported
 * returns false while unbound. isReady logs a notice on each call that finds no listener.
 */
package app.bridge;

import app.device.info.PayLogger;
import app.device.info.SdkExtendedListener;
import app.device.info.SettingsManager;

import com.common.decrypt_string;

public class ReportBridge {
    private static ReportBridge instance;
    private SdkExtendedListener plugin;

    private ReportBridge() {
    }

    /**
     * Guard shared by every forwarding method. It logs a fixed notice each time it finds no
     * listener bound.
     */
    private boolean isReady() {
        if (plugin != null) {
            return true;
        }
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{36356, 80, 108, 97, 36, 96, 107, 115, 106, 104, 107, 101, 96, 36, 116, 104, 113, 99, 109, 106, 36, 109, 119, 36, 106, 107, 112, 36, 109, 106, 109, 112, 97, 96, 36, 107, 118, 36, 109, 106, 109, 112, 97, 96, 36, 98, 101, 109, 104, 97, 96, 42}));
        return false;
    }

    public static ReportBridge getInstance() {
        if (instance == null) {
            instance = new ReportBridge();
        }
        return instance;
    }

    public void init() {
        // Listener is null until this runs; a non-null value of another type throws
        // ClassCastException here.
        this.plugin = (SdkExtendedListener) SettingsManager.getInstance()
                .getValue(6);
    }

    /**
     * Passes all three arguments to onResult unchanged. The trailing log line runs even when no
     * listener is bound.
     */
    public void reportEvent(String suc, boolean bool, boolean bool1) {
        if (isReady()) {
            plugin.onResult(suc, bool, bool1);
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{6766, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 55, 42, 42, 1, 25, 0, 2, 1, 15, 10, 78, 10, 1, 25, 0, 2, 1, 15, 10, 70, 71, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67, 67}));
    }

    public boolean isSupported(String suc) {
        if (isReady()) {
            return plugin.isSupportMethod(suc);
        }
        return false;
    }

}
