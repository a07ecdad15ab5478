package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.ugeno.ResultCallback;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultJsHandlerTest {

    /** The bridge call answers with an empty object; only code 200 counts as success. */
    @Test
    public void onlyCode200ReportsSuccess() throws Exception {
        final int[] seen = new int[2];
        ResultJsHandler handler = new ResultJsHandler(new ResultCallback() {
            @Override
            public void onSuccess() {
                seen[0]++;
            }

            @Override
            public void onFailure(int code, Object message) {
                seen[1] = code;
            }
        });
        // Same key the handler reads (a token, not the hidden text).
        String codeKey = decrypt_string.decrypt(new int[]{15562, 169, 165, 174, 175});

        JSONObject reply = handler.invoke(new JSONObject().put(codeKey, 200), null);
        assertEquals(0, reply.length());
        assertEquals(1, seen[0]);

        handler.invoke(new JSONObject().put(codeKey, 500), null);
        assertEquals(1, seen[0]);
        assertEquals(500, seen[1]);
    }
}
