/*
 * Base class for a JavaScript-to-native bridge. A raw call string comes in through invokeMethod
 * and is parsed into a Request2 on the main thread. It is then routed to a RequestDispatcher
 * chosen by its type. The dispatcher's result, or a described error, goes back through
 * executeScript, dispatchResult and the subclass's dispatchEvent. init must run first, because it
 * sets the context, serializer, listener and default dispatcher before calling the subclass's
 * setup. The volatile destroyed flag is checked on every path, so after destroy no parsing,
 * dispatch or script output happens.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BridgeBase {
    public Context context;
    public String namespace;
    public JsonConverter serializer;
    public RequestDispatcher dispatcher;
    /**
     * Bound to the main looper: invokeMethod posts parsing and dispatch here, and destroy empties
     * its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ResponseListener statusListener;
    /**
     * Volatile because it is read on the caller's thread in invokeMethod and on the main thread
     * inside posted tasks.
     */
    public volatile boolean destroyed = false;
    /**
     * Extra dispatchers keyed by request type, consulted by findDispatcher when the type is
     * neither empty nor the namespace; destroy cancels each one.
     */
    private final Map<String, RequestDispatcher> handlers = new HashMap();

    /**
     * 初始化
     */
    public final void init(BridgeRequest request, UrlRuleConfig urlRuleConfig) {
        this.context = getContext(request);
        this.serializer = request.converter;
        this.statusListener = request.statusListener;
        // The dispatcher receives this bridge while namespace is still unset, since namespace is
        // assigned on the next line.
        this.dispatcher = new RequestDispatcher(request, this, urlRuleConfig);
        this.namespace = request.namespace;
        // Runs last, so a subclass's setup can rely on every field assigned above.
        setup(request);
    }

    public void invokeMethod(final String rawMethod) {
        // Returning before the log and post means nothing is queued after destroy.
        if (this.destroyed) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{47940, 22, 33, 39, 33, 45, 50, 33, 32, 100, 39, 37, 40, 40, 126, 100}));
        sb.append(rawMethod);
        BridgeLog.info(sb.toString());
        // Parsing and dispatch are moved to the main thread because dispatchResponse is marked
        // MainThread.
        mainHandler.post(new Runnable() {

            public void run() {
                // Checked again because destroy can run between posting and execution.
                if (BridgeBase.this.destroyed) {
                    return;
                }
                Request2 request2 = null;
                // Malformed JSON throws here and is caught, leaving request2 null.
                try {
                    request2 = parseFrom(BridgeBase.this, new JSONObject(rawMethod));
                } catch (Exception e) {
                    BridgeLog.error(decrypt_string.decrypt(new int[]{14790, 131, 190, 165, 163, 182, 178, 175, 169, 168, 230, 178, 174, 180, 169, 177, 168, 230, 177, 174, 175, 170, 163, 230, 182, 167, 180, 181, 175, 168, 161, 230, 160, 179, 168, 165, 178, 175, 169, 168, 232}), e);
                }
                if (Request2.isInvalid(request2)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(decrypt_string.decrypt(new int[]{12714, 232, 211, 138, 218, 203, 217, 217, 138, 195, 196, 220, 203, 198, 195, 206, 138, 201, 203, 198, 198, 144, 138}));
                    sb.append(request2);
                    BridgeLog.info(sb.toString());
                    // An error reply is sent only for a non-null request, because executeScript
                    // reads the request's group.
                    if (request2 != null) {
                        BridgeBase.this.executeScript(LogUtils.describe(new BridgeError(request2.version, decrypt_string.decrypt(new int[]{22933, 211, 244, 252, 249, 240, 241, 181, 225, 250, 181, 229, 244, 231, 230, 240, 181, 252, 251, 227, 250, 246, 244, 225, 252, 250, 251, 187}))), request2);
                    }
                    return;
                }
                BridgeBase.this.dispatchResponse(request2);
            }
        });
    }

    /**
     * Delegates to parseRequest, which returns null when the bridge is destroyed or getUrl yields
     * null.
     */
    public static Request2 parseFrom(BridgeBase bridge, JSONObject json) {
        return bridge.parseRequest(json);
    }

    /**
     * Requires init to have run, since dispatcher is dereferenced. Dispatchers are cancelled
     * first, then queued main-thread tasks are dropped, then the flag is set.
     */
    public void destroy() {
        this.dispatcher.cancelAll();
        for (Map.Entry<String, RequestDispatcher> requestDispatcherEntry : this.handlers.entrySet()) {
            ((RequestDispatcher) requestDispatcherEntry.getValue()).cancelAll();
        }
        // A null token makes Handler remove every pending callback and message.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.destroyed = true;
    }

    /**
     * A null URL makes parseRequest report status 3 and return null, and makes dispatchResponse
     * drop the request silently.
     */
    public abstract String getUrl();

    public abstract Context getContext(BridgeRequest request);

    public abstract void setup(BridgeRequest request);

    /**
     * Receives finished script or payload text from dispatchResult and sendEvent and must deliver
     * it to the page.
     */
    @AnyThread
    public abstract void dispatchEvent(String group);

    /**
     * 将数据传给js
     */
    public void dispatchResult(String group, Request2 request) {
        // Default forwards the envelope unchanged; subclasses may use the request to alter
        // delivery.
        dispatchEvent(group);
    }

    @MainThread
    final public void dispatchResponse(Request2 request) {
        if (destroyed) {
            return;
        }
        String url = getUrl();
        if (url == null) {
            return;
        }
        RequestDispatcher dispatcher = findDispatcher(request.type);
        // An unknown type is logged and reported to the listener with status 2, and a BridgeError
        // with code -4 naming the type is sent back.
        if (dispatcher == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{58254, 220, 235, 237, 235, 231, 248, 235, 234, 174, 237, 239, 226, 226, 174, 249, 231, 250, 230, 174, 251, 224, 229, 224, 225, 249, 224, 174, 224, 239, 227, 235, 253, 254, 239, 237, 235, 162, 174}));
            sb.append(request);
            BridgeLog.warn(sb.toString());
            if (statusListener != null) {
                statusListener.onResponse(getUrl(), request.key, 2);
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decrypt_string.decrypt(new int[]{51765, 123, 84, 88, 80, 70, 69, 84, 86, 80, 21}));
            sb2.append(request.type);
            sb2.append(decrypt_string.decrypt(new int[]{31133, 189, 232, 243, 246, 243, 242, 234, 243, 179}));
            executeScript(LogUtils.describe(new BridgeError(-4, sb2.toString())), request);
            return;
        }
        // The CallContext hands the handler the page URL, the bridge context and the dispatcher
        // that was chosen.
        CallContext callContext = new CallContext();
        callContext.url = url;
        callContext.context = this.context;
        callContext.dispatcher = dispatcher;
        try {
            RequestDispatcher.Result2 result = dispatcher.dispatch(request, callContext);
            // A non-null result reports success to the listener, but its message is sent only when
            // result.success is true. A null result yields status 2 and a code -2 error naming the
            // request key.
            if (result != null) {
                if (result.success) {
                    executeScript(result.message, request);
                }
                if (this.statusListener != null) {
                    this.statusListener.onResponse(getUrl(), request.key);
                }
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(decrypt_string.decrypt(new int[]{48341, 135, 176, 182, 176, 188, 163, 176, 177, 245, 182, 180, 185, 185, 245, 183, 160, 161, 245, 187, 186, 161, 245, 167, 176, 178, 188, 166, 161, 176, 167, 176, 177, 249, 245}));
                sb3.append(request);
                BridgeLog.warn(sb3.toString());
                if (this.statusListener != null) {
                    this.statusListener.onResponse(getUrl(), request.key, 2);
                }
                StringBuilder sb4 = new StringBuilder();
                sb4.append(decrypt_string.decrypt(new int[]{15628, 74, 121, 98, 111, 120, 101, 99, 98, 44}));
                sb4.append(request.key);
                sb4.append(decrypt_string.decrypt(new int[]{27335, 231, 174, 180, 231, 169, 168, 179, 231, 181, 162, 160, 174, 180, 179, 162, 181, 162, 163, 233}));
                executeScript(LogUtils.describe(new BridgeError(-2, sb4.toString())), request);
            }
        } catch (Exception exception) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(decrypt_string.decrypt(new int[]{46731, 232, 234, 231, 231, 171, 237, 226, 229, 226, 248, 227, 238, 239, 171, 252, 226, 255, 227, 171, 238, 249, 249, 228, 249, 167, 171}));
            sb5.append(request);
            BridgeLog.warnWithCause(sb5.toString(), exception);
            executeScript(LogUtils.describe(exception), request);
        }

    }

    /**
     * An empty type, or one equal to the namespace, selects the default dispatcher. For example,
     * with namespace "x", types "" and "x" both use it, while type "y" looks up handlers and may
     * give null.
     */
    private RequestDispatcher findDispatcher(String type) {
        if (TextUtils.equals(type, this.namespace) || TextUtils.isEmpty(type)) {
            return this.dispatcher;
        }
        return (RequestDispatcher) this.handlers.get(type);
    }

    /**
     * 执行脚本，发送给js
     */
    public final void executeScript(String param, Request2 request) {
        if (!this.destroyed) {
            // Without a group there is no callback target, so the reply is only logged.
            if (TextUtils.isEmpty(request.group)) {
                StringBuilder sb = new StringBuilder();
                sb.append(decrypt_string.decrypt(new int[]{27733, 23, 44, 117, 37, 52, 38, 38, 60, 59, 50, 117, 63, 38, 117, 54, 52, 57, 57, 55, 52, 54, 62, 117, 49, 32, 48, 117, 33, 58, 117, 48, 56, 37, 33, 44, 117, 54, 52, 57, 57, 55, 52, 54, 62, 111, 117}));
                sb.append(param);
                BridgeLog.info(sb.toString());
                return;
            }
            // param must begin and end with fixed markers. Otherwise rethrowIfEnabled throws only
            // when logging is enabled, and if it does not throw, execution continues.
            if (!param.startsWith(decrypt_string.decrypt(new int[]{42259, 104})) || !param.endsWith(decrypt_string.decrypt(new int[]{62684, 161}))) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(decrypt_string.decrypt(new int[]{48865, 168, 141, 141, 132, 134, 128, 141, 193, 130, 128, 141, 141, 131, 128, 130, 138, 193, 133, 128, 149, 128, 219, 193}));
                sb2.append(param);
                BridgeLog.rethrowIfEnabled(new IllegalArgumentException(sb2.toString()));
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decrypt_string.decrypt(new int[]{38044, 213, 242, 234, 243, 247, 245, 242, 251, 188, 246, 239, 188, 255, 253, 240, 240, 254, 253, 255, 247, 166, 188}));
            sb3.append(request.group);
            BridgeLog.info(sb3.toString());
            JSONObject payload = null;
            // An unparseable param becomes an empty JSONObject, so a reply is still sent.
            try {
                payload = new JSONObject(param);
            } catch (Exception ignored) {
                payload = new JSONObject();
            }
            // Wraps the payload in an envelope with three fixed keys: a constant type value, the
            // request's group and the payload object.
            String json = JsonBuilder.create().put(decrypt_string.decrypt(new int[]{53113, 38, 38, 20, 10, 30, 38, 13, 0, 9, 28}), decrypt_string.decrypt(new int[]{33417, 234, 232, 229, 229, 235, 232, 234, 226})).put(decrypt_string.decrypt(new int[]{52662, 233, 233, 213, 215, 218, 218, 212, 215, 213, 221, 233, 223, 210}), request.group).put(decrypt_string.decrypt(new int[]{19662, 145, 145, 190, 175, 188, 175, 163, 189}), payload).toJson();
            dispatchResult(json, request);
        }
    }

    /**
     * 发送事件
     */
    public final <T> void sendEvent(String eventName, T param) {
        if (!this.destroyed) {
            // Uses the converter taken from the BridgeRequest in init, so init must have run.
            String json = serializer.toJson(param);
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{37844, 135, 177, 186, 176, 189, 186, 179, 244, 190, 167, 244, 177, 162, 177, 186, 160, 238, 244}));
            sb.append(eventName);
            BridgeLog.info(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            // The event name and serialized JSON are embedded in fixed text, and the result is
            // passed straight to dispatchEvent.
            sb2.append(decrypt_string.decrypt(new int[]{522, 113, 40, 85, 85, 103, 121, 109, 85, 126, 115, 122, 111, 40, 48, 40, 111, 124, 111, 100, 126, 40, 38, 40, 85, 85, 111, 124, 111, 100, 126, 85, 99, 110, 40, 48, 40}));
            sb2.append(eventName);
            sb2.append(decrypt_string.decrypt(new int[]{7819, 169, 167, 169, 212, 212, 251, 234, 249, 234, 230, 248, 169, 177}));
            sb2.append(json);
            sb2.append(decrypt_string.decrypt(new int[]{51758, 83}));
            dispatchEvent(sb2.toString());
        }
    }

    /**
     * 解析json字符串
     */
    private Request2 parseRequest(JSONObject json) {
        // Key for the call parameters, read by both the typed read and the fallback below.
        String param1 = decrypt_string.decrypt(new int[]{27462, 54, 39, 52, 39, 43, 53});
        if (this.destroyed) {
            return null;
        }
        // optString yields an empty string for missing keys, so namespace and path never throw.
        String nameSpace = json.optString(decrypt_string.decrypt(new int[]{27068, 227, 227, 223, 221, 208, 208, 222, 221, 223, 215, 227, 213, 216}));
        String pathUrl = json.optString(decrypt_string.decrypt(new int[]{30637, 203, 216, 195, 206}));

        String url = getUrl();
        if (url != null) {
            try {
                // getString throws JSONException when the method or name key is missing, which
                // leads to the catch below.
                String method = json.getString(decrypt_string.decrypt(new int[]{28703, 64, 64, 114, 108, 120, 64, 107, 102, 111, 122}));
                String key = decrypt_string.decrypt(new int[]{63812});
                try {
                    // The parameter becomes text. A JSONObject uses its JSON string, a String is
                    // kept, and any other value goes through valueOf. A missing value keeps the
                    // default, and any throwable falls back to optString.
                    Object param2 = json.opt(param1);
                    if (param2 != null) {
                        if (param2 instanceof JSONObject) {
                            key = String.valueOf((JSONObject) param2);
                        } else if (param2 instanceof String) {
                            key = (String) param2;
                        } else {
                            key = String.valueOf(param2);
                        }
                    }
                } catch (Throwable ignored) {
                    key = json.optString(param1);
                }
                String name = json.getString(decrypt_string.decrypt(new int[]{37498, 48, 41, 41, 62, 49}));
                String group = json.optString(decrypt_string.decrypt(new int[]{3269, 171, 164, 168, 160, 182, 181, 164, 166, 160}));
                String type = json.optString(decrypt_string.decrypt(new int[]{7905, 190, 190, 136, 135, 147, 128, 140, 132, 190, 148, 147, 141}));
                return Request2.builder().setName(name).setMethod(method).setPath(pathUrl).setKey(key).setHost(nameSpace).setGroup(group).setType(type).build();
            } catch (JSONException e) {
                // Missing required fields report status 1 with the path, and the namespace-only
                // request built with -1 lets invokeMethod send an error reply.
                BridgeLog.error(decrypt_string.decrypt(new int[]{26988, 42, 13, 5, 0, 9, 8, 76, 24, 3, 76, 15, 30, 9, 13, 24, 9, 76, 15, 13, 0, 0, 66}), e);
                if (statusListener != null) {
                    statusListener.onResponse(url, pathUrl, 1);
                }
                return Request2.create(nameSpace, -1);
            }
        } else {
            // Without a page URL nothing is parsed; status 3 is reported with null URL and path.
            if (statusListener != null) {
                statusListener.onResponse(null, null, 3);
            }
            return null;
        }
    }
}
