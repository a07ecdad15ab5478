package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdInfo;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.xiaomi.ad.mediation.mimonew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInfoDialogTest {

    @Test
    public void cachedAppInfoIsShownInTheDialogBeforeTheDownloadUntilAHiddenColour() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadGlobals.setContext(app);
        AdInfo info = new AdInfo();
        info.modelId = 21L;
        info.name = "Fish Game";
        AdInfoCache.getInstance().putAdInfo(info);
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(21L).setIsAd(true)
                .setPackageName("com.example.game").build();

        // With the app info cached, the check hands the download to the delegate activity.
        assertTrue(DownloadActionHandler.getInstance().handleAdDownload(new AdRequest(21L, model, null, null)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TTDelegateActivity.class.getName(), intent.getComponent().getClassName());

        // The delegate reads its extras under other hidden keys than the sender wrote, so under
        // the stand-in it takes the default branch and closes; the dialog is opened directly.
        assertTrue(Robolectric.buildActivity(TTDelegateActivity.class, intent).setup().get().isFinishing());
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        AppInfoDialog dialog = new AppInfoDialog(host.get(), info.getId());
        // The icon background colour is a hidden string, which Color.parseColor rejects: the
        // dialog gets as far as filling in the app name.
        try {
            dialog.show();
            fail("the hidden colour string was parsed");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("Fish Game", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
    }
}
