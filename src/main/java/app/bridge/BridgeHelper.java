/*
 * Keeps one lazily created instance that passes share requests and feature checks to a
 * ShareCallback. The ShareCallback comes from SettingsManager.createInstance(4). init must run
 * first. Until it has run, or if it set a null bridge, isReady logs a message and the bridge is
 * skipped, so isSupported returns false. handleRequest logs its second message whether or not the
 * request was forwarded.
 */
package app.bridge;

import app.device.info.SettingsManager;
import app.device.info.ShareCallback;
import app.device.info.ShareParams;

import com.common.decrypt_string;

import app.device.info.PayLogger;

public class BridgeHelper {

    private static BridgeHelper instance;

    private BridgeHelper() {}

    public static BridgeHelper getInstance() {
        if (instance == null) {
            instance = new BridgeHelper();
        }
        return instance;
    }

    private ShareCallback bridge;

    public void init() {
        // The cast throws ClassCastException if the created object is not a ShareCallback; calling
        // init again replaces the current bridge.
        bridge = (ShareCallback) SettingsManager.getInstance().createInstance(4);
    }

    private boolean isReady() {
        if (bridge == null) {
            PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{50837,193,253,240,181,230,253,244,231,240,181,229,249,224,242,252,251,181,252,230,181,251,250,225,181,252,251,252,225,240,241,181,250,231,181,252,251,252,225,240,241,181,243,244,252,249,240,241,187}));
            return false;
        }
        return true;
    }

    public void handleRequest(ShareParams request) {
        if (isReady()) {
            bridge.onShare(request);
        }
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{41482,39,39,39,39,39,39,39,39,39,39,39,83,78,89,98,107,120,111,42,121,98,107,120,111,34,35,39,39,39,39,39,39,39,39,39,39,39}));
    }

    public boolean isSupported(String feature) {
        if (isReady()) {
            return bridge.isSupportMethod(feature);
        }
        return false;
    }

}
