/*
 * Sets up a bridge engine from a BridgeRequest and registers methods and task factories on its
 * dispatcher until start is called. The constructor chooses the engine, passes it a rule config
 * taken from the static registry, and copies the request's flags into the static BridgeLog and
 * LogUtils switches, which affects every instance. putExtra and the registration methods call
 * checkNotStarted first. start does its work only once: it destroys the engine and then notifies
 * the interceptors.
 */
package com.bytedance.sdk.component.bridge;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.webview.WebViewHost;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class RequestBuilder2 {

    private final List<Interceptor> listeners = new ArrayList<>();

    private volatile boolean started = false;

    private final BridgeRequest config;

    private final BridgeBase engine;

    private final WebViewHost client;

    /**
     * Shared by all builders. It must be set before construction for a rule config to reach the
     * engine; when it is null, engine.init receives null.
     */
    public static ServiceRegistry registry;

    private MethodMonitor monitor;

    public RequestBuilder2(BridgeRequest config) {
        this.config = config;
        UrlRuleConfig rule;
        // The rule config is looked up only when enableLog is set and the registry exists.
        if (config.enableLog && registry != null) {
            rule = registry.get(config.namespace);
        } else {
            rule = null;
        }

        if (config.webView != null) {
            BridgeBase imp = config.bridge;
            if (imp == null) {
                engine = new WebBridge();
            } else {
                engine = imp;
            }
        } else {
            // 不使用webview渲染
            engine = config.bridge;
        }
        engine.init(config, rule);
        client = config.webView;

        // A null interceptor is still added; start skips null entries.
        listeners.add(config.interceptor);

        BridgeLog.setEnabled(config.cancelled);
        LogUtils.setDebugEnabled(config.async);
    }


    public static BridgeRequest builder(WebViewHost host) {
        return new BridgeRequest(host);
    }

    /**
     * Calls made after start report an IllegalStateException through BridgeLog; if that does not
     * throw, the caller goes on and still registers.
     */
    private void checkNotStarted() {
        if (started) {
            BridgeLog.rethrowIfEnabled(new IllegalStateException(decrypt_string.decrypt(new int[]{31850, 32, 25, 40, 24, 3, 14, 13, 15, 88, 74, 3, 25, 74, 11, 6, 24, 15, 11, 14, 19, 74, 24, 15, 6, 15, 11, 25, 15, 14, 75, 75, 75})));
        }
    }

    @AnyThread
    public <T> void putExtra(String key, T value) {
        checkNotStarted();

        engine.sendEvent(key, value);
    }

    public RequestBuilder2 setCallback(String key, SyncMethod<?, ?> method) {
        // Passes null as the id; setCallbackForKey does not use that argument.
        return setCallbackForKey(key, null, method);
    }


    @UiThread
    public RequestBuilder2 setCallbackForKey(String key, String callbackId, SyncMethod<?, ?> method) {
        checkNotStarted();

        engine.dispatcher.registerMethod(key, method);
        if (monitor != null) {
            monitor.onRegistered(key);
        }

        return this;
    }

    public RequestBuilder2 setFactory(String method, ReusableTask.TaskFactory factory) {
        // Passes null as the second argument; setFactoryForKey does not use it.
        return setFactoryForKey(method, null, factory);
    }

    @UiThread
    public RequestBuilder2 setFactoryForKey(String method, String s, ReusableTask.TaskFactory factory) {
        checkNotStarted();

        engine.dispatcher.registerTask(method, factory);
        if (monitor != null) {
            monitor.onRegistered(method);
        }

        return this;
    }

    public void start() {
        // Second and later calls return immediately, so the engine is destroyed and listeners are
        // notified only once.
        if (started) {
            return;
        }

        // The engine is destroyed before started is set and before any interceptor's onComplete
        // runs.
        engine.destroy();
        started = true;

        for (Interceptor listener : listeners) {
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
}
