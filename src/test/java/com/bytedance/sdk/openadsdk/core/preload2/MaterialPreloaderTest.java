package com.bytedance.sdk.openadsdk.core.preload2;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.cache.TemplateCache;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialPreloaderTest {

    /** An empty ad list fails the preload once. */
    @Test
    public void emptyListFailsOnce() {
        final AtomicInteger failures = new AtomicInteger();
        MaterialPreloader.preloadMaterials(new ArrayList<>(), new TemplateCache.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                failures.incrementAndGet();
            }
        });

        assertEquals(1, failures.get());
    }
}
