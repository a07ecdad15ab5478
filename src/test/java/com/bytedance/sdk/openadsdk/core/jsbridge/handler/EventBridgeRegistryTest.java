package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import static org.junit.Assert.assertEquals;


import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.Codec;
import com.bytedance.sdk.component.bridge.PageBridge;
import com.bytedance.sdk.component.bridge.Request2;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBridgeRegistryTest {
    /**
     * A page call to a registered name reaches the session as one message carrying that name and
     * the page's params, and the page gets one answer.
     */
    @Test
    public void registeredNameIsForwardedToTheSession() throws Exception {
        final List<AdSession.JsMessage> seen = new ArrayList<>();
        AdSession session = new AdSession(null) {
            @Override
            public JSONObject handleMessage(Object message, int source) {
                seen.add((AdSession.JsMessage) message);
                return new JSONObject();
            }
        };
        PageBridge bridge = new PageBridge();
        BridgeRequest config = RequestBuilder2.builder(null).setBridge(bridge).setConverter(new Codec() {
            @Override public <T> T deserialize(String json, Type type) { throw new UnsupportedOperationException(); }

            @Override public <T> String serialize(T value) { return String.valueOf(value); }
        }).setSingleUse();
        EventBridgeRegistry.register(new RequestBuilder2(config), session);

        // The first name register() binds (a token, not the hidden text).
        String name = decrypt_string.decrypt(new int[]{40661, 180, 165, 165, 156, 187, 179, 186});
        bridge.dispatchResponse(Request2.builder().setPath(name).setKey("{\"a\":5}").setHost("cb1").build());

        assertEquals(1, seen.size());
        assertEquals(name, seen.get(0).func);
        assertEquals(5, ((JSONObject) seen.get(0).params).getInt("a"));
        assertEquals(1, bridge.results.size());
    }
}
