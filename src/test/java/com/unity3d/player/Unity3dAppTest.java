package com.unity3d.player;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.device.info.SdkManager;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Unity3dAppTest {

    /** Process start: modules run, activity callbacks reach the application. */
    @Test
    public void processStartRunsModulesAndFeedsStrategyManager() {
        Unity3dApp app = (Unity3dApp) RuntimeEnvironment.getApplication();
        assertSame(app, SdkManager.getInstance().getApplication());
        // The UMeng module's onCreate logs under its tag before it pre-initialises the SDK.
        assertTrue("UMeng module ran", !ShadowLog.getLogsForTag(
                decrypt_string.decrypt(new int[]{8723, 80, 68, 64, 87, 88})).isEmpty());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, app.getmTopActivity());
        controller.pause();
        assertTrue(app.isAppInBackground());
    }

    /** Finishing the game screen under a newer one leaves the newer one as the top activity. */
    @Test
    public void topActivityStaysWhenAnEarlierActivityIsDestroyed() {
        Unity3dApp app = (Unity3dApp) RuntimeEnvironment.getApplication();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        first.pause().stop().destroy();
        assertSame(second, app.getmTopActivity());
    }
}
