package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkRetryManagerTest {
    @Test
    public void retryTaskWaitsForItsNetworkLevelBudgetWifiAndInterval() {
        NetworkRetryManager.RetryTask task = new NetworkRetryManager.RetryTask(9, 3, 2, 1000, 0, true, new int[]{1049});
        assertEquals(3000, task.getCurrentDelay());
        assertFalse(task.shouldRetry(10_000, 1, 1, true));
        NetworkRetryManager.RetryTask.setQueued(task, true);
        task.setLastRetryTime(10_000);

        assertTrue(task.shouldRetry(13_000, 3, 1, false));
        assertFalse(task.shouldRetry(12_999, 3, 1, false));
        assertTrue(task.shouldRetry(10_001, 3, 1, true));
        assertFalse(task.shouldRetry(20_000, 4, 1, false));
        NetworkRetryManager.RetryTask.setWaitingForWifi(task, true);
        assertFalse(task.shouldRetry(20_000, 2, 1, false));
        assertTrue(task.shouldRetry(20_000, 2, 2, false));
        task.incrementRetryCount();
        task.incrementRetryCount();
        assertFalse(task.shouldRetry(20_000, 2, 2, true));
    }
}
