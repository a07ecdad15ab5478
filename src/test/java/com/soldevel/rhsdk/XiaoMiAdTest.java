package com.soldevel.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.config.MiMoAdManager;
import ads.callback.ActionListener;
import ads.callback.AdListener;
import ads.callback.AdListenerAdapter;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import app.device.info.SdkManager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.SActivity;
import com.unity3d.player.UnityPlayerActivitys;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.json.JSONArray;
import org.json.JSONObject;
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
        SdkManager.getInstance().initModules(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        MiMoNewSdk.setInitSucceeds(true);
        SActivity splash = Robolectric.buildActivity(SActivity.class).get();
        AdManager2.getInstance().initAd(splash, new ActionListener() {
            @Override
            public void onAction() {
            }

            @Override
            public void onUrlAction(String url) {
            }
        }, null);

        splash.showSplash();

        assertTrue(MiMoAdManager.isSdkReady());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivitys.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Scene ads are routed by kind: the banner scene to the banner loader in a bottom strip, a
     * reward slot of the strategy to the reward-video loader; each answers the SDK's no fill.
     */
    @Test
    public void sceneAdsRouteByKindAndAnswerNoFill() throws Exception {
        SdkManager.getInstance().initModules(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        MiMoNewSdk.setInitSucceeds(true);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager2.getInstance().initAd(game, new ActionListener() {
            @Override
            public void onAction() {
            }

            @Override
            public void onUrlAction(String url) {
            }
        }, null);
        AdStrategyManager.getInstance().setStrategyJson(new JSONObject().put("slt", new JSONArray()
                .put(new JSONObject().put("et", new JSONArray().put("bonus")).put("stp", 3))).toString());
        final int[] codes = new int[2];
        ViewGroup content = game.findViewById(android.R.id.content);
        int children = content.getChildCount();

        AdManager2.getInstance().loadAdForScene(game, "BANNER_bottom", failureInto(codes, 0));
        AdManager2.getInstance().loadAdForScene(game, "bonus", failureInto(codes, 1));

        assertEquals(children + 1, content.getChildCount());
        assertEquals(MMAdError.ERROR_NO_FILL, codes[0]);
        assertEquals(MMAdError.ERROR_NO_FILL, codes[1]);
    }

    private static AdListener failureInto(final int[] codes, final int index) {
        return new AdListenerAdapter() {
            @Override
            public void onFailed(int code, String message) {
                codes[index] = code;
            }
        };
    }
}
