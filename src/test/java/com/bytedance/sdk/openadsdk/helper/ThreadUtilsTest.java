package com.bytedance.sdk.openadsdk.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreadUtilsTest {

    /** Work handed over from a worker thread runs once on the main thread. */
    @Test
    public void workFromAWorkerThreadRunsOnTheMainThread() throws Exception {
        final AtomicInteger ranOnMain = new AtomicInteger();
        Thread worker = new Thread(() -> ThreadUtils.runOnMainThread(() -> {
            if (Looper.myLooper() == Looper.getMainLooper()) ranOnMain.incrementAndGet();
        }));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ranOnMain.get());
    }
}
