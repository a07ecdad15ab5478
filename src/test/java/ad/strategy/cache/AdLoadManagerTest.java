package ad.strategy.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.callback.ActionListener;
import ads.manager.AdManager2;
import ads.manager.AdStrategyManager;
import app.device.info.ParamMap;
import app.device.info.PayLogger;
import app.device.info.SdkManager;

import android.app.Activity;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoadManagerTest {

    /**
     * The strategy given in the SDK configuration reaches AdStrategyManager through setConfig; the
     * splash's preloader (AdManager2) preloads its reward slot through the ad adapter under the
     * position code that the strategy gives its config id; the no-fill answer leaves nothing
     * cached or pending.
     */
    @Test
    public void preloadRequestsStrategySlotAndClearsPendingOnNoFill() throws Exception {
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
        AdManager2.getInstance().onActivityLaunched(game);

        // The config keys are hidden strings: their tokens stand for them here.
        JSONObject reward = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{30634, 218, 222, 218}), 3)
                .put(decrypt_string.decrypt(new int[]{27471, 44, 46, 38, 43}), 11);
        JSONArray adc = new JSONArray().put(new JSONObject()
                .put(decrypt_string.decrypt(new int[]{47130, 123, 118, 110}), new JSONArray().put(reward)));
        JSONObject strategy = new JSONObject()
                .put("slt", new JSONArray().put(new JSONObject().put("adc", adc.toString())))
                .put("calt", new JSONArray().put(new JSONObject().put("caid", 11).put("pcd", "reward-slot")))
                .put("bu", true).put("nas", 25);
        ParamMap config = new ParamMap();
        config.put("adStrategy", strategy.toString());
        AdManager2.getInstance().setConfig(config);
        assertTrue(AdStrategyManager.getInstance().isModeEnabled());
        assertEquals(25, AdStrategyManager.getInstance().getNasCount());

        PayLogger.debugEnabled = true;
        AdManager2.getInstance().getEventListener().preload();
        PayLogger.debugEnabled = false;

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("reward video load failed")));
        assertTrue(AdLoadManager.getPendingAdIds().isEmpty());
        assertFalse(AdLoadManager.rewardAdCache.containsKey("reward-slot"));
    }
}
