/*
 * Mutable options used to create a bridge. Setters return this for chaining, and build validates
 * the options before wrapping them in a RequestBuilder2. Both constructors preset method and
 * namespace to fixed defaults, and the WebViewHost one also stores the host.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.webview.WebViewHost;
import com.common.decrypt_string;

import java.util.LinkedHashSet;
import java.util.Set;

public class BridgeRequest {
    public boolean async;
    public Context context;
    public boolean deferred;
    public Interceptor interceptor;
    public JsonConverter converter;
    public String method;
    public String namespace;
    public ResponseListener statusListener;
    public Callbacks.Callback resultCallback;
    public boolean enableLog;
    public boolean singleUse;
    public boolean cancelled;
    public WebViewHost webView;
    public BridgeBase bridge;
    /**
     * LinkedHashSet keeps insertion order and drops duplicates.
     */
    public final Set<String> whitelist = new LinkedHashSet<>();
    public final Set<String> blacklist = new LinkedHashSet<>();

    public BridgeRequest(WebViewHost webView) {
        this.method = decrypt_string.decrypt(new int[]{42459, 146, 158, 136, 145, 136, 153, 169, 178, 191, 188, 190});
        this.namespace = decrypt_string.decrypt(new int[]{45690, 18, 21, 9, 14});
        this.webView = webView;
    }

    public BridgeRequest() {
        this.method = decrypt_string.decrypt(new int[]{14957, 36, 40, 62, 39, 62, 47, 31, 4, 9, 10, 8});
        this.namespace = decrypt_string.decrypt(new int[]{10821, 45, 42, 54, 49});
    }

    /**
     * Throws IllegalArgumentException from build when checkRequestArg fails.
     */
    private void validate() {
        if (!checkRequestArg()) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{37018, 200, 255, 235, 239, 255, 233, 238, 255, 254, 186, 251, 232, 253, 239, 247, 255, 244, 238, 233, 186, 251, 232, 255, 244, 189, 238, 186, 233, 255, 238, 186, 234, 232, 245, 234, 255, 232, 246, 227, 186, 237, 242, 255, 244, 186, 248, 239, 243, 246, 254, 243, 244, 253, 186, 208, 233, 216, 232, 243, 254, 253, 255, 180}));
        }
    }

    private boolean checkRequestArg() {
        // Needs a web view, deferred mode or a bridge; a non-empty method whenever a web view is
        // set; and a converter. For example, no web view, deferred true, converter set and an
        // empty method passes, while a web view with an empty method fails.
        return (this.webView != null || this.deferred || this.bridge != null) && (!TextUtils.isEmpty(this.method) || this.webView == null) && this.converter != null;
    }

    public Context getContext() {
        return this.context;
    }

    public BridgeRequest setBridge(BridgeBase bridge) {
        this.bridge = bridge;
        return this;
    }

    public BridgeRequest setAsync(boolean async) {
        this.async = async;
        return this;
    }

    public BridgeRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public RequestBuilder2 build() {
        // Validation happens before the builder exists, so an invalid request never yields a
        // RequestBuilder2.
        validate();
        return new RequestBuilder2(this);
    }

    public BridgeRequest setConverter(Codec codec) {
        // Wraps the codec. Without this call converter stays null and build fails.
        this.converter = JsonConverter.of(codec);
        return this;
    }

    public BridgeRequest setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    public BridgeRequest setSingleUse() {
        this.singleUse = true;
        return this;
    }
}
