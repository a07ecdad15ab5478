package app.bridge;

import app.api.signed.LoginResult;
import app.api.signed.RealNameResult;
import app.device.info.LoginListener;

import java.util.ArrayList;
import java.util.List;

/** A login listener for the login and pay tests: it records each result code it is given. */
public class ResultCodeRecorder implements LoginListener {
    public final List<Integer> codes = new ArrayList<>();

    @Override public void onLoginResult(String lt) { }
    @Override public void onAuthResult(LoginResult userInfo) { }
    @Override public void onRealNameResult(RealNameResult result) { }
    @Override public void onResult(int code, String message) { codes.add(code); }
    @Override public void onLogout() { }
    @Override public void onSwitchAccount() { }
    @Override public void onSwitchAccount(String token) { }
    @Override public void onCancelQuitResult() { }
    @Override public void onSureQuitResult() { }
}
