/*
 * Defines a Binder contract with a single boolean query, check. A caller in one process asks an
 * implementation that may live in another. asInterface returns the local implementation when
 * present and otherwise a proxy. The proxy sends transaction code 1 with only the interface token
 * and decodes the int in the reply as a boolean. The stub's onTransact validates the token, calls
 * the subclass's check and writes the answer as 1 or 0. sDefaultImpl is the static fallback the
 * proxy uses when transact reports the call as unhandled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IStatusChecker extends IInterface {
    boolean check() throws RemoteException;

    public static abstract class StatusCheckerStub extends Binder implements IStatusChecker {

        public static class StatusCheckerProxy implements IStatusChecker {
            /**
             * One fallback shared by every proxy instance; used only when transact returns false
             * and this is non-null.
             */
            public static IStatusChecker sDefaultImpl;
            private IBinder remote;

            public StatusCheckerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IStatusChecker
            public boolean check() throws RemoteException {
                // Pooled request and reply parcels; the finally block recycles them even when the
                // remote call or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{7591, 196, 200, 202, 137, 212, 212, 137, 198, 201, 195, 213, 200, 206, 195, 137, 212, 200, 196, 206, 198, 203, 197, 198, 212, 194, 137, 195, 200, 208, 201, 203, 200, 198, 195, 194, 213, 137, 195, 194, 215, 194, 201, 195, 137, 238, 227, 200, 208, 201, 203, 200, 198, 195, 230, 206, 195, 203, 238, 201, 211, 194, 213, 196, 194, 215, 211, 200, 213});
                boolean z = false;
                try {
                    // No arguments follow the token, so the request is just the interface token.
                    obtain.writeInterfaceToken(str);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(1, obtain, obtain2, 0) || StatusCheckerStub.getDefaultImpl() == null) {
                        // The reply layout is an exception header followed by one int; the
                        // exception is rethrown first, then the int is read, with any nonzero
                        // value meaning true.
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return StatusCheckerStub.getDefaultImpl().check();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public StatusCheckerStub() {
            // Registering under the descriptor makes this object visible to queryLocalInterface,
            // so asInterface in the same process returns it without a proxy.
            attachInterface(this, decrypt_string.decrypt(new int[]{48354, 129, 141, 143, 204, 145, 145, 204, 131, 140, 134, 144, 141, 139, 134, 204, 145, 141, 129, 139, 131, 142, 128, 131, 145, 135, 204, 134, 141, 149, 140, 142, 141, 131, 134, 135, 144, 204, 134, 135, 146, 135, 140, 134, 204, 171, 166, 141, 149, 140, 142, 141, 131, 134, 163, 139, 134, 142, 171, 140, 150, 135, 144, 129, 135, 146, 150, 141, 144}));
        }

        public static IStatusChecker asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{25793, 162, 174, 172, 239, 178, 178, 239, 160, 175, 165, 179, 174, 168, 165, 239, 178, 174, 162, 168, 160, 173, 163, 160, 178, 164, 239, 165, 174, 182, 175, 173, 174, 160, 165, 164, 179, 239, 165, 164, 177, 164, 175, 165, 239, 136, 133, 174, 182, 175, 173, 174, 160, 165, 128, 168, 165, 173, 136, 175, 181, 164, 179, 162, 164, 177, 181, 174, 179}));
            // Either a null or a non-IStatusChecker local interface leads to a proxy; only a
            // matching local object is returned as is.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IStatusChecker)) ? new StatusCheckerProxy(iBinder) : (IStatusChecker) queryLocalInterface;
        }

        public static IStatusChecker getDefaultImpl() {
            return StatusCheckerProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decrypt_string.decrypt(new int[]{56558, 141, 129, 131, 192, 157, 157, 192, 143, 128, 138, 156, 129, 135, 138, 192, 157, 129, 141, 135, 143, 130, 140, 143, 157, 139, 192, 138, 129, 153, 128, 130, 129, 143, 138, 139, 156, 192, 138, 139, 158, 139, 128, 138, 192, 167, 170, 129, 153, 128, 130, 129, 143, 138, 175, 135, 138, 130, 167, 128, 154, 139, 156, 141, 139, 158, 154, 129, 156});
            if (i != 1) {
                // 1598968902 is the interface transaction: reply with the descriptor
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(str);
                return true;
            }
            // Rejects a request whose token does not match this descriptor before check is called.
            parcel.enforceInterface(str);
            boolean check = check();
            parcel2.writeNoException();
            // Encodes the result as 1 or 0, matching the proxy's readInt != 0 decoding.
            parcel2.writeInt(check ? 1 : 0);
            return true;
        }
    }
}
