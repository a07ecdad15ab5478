package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import app.device.info.SdkManager;
import app.ui.dialog.InfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppHelperTest {

    @Test
    public void oneNoticeDialogAtATimeAndConfirmClosesIt() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().attachActivity(game);
        AppHelper.setDialogShowing(false);

        AppHelper.showActivityConfirmDialog("Servers are busy", "OK", "Notice", true, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InfoDialog);
        InfoDialog info = (InfoDialog) dialog;
        assertTrue(info.isShowing());
        assertEquals("Notice", info.getTitleText());
        assertEquals("Servers are busy", info.getDetailText());

        // A second notice while one is up is dropped.
        AppHelper.showActivityUpdateDialog("Update", "OK", "Other", true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(info, ShadowDialog.getLatestDialog());

        info.getConfirmButton().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        assertFalse(game.isFinishing());
    }
}
