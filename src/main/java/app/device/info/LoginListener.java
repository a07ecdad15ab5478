package app.device.info;

import app.api.signed.LoginResult;
import app.api.signed.RealNameResult;

/**
 * Login outcome callbacks; onSwitchAccount comes in two forms, with and without a token.
 */
public interface LoginListener {
    void onLoginResult(String lt);

    void onAuthResult(LoginResult userInfo);

    void onRealNameResult(RealNameResult result);

    void onResult(int code, String message);

    void onLogout();

    void onSwitchAccount();

    void onSwitchAccount(String token);

    void onCancelQuitResult();

    void onSureQuitResult();

}
