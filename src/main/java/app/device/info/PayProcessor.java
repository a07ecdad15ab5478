/*
 * Contract for building a payment request from CWPayParams and starting payment; it also inherits
 * SupportChecker.
 */
package app.device.info;

import com.solnenix.rhsdk.CWPayParams;

public interface PayProcessor extends SupportChecker {

        int TYPE_DEFAULT = 2;

        String buildRequest(CWPayParams payParams);

        void startPay(CWPayParams payParams);

}
