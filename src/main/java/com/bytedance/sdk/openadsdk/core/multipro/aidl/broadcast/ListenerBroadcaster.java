/*
 * Delivers named events across processes to callbacks registered under a method name, turning a
 * key string into one of six callback methods on each registered RemoteEventCallback. getInstance
 * hands out one lazily created instance, while the map from method names to callback lists is
 * static and shared. register and handleEvent both synchronize on that instance, so a registration
 * through it never interleaves with a dispatch. dispatchEvent looks up the list for a method and
 * calls the matching event method on each live callback. For one particular key it removes and
 * kills the list, so the method receives no further events.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.RemoteEventCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ListenerBroadcaster extends AidlBase {
    private static volatile ListenerBroadcaster instance;
    /**
     * The synchronized wrapper keeps each individual map operation consistent for callers that do
     * not hold the instance lock.
     */
    private static Map<String, RemoteCallbackList<RemoteEventCallback>> callbacks = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<RemoteEventCallback>>());

    public static ListenerBroadcaster getInstance() {
        // Double-checked locking: volatile makes sure other threads see the instance only after
        // its construction has finished.
        if (instance == null) {
            synchronized (ListenerBroadcaster.class) {
                if (instance == null) {
                    instance = new ListenerBroadcaster();
                }
            }
        }
        return instance;
    }

    @Override // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public synchronized void register(String key, RemoteEventCallback listener) throws RemoteException {
        // A new single-entry list is created on each call, so a second registration for the same
        // key replaces the first listener instead of joining it.
        RemoteCallbackList<RemoteEventCallback> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        callbacks.put(key, callbackList);
    }

    @Override // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public void dispatchEvent(String method, String key) throws RemoteException {
        handleEvent(method, key);
    }

    private void handleEvent(String method, String key) {
        RemoteCallbackList<RemoteEventCallback> list;
        int length;
        synchronized (this) {
            try {
                if (callbacks != null) {
                    String decrypt = decrypt_string.decrypt(new int[]{37388, 126, 105, 111, 117, 111, 96, 105, 94, 105, 127});
                    // The list is removed before the broadcast, so its callbacks still receive
                    // this event, but the method has no list afterwards and later dispatches for
                    // it do nothing.
                    if (decrypt.equals(key)) {
                        list = callbacks.remove(method);
                    } else {
                        list = callbacks.get(method);
                    }
                    if (list != null) {
                        int i = 0;
                        // beginBroadcast snapshots the callbacks whose processes are still alive
                        // and returns their count. The loop only exits through the else branch, so
                        // it always reaches finishBroadcast.
                        length = list.beginBroadcast();
                        while (true) {
                            if (i < length) {
                                // A failing callback is logged and the remaining callbacks are still notified
                                try {
                                    RemoteEventCallback broadcastItem = list.getBroadcastItem(i);
                                    if (broadcastItem != null) {
                                        String decrypt2 = decrypt_string.decrypt(new int[]{37823, 208, 209, 254, 219, 236, 215, 208, 200});
                                        // Key is compared against each constant in turn, so at
                                        // most one of the six callback methods runs per item; a
                                        // key that matches none of them calls nothing on that
                                        // item.
                                        if (decrypt2.equals(key)) {
                                            broadcastItem.onFirstEvent();
                                        } else {
                                            String decrypt3 = decrypt_string.decrypt(new int[]{15759, 224, 225, 206, 235, 204, 227, 224, 252, 234});
                                            if (decrypt3.equals(key)) {
                                                broadcastItem.onSecondEvent();
                                            } else {
                                                String decrypt4 = decrypt_string.decrypt(new int[]{61310, 17, 16, 40, 23, 26, 27, 17, 61, 17, 19, 14, 18, 27, 10, 27});
                                                if (decrypt4.equals(key)) {
                                                    broadcastItem.onThirdEvent();
                                                } else {
                                                    String decrypt5 = decrypt_string.decrypt(new int[]{51491, 76, 77, 112, 72, 74, 83, 83, 70, 71, 117, 74, 71, 70, 76});
                                                    if (decrypt5.equals(key)) {
                                                        broadcastItem.onFourthEvent();
                                                    } else {
                                                        String decrypt6 = decrypt_string.decrypt(new int[]{22173, 242, 243, 220, 249, 203, 244, 249, 248, 242, 223, 252, 239, 222, 241, 244, 254, 246});
                                                        if (decrypt6.equals(key)) {
                                                            broadcastItem.onFifthEvent();
                                                        } else {
                                                            String decrypt7 = decrypt_string.decrypt(new int[]{57637, 87, 64, 70, 92, 70, 73, 64, 119, 64, 86});
                                                            if (decrypt7.equals(key)) {
                                                                broadcastItem.onSixthEvent();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    Throwable th2 = th;
                                    // The failure is logged with the key and the loop moves on, so
                                    // one dead or failing callback does not stop delivery to the
                                    // rest.
                                    LogUtils.e(decrypt_string.decrypt(new int[]{29475, 110, 86, 79, 87, 74, 115, 81, 76, 64, 70, 80, 80}), decrypt_string.decrypt(new int[]{65253, 131, 144, 137, 137, 182, 134, 151, 128, 128, 139, 215, 197, 136, 128, 145, 141, 138, 129, 197}) + key + decrypt_string.decrypt(new int[]{26845, 253, 169, 181, 175, 178, 170, 174, 253, 152, 165, 190, 184, 173, 169, 180, 178, 179, 253, 231}), th2);
                                }
                                i++;
                            } else {
                                // finishBroadcast must follow beginBroadcast; without it the next
                                // beginBroadcast on this list throws IllegalStateException.
                                list.finishBroadcast();
                                String decrypt8 = decrypt_string.decrypt(new int[]{59664, 98, 117, 115, 105, 115, 124, 117, 66, 117, 99});
                                if (decrypt8.equals(key)) {
                                    // kill unregisters all callbacks and makes this list refuse
                                    // new registrations.
                                    list.kill();
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable th3) {
                // Errors outside the per-item handling, such as from the map or from
                // beginBroadcast, are logged with the key and not rethrown, so dispatchEvent
                // returns normally to its caller.
                LogUtils.e(decrypt_string.decrypt(new int[]{57983, 50, 10, 19, 11, 22, 47, 13, 16, 28, 26, 12, 12}), decrypt_string.decrypt(new int[]{25183, 57, 42, 51, 51, 12, 60, 45, 58, 58, 49, 110, 127, 50, 58, 43, 55, 48, 59, 127}) + key + decrypt_string.decrypt(new int[]{13855, 63, 107, 119, 109, 112, 104, 108, 63, 90, 103, 124, 122, 111, 107, 118, 112, 113, 63, 37}), th3);
            }
        }
    }
}
