package com.soldevel.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.config.MiMoAdManager;
import ads.callback.ActionListener;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import app.device.info.SdkManager;

import android.content.Intent;

import com.unity3d.player.SActivity;
import com.unity3d.player.UnityPlayerActivitys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XiaoMiAdTest {

    /**
     * The splash ad goes through the channel's adapter to the mediation SDK; with no ad to fill it
     * the splash closes into the game screen.
     */
    @Test
    public void splashThroughAdapterWithNoFillOpensGame() {
        SdkManager.getInstance().setApplication(RuntimeEnvironment.getApplication());
        SActivity splash = Robolectric.buildActivity(SActivity.class).get();
        AdManager2.getInstance().initAd(splash, new ActionListener() {
            @Override
            public void onAction() {
            }

            @Override
            public void onUrlAction(String url) {
            }
        }, null);
        int requests = AdStrategyManager.getInstance().getRequestCount();

        splash.showSplash();

        assertTrue(AdManager2.getInstance().getAdPlugin() instanceof XiaoMiAd);
        assertTrue(MiMoAdManager.isSdkReady());
        assertEquals(requests + 1, AdStrategyManager.getInstance().getRequestCount());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivitys.class.getName(), next.getComponent().getClassName());
    }
}
