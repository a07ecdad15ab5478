package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import app.device.info.GlobalConfig;
import app.device.info.PlatformBridge;
import app.device.info.SdkManager;
import app.device.info.SettingsManager;

import com.solnenix.rhsdk.XiaoMiUser;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginHelperTest {
    private final ResultCodeRecorder recorder = new ResultCodeRecorder();
    private final List<Integer> codes = recorder.codes;

    @Before
    public void setUp() {
        GlobalConfig.ReportConfig.logLevel = 1;
        GlobalConfig.ReportConfig.retryCount = 0;
        SettingsManager.getInstance().clear();
        MiCommplatform.getInstance().setExitResult(MiCommplatform.EXIT_CANCEL);
        SdkManager.getInstance().addLoginListener(recorder);
    }

    /** The game activity attaches: the channel's user plugin starts the game centre and signs in. */
    private Activity startGame() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().attachActivity(game);
        LoginHelper.getInstance().initSdk();
        assertTrue(LoginHelper.getSdk(LoginHelper.getInstance()) instanceof XiaoMiUser);
        codes.clear();
        return game;
    }

    @Test
    public void loginWithoutGameCentreAccountReportsFailure() {
        startGame();
        LoginHelper.getInstance().login2();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(codes.toString(), codes.contains(5));
        assertFalse(PlatformBridge.getInstance().isLoggedIn());
    }

    @Test
    public void tooManyFailedAttemptsBlockLogin() {
        startGame();
        GlobalConfig.ReportConfig.retryCount = 4;
        LoginHelper.getInstance().login2();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(codes.toString(), codes.isEmpty());
    }

    /** Sandbox login: the typed token goes to the auth server, whose answer is kept for pay. */
    @Test
    public void sandboxLoginTokenIsAuthenticatedAndKeptForPay() throws Exception {
        startGame();
        SdkManager.getInstance().getStorage().put("sandbox", "true");
        SdkManager.getInstance().setCachedLoginResult(null);
        try {
            LoginHelper.getInstance().login2();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            long deadline = System.currentTimeMillis() + 10000;
            while (SdkManager.getInstance().getCachedLoginResult() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(codes.toString(), codes.contains(4));
            assertNotNull(SdkManager.getInstance().getCachedLoginResult());
        } finally {
            SdkManager.getInstance().getStorage().put("sandbox", "false");
            SdkManager.sdkDebug = false;
        }
    }

    @Test
    public void exitClosesTheGameOnlyWhenTheGameCentreConfirms() {
        Activity game = startGame();
        LoginHelper.getInstance().exitApp();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        MiCommplatform.getInstance().setExitResult(10001);
        LoginHelper.getInstance().exitApp();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
