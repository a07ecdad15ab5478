package com.bytedance.sdk.openadsdk.core.stats;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device2.DevicePerformance;
import com.bytedance.sdk.openadsdk.core.report2.LocalCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventRouterTest {

    /** A value written to a registered cache's table is read back from that cache. */
    @Test
    public void registeredTableKeepsWhatIsWritten() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        String table = LocalCacheManager.getInstance().getName();

        EventRouter.getInstance().update(table, "level", "3");

        assertEquals("3", LocalCacheManager.getInstance().getValue("level"));
        assertEquals("3", EventRouter.getInstance().query(table, "level"));

        // The device-performance table keeps its values in its own preferences file.
        String deviceTable = DevicePerformance.getInstance().getCacheName();
        EventRouter.getInstance().update(deviceTable, "cpu", "2");
        assertEquals("2", EventRouter.getInstance().query(deviceTable, "cpu"));
    }
}
