/*
 * Forwards video callbacks from the ck_2.p base type to a wrapped listener on the main looper,
 * logging each call through nb.yp on the calling thread first. The three callbacks e, yp and p map
 * to the listener methods of the same names. Each is posted as a Runnable that null-checks the
 * listener when it runs. Nothing in this class clears the listener or the handler, so the wrapper
 * holds its listener for its whole lifetime.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.openadsdk.core.ck_2;
import com.common.decrypt_string;

public class MainThreadVideoListener extends ck_2.p {
    private com.bytedance.sdk.openadsdk.core.jz.q.p listener;
    /**
     * Created with the object and never reassigned, so post() uses it directly without the null
     * check the other wrappers need.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadVideoListener(com.bytedance.sdk.openadsdk.core.jz.q.p listener) {
        this.listener = listener;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void e() throws RemoteException {
        // The log is written before posting, so it records arrival order on the calling thread
        // rather than delivery on the main thread.
        nb.yp(decrypt_string.decrypt(new int[]{17452, 111, 67, 65, 65, 67, 66, 104, 69, 77, 64, 67, 75, 96, 69, 95, 88, 73, 66, 73, 94, 101, 65, 92, 64}), decrypt_string.decrypt(new int[]{38777, 58, 22, 20, 20, 22, 23, 61, 16, 24, 21, 22, 30, 53, 16, 10, 13, 28, 23, 28, 11, 48, 20, 9, 21, 67, 89, 22, 23, 61, 16, 24, 21, 22, 30, 58, 24, 23, 26, 28, 21}));
        post(new Runnable() {
            @Override
            public void run() {
                // getListener is read twice. Both reads give the same value because the field is
                // never reassigned after construction.
                if (getListener(MainThreadVideoListener.this) != null) {
                    getListener(MainThreadVideoListener.this).e();
                }
            }
        });
    }

    @Override
    public void yp() throws RemoteException {
        nb.yp(decrypt_string.decrypt(new int[]{1550, 77, 97, 99, 99, 97, 96, 74, 103, 111, 98, 97, 105, 66, 103, 125, 122, 107, 96, 107, 124, 71, 99, 126, 98}), decrypt_string.decrypt(new int[]{50708, 87, 123, 121, 121, 123, 122, 80, 125, 117, 120, 123, 115, 88, 125, 103, 96, 113, 122, 113, 102, 93, 121, 100, 120, 46, 52, 123, 122, 80, 125, 117, 120, 123, 115, 86, 96, 122, 90, 123}));
        post(new Runnable() {
            @Override
            public void run() {
                if (getListener(MainThreadVideoListener.this) != null) {
                    getListener(MainThreadVideoListener.this).yp();
                }
            }
        });
    }

    @Override
    public void p() throws RemoteException {
        nb.yp(decrypt_string.decrypt(new int[]{42493, 190, 146, 144, 144, 146, 147, 185, 148, 156, 145, 146, 154, 177, 148, 142, 137, 152, 147, 152, 143, 180, 144, 141, 145}), decrypt_string.decrypt(new int[]{56258, 129, 173, 175, 175, 173, 172, 134, 171, 163, 174, 173, 165, 142, 171, 177, 182, 167, 172, 167, 176, 139, 175, 178, 174, 248, 226, 173, 172, 134, 171, 163, 174, 173, 165, 128, 182, 172, 155, 167, 177}));
        post(new Runnable() {
            @Override
            public void run() {
                if (getListener(MainThreadVideoListener.this) != null) {
                    getListener(MainThreadVideoListener.this).p();
                }
            }
        });
    }


    /**
     * Static accessor used by each posted Runnable to reach the wrapped listener.
     */
    public static com.bytedance.sdk.openadsdk.core.jz.q.p getListener(MainThreadVideoListener mainThreadVideoListener){
        return mainThreadVideoListener.listener;
    }
}
