package com.ss.android.socialbase.appdownloader.notification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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
}
