/*
 * Routes results from a delegate activity back to the caller that started it, matched by a string
 * key. registerDelegate stores the caller's ResultCallback and then launches TTDelegateActivity;
 * notifyComplete and notifyResult later look up the key and call back. When
 * MultiProcessChecker.isEnabled is false, callbacks live in the static callbacks map and are
 * removed on the first notification. When it is true, registration and notification go through the
 * AdEventManager binder on pool threads instead of that map.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdEventManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAdapter;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.ListenerStub;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultiProcessDelegate {

    /**
     * The synchronized wrapper makes each individual put or remove thread-safe. Each key holds one
     * callback, and registering the same key again replaces the earlier one.
     */
    private static final Map<String, ResultCallback> callbacks = Collections.synchronizedMap(new HashMap<>());
    private static AdEventManager manager;

    /**
     * onComplete signals completion with no value, and onResult delivers a string. A locally
     * stored callback receives at most one of them, because it is removed on dispatch.
     */
    public interface ResultCallback {
        void onComplete();

        void onResult(String result);
    }

    public static AdEventManager getManager() {
        return getManagerOrInit();
    }

    /**
     * Fetches the binder from MultiProcessAdapter on first use and caches the resulting proxy.
     * While the cached value is still null, the lookup is repeated on the next call.
     */
    private static AdEventManager getManagerOrInit() {
        if (manager == null) {
            manager = AdEventManager.Stub.asInterface(
                    MultiProcessAdapter.getInstance(AppContext.getContext()).queryBinder(4)
            );
        }
        return manager;
    }

    /**
     * Empty keys and null callbacks are ignored. In multi-process mode the callback is wrapped in
     * a ListenerStub and registered with the manager under key on a pool task, and the local map
     * is not touched. Failures there are only logged.
     */
    private static void putCallback(String key, ResultCallback callback) {
        if (TextUtils.isEmpty(key) || callback == null) return;

        if (MultiProcessChecker.isEnabled()) {
            CacheTask task = new CacheTask(decrypt_string.decrypt(new int[]{48877, 140, 137, 137, 161, 132, 158, 153, 136, 131, 136, 159})) {
                @Override
                public void run() {
                    String tag = decrypt_string.decrypt(new int[]{60293, 200, 240, 233, 241, 236, 213, 247, 234, 230, 224, 246, 246});
                    String logMessage = decrypt_string.decrypt(new int[]{
                            26930, 85, 87, 70, 126, 91, 65, 70, 87, 92, 87, 64,
                            127, 83, 92, 83, 85, 87, 64, 26, 27, 28, 64, 87, 85, 91,
                            65, 70, 87, 64, 98, 87, 64, 95, 91, 65, 65, 91, 93, 92,
                            126, 91, 65, 70, 87, 92, 87, 64, 28, 28, 28
                    });
                    try {
                        LogUtils.info(tag, logMessage);
                        MultiProcessDelegate.getManager().registerListener(key, new ListenerStub(callback));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        LogUtils.info(tag, e.toString());
                    }
                }
            };
            PoolConstants.submit(task, 5);
            return;
        }

        callbacks.put(key, callback);
    }

    private static ResultCallback removeCallback(String key) {
        // Removing rather than reading makes each local callback one-shot. An empty key yields
        // null without touching the map.
        return TextUtils.isEmpty(key) ? null : callbacks.remove(key);
    }

    /**
     * Does nothing unless key is non-empty and at least one provider is given. The callback is
     * stored before the activity is launched; a null callback is skipped by putCallback, but the
     * activity still starts.
     */
    public static void registerDelegate(String key, String[] providers, ResultCallback callback) {
        if (TextUtils.isEmpty(key) || providers == null || providers.length <= 0) return;
        putCallback(key, callback);
        TTDelegateActivity.launch(key, providers);
    }

    /**
     * In multi-process mode, dispatches a null result for key through the manager on the pool
     * executor, ignoring errors from the remote call. Otherwise the local callback, if any, is
     * removed and its onComplete is called.
     */
    public static void notifyComplete(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (MultiProcessChecker.isEnabled()) {
            CacheTask task = new CacheTask(decrypt_string.decrypt(new int[]{18946, 106, 99, 108, 102, 110, 103, 91, 103, 113}), 5) {
                @Override
                public void run() {
                    String tag = decrypt_string.decrypt(new int[]{65280, 77, 117, 108, 116, 105, 80, 114, 111, 99, 101, 115, 115});
                    String prefix = decrypt_string.decrypt(new int[]{63367, 239, 230, 233, 227, 235, 226, 222, 226, 244, 170, 182, 67723, 236, 226, 254, 186});
                    try {
                        LogUtils.debug(tag, prefix + key);
                        MultiProcessDelegate.getManager().dispatchResult(key, null);
                    } catch (Throwable ignored) {
                    }
                }
            };
            PoolConstants.getExecutor().execute(task);
        } else {
            ResultCallback callback = removeCallback(key);
            if (callback == null) return;
            callback.onComplete();
        }
    }

    /**
     * Uses the same routing as notifyComplete, but the remote dispatch carries result, and the
     * local callback receives it through onResult.
     */
    public static void notifyResult(String key, String result) {
        if (TextUtils.isEmpty(key)) return;
        if (MultiProcessChecker.isEnabled()) {
            CacheTask task = new CacheTask(decrypt_string.decrypt(new int[]{43846, 46, 39, 40, 34, 42, 35, 8, 41}), 5) {
                @Override
                public void run() {
                    String tag = decrypt_string.decrypt(new int[]{23040, 77, 117, 108, 116, 105, 80, 114, 111, 99, 101, 115, 115});
                    String prefix = decrypt_string.decrypt(new int[]{39937, 105, 96, 111, 101, 109, 100, 79, 110, 44, 48, 90893, 106, 100, 120, 60});
                    String separator = decrypt_string.decrypt(new int[]{45908, 85080, 36, 49, 38, 57, 61, 39, 39, 61, 59, 58, 105});
                    try {
                        LogUtils.debug(tag, prefix + key + separator + result);
                        MultiProcessDelegate.getManager().dispatchResult(key, result);
                    } catch (Throwable ignored) {
                    }
                }
            };
            PoolConstants.getExecutor().execute(task);
        } else {
            ResultCallback callback = removeCallback(key);
            if (callback == null) return;
            callback.onResult(result);
        }
    }
}
