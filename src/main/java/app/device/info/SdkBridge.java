package app.device.info;

/**
 * Plugin type 5 of SettingsManager: analytics, payment-report and account calls passed on to a
 * bridged SDK.
 */
public interface SdkBridge extends SupportChecker {
    int TYPE = 5;

    void notifyCode(int code);

    void setUserProperty(String key, String value);

    void recordEvent(String key, String eventName);

    void initFacebook(String apiKey);

    void reportRevenue(String key, int revenue, double amount);

    void reportPayment(String paymentType, double amount, int currency);

    void logout();

    void openPrivacyPolicy(String url);

    void reportPurchase(String purchaseType, int purchaseValue, double purchaseAmount);

    void startPayment(String paymentType);

    void setChannel(String channelId);

    void submitOrder(String orderId, String orderName, double orderValue, String remarks);

    void reportOrderStatus(String remarks, int orderStatus, double orderValue, int orderType);

    void setAgreementUrl(String url);

    void setAppKey(String key);
}
