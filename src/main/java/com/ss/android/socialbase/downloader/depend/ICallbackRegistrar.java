/*
 * Defines a Binder contract with one call: it passes a string-list callback object across
 * processes and gets back a boolean. Callers turn an IBinder into this interface with asInterface.
 * If the object lives in the same process, they get it directly; otherwise they get a proxy. The
 * proxy writes the callback as a strong binder into transaction code 1. The stub's onTransact
 * reads it back, rebuilds the callback with the string-list callback's asInterface, calls the
 * subclass's registerCallback and writes the result as an int. The static sDefaultImpl is the
 * fallback the proxy calls when the transaction is not handled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface ICallbackRegistrar extends IInterface {
    boolean registerCallback(IStringListCallback iStringListCallback) throws RemoteException;

    public static abstract class CallbackRegistrarStub extends Binder implements ICallbackRegistrar {

        public static class CallbackRegistrarProxy implements ICallbackRegistrar {
            /**
             * Static, so one fallback serves every proxy of this interface; it stays null unless
             * assigned, and while null a false transact result still goes on to read the reply.
             */
            public static ICallbackRegistrar sDefaultImpl;
            private IBinder remote;

            public CallbackRegistrarProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.ICallbackRegistrar
            public boolean registerCallback(IStringListCallback iStringListCallback) throws RemoteException {
                // The first parcel carries the request and the second receives the reply; both
                // come from the Parcel pool and the finally block recycles them even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{6210, 33, 45, 47, 108, 49, 49, 108, 35, 44, 38, 48, 45, 43, 38, 108, 49, 45, 33, 43, 35, 46, 32, 35, 49, 39, 108, 38, 45, 53, 44, 46, 45, 35, 38, 39, 48, 108, 38, 39, 50, 39, 44, 38, 108, 11, 6, 45, 53, 44, 46, 45, 35, 38, 4, 45, 48, 32, 43, 38, 38, 39, 44, 3, 43, 38, 46, 10, 35, 44, 38, 46, 39, 48});
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(str);
                    // A null callback is sent as a null binder, and the stub's asInterface maps a
                    // null binder back to null, so the implementation receives null.
                    obtain.writeStrongBinder(iStringListCallback != null ? iStringListCallback.asBinder() : null);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(1, obtain, obtain2, 0) || CallbackRegistrarStub.getDefaultImpl() == null) {
                        // The reply holds an exception header followed by one int; readException
                        // rethrows anything the remote side reported, and only then is the int
                        // read, with nonzero meaning true (1 gives true, 0 gives false).
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return CallbackRegistrarStub.getDefaultImpl().registerCallback(iStringListCallback);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public CallbackRegistrarStub() {
            // Registering this object under the descriptor lets queryLocalInterface find it in the
            // same process, so asInterface hands back this instance instead of a proxy.
            attachInterface(this, decrypt_string.decrypt(new int[]{47523, 192, 204, 206, 141, 208, 208, 141, 194, 205, 199, 209, 204, 202, 199, 141, 208, 204, 192, 202, 194, 207, 193, 194, 208, 198, 141, 199, 204, 212, 205, 207, 204, 194, 199, 198, 209, 141, 199, 198, 211, 198, 205, 199, 141, 234, 231, 204, 212, 205, 207, 204, 194, 199, 229, 204, 209, 193, 202, 199, 199, 198, 205, 226, 202, 199, 207, 235, 194, 205, 199, 207, 198, 209}));
        }

        public static ICallbackRegistrar asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{8651, 168, 164, 166, 229, 184, 184, 229, 170, 165, 175, 185, 164, 162, 175, 229, 184, 164, 168, 162, 170, 167, 169, 170, 184, 174, 229, 175, 164, 188, 165, 167, 164, 170, 175, 174, 185, 229, 175, 174, 187, 174, 165, 175, 229, 130, 143, 164, 188, 165, 167, 164, 170, 175, 141, 164, 185, 169, 162, 175, 175, 174, 165, 138, 162, 175, 167, 131, 170, 165, 175, 167, 174, 185}));
            // Anything other than a local ICallbackRegistrar, including null from a binder that
            // lives in another process, gets wrapped in a proxy that parcels every call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICallbackRegistrar)) {
                return new CallbackRegistrarProxy(iBinder);
            }
            return (ICallbackRegistrar) queryLocalInterface;
        }

        public static ICallbackRegistrar getDefaultImpl() {
            return CallbackRegistrarProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decrypt_string.decrypt(new int[]{43829, 86, 90, 88, 27, 70, 70, 27, 84, 91, 81, 71, 90, 92, 81, 27, 70, 90, 86, 92, 84, 89, 87, 84, 70, 80, 27, 81, 90, 66, 91, 89, 90, 84, 81, 80, 71, 27, 81, 80, 69, 80, 91, 81, 27, 124, 113, 90, 66, 91, 89, 90, 84, 81, 115, 90, 71, 87, 92, 81, 81, 80, 91, 116, 92, 81, 89, 125, 84, 91, 81, 89, 80, 71});
            if (i != 1) {
                // 1598968902 is the interface transaction: reply with the descriptor
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(str);
                return true;
            }
            // enforceInterface checks the token written by the proxy's writeInterfaceToken against
            // this descriptor and rejects the call before any argument is read if they differ.
            parcel.enforceInterface(str);
            boolean registerCallback = registerCallback(com.ss.android.socialbase.downloader.depend.IStringListCallback.StringListCallbackStub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            // The boolean is sent as 1 or 0, which the proxy decodes with readInt != 0.
            parcel2.writeInt(registerCallback ? 1 : 0);
            return true;
        }
    }
}
