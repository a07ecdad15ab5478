package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        assertNull(MobclickAgent.getProfileId());

        SdkManager.getInstance().setActivityAttached(true);
        analytics.initSdk(game);
        analytics.signInProfile("user-1", "guest");
        assertEquals("user-1", MobclickAgent.getProfileId());
        assertEquals("guest", MobclickAgent.getProfileProvider());
        analytics.signOffProfile();
        assertNull(MobclickAgent.getProfileId());
    }
}
