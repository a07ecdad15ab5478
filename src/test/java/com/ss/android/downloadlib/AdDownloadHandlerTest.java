package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.callback.ScheduleCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDownloadHandlerTest {

    private static ScheduleCallback counting(final AtomicInteger successes) {
        return new ScheduleCallback() {
            @Override public void onSuccess() { successes.incrementAndGet(); }
            @Override public void onFailure() { }
        };
    }

    /** A second ad's timer reports to its own callback, not to the first ad's. */
    @Test
    public void eachScheduleReportsToItsOwnCallback() {
        DownloadManager.setAppContext(RuntimeEnvironment.getApplication());
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();

        AdDownloadHandler.getInstance().scheduleAction(60, counting(first));
        assertEquals(1, first.get());
        // The receiver is dropped, as the holder's timer does, so the next schedule registers it again.
        GlobalDownloaderHolder.getInstance().unregisterReceivers();
        AdDownloadHandler.getInstance().scheduleAction(60, counting(second));

        assertEquals(1, second.get());
        assertEquals(1, first.get());
    }
}
