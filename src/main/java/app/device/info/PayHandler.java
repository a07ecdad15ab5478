/*
 * Adapts PayProcessor to the platform bridge using the activity supplied at construction. startPay
 * forwards the params with that activity, buildRequest hands itself to PayUtils to build a URL,
 * and isSupportMethod accepts every method name.
 */
package app.device.info;

import android.app.Activity;

import com.solnenix.rhsdk.CWPayParams;

public class PayHandler implements PayProcessor {

    private Activity activity;

    public PayHandler(Activity activity){
        this.activity = activity;
    }

    @Override
    public void startPay(CWPayParams cwPayParams) {
        PlatformBridge.getInstance().pay(activity,cwPayParams);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

    @Override
    public String buildRequest(CWPayParams cwPayParams) {
        return PayUtils.buildUrl(this, cwPayParams);
    }
}
