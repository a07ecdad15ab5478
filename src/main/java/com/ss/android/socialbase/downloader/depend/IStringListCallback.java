/*
 * Defines a two-call Binder contract: submitNames delivers a list of strings, and hasNames asks
 * for a boolean. The proxy maps submitNames to transaction code 1 and hasNames to code 2, and the
 * stub's onTransact dispatches on the same codes, so the two sides must agree on this numbering.
 * asInterface returns a local implementation when one exists in the process and otherwise a proxy.
 * Both proxy methods recycle their parcels in finally blocks and read the exception header before
 * any result. sDefaultImpl is the shared fallback used when transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

import java.util.List;

public interface IStringListCallback extends IInterface {
    boolean hasNames() throws RemoteException;

    void submitNames(List<String> list) throws RemoteException;

    public static abstract class StringListCallbackStub extends Binder implements IStringListCallback {

        public static class StringListCallbackProxy implements IStringListCallback {
            /**
             * Static fallback for both methods of every proxy; null unless assigned.
             */
            public static IStringListCallback sDefaultImpl;
            private IBinder remote;

            public StringListCallbackProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IStringListCallback
            public boolean hasNames() throws RemoteException {
                // Request and reply parcels come from the pool and are recycled in the finally
                // block on every path.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{57784, 219, 215, 213, 150, 203, 203, 150, 217, 214, 220, 202, 215, 209, 220, 150, 203, 215, 219, 209, 217, 212, 218, 217, 203, 221, 150, 220, 215, 207, 214, 212, 215, 217, 220, 221, 202, 150, 220, 221, 200, 221, 214, 220, 150, 241, 252, 215, 207, 214, 212, 215, 217, 220, 254, 215, 202, 218, 209, 220, 220, 221, 214, 249, 209, 220, 212, 251, 217, 212, 212, 218, 217, 219, 211});
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(str);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(2, obtain, obtain2, 0) || StringListCallbackStub.getDefaultImpl() == null) {
                        // readException rethrows a remote failure before the boolean int is read;
                        // nonzero means true.
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return StringListCallbackStub.getDefaultImpl().hasNames();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IStringListCallback
            public void submitNames(List<String> strings) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{52021, 86, 90, 88, 27, 70, 70, 27, 84, 91, 81, 71, 90, 92, 81, 27, 70, 90, 86, 92, 84, 89, 87, 84, 70, 80, 27, 81, 90, 66, 91, 89, 90, 84, 81, 80, 71, 27, 81, 80, 69, 80, 91, 81, 27, 124, 113, 90, 66, 91, 89, 90, 84, 81, 115, 90, 71, 87, 92, 81, 81, 80, 91, 116, 92, 81, 89, 118, 84, 89, 89, 87, 84, 86, 94});
                try {
                    obtain.writeInterfaceToken(str);
                    // writeStringList writes the element count followed by each string; a null
                    // list is written as count -1, which the stub's createStringArrayList turns
                    // back into null, so an empty list and null stay distinct.
                    obtain.writeStringList(strings);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(1, obtain, obtain2, 0) || StringListCallbackStub.getDefaultImpl() == null) {
                        // No return value: the reply carries only the exception header.
                        obtain2.readException();
                        return;
                    }
                    StringListCallbackStub.getDefaultImpl().submitNames(strings);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public StringListCallbackStub() {
            // Registers this object under the descriptor so that asInterface in the same process
            // can return it directly.
            attachInterface(this, decrypt_string.decrypt(new int[]{26024, 203, 199, 197, 134, 219, 219, 134, 201, 198, 204, 218, 199, 193, 204, 134, 219, 199, 203, 193, 201, 196, 202, 201, 219, 205, 134, 204, 199, 223, 198, 196, 199, 201, 204, 205, 218, 134, 204, 205, 216, 205, 198, 204, 134, 225, 236, 199, 223, 198, 196, 199, 201, 204, 238, 199, 218, 202, 193, 204, 204, 205, 198, 233, 193, 204, 196, 235, 201, 196, 196, 202, 201, 203, 195}));
        }

        public static IStringListCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{43084, 47, 35, 33, 98, 63, 63, 98, 45, 34, 40, 62, 35, 37, 40, 98, 63, 35, 47, 37, 45, 32, 46, 45, 63, 41, 98, 40, 35, 59, 34, 32, 35, 45, 40, 41, 62, 98, 40, 41, 60, 41, 34, 40, 98, 5, 8, 35, 59, 34, 32, 35, 45, 40, 10, 35, 62, 46, 37, 40, 40, 41, 34, 13, 37, 40, 32, 15, 45, 32, 32, 46, 45, 47, 39}));
            // Without a matching local object, the binder is assumed to be remote and is wrapped
            // in a proxy that parcels every call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IStringListCallback)) {
                return new StringListCallbackProxy(iBinder);
            }
            return (IStringListCallback) queryLocalInterface;
        }

        public static IStringListCallback getDefaultImpl() {
            return StringListCallbackProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decrypt_string.decrypt(new int[]{22210, 161, 173, 175, 236, 177, 177, 236, 163, 172, 166, 176, 173, 171, 166, 236, 177, 173, 161, 171, 163, 174, 160, 163, 177, 167, 236, 166, 173, 181, 172, 174, 173, 163, 166, 167, 176, 236, 166, 167, 178, 167, 172, 166, 236, 139, 134, 173, 181, 172, 174, 173, 163, 166, 132, 173, 176, 160, 171, 166, 166, 167, 172, 131, 171, 166, 174, 129, 163, 174, 174, 160, 163, 161, 169});
            if (i != 1) {
                // Code 2 is hasNames, which takes no arguments and answers with 1 or 0 after the
                // token check.
                if (i == 2) {
                    parcel.enforceInterface(str);
                    boolean hasNames = hasNames();
                    parcel2.writeNoException();
                    parcel2.writeInt(hasNames ? 1 : 0);
                    return true;
                } else if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    // Interface transaction: reply with the descriptor
                    parcel2.writeString(str);
                    return true;
                }
            }
            parcel.enforceInterface(str);
            // createStringArrayList reads the count and strings written by the proxy's
            // writeStringList, yielding a new list, or null when the count was -1.
            submitNames(parcel.createStringArrayList());
            // Writes only the success header, since submitNames returns nothing; the proxy's
            // readException consumes it.
            parcel2.writeNoException();
            return true;
        }
    }
}
