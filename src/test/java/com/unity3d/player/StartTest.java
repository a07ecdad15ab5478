package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import ad.strategy.cache.DebugLog;
import app.device.info.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The host's start: the manifest's Application, then its launcher, as StartApp does it; the
     * splash turns on the configured debug logging before it stops at its layout. */
    @Test
    public void launcherFromManifestStartsAfterTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Unity3dApp);
        Intent launch = StartApp.launchIntent(app);
        assertEquals(SActivity.class.getName(), launch.getComponent().getClassName());
        SdkManager.getInstance().getStorage().put("debug", "true");
        // The splash layout is named only by a hidden string, so onCreate stops at setContentView.
        assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(SActivity.class, launch).create());
        assertTrue("the configured debug switch is read before the layout", DebugLog.debugEnabled);
    }
}
