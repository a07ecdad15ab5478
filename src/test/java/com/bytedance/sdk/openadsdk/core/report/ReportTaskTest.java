package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportTaskTest {
    /** A reported url is posted to the SDK's handler and then kept in the task's params. */
    @Test
    public void reportedUrlLandsInTheParams() {
        JSONObject params = new JSONObject();
        new ReportTask("tag", null, params).reportUrl("https://example.com/ad");
        assertFalse(params.has("https://example.com/ad"));
        ShadowLooper.idleMainLooper();
        assertTrue(params.has("https://example.com/ad"));
    }
}
