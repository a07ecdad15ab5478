package com.ss.android.socialbase.appdownloader.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstallerFactoryTest {
    // The type codes are hidden strings; the stand-in gives the same token for the same numbers.
    private static final String STANDARD = decrypt_string.decrypt(new int[]{20007, 72, 21});

    @Test
    public void picksInstallerByTypeCode() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/game.apk")
                .name("game.apk").savePath(app.getCacheDir().getPath()).build();

        BaseIntentProvider provider = InstallerFactory.createInstaller(app, STANDARD, new JSONObject(), info);
        assertTrue(provider instanceof StandardInstaller);
        Intent intent = provider.buildIntent();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY,
                intent.getFlags());

        // No save path, or a code no branch knows, gives no installer.
        assertNull(InstallerFactory.createInstaller(app, STANDARD, new JSONObject(), new DownloadInfo.Builder("http://127.0.0.1/a").build()));
        assertNull(InstallerFactory.createInstaller(app, "unknown", new JSONObject(), info));
        // Vendor install intents are only probed on their ROM; the test device has none.
        assertFalse(InstallerFactory.canInstall(app, STANDARD, new JSONObject(), null));
    }
}
