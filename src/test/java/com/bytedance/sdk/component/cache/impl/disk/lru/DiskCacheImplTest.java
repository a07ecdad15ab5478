package com.bytedance.sdk.component.cache.impl.disk.lru;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiskCacheImplTest {
    @Test
    public void putsAndGetsBytes() throws Exception {
        File dir = Files.createTempDirectory("disk").toFile();
        DiskCacheImpl cache = new DiskCacheImpl(dir, 1024 * 1024, Executors.newSingleThreadExecutor());
        assertFalse(cache.containsKey("k1"));
        assertNull(cache.getBytes("k1"));

        assertTrue(cache.put("k1", new byte[] {1, 2, 3}));
        assertTrue(cache.containsKey("k1"));
        assertArrayEquals(new byte[] {1, 2, 3}, cache.getBytes("k1"));
    }

    @Test
    public void aCacheThatFailedToOpenHoldsNoKey() throws Exception {
        // A plain file where the directory should be: the disk cache cannot open.
        File file = File.createTempFile("disk", null);
        DiskCacheImpl cache = new DiskCacheImpl(file, 1024 * 1024, Executors.newSingleThreadExecutor());
        assertFalse(cache.containsKey("k1"));
        cache.setSizeRatio(0.5);
    }
}
