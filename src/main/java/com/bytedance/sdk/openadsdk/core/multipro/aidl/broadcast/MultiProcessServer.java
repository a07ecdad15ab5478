/*
 * Keeps a remote callback list for each uuid string and relays named actions to those callbacks in
 * other processes. register stores a fresh list under a uuid. dispatch forwards to the
 * synchronized dispatchCallback, which compares actionType with a fixed set of encrypted names and
 * calls the matching AdCallbackStub method on every item of that uuid's list. One action also
 * removes the uuid's entry and its AdExtras.appendTag variant from the shared static map, so
 * callbacks must be registered before actions for that uuid arrive, and they are unreachable after
 * that action. Failures inside dispatch are caught and never thrown back to the caller.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCallbackStub;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdExtras;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 跨进程回调分发：按 uuid 保存远程回调，并把动作广播给它们。
 */
public class MultiProcessServer extends AidlBase {

    /**
     * Static, so every instance shares this one map, and synchronizedMap guards each single put,
     * get and remove. The plain uuid is the key used by register and dispatch;
     * AdExtras.appendTag(uuid) is looked up as a second, tagged key for the same uuid.
     */
    private static Map<String, RemoteCallbackList<AdCallbackStub>> callbacks = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<AdCallbackStub>>());

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MultiProcessServer instance;

    /**
     * Synchronized so two dispatches never broadcast on the same list at once, because
     * RemoteCallbackList allows only one open beginBroadcast/finishBroadcast pair at a time.
     */
    private synchronized void dispatchCallback(String uuid, String actionType, Bundle data) {

        try {

            if (callbacks == null) {
                return;
            }

            RemoteCallbackList<AdCallbackStub> remoteCallbackList = null,
                    remoteCallbackList2 = null;
            // A match removes both the plain and the tagged entry, so later dispatches for this
            // uuid find no list and do nothing. Any other action only reads the plain entry and
            // leaves the map unchanged.
            if (decrypt_string.decrypt(new int[]{52757, 103, 112, 118, 108, 118, 121, 112, 71, 112, 102}).equals(actionType)) {
                remoteCallbackList = callbacks.remove(uuid);
                remoteCallbackList2 = callbacks.remove(AdExtras.appendTag(uuid));
            } else {
                remoteCallbackList = callbacks.get(uuid);
            }

            if (remoteCallbackList != null) {
                // beginBroadcast returns how many callbacks are currently registered in the list,
                // and the list drops callbacks whose process has died. finishBroadcast below must
                // run before this list can broadcast again.
                final int N = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    // Each item has its own try, so a RemoteException or any other failure from
                    // one callback is logged and the loop still reaches the rest.
                    try {
                        AdCallbackStub broadcastItem = remoteCallbackList.getBroadcastItem(i);
                        if (broadcastItem == null) {
                            continue;
                        }
                        // Each recognised actionType maps to exactly one callback method. An
                        // unrecognised one calls nothing, but the broadcast is still opened and
                        // closed.
                        if (decrypt_string.decrypt(new int[]{48683, 68, 69, 106, 79, 120, 67, 68, 92}).equals(actionType)) {
                            broadcastItem.onShow();
                        } else if (decrypt_string.decrypt(new int[]{49772, 3, 2, 45, 8, 47, 0, 3, 31, 9}).equals(actionType)) {
                            broadcastItem.onClick();
                        } else if (decrypt_string.decrypt(new int[]{45114, 85, 84, 108, 83, 94, 95, 85, 121, 85, 87, 74, 86, 95, 78, 95}).equals(actionType)) {
                            broadcastItem.onComplete();
                        } else if (decrypt_string.decrypt(new int[]{28154, 149, 148, 172, 147, 158, 159, 149, 191, 136, 136, 149, 136}).equals(actionType)) {
                            broadcastItem.onError();
                        } else if (decrypt_string.decrypt(new int[]{36360, 103, 102, 73, 108, 94, 97, 108, 109, 103, 74, 105, 122, 75, 100, 97, 107, 99}).equals(actionType)) {
                            broadcastItem.onSkip();
                        } else if (decrypt_string.decrypt(new int[]{64370, 29, 28, 32, 23, 5, 19, 0, 22, 36, 23, 0, 27, 20, 11}).equals(actionType)) {
                            // notifyEvent and notifyStatus read from data, so a null Bundle throws
                            // here and the per-item catch logs it once for each callback.
                            notifyEvent(broadcastItem, data);
                        } else if (decrypt_string.decrypt(new int[]{61533, 50, 51, 15, 56, 42, 60, 47, 57, 28, 47, 47, 52, 43, 56, 57}).equals(actionType)) {
                            notifyStatus(broadcastItem, data);
                        } else if (decrypt_string.decrypt(new int[]{43241, 134, 135, 186, 130, 128, 153, 153, 140, 141, 191, 128, 141, 140, 134}).equals(actionType)) {
                            broadcastItem.onVerify();
                        } else if (decrypt_string.decrypt(new int[]{54863, 61, 42, 44, 54, 44, 35, 42, 29, 42, 60}).equals(actionType)) {
                            broadcastItem.onRelease();
                        }
                    } catch (Throwable ex) {
                        LogUtils.e(decrypt_string.decrypt(new int[]{59772, 49, 9, 16, 8, 21, 44, 14, 19, 31, 25, 15, 15}), decrypt_string.decrypt(new int[]{3676, 46, 57, 43, 61, 46, 56, 109, 124, 123}) + actionType + decrypt_string.decrypt(new int[]{37556, 147, 148, 148, 192, 220, 198, 219, 195, 199, 148, 241, 204, 215, 209, 196, 192, 221, 219, 218, 148, 142}), ex);
                    }
                }

                // Closes the broadcast opened above; without it, the next beginBroadcast on this
                // list would throw IllegalStateException.
                remoteCallbackList.finishBroadcast();

                // kill() unregisters every callback in this list and disables it, so later
                // register calls on this list object fail. register always builds a new list, so
                // registering the uuid again still works.
                if (decrypt_string.decrypt(new int[]{58506, 248, 239, 233, 243, 233, 230, 239, 216, 239, 249}).equals(actionType)) {
                    remoteCallbackList.kill();
                }
            }

            // Non-null only when the removing action matched. Only onRelease is delivered to this
            // tagged list, and failures here are dropped without logging.
            if (remoteCallbackList2 != null) {
                final int N = remoteCallbackList2.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        AdCallbackStub broadcastItem = remoteCallbackList2.getBroadcastItem(i);
                        if (broadcastItem == null) {
                            continue;
                        }
                        if (decrypt_string.decrypt(new int[]{12928, 242, 229, 227, 249, 227, 236, 229, 210, 229, 243}).equals(actionType)) {
                            broadcastItem.onRelease();
                        }
                    } catch (Throwable ex) {
                    }
                }

                // Same pairing rule as for the plain list: the broadcast must be closed before
                // kill or any later broadcast.
                remoteCallbackList2.finishBroadcast();

                if (decrypt_string.decrypt(new int[]{38016, 242, 229, 227, 249, 227, 236, 229, 210, 229, 243}).equals(actionType)) {
                    remoteCallbackList2.kill();
                }
            }

        } catch (Throwable ex) {
            // Any failure outside the per-item catches, such as an IllegalStateException from
            // beginBroadcast, ends this dispatch here and is logged instead of reaching the remote
            // caller.
            LogUtils.e(decrypt_string.decrypt(new int[]{29581, 192, 248, 225, 249, 228, 221, 255, 226, 238, 232, 254, 254}), decrypt_string.decrypt(new int[]{11699, 193, 214, 196, 210, 193, 215, 129, 147, 148}) + actionType + decrypt_string.decrypt(new int[]{13318, 33, 38, 38, 114, 110, 116, 105, 113, 117, 38, 67, 126, 101, 99, 118, 114, 111, 105, 104, 38, 60}), ex);
        }

    }

    /**
     * Builds the single instance lazily with double-checked locking. The unsynchronized null check
     * keeps later calls lock-free, and the second check inside the lock stops two racing threads
     * from each building one.
     */
    public static MultiProcessServer getInstance() {
        if (instance == null) {
            synchronized (MultiProcessServer.class) {
                if (instance == null) {
                    instance = new MultiProcessServer();
                }
            }
        }
        return instance;
    }

    /**
     * Each call wraps the callback in a new RemoteCallbackList and puts it under uuid. A second
     * register for the same uuid therefore replaces the earlier list, and only the latest callback
     * receives dispatches.
     */
    @Override
    public synchronized void register(String uuid, AdCallbackStub callback) throws RemoteException {
        RemoteCallbackList<AdCallbackStub> remoteCallbackList = new RemoteCallbackList<AdCallbackStub>();
        remoteCallbackList.register(callback);
        callbacks.put(uuid, remoteCallbackList);
    }

    /**
     * Nothing propagates out of dispatchCallback, because it catches every Throwable; callers get
     * no error signal when a callback fails.
     */
    @Override
    public void dispatch(String uuid, String actionType, Bundle data) throws RemoteException {
        dispatchCallback(uuid, actionType, data);
    }

    /**
     * Unpacks five values from data and passes them to onEvent. Missing keys give false or 0 by
     * Bundle defaults, and a missing or null id string is replaced by the same fixed default
     * string, so onEvent never receives a null id.
     */
    private void notifyEvent(AdCallbackStub callbackStub, Bundle data) throws RemoteException {
        boolean hasShowDownloadActive = data.getBoolean(decrypt_string.decrypt(new int[]{26873, 154, 152, 149, 149, 155, 152, 154, 146, 166, 156, 129, 141, 139, 152, 166, 146, 156, 128, 166, 139, 156, 142, 152, 139, 157, 166, 143, 152, 149, 144, 157}));
        int type = data.getInt(decrypt_string.decrypt(new int[]{39441, 114, 112, 125, 125, 115, 112, 114, 122, 78, 116, 105, 101, 99, 112, 78, 122, 116, 104, 78, 99, 116, 102, 112, 99, 117, 78, 112, 124, 126, 100, 127, 101}));
        String adId = data.getString(decrypt_string.decrypt(new int[]{17447, 68, 70, 75, 75, 69, 70, 68, 76, 120, 66, 95, 83, 85, 70, 120, 76, 66, 94, 120, 85, 66, 80, 70, 85, 67, 120, 73, 70, 74, 66}));
        int fallbackType = data.getInt(decrypt_string.decrypt(new int[]{14943, 60, 62, 51, 51, 61, 62, 60, 52, 0, 58, 39, 43, 45, 62, 0, 52, 58, 38, 0, 58, 45, 45, 48, 45, 0, 60, 48, 59, 58}));
        String fallbackAdId = data.getString(decrypt_string.decrypt(new int[]{53878, 21, 23, 26, 26, 20, 23, 21, 29, 41, 19, 14, 2, 4, 23, 41, 29, 19, 15, 41, 19, 4, 4, 25, 4, 41, 27, 5, 17}));
        String defaultStr = decrypt_string.decrypt(new int[]{23723});
        callbackStub.onEvent(hasShowDownloadActive, type, adId != null ? adId : defaultStr, fallbackType, fallbackAdId != null ? fallbackAdId : defaultStr);
    }

    /**
     * Passes the boolean and the int type to onStatus, together with a Bundle that
     * AdUtils.buildBundle derives from that type and the full data.
     */
    private void notifyStatus(AdCallbackStub callbackStub, Bundle data) throws RemoteException {
        boolean hasClick = data.getBoolean(decrypt_string.decrypt(new int[]{60224, 35, 33, 44, 44, 34, 33, 35, 43, 31, 37, 56, 52, 50, 33, 31, 43, 37, 57, 31, 50, 37, 55, 33, 50, 36, 31, 54, 33, 44, 41, 36}));
        int type = data.getInt(decrypt_string.decrypt(new int[]{23389, 62, 60, 49, 49, 63, 60, 62, 54, 2, 56, 37, 41, 47, 60, 2, 54, 56, 36, 2, 47, 56, 42, 60, 47, 57, 2, 41, 36, 45, 56}));
        callbackStub.onStatus(hasClick, type, AdUtils.buildBundle(type, data));
    }

}
