package com.bytedance.sdk.openadsdk.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdResponseParserTest {
    // The keys the parser reads, as the parser names them.
    private static final String ENCODE = decrypt_string.decrypt(new int[]{28939, 104, 114, 123, 99, 110, 121});
    private static final String DATA = decrypt_string.decrypt(new int[]{1423, 226, 234, 252, 252, 238, 232, 234});
    private static final String EXECUTED = decrypt_string.decrypt(new int[]{10938, 219, 207, 217, 206, 211, 213, 212, 229, 202, 200, 211, 217, 223});

    @Test
    public void mergeDecrypted_decodesTheType3PayloadAndCarriesTheVideoFlag() throws Exception {
        JSONObject callback = new JSONObject()
                .put(ENCODE, 3)
                .put(DATA, StringEncoder.encode("{\"ads\":[{\"id\":\"a1\"}]}"))
                .put(EXECUTED, "7");

        JSONObject video = AdResponseParser.mergeDecrypted(callback, true, true);
        assertEquals("a1", video.getJSONArray("ads").getJSONObject(0).getString("id"));
        assertEquals("7", video.getString(EXECUTED));

        JSONObject plain = AdResponseParser.mergeDecrypted(callback, true, false);
        assertEquals(1, plain.getJSONArray("ads").length());
        assertFalse(plain.has(EXECUTED));
    }

    @Test
    public void mergeDecrypted_fallsBackToTheOuterObject() throws Exception {
        assertNull(AdResponseParser.mergeDecrypted(null, true, false));

        JSONObject notJson = new JSONObject().put(ENCODE, 3).put(DATA, StringEncoder.encode("not json"));
        assertSame(notJson, AdResponseParser.mergeDecrypted(notJson, true, false));

        // Without an encode field the data is taken as it stands.
        JSONObject raw = new JSONObject().put(DATA, "{\"ok\":true}");
        assertEquals(true, AdResponseParser.mergeDecrypted(raw, true, false).getBoolean("ok"));
    }

    @Test
    public void parseResponse_sendsAMarkedBodyToByteDecryption() {
        Map<String, String> headers = new HashMap<>();
        headers.put(decrypt_string.decrypt(new int[]{10960, 179, 191, 190, 164, 181, 190, 164, 253, 164, 169, 160, 181}),
                "x" + decrypt_string.decrypt(new int[]{51332, 229, 244, 244, 232, 237, 231, 229, 240, 237, 235, 234, 171, 235, 231, 240, 225, 240, 169, 247, 240, 246, 225, 229, 233}));
        ApiResponse resp = new ApiResponse(true, 200, "", headers, "{\"ads\":[]}", 0L, 0L);
        resp.setRawBytes(new byte[]{1, 2, 3});

        // The cipher is unavailable here, so the byte path gives no JSON; the string body is not read.
        Pair<Boolean, JSONObject> parsed = AdResponseParser.parseResponse(resp, "slot", false);
        assertFalse(parsed.first);
        assertNull(parsed.second);
    }

    @Test
    public void toResult_carriesTheEncodedBodyAsItsPayload() throws Exception {
        String raw = "{\"ads\":[]}";
        JSONObject plain = AdResponseParser.getInstance().parsePlainJson(raw).second;
        String key = plain.keys().next();
        JSONObject body = (JSONObject) AdResponseParser.getInstance().toResult(raw).getPayload();
        assertEquals(plain.get(key), body.get(key));
    }
}
