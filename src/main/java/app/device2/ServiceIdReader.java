/*
 * Binds to a service by a decrypted package and class name, wraps its binder in
 * IdentityBinderProxy inside the connection callback, and reads the getIdentity string once a
 * latch signals the connection. fetchIdFromService blocks its caller for up to 3000 ms. The latch
 * counts down once, so each instance waits for at most one connection.
 */
package app.device2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ServiceIdReader {
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            service = new IdentityBinderProxy(iBinder);
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private final Context context;

    public ServiceIdReader(Context ctx) {
        this.context = ctx;
    }

    public IdentityBinderProxy service;
    /**
     * Single-use: after the first connection it stays at zero, so a later call on the same
     * instance would not wait.
     */
    public final CountDownLatch connected = new CountDownLatch(1);

    public void fetchIdFromService(final DeviceIdFetcher.IdCallback callback) {
        Intent intent = new Intent();
        String className = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        String className01 = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        intent.setClassName(className, className01);
        boolean bound = false;
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (bound) {
            try {
                // The await result is ignored, and the null check on service decides whether a
                // read happens. A timeout therefore ends with no callback.
                connected.await(3000L, TimeUnit.MILLISECONDS);
                if (service != null) {
                    String id = service.getIdentity();
                    if (callback != null) {
                        callback.onIdReceived(id);
                    }
                }
            } catch (Throwable th) {}
            // Placed after the catch-all try, so the service is unbound whenever bindService
            // returned true, even after a timeout or a failed read.
            context.unbindService(connection);
        }
    }
}
