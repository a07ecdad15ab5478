package com.bykv.vk.openvk.component.video.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bykv.vk.openvk.component.video.cache2.ProxyManager;

import java.io.File;
import java.nio.charset.UnsupportedCharsetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheManager2Test {
    @Test
    public void startSetsUpTheDiskCacheAndStopsAtTheHiddenCharsetName() {
        try {
            CacheManager2.getInstance();
            fail();
        } catch (ExceptionInInitializerError e) {
            // ProxyUtils names its charset through a hidden string, so its class cannot load and
            // the downloader that ProxyManager.init creates next never comes up.
            assertTrue(e.getCause() instanceof UnsupportedCharsetException);
        }
        // Everything before that ran: the LRU disk cache under the app cache dir, the database
        // manager and the application context are in the proxy's shared state.
        assertNotNull(ProxyManager.getLruCache());
        assertNotNull(ProxyManager.getDatabaseManager());
        File dir = ProxyManager.getLruCache().cacheDir;
        assertTrue(dir.isDirectory());
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath(), dir.getParentFile().getAbsolutePath());
        assertEquals(RuntimeEnvironment.getApplication(), ProxyManager.getContext());
    }
}
