package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.pm.AdDownloadManager;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonParseHandlerTest {

    /** The bridge method hands back the download progress recorded for the ad key it is asked for. */
    @Test
    public void returnsTheRecordedDownloadProgress() throws Exception {
        AdDownloadManager.ProgressStats.recordProgress("ad-7", 4, 25);
        JSONObject request = new JSONObject().put(decrypt_string.decrypt(new int[]{9855, 30, 27, 32, 27, 16, 8, 17, 32, 19, 16, 30, 27, 32, 22, 27}), "ad-7");

        JSONObject result = JsonParseHandler.parseResponse(request);

        assertEquals(4, result.getInt(decrypt_string.decrypt(new int[]{50914, 134, 141, 149, 140, 142, 141, 131, 134, 177, 150, 131, 150, 151, 145})));
        assertEquals(25, result.getInt(decrypt_string.decrypt(new int[]{58819, 167, 172, 180, 173, 175, 172, 162, 167, 147, 177, 172, 160, 166, 176, 176, 145, 162, 183, 166})));
    }
}
