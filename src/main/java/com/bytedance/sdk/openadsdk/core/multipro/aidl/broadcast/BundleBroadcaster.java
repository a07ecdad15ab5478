/*
 * Routes bundle requests across processes to callbacks registered under a method name, and returns
 * the bundle those callbacks produce. getInstance hands out one lazily created instance, but the
 * method-to-callback map is static, so every caller shares it. register stores a one-listener
 * RemoteCallbackList per method. dispatchBundleEvent finds that list and, when the key matches,
 * asks each live callback for a bundle; for one particular key it also drops and kills the list,
 * so the method cannot be dispatched again.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.RemoteBundleCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BundleBroadcaster extends AidlBase {
    private static volatile BundleBroadcaster instance;
    /**
     * Wrapped with Collections.synchronizedMap so that single put, get and remove calls from
     * binder threads keep the map consistent.
     */
    private static final Map<String, RemoteCallbackList<RemoteBundleCallback>> callbacks = Collections.synchronizedMap(new HashMap<>());

    public static BundleBroadcaster getInstance() {
        // Double-checked locking: the volatile field makes sure threads that skip the synchronized
        // block only see a fully constructed instance.
        if (instance == null) {
            synchronized (BundleBroadcaster.class) {
                if (instance == null) {
                    instance = new BundleBroadcaster();
                }
            }
        }
        return instance;
    }

    @Override
    // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public void register(String method, RemoteBundleCallback listener) throws RemoteException {
        // Each call builds a fresh list holding only this listener, so registering again under the
        // same method replaces the earlier listener instead of adding to it.
        RemoteCallbackList<RemoteBundleCallback> list = new RemoteCallbackList<>();
        list.register(listener);
        callbacks.put(method, list);
    }

    @Override
    // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public Bundle dispatchBundleEvent(String method, String key, Bundle data) throws RemoteException {
        return handleBundleEvent(method, key, data);
    }

    private Bundle handleBundleEvent(String method, String key, Bundle data) {
        RemoteCallbackList<RemoteBundleCallback> list;
        Bundle result;
        synchronized (this) {
            result = new Bundle();
            try {
                if (callbacks != null) {
                    String decrypt = decrypt_string.decrypt(new int[]{31495, 117, 98, 100, 126, 100, 107, 98, 85, 98, 116});
                    // For this key the list is taken out of the map, so after this dispatch a
                    // later call for the same method finds no list and returns an empty bundle.
                    if (decrypt.equals(key)) {
                        list = callbacks.remove(method);
                    } else {
                        list = callbacks.get(method);
                    }
                    if (list != null) {
                        int i = 0;
                        // beginBroadcast returns how many callbacks are still alive; it must be
                        // paired with the finishBroadcast below before this list can be broadcast
                        // again.
                        int size = list.beginBroadcast();
                        while (true) {
                            if (i < size) {
                                // A failing callback is skipped and the remaining callbacks are still queried
                                try {
                                    RemoteBundleCallback broadcastItem = list.getBroadcastItem(i);
                                    if (broadcastItem != null) {
                                        String decrypt2 = decrypt_string.decrypt(new int[]{20515, 68, 70, 87, 115, 79, 66, 90, 98, 68, 66, 74, 77, 96, 76, 77, 71, 74, 87, 74, 76, 77});
                                        // When several callbacks answer, each one overwrites
                                        // result, so the bundle from the last item wins. A missing
                                        // int entry reads as 0, and a null data makes getInt
                                        // throw, which the catch swallows, leaving result
                                        // unchanged.
                                        if (decrypt2.equals(key)) {
                                            result = broadcastItem.requestBundle(data.getInt(decrypt_string.decrypt(new int[]{36265, 202, 200, 197, 197, 203, 200, 202, 194, 246, 204, 209, 221, 219, 200, 246, 194, 204, 208, 246, 199, 204, 209, 221, 246, 217, 197, 200, 208, 246, 200, 206, 200, 192, 199, 246, 202, 198, 220, 199, 221})));
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                                i++;
                            } else {
                                list.finishBroadcast();
                                String decrypt3 = decrypt_string.decrypt(new int[]{45959, 245, 226, 228, 254, 228, 235, 226, 213, 226, 244});
                                if (decrypt3.equals(key)) {
                                    // kill unregisters every callback and makes the list refuse
                                    // later registrations; it runs only after finishBroadcast has
                                    // closed the broadcast.
                                    list.kill();
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        // Failures outside the per-item catch are swallowed as well, so the caller gets the empty
        // bundle created at the start unless a callback replaced it.
        return result;
    }
}
