/*
 * Implements SdkBridge with an empty body for every method. Any call is accepted and has no
 * effect, and no result or callback comes back. The only non-void method reports no support for
 * anything.
 */
package app.device.info;

public class NoOpPayListener implements SdkBridge {

    @Override
    public void notifyCode(int code) {

    }


    @Override
    public void setUserProperty(String key, String value) {

    }



    @Override
    public void recordEvent(String key, String eventName) {

    }



    @Override
    public void initFacebook(String apiKey) {

    }

    @Override
    public void reportRevenue(String key, int revenue, double amount) {

    }

    @Override
    public void reportPayment(String paymentType, double amount, int currency) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void openPrivacyPolicy(String url) {

    }

    @Override
    public void reportPurchase(String purchaseType, int purchaseValue, double purchaseAmount) {

    }

    /**
     * Returns false for every method name. A caller that checks support before calling a feature
     * will therefore skip all of them.
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    /**
     * Takes the payment type and ignores it; no payment starts and no code is reported.
     */
    @Override
    public void startPayment(String paymentType) {

    }

    @Override
    public void setChannel(String channelId) {

    }

    @Override
    public void submitOrder(String orderId, String orderName, double orderValue, String remarks) {

    }

    @Override
    public void reportOrderStatus(String remarks, int orderStatus, double orderValue, int orderType) {

    }

    @Override
    public void setAgreementUrl(String url) {

    }

    @Override
    public void setAppKey(String key) {

    }


}
