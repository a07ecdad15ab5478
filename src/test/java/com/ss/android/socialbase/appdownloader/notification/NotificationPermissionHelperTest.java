package com.ss.android.socialbase.appdownloader.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.ss.android.socialbase.appdownloader.callback.NotificationPermissionCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationPermissionHelperTest {

    /** Counts the answers that one download's request gets. */
    static class Answers implements NotificationPermissionCallback {
        final AtomicInteger count = new AtomicInteger();

        @Override public void onProceed() { count.incrementAndGet(); }
        @Override public void onCancel() { count.incrementAndGet(); }
    }

    /**
     * The dialog's texts are named by hidden strings, so here the dialog ends at once and each
     * request is answered as declined. A second request must not answer the first one again,
     * which would start its download twice.
     */
    @Test
    public void eachRequestIsAnsweredOnce() {
        DownloadManager.setAppContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Answers first = new Answers();
        Answers second = new Answers();

        NotificationPermissionHelper.showPermissionDialog(activity, first);
        NotificationPermissionHelper.showPermissionDialog(activity, second);

        assertEquals(1, first.count.get());
        assertEquals(1, second.count.get());
    }

    /**
     * Two requests join one open dialog and the user allows, but no settings screen can be
     * opened. Both downloads must go on, each exactly once.
     */
    @Test
    public void allowWithoutSettingsScreenAnswersEveryJoinedRequest() {
        DownloadManager.setAppContext(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationPermissionHelper.setDialog(new AlertDialog.Builder(activity).show());
        Answers first = new Answers();
        Answers second = new Answers();
        NotificationPermissionHelper.showPermissionDialog(activity, first);
        NotificationPermissionHelper.showPermissionDialog(activity, second);

        // What the allow button does for the dialog's first request; then a later dialog ends.
        NotificationPermissionHelper.showInFragment(activity, first);
        NotificationPermissionHelper.dismissDialog(false);

        assertEquals(1, first.count.get());
        assertEquals(1, second.count.get());
    }
}
