/*
 * Holds back the bridge's answer until the AdSession reports ready. A request carrying a
 * non-negative integer delay is then answered with an empty JSONObject on the main thread, that
 * many milliseconds later. register installs a factory so every call gets its own instance,
 * because each instance stores its own delay and ReadyListener. onExecute reads the delay and then
 * does one of two things. If the session status is already ready, it fires the listener at once.
 * Otherwise it registers the listener with the session, which posts the reply through a
 * main-looper Handler.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.listener.ReadyListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DelayedCallbackHandler extends ReusableTask<JSONObject, JSONObject> {
    private WeakReference<AdSession> adManagerRef;
    private AdInfo adModel;
    private ReadyListener callback;
    /**
     * Milliseconds passed to postDelayed for this request. The listener reads it through getDelay
     * when it fires.
     */
    private long delay;

    public DelayedCallbackHandler(AdSession ctx, AdInfo model) {
        adManagerRef = new WeakReference<>(ctx);
        adModel = model;
    }

    /**
     * Static accessors used from the anonymous listener and Runnable. forwardResult casts to
     * JSONObject, so any other argument throws ClassCastException, which the Runnable's catch
     * logs.
     */
    public static long getDelay(DelayedCallbackHandler proxy) {
        return proxy.delay;
    }

    public static void forwardResult(DelayedCallbackHandler proxy, Object results) {
        proxy.succeed((JSONObject) results);
    }

    public static void register(RequestBuilder2 builder, AdSession ctx, AdInfo model) {
        ReusableTask.TaskFactory taskFactory = new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new DelayedCallbackHandler(ctx, model);
            }
        };
        builder.setFactory(decrypt_string.decrypt(new int[]{47713,19,4,16,20,4,18,21,55,8,5,4,14,37,4,13,0,24,34,0,13,13,3,0,2,10}), taskFactory);
    }

    @Override
    public void onExecute(JSONObject req, CallContext ctx) throws Exception {
        AdSession adManager = adManagerRef.get();
        // Either a collected session or a null request completes the task without scheduling a
        // reply.
        if (adManager == null || req == null) {
            complete();
            return;
        }

        // answers the call on the main thread once the session is ready and the delay has passed
        callback = new ReadyListener() {
            @Override
            public void onReady() {
                String msg = decrypt_string.decrypt(new int[]{61223,85,67,75,7}) + getDelay(DelayedCallbackHandler.this);
                LogUtils.d(decrypt_string.decrypt(new int[]{31776,82,69,81,85,69,83,84,118,73,68,69,79,100,69,76,65,89}), msg);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject ret = new JSONObject();
                            forwardResult(DelayedCallbackHandler.this, ret);
                        } catch (Exception e) {
                            String message = e.getMessage();
                            LogUtils.e(decrypt_string.decrypt(new int[]{44380,46,57,45,41,57,47,40,10,53,56,57,51,24,57,48,61,37}), message);
                        }
                    }
                }, getDelay(DelayedCallbackHandler.this));
            }
        };

        // A missing or non-integer value falls back to -1. For example, 500 makes the reply post
        // 500 ms after readiness, while -1 returns below and no reply is scheduled.
        int delay = req.optInt(decrypt_string.decrypt(new int[]{39382,178,179,186,183,175}), -1);
        String msg = decrypt_string.decrypt(new int[]{43249,149,148,157,144,136,209}) + delay;
        LogUtils.d(decrypt_string.decrypt(new int[]{23856,66,85,65,69,85,67,68,102,89,84,85,95,116,85,92,81,73}), msg);
        if (delay < 0) {
            return;
        }

        // Stored before the listener is fired or registered, so getDelay returns this request's
        // value even when onReady runs immediately.
        this.delay = delay;
        // A null status counts as not ready, and the listener then waits on the session.
        if (adManager.getStatus() != null && adManager.getStatus().isReady()) {
            callback.onReady();
        } else {
            adManager.addReadyListener(callback);
        }
    }

    @Override
    public void onRelease() {
    }
}
