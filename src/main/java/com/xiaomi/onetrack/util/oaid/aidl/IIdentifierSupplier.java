/*
 * Client-side binder wrapper for fetching an identifier string from a remote supplier.
 * Stub.asInterface hands back an existing local implementation for the binder or wraps the binder
 * in Proxy2, and Proxy2.getIds does the marshalling. The interface declares no methods, so callers
 * use getIds through a Proxy2 reference.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IIdentifierSupplier extends IInterface {

    public static abstract class Stub extends Binder implements IIdentifierSupplier {

        public static IIdentifierSupplier asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The local lookup finds an object only when one was registered on this binder under
            // the decoded descriptor. A binder from another process ends up wrapped in Proxy2.
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{13848, 123, 119, 117, 54, 112, 125, 97, 108, 121, 104, 54, 119, 104, 125, 118, 113, 124, 54, 81, 87, 104, 125, 118, 81, 92}));
            if (iin == null || !(iin instanceof IIdentifierSupplier)) {
                return new Proxy2(obj);
            }
            return (IIdentifierSupplier) iin;
        }

        public static class Proxy2 implements IIdentifierSupplier {
            public IBinder mRemote;
            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The arguments are written as package name, then typeA, then typeB, and the receiving
             * side must read them in that order. Transaction 1 blocks until the reply arrives. A
             * failure prints a stack trace and returns null, and the finally block recycles both
             * parcels.
             */
            public String getIds(String packageName, String typeA, String typeB) {
                String interfaceToken =  decrypt_string.decrypt(new int[]{37897, 106, 102, 100, 39, 97, 108, 112, 125, 104, 121, 39, 102, 121, 108, 103, 96, 109, 39, 64, 70, 121, 108, 103, 64, 77});
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeString(packageName);
                    data.writeString(typeA);
                    data.writeString(typeB);

                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    data.recycle();
                    reply.recycle();
                }

            }

        }
    }
}
