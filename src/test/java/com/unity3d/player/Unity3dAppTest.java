package com.unity3d.player;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.device.info.SdkManager;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Unity3dAppTest {

    /** Process start: modules run, activity callbacks reach the application. */
    @Test
    public void processStartRunsModulesAndFeedsStrategyManager() {
        Unity3dApp app = (Unity3dApp) RuntimeEnvironment.getApplication();
        assertSame(app, SdkManager.getInstance().getApplication());
        assertTrue("UMeng module pre-initialised", UMConfigure.isPreInit());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, app.getmTopActivity());
        controller.pause();
        assertTrue(app.isAppInBackground());
    }
}
