package com.solnenix.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.bridge.ResultCodeRecorder;
import app.device.info.GlobalConfig;
import app.device.info.SdkManager;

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
    private final ResultCodeRecorder recorder = new ResultCodeRecorder();
    private final List<Integer> codes = recorder.codes;

    /** Logout without a signed-in user fails (9); switching accounts logs out (8) and signs in again. */
    @Test
    public void logoutNeedsSignInWhileSwitchLoginLogsOut() {
        SdkManager.getInstance().addLoginListener(recorder);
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
