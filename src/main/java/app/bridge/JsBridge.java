/*
 * Keeps one lazily created facade that forwards calls to an SdkBridge, which init gets from
 * SettingsManager.createInstance(5). Each public method first checks the client and returns at
 * once when it is null, with isSupported returning false, so nothing reaches the SDK before init
 * succeeds. The other methods write an encoded message through PayLogger and delegate to a single
 * client method. handleMessage logs after its call and isSupported logs nothing. Wrapper names
 * often differ from the SDK method they reach, so a maintainer should check the target below
 * rather than trust the name.
 */
package app.bridge;

import app.device.info.PayLogger;
import app.device.info.SdkBridge;
import app.device.info.SettingsManager;

import com.common.decrypt_string;

public class JsBridge {
    private static JsBridge instance;

    private JsBridge() {}

    public static JsBridge getInstance() {
        if (instance == null) instance = new JsBridge();
        return instance;
    }

    private SdkBridge client;
    /**
     * Calling init again replaces the client; the cast throws ClassCastException if the created
     * object is not an SdkBridge.
     */
    public void init() { client = (SdkBridge) SettingsManager.getInstance().createInstance(5); }

    /**
     * Forwards to reportRevenue with the arguments in the same order.
     */
    public void sendEvent(String event, int version, double value) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{30664,229,229,229,229,229,229,229,229,229,229,229,145,140,137,166,169,164,177,188,161,171,187,232,189,187,173,224,225,229,229,229,229,229,229,229,229,229,229,229}));
        client.reportRevenue(event, version, value);
    }

    public boolean isSupported(String event) {
        if (client == null) return false;
        return client.isSupportMethod(event);
    }

    public void logoutUser() {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{42596,73,73,73,73,73,73,73,73,73,73,73,61,32,37,10,5,8,29,16,13,7,23,68,8,11,3,11,17,16,76,77,73,73,73,73,73,73,73,73,73,73,73}));
        client.logout();
    }

    /**
     * Reaches initFacebook, passing the string unchanged.
     */
    public void callMethod(String event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{48497,92,92,92,92,92,92,92,92,92,92,92,40,53,48,31,16,29,8,5,24,18,2,81,23,24,31,24,2,25,37,16,2,26,89,88,92,92,92,92,92,92,92,92,92,92,92}));
        client.initFacebook(event);
    }

    /**
     * Reaches openPrivacyPolicy with the given string.
     */
    public void forwardMethod(String event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{517,40,40,40,40,40,40,40,40,40,40,40,92,65,68,107,100,105,124,113,108,102,118,37,99,100,108,105,81,100,118,110,45,44,40,40,40,40,40,40,40,40,40,40,40}));
        client.openPrivacyPolicy(event);
    }

    /**
     * Reaches startPayment with the given string.
     */
    public void notifyMethod(String event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{11994,247,247,247,247,247,247,247,247,247,247,247,131,158,155,180,187,182,163,174,179,185,169,250,169,174,187,168,174,150,191,172,191,182,242,243,247,247,247,247,247,247,247,247,247,247,247}));
        client.startPayment(event);
    }

    /**
     * setChannel runs before the log line, so the message is written only if setChannel returns
     * normally.
     */
    public void handleMessage(String event) {
        if (client == null) return;
        client.setChannel(event);
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{63613,80,80,80,80,80,80,80,80,80,80,80,36,57,60,19,28,17,4,9,20,30,14,93,27,28,20,17,49,24,11,24,17,85,84,80,80,80,80,80,80,80,80,80,80,80}));
    }

    /**
     * Reaches submitOrder; here the version is a String, unlike the int taken by sendEvent and
     * checkSupport.
     */
    public void sendPayload(String event, String version, double value, String type) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{37884,209,209,209,209,209,209,209,209,209,209,209,165,184,189,146,157,144,133,136,149,159,143,220,140,157,133,174,153,141,137,153,143,136,212,213,209,209,209,209,209,209,209,209,209,209,209}));
        client.submitOrder(event, version, value, type);
    }

    /**
     * Parameters arrive as value then version and are passed in that order to reportPayment,
     * unlike sendEvent, which takes version before value.
     */
    public void sendData(String event, double value, int version) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{7791,66,66,66,66,66,66,66,66,66,66,66,54,43,46,1,14,3,22,27,6,12,28,79,31,14,22,71,70,66,66,66,66,66,66,66,66,66,66,66}));
        client.reportPayment(event, value, version);
    }

    /**
     * Despite its name this returns nothing and answers no question; it reports through
     * reportPurchase.
     */
    public void checkSupport(String event, int version, double value) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{4680,101,101,101,101,101,101,101,101,101,101,101,17,12,9,38,41,36,49,60,33,43,59,104,42,61,49,96,97,101,101,101,101,101,101,101,101,101,101,101}));
        client.reportPurchase(event, version, value);
    }

    /**
     * Reaches reportOrderStatus; the extra int type is passed last, unchanged.
     */
    public void reportEvent(String event, int version, double value, int type) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{14717,80,80,80,80,80,80,80,80,80,80,80,36,57,60,19,28,17,4,9,20,30,14,93,31,18,19,8,14,85,84,80,80,80,80,80,80,80,80,80,80,80}));
        client.reportOrderStatus(event, version, value, type);
    }

    /**
     * Reaches setAgreementUrl, so the string given here becomes the SDK's agreement URL.
     */
    public void setStatus(String event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{51555,78,78,78,78,78,78,78,78,78,78,78,58,39,34,13,2,15,26,23,10,0,16,67,15,12,4,10,13,75,74,78,78,78,78,78,78,78,78,78,78,78}));
        client.setAgreementUrl(event);
    }

    /**
     * Reaches setAppKey, so the string given here becomes the SDK's app key.
     */
    public void updateStatus(String event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{15893,56,56,56,56,56,56,56,56,56,56,56,76,81,84,123,116,121,108,97,124,118,102,53,115,124,123,124,102,125,89,112,99,112,121,61,60,56,56,56,56,56,56,56,56,56,56,56}));
        client.setAppKey(event);
    }

    /**
     * Reaches recordEvent with both strings in the same order.
     */
    public void submitRequest(String event, String version) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{50685,208,208,208,208,208,208,208,208,208,208,208,164,185,188,147,156,145,132,137,148,158,142,221,142,137,156,143,137,169,156,142,150,213,212,208,208,208,208,208,208,208,208,208,208,208}));
        client.recordEvent(event, version);
    }

    /**
     * Reaches notifyCode; the int is passed through unchanged.
     */
    public void setMode(int event) {
        if (client == null) return;
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{22029,32,32,32,32,32,32,32,32,32,32,32,84,73,76,99,108,97,116,121,100,110,126,45,97,104,123,104,97,120,125,37,36,32,32,32,32,32,32,32,32,32,32,32}));
        client.notifyCode(event);
    }
}
