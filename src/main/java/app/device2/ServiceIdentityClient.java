/*
 * Binds to an external service, waits for it to connect, and asks it over a binder transaction for
 * an identity string tied to this app. fetchIdentity binds with auto-create, sleeps three seconds
 * so the connection callback can store the proxy, then calls queryIdentity and passes the result
 * to the optional callback. queryIdentity sends the package name, a hex digest of the app's first
 * signing certificate and a request string, and reads one string back. The connection callbacks
 * set and clear the proxy field that fetchIdentity reads.
 */
package app.device2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.common.decrypt_string;

import java.security.MessageDigest;

public class ServiceIdentityClient {
    public ServiceConnection connection;
    /**
     * Cached hex digest, computed on the first query and reused afterwards. A null result is
     * recomputed on the next call, because null also marks the value as not yet computed.
     */
    private String signatureHash;
    private final Context context;
    /**
     * Written by the connection callbacks and read by fetchIdentity after its wait; null means not
     * connected.
     */
    private IdServiceProxy proxy;

    private String queryIdentity(IdServiceProxy service, String request) {
        String packageName = this.context.getPackageName();
        if (this.signatureHash == null) {
            Signature[] signatures = null;
            try {
                // 64 = PackageManager.GET_SIGNATURES
                signatures = this.context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (Exception ignored) {
            }
            String hash;
            if (signatures == null || signatures.length <= 0) {
                hash = null;
            } else {
                // Only the first signature is hashed, even when the package reports several.
                byte[] signatureBytes = signatures[0].toByteArray();
                String encodedAlgorithm = decrypt_string.decrypt(new int[0]);
                try {
                    MessageDigest messageDigest = MessageDigest.getInstance((String) ServiceRouter.invoke(16777217, 0, 0L, encodedAlgorithm, new byte[0]));
                    if (messageDigest != null) {
                        byte[] digest = messageDigest.digest(signatureBytes);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing in 256 forces a three-digit hex string whose last two
                            // characters are the byte's zero-padded hex. For example, byte 0x0A
                            // gives 0x10A, then "10a", then "0a".
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        hash = sb.toString();
                    } else {
                        hash = null;
                    }
                } catch (Exception ignored) {
                    hash = null;
                }
            }
            this.signatureHash = hash;
        }
        String signature = this.signatureHash;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            // The write order of interface token, package name, signature hash and request must
            // match what the service reads for transaction code 1.
            data.writeInterfaceToken((String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[0]));
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString(request);
            service.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } catch (Exception ignored) {
            ServiceRouter.invoke(16777217, 0, 0L, "", new byte[0]);
            result = null;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return result;
    }

    public ServiceIdentityClient(Context context) {
        ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ServiceIdentityClient.this.proxy = new IdServiceProxy(iBinder);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                ServiceIdentityClient.this.proxy = null;
            }
        };
        this.context = context;
    }

    public String fetchIdentity(DeviceIdFetcher.IdCallback idCallback) {
        // Throws IllegalStateException on the main thread, because the method blocks for three
        // seconds.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]), (String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0])));
        intent.setAction((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
        boolean bound = false;
        String identity = null;
        try {
            // 1 = Context.BIND_AUTO_CREATE
            bound = this.context.bindService(intent, this.connection, 1);
            if (bound) {
                try {
                    // give the service time to connect
                    SystemClock.sleep(3000L);
                } catch (Exception ignored) {
                }
                // Read into a local so that a disconnect during the query cannot null the
                // reference in use.
                IdServiceProxy service = this.proxy;
                if (service != null) {
                    identity = queryIdentity(service, (String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
                    if (idCallback != null) {
                        idCallback.onIdReceived(identity);
                    }
                }
            }
        } catch (Throwable th) {
            ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
        } finally {
            // Unbinding only when bindService returned true avoids unbinding a connection that was
            // never registered.
            if (bound) {
                this.context.unbindService(this.connection);
            }
        }
        return identity;
    }
}
