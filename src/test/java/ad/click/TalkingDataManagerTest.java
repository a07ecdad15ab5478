package ad.click;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.device.info.SdkManager;

import com.tendcloud.tenddata.TalkingDataSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TalkingDataManagerTest {

    /** Analytics start as the splash runs it: nothing before the user agreed, everything after. */
    @Test
    public void analyticsStartOnlyAfterConsent() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().initModules(splash.getApplication(), splash.getApplication());

        TalkingDataManager.getInstance().init(splash);
        assertFalse(TalkingDataSDK.isStarted());

        SdkManager.getInstance().setActivityAttached(true);
        TalkingDataManager.getInstance().init(splash);
        assertTrue(TalkingDataSDK.isStarted());
    }
}
