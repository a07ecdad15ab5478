/*
 * Carries a single call, p(Map, Map), across a Binder boundary. The caller obtains an
 * ICacheRestoreCallback through Stub.p(IBinder), which returns the local Stub or wraps the binder
 * in a Proxy. Proxy writes the interface token and both maps into a Parcel and sends transaction
 * code 1. On the receiving side, Stub.onTransact checks the token, reads the two maps back in the
 * same order and calls the implementation's p(Map, Map). If the remote transact returns false,
 * Proxy hands the call to the static default read through Stub.p().
 */
package com.ss.android.socialbase.downloader.yp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

import java.util.Map;

public interface ICacheRestoreCallback extends IInterface {

    public abstract class Stub extends Binder implements ICacheRestoreCallback {

        public Stub() {
            // Registering this object under the descriptor makes queryLocalInterface on it return
            // the stub itself, so a same-process caller of p(IBinder) gets the object directly
            // instead of a Proxy.
            this.attachInterface(this, decrypt_string.decrypt(new int[]{15989, 22, 26, 24, 91, 6, 6, 91, 20, 27, 17, 7, 26, 28, 17, 91, 6, 26, 22, 28, 20, 25, 23, 20, 6, 16, 91, 17, 26, 2, 27, 25, 26, 20, 17, 16, 7, 91, 17, 23, 91, 60, 38, 4, 25, 54, 20, 22, 29, 16, 57, 26, 20, 17, 54, 26, 24, 5, 25, 16, 1, 16, 54, 20, 25, 25, 23, 20, 22, 30, 52, 28, 17, 25}));
        }

        /**
         * A null binder gives null. A local stub of this type is returned as is. Any other binder
         * is wrapped in a Proxy.
         */
        public static ICacheRestoreCallback p(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(decrypt_string.decrypt(new int[]{20707, 128, 140, 142, 205, 144, 144, 205, 130, 141, 135, 145, 140, 138, 135, 205, 144, 140, 128, 138, 130, 143, 129, 130, 144, 134, 205, 135, 140, 148, 141, 143, 140, 130, 135, 134, 145, 205, 135, 129, 205, 170, 176, 146, 143, 160, 130, 128, 139, 134, 175, 140, 130, 135, 160, 140, 142, 147, 143, 134, 151, 134, 160, 130, 143, 143, 129, 130, 128, 136, 162, 138, 135, 143}));
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICacheRestoreCallback)) ? new Proxy(binder) : (ICacheRestoreCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            // A Stub is its own binder, while a Proxy returns the remote binder instead.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt_string.decrypt(new int[]{1732, 167, 171, 169, 234, 183, 183, 234, 165, 170, 160, 182, 171, 173, 160, 234, 183, 171, 167, 173, 165, 168, 166, 165, 183, 161, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 160, 166, 234, 141, 151, 181, 168, 135, 165, 167, 172, 161, 136, 171, 165, 160, 135, 171, 169, 180, 168, 161, 176, 161, 135, 165, 168, 168, 166, 165, 167, 175, 133, 173, 160, 168});
            switch (code) {
                case 1:
                    // Throws SecurityException if the token written by the caller does not match,
                    // before any map is read.
                    data.enforceInterface(descriptor);
                    ClassLoader classLoader = getClass().getClassLoader();
                    // Maps are read in the order Proxy.p wrote them, first then second, using this
                    // class's loader to unmarshal their values. The call resolves to the abstract
                    // p(Map, Map), not to the static lookups.
                    p(data.readHashMap(classLoader), data.readHashMap(classLoader));
                    // Marks the reply as clean so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                // Binder interface descriptor request
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICacheRestoreCallback {
            /**
             * Default implementation returned by Stub.p(). Proxy.p calls it only when the remote
             * transact returns false.
             */
            public static ICacheRestoreCallback p_4;

            private IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void p(Map first, Map second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decrypt_string.decrypt(new int[]{5630, 157, 145, 147, 208, 141, 141, 208, 159, 144, 154, 140, 145, 151, 154, 208, 141, 145, 157, 151, 159, 146, 156, 159, 141, 155, 208, 154, 145, 137, 144, 146, 145, 159, 154, 155, 140, 208, 154, 156, 208, 183, 173, 143, 146, 189, 159, 157, 150, 155, 178, 145, 159, 154, 189, 145, 147, 142, 146, 155, 138, 155, 189, 159, 146, 146, 156, 159, 157, 149, 191, 151, 154, 146}));
                    data.writeMap(first);
                    data.writeMap(second);
                    // Flags 0 makes a blocking two-way call. When transact succeeds, or no default
                    // is set, readException rethrows any exception the remote side recorded.
                    if (this.remote.transact(1, data, reply, 0) || ICacheRestoreCallback.Stub.p() == null) {
                        reply.readException();
                    } else {
                        ICacheRestoreCallback.Stub.p().p(first, second);
                    }
                } finally {
                    // Recycled in finally so both parcels go back to the pool even if transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        public static ICacheRestoreCallback p() {
            return Proxy.p_4;
        }

    }

    void p(Map first, Map second) throws RemoteException;

}
