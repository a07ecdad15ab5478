/*
 * Relays event callbacks received through the uu_2.p base type onto the main looper and into a
 * wrapped listener, keeping method names and arguments as they arrive. Each callback first checks
 * the listener before posting. It then rechecks inside the Runnable through getListener,
 * checkListener and isAlive, because clear() can run between posting and execution. After clear()
 * the outer check stops new posts. Only the two-string callback alters its arguments, replacing
 * nulls with a fixed fallback string.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.uu_2;
import com.common.decrypt_string;

public class MainThreadEventListener extends uu_2.p {

    /**
     * Volatile, so a clear() on one thread is visible both to the pre-post check on the calling
     * thread and to the recheck on the main thread.
     */
    private volatile com.bytedance.sdk.openadsdk.core.mr.yp.p listener;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadEventListener(com.bytedance.sdk.openadsdk.core.mr.yp.p listener) {
        this.listener = listener;
    }

    /**
     * Lazily recreates the main-thread handler after clear() has nulled it. The pre-post listener
     * check normally prevents reaching this once cleared, but a clear() racing between that check
     * and this call is still covered.
     */
    private Handler getHandler(){
        if(mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void yp(final long time, final long event, final String place, final String isClickUp) throws RemoteException {
        // This pre-check avoids queuing work once clear() has run. It is not enough alone, since
        // the listener can be cleared after the post.
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Re-reads the field at run time instead of capturing it at post time, so a
                    // wrapper cleared in between drops the callback.
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.yp(time, event, place, isClickUp);
                }
            });
        }
    }

    @Override
    public void p(final long time, final long event, final String target, final String clickInfo) throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.p(time, event, target, clickInfo);
                }
            });
        }
    }

    @Override
    public void p(final long tag, final String label, final String eventTag) throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.p(tag, label, eventTag);
                }
            });
        }
    }

    @Override
    public void p(final String jsonObject, final String extra)
            throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    // Each null argument is replaced by this fallback before forwarding, so the
                    // listener always gets two non-null strings. For example, a non-null
                    // jsonObject with a null extra forwards jsonObject unchanged plus the fallback
                    // as the second argument.
                    String fallback = decrypt_string.decrypt(new int[]{10608});
                    String adObject = jsonObject != null ? jsonObject : fallback;
                    String reqExt = extra != null ? extra : fallback;
                    listener.p(adObject, reqExt);
                }
            });
        }
    }

    /**
     * Callable from any thread. Runnables already queued will see the null listener and return
     * without forwarding.
     */
    public void clear(){
        this.listener = null;
        this.mainHandler = null;
    }

    /**
     * A listener counts as alive only when non-null; checkListener delegates here, so changing the
     * liveness rule here changes every callback.
     */
    private boolean isAlive(com.bytedance.sdk.openadsdk.core.mr.yp.p listener){
        return listener != null;
    }

    @Override
    public void p() throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.p();
                }
            });
        }

    }

    @Override
    public void ut(final long eventTag, final long timestamp, final String bundleData, final String customizeExt)
            throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.ut(eventTag, timestamp, bundleData, customizeExt);
                }
            });
        }
    }

    @Override
    public void e(final long ts, final long totalDura, final String customizeExt, final String isDetail)
            throws RemoteException {
        if(listener != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.mr.yp.p listener = getListener(MainThreadEventListener.this);
                    if(!checkListener(listener)){
                        return;
                    }
                    listener.e(ts, totalDura, customizeExt, isDetail);
                }
            });
        }
    }

    private boolean checkListener(com.bytedance.sdk.openadsdk.core.mr.yp.p listener) {
        return isAlive(listener);
    }

    /**
     * Static accessor each Runnable uses to read the current listener; it returns null after
     * clear().
     */
    public static com.bytedance.sdk.openadsdk.core.mr.yp.p getListener(MainThreadEventListener eventListener){
        return eventListener.listener;
    }
}
