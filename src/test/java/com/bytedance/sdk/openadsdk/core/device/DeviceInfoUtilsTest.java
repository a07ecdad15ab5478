package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfoUtilsTest {

    /** The device kind follows the configuration: a normal screen is neither tablet nor TV. */
    @Test
    public void deviceKindFollowsScreenSizeAndUiMode() {
        Context context = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.setQualifiers("normal");
        assertFalse(DeviceInfoUtils.isTablet(context));
        assertFalse(DeviceInfoUtils.isTvDevice(context));

        RuntimeEnvironment.setQualifiers("large");
        assertTrue(DeviceInfoUtils.isTablet(context));

        RuntimeEnvironment.setQualifiers("xlarge-television");
        assertTrue(DeviceInfoUtils.isTablet(context));
        assertTrue(DeviceInfoUtils.isTvDevice(context));
    }
}
