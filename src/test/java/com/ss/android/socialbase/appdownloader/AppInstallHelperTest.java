package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;


import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInstallHelperTest {

    @Test
    public void installStartsInstallerWithSharedFileUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getExternalCacheDir();
        File apk = new File(dir, "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The host names the FileProvider authority declared in the manifest.
        GlobalDownloaderHolder.getInstance().setCustomDir(app.getPackageName() + ".fileprovider");
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/game.apk")
                .name("game.apk").savePath(dir.getPath()).build();

        assertEquals(1, AppInstallHelper.installApk(app, info.getId(), true, info, apk));

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("content", started.getData().getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", started.getData().getAuthority());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
