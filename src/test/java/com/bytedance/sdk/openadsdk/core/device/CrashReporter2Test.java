package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.ugeno.cache.TemplateCache;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashReporter2Test {
    /** The third SDK crash within five minutes resets the modules: the template cache goes from disk. */
    @Test
    public void thirdCrashClearsTheTemplateCache() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        File dir = TemplateCache.getInstance().getCacheDir();
        assertTrue(dir.getPath().startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        assertTrue(new File(dir, "bundle").createNewFile());
        for (int i = 0; i < 3; i++) {
            CrashReporter2.create().handleCrash(Thread.currentThread(), new IllegalStateException());
        }
        assertFalse(dir.exists());
    }
}
