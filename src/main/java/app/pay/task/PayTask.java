package app.pay.task;

import android.os.AsyncTask;

import app.device.id.PayOrderBuilder;
import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.login.data.AccountData;

import com.solnenix.rhsdk.CWPayParams;

/**
 * One payment: creates the server order off the main thread (PayOrderBuilder.createOrder), then
 * hands the params to the callback on the main thread so the pay plugin can start. When no order
 * comes back the payment stops there and result code 11 (pay failed) is dispatched.
 */
public class PayTask extends AsyncTask<CWPayParams, Void, AccountData> {

    public interface PayCallback {
        void onPayParams(CWPayParams payParams);
    }

    private PayCallback callback;
    private CWPayParams params;
    private AccountData order;

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public AccountData getOrder() {
        return order;
    }

    @Override
    protected AccountData doInBackground(CWPayParams... payParams) {
        if (payParams == null || payParams.length == 0 || payParams[0] == null) {
            return null;
        }
        params = payParams[0];
        return PayOrderBuilder.createOrder(params);
    }

    @Override
    protected void onPostExecute(AccountData result) {
        order = result;
        if (result == null) {
            PayLogger.getInstance().error("PayTask: order not created");
            SdkManager.getInstance().dispatchResult(11, "create order failed");
            return;
        }
        if (callback != null) {
            callback.onPayParams(params);
        }
    }
}
