package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ads.manager.AdStrategyManager;
import app.device.info.SdkLifecycleListener;
import app.device.info.SdkManager;

import com.solnenix.rhsdk.UMengApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Unity3dAppTest {

    /** Process start: modules run, activity callbacks reach AdStrategyManager. */
    @Test
    public void processStartRunsModulesAndFeedsStrategyManager() {
        Unity3dApp app = (Unity3dApp) RuntimeEnvironment.getApplication();
        assertSame(app, SdkManager.getInstance().getApplication());
        List<SdkLifecycleListener> modules = SdkManager.getInstance().getModules();
        assertEquals(1, modules.size());
        assertTrue(modules.get(0) instanceof UMengApplication);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, app.getmTopActivity());
        assertSame(activity, AdStrategyManager.getInstance().getCurrentActivity());
        assertTrue(AdStrategyManager.getInstance().isInForeground());
        controller.pause();
        assertTrue(app.isAppInBackground());
        assertFalse(AdStrategyManager.getInstance().isInForeground());
    }
}
