/*
 * Wraps a raw IBinder and performs one transaction on it to read a string identity. getIdentity
 * writes an interface token obtained from ServiceRouter, sends transaction code 3, rethrows any
 * remote exception from the reply header, and then reads a single string; any failure yields null.
 */
package app.device2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public final class IdentityBinderProxy implements IInterface {
    private final IBinder binder;

    public IdentityBinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public String getIdentity() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String encodedDescriptor = decrypt_string.decrypt(new int[0]);
        String identity = null;
        try {
            try {
                data.writeInterfaceToken((String) ServiceRouter.invoke(16777217, 0, 0L, encodedDescriptor, new byte[0]));
                this.binder.transact(3, data, reply, 0);
                // readException must run before readString, because the reply begins with the
                // exception header written by the service.
                reply.readException();
                identity = reply.readString();
            } catch (Throwable ignored) {
                identity = null;
            }
            return identity;
        } finally {
            // Both parcels come from a pool and are returned in finally, whether the call
            // succeeded or not.
            data.recycle();
            reply.recycle();
        }
    }
}
