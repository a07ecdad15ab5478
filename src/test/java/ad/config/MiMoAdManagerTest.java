package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.strategy.cache.AdConstants;
import ads.callback.AdListenerAdapter;
import ads.callback.AdRequestConfig;
import app.device.info.SdkManager;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MiMoAdManagerTest {

    /** A load while the SDK is not ready fails at once (9994) and starts the SDK again. */
    @Test
    public void loadBeforeSdkReadyFailsAndRetriesInit() {
        SdkManager.getInstance().initModules(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdConstants.currentStatus = 1;
        MiMoNewSdk.setInitSucceeds(true);
        final int[] code = {0};

        MiMoAdManager.getInstance().loadInterstitialAd(game, new AdRequestConfig(), new AdListenerAdapter() {
            @Override
            public void onFailed(int error, String message) {
                code[0] = error;
            }
        });

        assertEquals(9994, code[0]);
        assertTrue(MiMoAdManager.isSdkReady());
    }
}
