/*
 * Client half of a single-method Binder interface. a() starts a request parcel stamped with the
 * interface descriptor, and the caller then writes its arguments. b() sends that parcel as the
 * first call transaction and returns the reply. The receiving stub checks the descriptor token, so
 * it must match on both sides.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public class BaseProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = decrypt_string.decrypt(new int[]{2271, 188, 176, 178, 241, 184, 176, 176, 184, 179, 186, 241, 190, 177, 187, 173, 176, 182, 187, 241, 185, 182, 177, 172, 180, 166, 241, 186, 167, 171, 186, 173, 177, 190, 179, 173, 186, 185, 186, 173, 173, 186, 173, 241, 150, 152, 186, 171, 150, 177, 172, 171, 190, 179, 179, 141, 186, 185, 186, 173, 173, 186, 173, 140, 186, 173, 169, 182, 188, 186});
    }

    public final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The request parcel is always recycled here, so callers must not touch it afterwards. The
     * reply is recycled only when a runtime exception escapes; otherwise it belongs to the caller,
     * who must recycle it. readException rethrows any exception the remote side recorded.
     */
    public final Parcel b(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            data.recycle();
        }
        
        return reply;
    }
}
