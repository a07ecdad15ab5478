/*
 * Wraps the LoginApi stored in settings slot 3, which init binds, behind a lazily created
 * singleton. Each public method checks isReady and forwards to one LoginApi method, so calls made
 * before init do nothing but log. Most methods also log a fixed line afterwards whether or not
 * they forwarded; logDebug has no trailing log. isSupported returns false while unbound.
 */
package app.bridge;

import app.device.info.LoginApi;
import app.device.info.PayLogger;
import app.device.info.SettingsManager;

import com.common.decrypt_string;

public class SdkFacade {
    private static SdkFacade instance;
    private LoginApi plugin;

    private SdkFacade() {
    }

    public static SdkFacade getInstance() {
        if (instance == null) {
            instance = new SdkFacade();
        }
        return instance;
    }

    /**
     * Guard used by every public method. It logs a fixed notice each time it finds no plugin
     * bound.
     */
    private boolean isReady() {
        if (plugin != null) {
            return true;
        }
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{62853, 209, 237, 224, 165, 245, 240, 246, 237, 165, 245, 233, 240, 226, 236, 235, 165, 236, 246, 165, 235, 234, 241, 165, 236, 235, 236, 241, 224, 225, 165, 234, 247, 165, 236, 235, 236, 241, 224, 225, 165, 227, 228, 236, 233, 224, 225, 171}));
        return false;
    }

    public void init() {
        // Must run before the other methods can forward. A null value leaves the facade unbound,
        // and a value of another type throws ClassCastException.
        plugin = (LoginApi) SettingsManager.getInstance().getValue(3);
    }

    public void logInfo(String extra) {
        if (isReady()) {
            // Forwards the string to loginWithQq unchanged.
            plugin.loginWithQq(extra);
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{61521, 124, 124, 124, 124, 124, 124, 124, 124, 124, 124, 124, 8, 21, 1, 36, 34, 57, 113, 48, 53, 53, 16, 61, 56, 48, 34, 121, 120, 124, 124, 124, 124, 124, 124, 124, 124, 124, 124, 124}));
    }

    public void flush() {
        if (isReady()) {
            // Forwards to clearSession, which takes no arguments.
            plugin.clearSession();
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{34498, 239, 239, 239, 239, 239, 239, 239, 239, 239, 239, 239, 155, 134, 146, 183, 177, 170, 226, 177, 182, 173, 178, 146, 183, 177, 170, 234, 235, 239, 239, 239, 239, 239, 239, 239, 239, 239, 239, 239}));
    }

    public void release() {
        if (isReady()) {
            // Forwards to resetPassword; the trailing log runs even when unbound.
            plugin.resetPassword();
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{15000, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 193, 220, 200, 237, 235, 240, 184, 235, 236, 249, 234, 236, 200, 237, 235, 240, 176, 177, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181, 181}));
    }

    public void reportError(String... headers) {
        if (isReady()) {
            // Passes the varargs array through as received, including an empty array when called
            // with no arguments.
            plugin.sendLogs(headers);
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{28573, 176, 176, 176, 176, 176, 176, 176, 176, 176, 176, 176, 196, 217, 205, 232, 238, 245, 189, 239, 248, 240, 242, 235, 248, 201, 252, 250, 238, 181, 180, 176, 176, 176, 176, 176, 176, 176, 176, 176, 176, 176}));
    }

    public void logDebug(String level) {
        if (isReady()) {
            // Forwards to loginWithAccount. Unlike its siblings, this method logs nothing
            // afterwards.
            plugin.loginWithAccount(level);
        }
    }

    public void logMessages(String... strings) {
        if (isReady()) {
            // Passes the varargs array to trackEvents unchanged.
            plugin.trackEvents(strings);
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{39330, 143, 143, 143, 143, 143, 143, 143, 143, 143, 143, 143, 251, 230, 242, 215, 209, 202, 130, 195, 198, 198, 246, 195, 197, 209, 138, 139, 143, 143, 143, 143, 143, 143, 143, 143, 143, 143, 143}));
    }

    public boolean isSupported(String method) {
        if (isReady()) {
            // The plugin decides support only when bound; otherwise the answer is false.
            return plugin.isSupportMethod(method);
        }

        return false;
    }

    public void logEvent(String event) {
        if (isReady()) {
            // Forwards the string to loginWithPhone, and the trailing log runs in both cases.
            plugin.loginWithPhone(event);
        }

        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{58414, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 119, 106, 126, 91, 93, 70, 14, 92, 75, 67, 65, 88, 75, 111, 66, 71, 79, 93, 6, 7, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3}));
    }

}
