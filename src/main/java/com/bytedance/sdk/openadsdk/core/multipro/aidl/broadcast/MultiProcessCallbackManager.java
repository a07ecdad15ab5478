/*
 * Keeps a static map from event strings to lists of remote AdCallback listeners and fans calls out
 * to them across processes. Callers register a listener under an event string. Later,
 * broadcast(event, function, ...) finds that event's list and, depending on the function string,
 * either calls one AdCallback method on every listener or tears the whole list down. unregister
 * also drops a whole list. register, unregister and dispatch all lock the same singleton instance,
 * so when reached through getInstance only one of them works on a list at a time and
 * RemoteCallbackList broadcasts never overlap.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.MainThreadEventListener;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MultiProcessCallbackManager extends AidlBase {
      /**
       * Volatile is needed for the double-checked locking in getInstance, so a thread that reads a
       * non-null value also sees a fully built object.
       */
      private static volatile MultiProcessCallbackManager instance;
      /**
       * Each value holds every listener registered for its event key. The synchronized map guards
       * single get and put calls, but the get-then-put sequence in register relies on the
       * method-level lock.
       */
      private static Map<String, RemoteCallbackList<AdCallback>> callbacks = Collections.synchronizedMap(new HashMap<>());

      /**
       * The second null check inside the lock stops two threads that both passed the first check
       * from each creating an instance.
       */
      public static MultiProcessCallbackManager getInstance() {
          if (instance == null) {
              synchronized (MultiProcessCallbackManager.class) {
                  if (instance == null) {
                      instance = new MultiProcessCallbackManager();
                  }
              }
          }
          return instance;
      }

      @Override
      public synchronized void register(String event,AdCallback adCallback) throws RemoteException {
          // Looking up the list first lets later registrations join it. For example, two listeners
          // registered for the same event end up in one list of size 2 rather than the second one
          // replacing the first.
          RemoteCallbackList<AdCallback> remoteCallbackList = callbacks.get(event);
          if(remoteCallbackList == null){
              remoteCallbackList = new RemoteCallbackList<>();
          }
          // RemoteCallbackList.register adds nothing and returns false when the same binder is
          // already present, so duplicate registrations are ignored. It also refuses a killed
          // list, but killed lists are removed from the map, so a new list is created here
          // instead.
          remoteCallbackList.register(adCallback);
          // The put only matters when the list was just created; for an existing list it stores
          // the same object again.
          callbacks.put(event,remoteCallbackList);
          // The second log line reports the number of event keys in the map, not the number of
          // listeners.
          LogUtils.d(decrypt_string.decrypt(new int[]{13236,240,249,248,221,214,249,213,218,213,211,209,198}), decrypt_string.decrypt(new int[]{19096,249,241,252,244,184,234,253,255,241,235,236,253,234,204,204,217,232,232,220,247,239,246,244,247,249,252,212,241,235,236,253,246,253,234,180,184,245,249,236,253,234,241,249,244,213,252,173,162}) + event);
          LogUtils.d(decrypt_string.decrypt(new int[]{13236,240,249,248,221,214,249,213,218,213,211,209,198}), decrypt_string.decrypt(new int[]{50644,181,189,176,184,244,166,177,179,189,167,160,177,166,128,128,149,164,164,144,187,163,186,184,187,181,176,152,189,167,160,177,186,177,166,248,244,185,152,189,167,160,177,186,177,166,153,181,164,244,167,189,174,177,238}) + callbacks.size());
      }


      @Override
      public void broadcast(String event, String function, long p1, long p2, String p3, String p4) throws RemoteException {
          // The arguments pass through unchanged; dispatchEvent decides which of them each
          // callback method receives.
          dispatchEvent(event, function, p1, p2, p3, p4);
      }

      @Override
      public synchronized void unregister(String event, AdCallback remoteCallback) throws RemoteException {
          if(callbacks == null){
              LogUtils.d(decrypt_string.decrypt(new int[]{19702,178,187,186,159,148,187,151,152,151,145,147,132}), decrypt_string.decrypt(new int[]{63028,85,93,80,88,20,65,90,70,81,83,93,71,64,81,70,96,96,117,68,68,112,91,67,90,88,91,85,80,120,93,71,64,81,90,81,70,20,89,120,93,71,64,81,90,81,70,121,85,68,20,9,20,90,65,88,88,24,20,89,85,64,81,70,93,85,88,121,80,1,14}) + event);
              return;
          }
          // The listener argument is not consulted. The entire list for the event is removed, so
          // every listener registered under that event is dropped together. An unknown event only
          // logs and returns.
          RemoteCallbackList<AdCallback> callback = callbacks.remove(event);
          if(callback == null){
              LogUtils.d(decrypt_string.decrypt(new int[]{19702,178,187,186,159,148,187,151,152,151,145,147,132}), decrypt_string.decrypt(new int[]{46634,75,67,78,70,10,95,68,88,79,77,67,89,94,79,88,126,126,107,90,90,110,69,93,68,70,69,75,78,102,67,89,94,79,68,79,88,10,73,72,89,10,23,10,68,95,70,70,6,10,71,75,94,79,88,67,75,70,103,78,31,16}) + event);
              return;
          }
          // The list is already out of the map before it is killed, so a later register for this
          // event starts a fresh list.
          killCallbacks(callback);
          LogUtils.d(decrypt_string.decrypt(new int[]{19702,178,187,186,159,148,187,151,152,151,145,147,132}), decrypt_string.decrypt(new int[]{50392,185,177,188,180,248,173,182,170,189,191,177,171,172,189,170,140,140,153,168,168,156,183,175,182,180,183,185,188,148,177,171,172,189,182,189,170,244,248,181,185,172,189,170,177,185,180,149,188,237,226}) + event);
          LogUtils.d(decrypt_string.decrypt(new int[]{19702,178,187,186,159,148,187,151,152,151,145,147,132}), decrypt_string.decrypt(new int[]{7541,20,28,17,25,85,0,27,7,16,18,28,6,1,16,7,33,33,52,5,5,49,26,2,27,25,26,20,17,57,28,6,1,16,27,16,7,89,85,24,57,28,6,1,16,27,16,7,56,20,5,85,6,28,15,16,79}) + callbacks.size());
      }

    /**
     * Calls clear on each listener before killing the list. Each item is cast to
     * MainThreadEventListener; a listener of another type throws here, which the per-item catch
     * logs so the remaining items are still cleared. A null list does nothing.
     */
    private void killCallbacks(RemoteCallbackList<AdCallback> callback) {
        if (callback != null) {
            try {
                // beginBroadcast returns a snapshot count, and getBroadcastItem is valid only
                // between this call and finishBroadcast.
                int N = callback.beginBroadcast();
                for (int index = 0; index < N; ++index) {
                    try {
                        AdCallback adCallback = callback.getBroadcastItem(index);
                        if(adCallback != null){
                            ((MainThreadEventListener) adCallback).clear();
                        }
                    } catch(Throwable throwable){
                        LogUtils.e(decrypt_string.decrypt(new int[]{63549,112,72,81,73,84,109,79,82,94,88,78,78}), decrypt_string.decrypt(new int[]{40365,223,200,206,212,206,193,200,255,200,222,156,141,217,197,223,194,218,141,232,213,206,200,221,217,196,194,195,141,151,141}), throwable);
                    }
                }
                // finishBroadcast must close the broadcast before kill or any later
                // beginBroadcast, since RemoteCallbackList throws IllegalStateException when a
                // broadcast is begun while another is still open.
                callback.finishBroadcast();
                // kill unregisters every listener and makes this list reject any later register
                // calls.
                callback.kill();

            } catch (Throwable throwable) {
                LogUtils.e(decrypt_string.decrypt(new int[]{63549,112,72,81,73,84,109,79,82,94,88,78,78}), decrypt_string.decrypt(new int[]{55033,139,156,154,128,154,149,156,171,156,138,203,217,141,145,139,150,142,217,188,129,154,156,137,141,144,150,151,217,195,217}), throwable);
            }
        }

    }

    /**
     * The function string picks the action: one value removes and kills the event's list, and
     * others each name one AdCallback method to call on every listener. An event with no list
     * returns at once. A function matching none of the names still begins and finishes a broadcast
     * but calls no listener.
     */
    private void dispatchEvent(String event, String function, long param1, long param2, String param3, String param4) {
        synchronized (this) {

            if (callbacks == null) {
                return;
            }

            try {
                RemoteCallbackList<AdCallback> callback;

                // The constant is the receiver of equals, so a null function compares as false
                // instead of throwing.
                if(decrypt_string.decrypt(new int[]{62481,99,116,114,104,114,125,116,67,116,98}).equals(function)) {
                    // 回调通知以后移除老的回调，不再持有老的回调
                    callback = callbacks.remove(event);
                    // killCallbacks accepts null, which covers an event that had no list
                    // registered.
                    killCallbacks(callback);

                    LogUtils.d(decrypt_string.decrypt(new int[]{16652,72,65,64,101,110,65,109,98,109,107,105,126}), decrypt_string.decrypt(new int[]{64015,110,102,107,99,47,106,119,106,108,122,123,106,66,122,99,123,102,95,125,96,108,106,124,124,78,127,127,75,96,120,97,99,96,110,107,76,110,99,99,77,110,108,100,47,125,106,108,118,108,99,106,47,125,106,124,35,47,98,110,123,106,125,102,110,99,66,107,58,53}) + event);

                    LogUtils.d(decrypt_string.decrypt(new int[]{30618,222,215,214,243,248,215,251,244,251,253,255,232}), decrypt_string.decrypt(new int[]{59355,186,178,191,183,251,190,163,190,184,174,175,190,150,174,183,175,178,139,169,180,184,190,168,168,154,171,171,159,180,172,181,183,180,186,191,152,186,183,183,153,186,184,176,251,169,190,184,162,184,183,190,251,169,190,168,247,251,182,151,178,168,175,190,181,190,169,150,186,171,251,168,178,161,190,190,225}) + callbacks.size());

                } else {
                    // This branch uses get rather than remove, so the list stays in place for
                    // later broadcasts.
                    callback = callbacks.get(event);
                    if(callback == null){
                        return;
                    }
                    int count = callback.beginBroadcast();
                    for (int index = 0; index < count; ++index) {
                        AdCallback adCallback;
                        try {
                            // If reading one item fails, it is logged and skipped so the other
                            // listeners are still notified.
                            adCallback = callback.getBroadcastItem(index);
                        } catch (Throwable throwable) {
                            LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            continue;
                        }
                        if(adCallback == null ){
                            continue;
                        }

                        // Each branch catches its own Throwable, so a listener that fails (for
                        // example, one whose process died) does not stop the loop. Because
                        // function does not change inside the loop, every listener takes the same
                        // branch.
                        if(decrypt_string.decrypt(new int[]{40445,146,147,180,153,145,152}).equals(function)) {
                            try {
                                adCallback.onEvent();
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }
                        else if(decrypt_string.decrypt(new int[]{19411,188,189,151,188,164,189,191,188,178,183,146,176,167,186,165,182}).equals(function)) {
                            try {
                                // Receives all four parameters in their original order.
                                adCallback.onProgressUpdate(param1,param2,param3,param4);
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }
                        else if(decrypt_string.decrypt(new int[]{52541,82,83,121,82,74,83,81,82,92,89,109,92,72,78,88,89}).equals(function)){
                            try {
                                // Receives the same four arguments as the update branch, in the
                                // same order.
                                adCallback.onProgressPause(param1, param2, param3, param4);
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }
                        else if(decrypt_string.decrypt(new int[]{46087,104,105,67,104,112,105,107,104,102,99,65,102,110,107,98,99}).equals(function)) {
                            try {
                                // Also receives all four parameters unchanged.
                                adCallback.onProgressError(param1, param2, param3, param4);
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }

                        else if(decrypt_string.decrypt(new int[]{59728,63,62,20,63,39,62,60,63,49,52,22,57,62,57,35,56,53,52}).equals(function)) {
                            try {
                                // param2 is not forwarded; the callback gets param1, param3 and
                                // param4.
                                adCallback.onProgressDone(param1, param3, param4);
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }


                        else if(decrypt_string.decrypt(new int[]{24635,84,85,114,85,72,79,90,87,87,94,95}).equals(function)) {
                            try {
                                // Only the two string parameters are forwarded; both numeric
                                // values are dropped.
                                adCallback.onDone(param3, param4);
                            } catch (Throwable throwable){
                                LogUtils.e(decrypt_string.decrypt(new int[]{53079,26,34,59,35,62,7,37,56,52,50,36,36}),decrypt_string.decrypt(new int[]{48820,245,196,196,240,219,195,218,216,219,213,208,248,221,199,192,209,218,209,198,249,213,218,213,211,209,198,253,217,196,216,148,249,193,216,192,221,228,198,219,215,209,199,199,133,142,148}) + function + decrypt_string.decrypt(new int[]{6869,245,161,189,167,186,162,166,245,144,173,182,176,165,161,188,186,187,245,239}), throwable);
                            }
                        }
                    }
                    // This pairs with the beginBroadcast above and is required before the next
                    // broadcast on this list can begin.
                    callback.finishBroadcast();
                }
            } catch (Throwable throwable) {
                // A failure outside the per-listener catches lands here and is logged together
                // with the function name.
                LogUtils.e(decrypt_string.decrypt(new int[]{45591,90,98,123,99,126,71,101,120,116,114,100,100}), decrypt_string.decrypt(new int[]{58408,105,88,88,108,71,95,70,68,71,73,76,100,65,91,92,77,70,77,90,101,73,70,73,79,77,90,97,69,88,68,8,101,93,68,92,65,120,90,71,75,77,91,91,26,18,8}) + function + decrypt_string.decrypt(new int[]{407,183,227,255,229,248,224,228,183,210,239,244,242,231,227,254,248,249,183,173}), throwable);
            }
        }
    }
}
