/*
 * Receives ad lifecycle callbacks through the is_2.p base type and replays each one on the main
 * looper against a wrapped listener. Every callback posts a Runnable to a main-thread Handler.
 * That Runnable reads the listener field when it runs, not when it was posted, so a callback
 * queued before p() releases the wrapper is silently dropped. The incoming and outgoing method
 * names do not pair by name (for example e() forwards to yp(), and ut() forwards to e()), so any
 * edit must keep each method's pairing.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.is_2;
import com.bytedance.sdk.openadsdk.core.y_2;
import com.common.decrypt_string;

public class MainThreadAdListener extends is_2.p {

    /**
     * Set in the constructor and nulled by release(), which is why every forwarding Runnable
     * null-checks it before calling.
     */
    private com.bytedance.sdk.openadsdk.m.p.yp.p.p listener;
    /**
     * Bound to the main looper so forwarded callbacks run on the UI thread. release() may null it,
     * and getHandler() rebuilds it lazily.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadAdListener(com.bytedance.sdk.openadsdk.m.p.yp.p.p listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the handler if release() cleared it, so a callback that arrives after release still
     * posts without a NullPointerException. The posted Runnable then finds a null listener and
     * does nothing.
     */
    private Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Drops both references so the wrapper no longer keeps the listener reachable.
     */
    private void release(){
        this.listener = null;
        this.mainHandler = null;
    }

    @Override
    public void yp() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.p();
                }
            }
        });
    }

    @Override
    public void p() throws RemoteException {
        release();
    }

    @Override
    public void e() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.yp();
                }
            }
        });
    }

    @Override
    public void b() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.ut();
                }
            }
        });
    }

    @Override
    public void av() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.q();
                }
            }
        });
    }

    @Override
    public void q() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }

    @Override
    public void ut() throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.e();
                }
            }
        });
    }

    @Override
    public void p(final boolean flag, final int value, final String label, final int code,
            final String message) throws RemoteException {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                if (listener != null) {
                    listener.p(flag, value, label, code, message);
                }
            }
        });
    }

    @Override
    public void p(final boolean flag, final int value, final Bundle extras) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                com.bytedance.sdk.openadsdk.m.p.yp.p.p listener = MainThreadAdListener.this.listener;
                // Forwards only when y_2.yp is at least 4400. Below that value, or with no
                // listener, the callback is dropped without logging.
                if (listener != null && y_2.yp >= 4400) {
                    // Catching here keeps the error from escaping the Runnable onto the main
                    // thread; the only effect is a log line.
                    try {
                        listener.p(flag, value, extras);
                    } catch (AbstractMethodError error){
                        // the listener implementation may not provide this method
                        Log.e(decrypt_string.decrypt(new int[]{3686, 52, 3, 17, 7, 20, 2, 48, 15, 2, 3, 9, 42, 15, 21, 18, 3, 8, 3, 20, 47, 11, 22, 10}), decrypt_string.decrypt(new int[]{48047, 192, 193, 253, 202, 216, 206, 221, 203, 238, 221, 221, 198, 217, 202, 203, 143, 121989, 122929, 116767, 83118}));
                    }
                }
            }
        });
    }

    /**
     * Returns the wrapped listener as it stands now, which is null after release().
     */
    public static com.bytedance.sdk.openadsdk.m.p.yp.p.p getListener(MainThreadAdListener mainThreadAdListener){
        return mainThreadAdListener.listener;
    }
}
