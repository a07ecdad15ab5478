package com.bytedance.sdk.component.bridge;

import static org.junit.Assert.assertEquals;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestBuilder2Test {
    static final Codec CODEC = new Codec() {
        @Override public <T> T deserialize(String json, Type type) { throw new UnsupportedOperationException(); }

        @Override public <T> String serialize(T value) { return String.valueOf(value); }
    };

    @Test
    public void registeredMethodGetsTheCallUntilStart() {
        PageBridge bridge = new PageBridge();
        BridgeRequest config = RequestBuilder2.builder(null).setBridge(bridge).setConverter(CODEC).setSingleUse();
        RequestBuilder2 builder = new RequestBuilder2(config);
        final List<Integer> seen = new ArrayList<>();
        builder.setCallback("echo", new SyncMethod<JSONObject, JSONObject>() {
            @Override
            public JSONObject invoke(JSONObject params, CallContext context) throws Exception {
                seen.add(params.getInt("a"));
                return new JSONObject().put("ok", true);
            }
        });

        // the builder fills key from path, params (host) from key and the callback group from host
        Request2 call = Request2.builder().setPath("echo").setKey("{\"a\":5}").setHost("cb1").build();
        bridge.dispatchResponse(call);
        assertEquals(1, seen.size());
        assertEquals(5, (int) seen.get(0));
        assertEquals(1, bridge.results.size());

        // an unknown method is answered with an error, not dispatched
        bridge.dispatchResponse(Request2.builder().setPath("nope").setKey("{}").setHost("cb2").build());
        assertEquals(1, seen.size());
        assertEquals(2, bridge.results.size());

        // start releases the bridge: later calls are dropped
        builder.start();
        bridge.dispatchResponse(call);
        assertEquals(1, seen.size());
    }
}
