package app.device.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsManagerTest {

    @Test
    public void profileIsSignedInOnlyAfterConsentedInit() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().initModules(game.getApplication(), game.getApplication());
        AnalyticsManager analytics = AnalyticsManager.getInstance();

        // Before the privacy consent the analytics SDK is not started and profiles are dropped.
        SdkManager.getInstance().setActivityAttached(false);
        analytics.initSdk(game);
        analytics.signInProfile("user-1", "guest");
        assertFalse(signedIn());

        SdkManager.getInstance().setActivityAttached(true);
        analytics.initSdk(game);
        analytics.signInProfile("user-1", "guest");
        assertTrue(signedIn());
    }

    private static boolean signedIn() {
        return ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.equals("signIn guest user-1"));
    }
}
