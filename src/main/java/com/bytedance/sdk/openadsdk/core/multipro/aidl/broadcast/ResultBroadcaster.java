/*
 * Delivers a string result across processes to a callback registered under a method name.
 * getInstance returns one lazily created instance, and the static map holds at most one callback
 * list per method. register stores a list holding the listener. broadcast removes that list,
 * passes the data to each live callback and then kills the list, so each registration is answered
 * at most once.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.RemoteResultCallback;
import com.common.decrypt_string;

import java.util.HashMap;

public class ResultBroadcaster extends AidlBase {
    private static volatile ResultBroadcaster instance;
    /**
     * This is a plain HashMap, so every access to it in this class is wrapped in synchronized
     * (callbacks).
     */
    private static HashMap<String, RemoteCallbackList<RemoteResultCallback>> callbacks = new HashMap<>();

    public static ResultBroadcaster getInstance() {
        // Double-checked locking: volatile makes sure the instance is published only once it is
        // fully constructed.
        if (instance == null) {
            synchronized (ResultBroadcaster.class) {
                if (instance == null) {
                    instance = new ResultBroadcaster();
                }
            }
        }
        return instance;
    }

    @Override // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public void register(String method, RemoteResultCallback listener) throws RemoteException {
        // A null listener is ignored, which leaves any earlier registration for the method in
        // place.
        if (listener == null) {
            return;
        }
        String decrypt = decrypt_string.decrypt(new int[]{65266, 191, 135, 158, 134, 155, 162, 128, 157, 145, 151, 129, 129});
        String decrypt2 = decrypt_string.decrypt(new int[]{28303, 204, 224, 226, 226, 224, 225, 223, 234, 253, 226, 230, 252, 252, 230, 224, 225, 195, 230, 252, 251, 234, 225, 234, 253, 194, 238, 225, 238, 232, 234, 253, 198, 226, 255, 227, 175, 253, 234, 232, 230, 252, 251, 234, 253, 223, 234, 253, 226, 230, 252, 252, 230, 224, 225, 195, 230, 252, 251, 234, 225, 234, 253});
        LogUtils.log(decrypt, decrypt2);
        // A new single-listener list replaces any earlier list stored under the same method.
        RemoteCallbackList<RemoteResultCallback> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        synchronized (callbacks) {
            callbacks.put(method, callbackList);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast.AidlBase
    public void broadcast(String method, String data) throws RemoteException {
        String msg = decrypt_string.decrypt(new int[]{3198, 78, 78, 78, 78, 78, 94, 61, 17, 19, 19, 17, 16, 46, 27, 12, 19, 23, 13, 13, 23, 17, 16, 50, 23, 13, 10, 27, 16, 27, 12, 51, 31, 16, 31, 25, 27, 12, 55, 19, 14, 18, 94, 28, 12, 17, 31, 26, 29, 31, 13, 10, 58, 23, 31, 18, 17, 25, 50, 23, 13, 10, 27, 16, 27, 12, 68, 94, 78, 78, 78, 78, 78}) + String.valueOf(method) + decrypt_string.decrypt(new int[]{36082, 222, 210}) + data;
        String str = decrypt_string.decrypt(new int[]{1921, 204, 244, 237, 245, 232, 209, 243, 238, 226, 228, 242, 242});
        LogUtils.log(str, msg);
        RemoteCallbackList<RemoteResultCallback> list;
        synchronized (callbacks) {
            // The removal happens under the lock, so two concurrent broadcasts for one method
            // cannot both get the list and only the first delivers; the broadcast itself runs
            // outside the lock.
            list = callbacks.remove(method);
        }
        if (list == null) {
            return;
        }
        int n = list.beginBroadcast();
        for (int i = 0; i < n; i++) {
            RemoteResultCallback item = list.getBroadcastItem(i);
            if (item != null) {
                LogUtils.log(str, decrypt_string.decrypt(new int[]{42521, 90, 118, 116, 116, 118, 119, 73, 124, 107, 116, 112, 106, 106, 112, 118, 119, 85, 112, 106, 109, 124, 119, 124, 107, 84, 120, 119, 120, 126, 124, 107, 80, 116, 105, 117, 57, 123, 107, 118, 120, 125, 122, 120, 106, 109, 93, 112, 120, 117, 118, 126, 85, 112, 106, 109, 124, 119, 124, 107, 35, 57}) + method + decrypt_string.decrypt(new int[]{36082, 222, 210}) + data);
                // A null data calls the no-argument onResult overload instead of passing null.
                // Exceptions from either call are not caught here and reach the caller of
                // broadcast.
                if (data == null) {
                    item.onResult();
                } else {
                    item.onResult(data);
                }
            }
        }
        list.finishBroadcast();
        // The list is already gone from the map, so kill only releases its callbacks; a later
        // broadcast for this method finds nothing until register runs again.
        list.kill();
    }
}
