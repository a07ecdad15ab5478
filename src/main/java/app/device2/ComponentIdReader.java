/*
 * Binds to a service named by decrypted action, package and component strings, waits for its
 * binder, and passes the string from IdentityBinderProxy.getIdentity to the callback. The
 * connection callback hands the binder to fetchId through a bounded queue, so fetchId blocks its
 * calling thread for up to 3000 ms while it waits. Once bindService succeeds, the service is
 * always unbound, whatever happens during the wait or the read.
 */
package app.device2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.common.decrypt_string;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ComponentIdReader {
    private final Context context;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1024);
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                binderQueue.put(iBinder);
            } catch (Exception e) {}
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public ComponentIdReader(Context ctx) {
        this.context = ctx;
    }

    public void fetchId(final DeviceIdFetcher.IdCallback callback) {
        // Looks up the package; the result is not used.
        probe:
        {
            PackageManager pm;
            try {
                pm = context.getPackageManager();
            } catch (Exception e) {
                break probe;
            }
            String packageName = decrypt_string.decrypt(new int[]{});
            try {
                pm.getPackageInfo((String) ServiceRouter.invoke(16777217, 0, 0L, packageName,
                        new byte[]{}), 0);
            } catch (Exception e) {}
        }

        Intent intent = new Intent();
        String action = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        intent.setAction(action);
        String packageName = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        String componentName = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        intent.setComponent(new ComponentName(packageName, componentName));


        // If bindService returns false, nothing was bound, so fetchId returns without unbinding
        // and without ever invoking the callback.
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (bound) {
            try {
                // Waits up to 3000 ms for onServiceConnected. A null result means the wait timed
                // out, and the early return still passes through the finally block, so the service
                // is unbound but the callback never fires.
                IBinder binder = binderQueue.poll(3000L, TimeUnit.MILLISECONDS);
                if (binder == null) {
                    return;
                }
                IdentityBinderProxy binderProxy = new IdentityBinderProxy(binder);
                // An exception from the binder call is swallowed, so the callback runs only after
                // a read that returns, possibly with a null id.
                String id = binderProxy.getIdentity();
                if (callback != null) {
                    callback.onIdReceived(id);
                }
            } catch (Exception e) {
            } finally {
                context.unbindService(connection);
            }
        }
    }
}
