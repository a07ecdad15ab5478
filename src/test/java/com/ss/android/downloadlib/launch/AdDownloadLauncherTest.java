package com.ss.android.downloadlib.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDownloadLauncherTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DownloadGlobals.setContext(app);
        // A fake installed game with a launcher activity.
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static AdRequest request(String packageName, DeepLink deepLink) {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(7L).setPackageName(packageName)
                .setDeepLink(deepLink).build();
        return new AdRequest(7L, model, null, null);
    }

    @Test
    public void openAppStartsTheInstalledPackageAndRefusesAMissingOne() {
        assertTrue(AdDownloadLauncher.openApp(request("com.example.game", null)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.game", started.getComponent().getPackageName());

        assertFalse(AdDownloadLauncher.openApp(request("com.example.absent", null)));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
