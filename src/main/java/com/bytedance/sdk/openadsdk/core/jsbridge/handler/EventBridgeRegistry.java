/*
 * Exposes a group of JavaScript bridge calls that all forward to one AdSession. register builds
 * one EventBridgeRegistry per call name and registers it on the RequestBuilder2, so every instance
 * shares the same session but keeps its own name. When the bridge calls a handler synchronously,
 * onExecute wraps the incoming JSON parameters and the stored name into an AdSession.JsMessage. It
 * passes that message to the session's handleMessage and returns whatever that call returns as the
 * bridge reply.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.common.decrypt_string;

import org.json.JSONObject;

public class EventBridgeRegistry extends SyncMethod<JSONObject, JSONObject> {

    /**
     * Shared by every handler created in one register call. onExecute sends each message here, so
     * it must be non-null when a call arrives or handleMessage throws a NullPointerException.
     */
    private AdSession adSession;
    /**
     * The call name this instance answers for. It is copied into JsMessage.func so the session can
     * tell which call came through this one class.
     */
    private String method;

    /**
     * Takes the name first and the session second. Within this class both fields are set only here
     * and never reassigned.
     */
    public EventBridgeRegistry(String method, AdSession adSession) {
        this.adSession = adSession;
        this.method = method;
    }

    /**
     * Registers one handler per call name on the builder. Each block decrypts a name, builds a
     * fresh instance with it and passes the same string to setCallback, so the key the bridge
     * dispatches on matches the func reported to the session. Reusing the local variables is fine
     * because each instance is handed to setCallback before the variable is overwritten.
     */
    public static void register(RequestBuilder2 builder, AdSession session) {
        // Names are produced at run time by decrypt_string.decrypt over an int array. Adding a
        // call means adding another triple of decrypt, construct and setCallback.
        String name = decrypt_string.decrypt(new int[]{40661, 180, 165, 165, 156, 187, 179, 186});
        EventBridgeRegistry handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{65008, 145, 148, 185, 158, 150, 159});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{7945, 121, 101, 104, 112, 104, 107, 101, 108, 86, 122, 125, 112, 101, 108});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{6498, 5, 7, 22, 54, 7, 15, 18, 14, 3, 22, 7, 43, 12, 4, 13});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{65018, 157, 159, 142, 174, 159, 183, 155, 147, 187, 158, 137});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{31839, 54, 44, 9, 54, 58, 40, 62, 61, 51, 58});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{97, 6, 4, 21, 50, 2, 19, 4, 4, 15, 50, 8, 27, 4});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{33379, 4, 6, 23, 32, 15, 12, 16, 6, 33, 22, 23, 23, 12, 13, 42, 13, 5, 12});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{42538, 77, 79, 94, 124, 69, 70, 95, 71, 79});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{43691, 217, 206, 198, 196, 221, 206, 231, 196, 202, 207, 194, 197, 204});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{38817, 210, 196, 207, 197, 243, 196, 214, 192, 211, 197});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{34501, 182, 176, 167, 182, 166, 183, 172, 167, 160, 154, 164, 181, 181, 154, 164, 161});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{15241, 237, 230, 254, 231, 229, 230, 232, 237, 214, 232, 249, 249, 214, 232, 237});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{26650, 121, 123, 116, 121, 127, 118, 69, 126, 117, 109, 116, 118, 117, 123, 126, 69, 123, 106, 106, 69, 123, 126});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{24676, 17, 10, 23, 17, 6, 23, 7, 22, 13, 6, 1, 59, 5, 20, 20, 59, 5, 0});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{23251, 191, 178, 189, 183, 160, 176, 178, 163, 182, 140, 176, 191, 186, 176, 184});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{14835, 144, 159, 154, 144, 152, 182, 133, 150, 157, 135});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{36374, 100, 115, 120, 114, 115, 100, 82, 127, 114, 80, 127, 120, 127, 101, 126});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{32431, 203, 214, 193, 206, 194, 198, 204, 251, 221, 206, 204, 196});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{57690, 41, 49, 51, 42, 12, 51, 62, 63, 53});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{58004, 249, 225, 224, 241, 194, 253, 240, 241, 251});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        name = decrypt_string.decrypt(new int[]{30840, 27, 16, 25, 22, 31, 29, 46, 17, 28, 29, 23, 43, 12, 25, 12, 29});
        handler = new EventBridgeRegistry(name, session);
        builder.setCallback(name, handler);

        // From here on, the constructor argument and the registration key come from two separate
        // decrypt calls over different arrays. The name stored in the handler is whatever the
        // first call yields and the key is whatever the second yields, so changing one array does
        // not change the other.
        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{258, 101, 103, 118, 65, 119, 112, 112, 103, 108, 118, 84, 107, 102, 103, 109, 81, 118, 99, 118, 103}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{24777, 174, 172, 189, 138, 188, 187, 187, 172, 167, 189, 159, 160, 173, 172, 166, 154, 189, 168, 189, 172}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{59207, 52, 34, 41, 35, 24, 51, 34, 42, 38, 46, 24, 55, 53, 40, 35, 50, 36, 51, 24, 46, 35, 52}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{37216, 19, 5, 14, 4, 63, 20, 5, 13, 1, 9, 63, 16, 18, 15, 4, 21, 3, 20, 63, 9, 4, 19}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{58704, 55, 53, 36, 29, 49, 36, 53, 34, 57, 49, 60, 29, 53, 36, 49}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{41228, 107, 105, 120, 65, 109, 120, 105, 126, 101, 109, 96, 65, 105, 120, 109}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{4177, 52, 63, 53, 50, 48, 35, 53, 14, 61, 62, 48, 53}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{12667, 30, 21, 31, 24, 26, 9, 31, 36, 23, 20, 26, 31}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{33491, 163, 178, 166, 160, 182, 132, 182, 177, 133, 186, 182, 164}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{8274, 34, 51, 39, 33, 55, 5, 55, 48, 4, 59, 55, 37}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{11241, 153, 136, 156, 154, 140, 190, 140, 139, 191, 128, 140, 158, 189, 128, 132, 140, 155, 154}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{43763, 131, 146, 134, 128, 150, 164, 150, 145, 165, 154, 150, 132, 167, 154, 158, 150, 129, 128}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{49320, 223, 205, 202, 222, 193, 205, 223, 247, 220, 193, 197, 205, 247, 220, 218, 201, 203, 195}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{46476, 251, 233, 238, 250, 229, 233, 251, 211, 248, 229, 225, 233, 211, 248, 254, 237, 239, 231}), handler);

        handler = new EventBridgeRegistry(decrypt_string.decrypt(new int[]{54773, 148, 145, 188, 155, 147, 154, 166, 129, 148, 134, 157}), session);
        builder.setCallback(decrypt_string.decrypt(new int[]{59490, 3, 6, 43, 12, 4, 13, 49, 22, 3, 17, 10}), handler);
    }

    @Override
    public JSONObject onExecute(JSONObject jsonObject, CallContext callContext) throws Exception {
        // A new message is built per call, so repeated calls never share a JsMessage instance.
        AdSession.JsMessage event = new AdSession.JsMessage();
        // type is the same decrypted constant for every handler; only func and params vary between
        // calls.
        event.type = decrypt_string.decrypt(new int[]{43916, 239, 237, 224, 224});
        event.func = method;
        // The request object is assigned by reference, so anything handleMessage changes in params
        // also changes the object the bridge passed in.
        event.params = jsonObject;
        // The session's result is returned directly as the bridge reply, and the integer 3 is
        // passed to handleMessage unchanged. Any exception from handleMessage propagates out of
        // onExecute, which is declared to throw Exception.
        return adSession.handleMessage(event, 3);
    }
}
