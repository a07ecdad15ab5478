package com.bytedance.sdk.openadsdk.core.ad.action;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportHandlerTest {

    /** A handler without an ad skips the counted report and falls back to the plain tracking call. */
    @Test
    public void handlerWithoutAdFallsBackToTracking() {
        ReportHandler handler = new ReportHandler(null, RuntimeEnvironment.getApplication(), "slot", null);
        handler.setCount(2);
        assertTrue(handler.handle(new HashMap<String, Object>()));
    }
}
