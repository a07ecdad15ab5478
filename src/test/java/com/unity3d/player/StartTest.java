package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The host's start: the manifest's Application, then its launcher, as StartApp does it. */
    @Test
    public void launcherFromManifestStartsAfterTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Unity3dApp);
        Intent launch = StartApp.launchIntent(app);
        assertEquals(SActivity.class.getName(), launch.getComponent().getClassName());
        // The splash layout is named only by a hidden string, so onCreate stops at setContentView.
        assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(SActivity.class, launch).create());
    }
}
