package com.solnenix.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.api.signed.LoginResult;
import app.api.signed.RealNameResult;
import app.device.info.GlobalConfig;
import app.device.info.LoginListener;
import app.device.info.SdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaoMiUserTest {
    private final List<Integer> codes = new ArrayList<>();

    /** Logout without a signed-in user fails (9); switching accounts logs out (8) and signs in again. */
    @Test
    public void logoutNeedsSignInWhileSwitchLoginLogsOut() {
        SdkManager.getInstance().addLoginListener(new LoginListener() {
            @Override public void onLoginResult(String lt) { }
            @Override public void onAuthResult(LoginResult userInfo) { }
            @Override public void onRealNameResult(RealNameResult result) { }
            @Override public void onResult(int code, String message) { codes.add(code); }
            @Override public void onLogout() { }
            @Override public void onSwitchAccount() { }
            @Override public void onSwitchAccount(String token) { }
            @Override public void onCancelQuitResult() { }
            @Override public void onSureQuitResult() { }
        });
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoMiUser user = new XiaoMiUser(game);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GlobalConfig.ReportConfig.logLevel = 4;
        codes.clear();

        user.logout();
        assertEquals(Collections.singletonList(9), codes);

        user.switchLogin();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.toString(), codes.contains(8));
    }
}
