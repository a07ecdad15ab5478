package com.ss.android.socialbase.downloader.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkSpeedTrackerTest {
    /** Download samples of 2400 kbit/s rate the network as excellent. */
    @Test
    public void fastSamplesRateTheNetworkExcellent() {
        for (int i = 0; i < 5; i++) {
            NetworkSpeedTracker.getInstance().record(300_000, 1000);
        }
        assertEquals(NetworkQuality.EXCELLENT, NetworkSpeedTracker.getInstance().estimateLevel());
    }
}
