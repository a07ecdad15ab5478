/*
 * Runs QR-code login requests and passes their results to registered listeners. auth registers the
 * caller's listener, creates the main-looper handler on first use and starts a GetQrCodeTask
 * unless one is already set. stopAuth calls task.a() and clears the task, and detach empties the
 * listener list and then stops. The static methods a, b and c give ListenerRelay access to the
 * private list, handler and task slot. The relay clears the slot through c when a task finishes,
 * which lets the next auth start a fresh task.
 */
package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds listeners and at most one running task. relay is the internal listener that relays task
 * events to them.
 */
public final class DiffDevOAuth implements IDiffDevOAuth {
    private OAuthListener relay;
    private List<OAuthListener> listeners;
    private GetQrCodeTask task = null;
    private Handler handler = null;

    public DiffDevOAuth() {
        this.listeners = new ArrayList();
        this.relay = new ListenerRelay(this);
    }

    /**
     * Returns the live list, not a copy. ListenerRelay copies it before calling listeners.
     */
    public static List a(DiffDevOAuth owner) {
        return owner.listeners;
    }

    /**
     * Null until the first successful auth creates the handler.
     */
    public static Handler b(DiffDevOAuth owner) {
        return owner.handler;
    }

    /**
     * Always returns null. Its effect is clearing the task so a later auth creates a new one.
     */
    public static GetQrCodeTask c(DiffDevOAuth owner) {
        owner.task = null;
        return null;
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final void addListener(OAuthListener listener) {
        // Duplicates, judged by equals, are ignored, so a listener is called once per event.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final boolean auth(String appId, String scope, String nonceStr, String timestamp, String signature, OAuthListener listener) {
        String message = decrypt_string.decrypt(new int[]{27415, 100, 99, 118, 101, 99, 55, 118, 98, 99, 127, 59, 55, 118, 103, 103, 94, 115, 55, 42, 55}) + appId;
        String tag = decrypt_string.decrypt(new int[]{58970, 23, 51, 57, 40, 53, 23, 41, 61, 116, 9, 30, 17, 116, 30, 51, 60, 60, 30, 63, 44, 21, 27, 47, 46, 50});
        Log.i(tag, message);
        // appId and scope must both be non-empty. Otherwise nothing is registered, nothing
        // starts, and false is returned.
        if (appId != null && appId.length() > 0 && scope != null && scope.length() > 0) {
            // Created lazily on the main looper. relay posts scan events through it.
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            // The listener is added even if a task is already running, so a second caller joins
            // that task's events.
            addListener(listener);
            // A running task is reused and true returned. The new appId, scope and other arguments
            // are ignored.
            if (this.task != null) {
                Log.d(tag, decrypt_string.decrypt(new int[]{39049, 232, 252, 253, 225, 165, 169, 232, 229, 251, 236, 232, 237, 240, 169, 251, 252, 231, 231, 224, 231, 238, 165, 169, 231, 230, 169, 231, 236, 236, 237, 169, 253, 230, 169, 250, 253, 232, 251, 253, 169, 232, 252, 253, 225, 169, 232, 238, 232, 224, 231}));
                return true;
            }
            this.task = new GetQrCodeTask(appId, scope, nonceStr, timestamp, signature, this.relay);
            // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool
            // executor is named explicitly. Older releases already ran execute on a pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return true;
            }
            this.task.execute(new Void[0]);
            return true;
        }
        Object[] args = {appId, scope};
        Log.d(tag, String.format(decrypt_string.decrypt(new int[]{21105, 16, 4, 5, 25, 81, 23, 16, 24, 29, 93, 81, 24, 31, 7, 16, 29, 24, 21, 81, 16, 3, 22, 4, 28, 20, 31, 5, 93, 81, 16, 1, 1, 56, 21, 81, 76, 81, 84, 2, 93, 81, 2, 18, 30, 1, 20, 81, 76, 81, 84, 2}), args));
        return false;
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final void detach() {
        Log.i(decrypt_string.decrypt(new int[]{8355, 238, 202, 192, 209, 204, 238, 208, 196, 141, 240, 231, 232, 141, 231, 202, 197, 197, 231, 198, 213, 236, 226, 214, 215, 203}), decrypt_string.decrypt(new int[]{48714, 46, 47, 62, 43, 41, 34}));
        this.listeners.clear();
        stopAuth();
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final void removeAllListeners() {
        // Only the list is emptied. A running task keeps running and stays in the task slot, so a
        // later auth will reuse it.
        this.listeners.clear();
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final void removeListener(OAuthListener listener) {
        this.listeners.remove(listener);
    }

    @Override // com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
    public final boolean stopAuth() {
        String tag = decrypt_string.decrypt(new int[]{33671, 202, 238, 228, 245, 232, 202, 244, 224, 169, 212, 195, 204, 169, 195, 238, 225, 225, 195, 226, 241, 200, 198, 242, 243, 239});
        Log.i(tag, decrypt_string.decrypt(new int[]{43133, 14, 9, 18, 13, 60, 8, 9, 21}));
        boolean stopped = false;
        // With no task, stop counts as done. If task.a() throws, the result stays false. Either
        // way task is cleared so a new auth can start.
        try {
            GetQrCodeTask task = this.task;
            if (task != null) {
                stopped = task.a();
            } else {
                stopped = true;
            }
        } catch (Exception e) {
            Log.w(tag, decrypt_string.decrypt(new int[]{1258, 153, 158, 133, 154, 171, 159, 158, 130, 202, 140, 139, 131, 134, 198, 202, 143, 146, 202, 215, 202}) + e.getMessage());
        }
        this.task = null;
        return stopped;
    }
}
