package com.google.android.gms;

import static org.junit.Assert.assertTrue;

import ads.callback.ActionListener;
import ads.manager.AdManager2;
import app.device.info.SdkManager;

import android.app.Activity;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DockingTest {

    /**
     * A reward scene asked for by the game reaches the ad SDK through AdManager and AdManager2;
     * with no ad to fill it the game is told that the reward failed.
     */
    @Test
    public void rewardSceneWithNoFillReportsFailureToGame() {
        SdkManager.getInstance().initModules(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().initAd(game, new ActionListener() {
            @Override
            public void onAction() {
            }

            @Override
            public void onUrlAction(String url) {
            }
        }, null);
        AdManager2.getInstance().onActivityLaunched(game);
        Docking.fromActivityOnCreate(game);
        // The reward scene as AdManager names it (a hidden string: its token stands for it here).
        String rewardScene = decrypt_string.decrypt(new int[]{21672, 235, 228, 233, 225, 229, 247, 250, 237, 255, 233, 250, 236});

        Docking.showAdByScene(rewardScene);

        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").stream()
                .anyMatch(log -> log.msg.equals("UnitySendMessage JavaUnity.RewardCallBackFail()")));
    }
}
