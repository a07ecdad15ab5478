// Stand-in for the game-centre login/pay SDK's platform entry (outside code, not in this source).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * No game-centre service is present: login always answers "not signed in" (LOGIN_FAIL) and pay
 * always answers "unpaid" (PAY_FAIL). Exit is not confirmed (EXIT_CANCEL) unless a test's own call
 * to setExitResult gives another answer.
 */
public class MiCommplatform {
    public static final int LOGIN_FAIL = -102;
    public static final int PAY_FAIL = -18003;
    public static final int EXIT_CANCEL = 10002;
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;

    private int loginCode = LOGIN_FAIL;
    private MiAccountInfo account;
    private int payCode = PAY_FAIL;
    private int exitCode = EXIT_CANCEL;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** For tests: the answer that the next miAppExit gives. */
    public void setExitResult(int code) {
        this.exitCode = code;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.d(TAG, "miLogin -> " + loginCode);
        if (listener != null) {
            listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        Log.d(TAG, "miUniPay -> " + payCode);
        if (listener != null) {
            listener.finishPayProcess(payCode);
        }
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        if (listener != null) {
            listener.onExit(exitCode);
        }
    }
}
