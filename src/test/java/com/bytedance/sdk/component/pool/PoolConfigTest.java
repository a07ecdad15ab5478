package com.bytedance.sdk.component.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.executor3.SafeThreadPool;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PoolConfigTest {
    @Test
    public void sharedExecutorRunsTasks() throws Exception {
        final CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            PoolConfig.instance.getExecutor().execute(done::countDown);
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void safeThreadPoolRunsTasksAndReturnsResults() throws Exception {
        SafeThreadPool pool = new SafeThreadPool(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> new Thread(r, "t"));
        final AtomicInteger ran = new AtomicInteger();
        Future<String> f = pool.submit(ran::incrementAndGet, "ok");
        assertEquals("ok", f.get(10, TimeUnit.SECONDS));
        assertEquals(1, ran.get());
        // the pool turns on core-thread timeout when it is created
        assertTrue(pool.allowsCoreThreadTimeOut());
        pool.shutdown();
    }
}
