package com.ss.android.downloadlib.addownload.pending;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingInstallManagerTest {

    @Test
    public void aDownloadedButUninstalledApkIsOfferedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadGlobals.setContext(app);
        // The reminder marks the manager active, so the manager must be built first.
        AdDownloadManager.setInstance(null);
        AdDownloadManager manager = null;
        for (long end = System.currentTimeMillis() + 10_000; manager == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            manager = AdDownloadManager.getInstance(app);
        }
        assertNotNull(manager);

        File apk = new File(app.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(31L).setIsAd(true)
                .setPackageName("com.example.game").setAppName("Fish Game").build();
        com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance()
                .addAdInfo(new AdDownloadInfo2(model, new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build(), 0));
        PendingInstallManager pending = PendingInstallManager.getInstance();
        pending.saveRecord(5L, 31L, 0L, "com.example.game", "Fish Game", null, apk.getPath());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean declined = new AtomicBoolean();
        assertTrue(pending.showPendingDialog(activity, true, () -> declined.set(true)));
        assertTrue(pending.isPendingPackage("com.example.game"));

        // Declining closes the dialog and tells the caller; the reminder is not offered again.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.get());
        assertFalse(dialog.isShowing());
        assertFalse(pending.showPendingDialog(activity, true, null));
    }
}
