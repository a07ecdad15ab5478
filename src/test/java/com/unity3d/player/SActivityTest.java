package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SActivityTest {

    /** The splash ad step: with no ad served the launcher still goes on to the game screen. */
    @Test
    public void splashWithoutAdOpensGameScreen() {
        SActivity splash = Robolectric.buildActivity(SActivity.class).get();
        splash.showSplash();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivitys.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
