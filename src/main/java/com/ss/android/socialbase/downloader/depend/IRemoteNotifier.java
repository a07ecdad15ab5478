/*
 * Defines a no-argument notification contract over Binder. A caller in one process triggers
 * onNotify in another. asInterface resolves an IBinder either to the local implementation or to a
 * proxy. The proxy sends transaction code 1 carrying only the interface token. The stub's
 * onTransact checks that token, invokes the subclass's onNotify and replies with an empty
 * exception status. The static sDefaultImpl serves as the fallback when the transaction is not
 * handled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IRemoteNotifier extends IInterface {
    void onNotify() throws RemoteException;

    public static abstract class RemoteNotifierStub extends Binder implements IRemoteNotifier {

        public static class RemoteNotifierProxy implements IRemoteNotifier {
            /**
             * Static fallback shared by all proxies; null unless set, in which case the proxy
             * still reads the reply after a false transact.
             */
            public static IRemoteNotifier sDefaultImpl;
            private IBinder remote;

            public RemoteNotifierProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IRemoteNotifier
            public void onNotify() throws RemoteException {
                // Both parcels are pooled and are recycled in the finally block whatever path the
                // call takes.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{6010, 25, 21, 23, 84, 9, 9, 84, 27, 20, 30, 8, 21, 19, 30, 84, 9, 21, 25, 19, 27, 22, 24, 27, 9, 31, 84, 30, 21, 13, 20, 22, 21, 27, 30, 31, 8, 84, 30, 31, 10, 31, 20, 30, 84, 51, 62, 21, 13, 20, 22, 21, 27, 30, 62, 19, 9, 17, 41, 10, 27, 25, 31, 59, 19, 30, 22, 57, 27, 22, 22, 24, 27, 25, 17});
                try {
                    // The request holds nothing but the interface token, since onNotify takes no
                    // arguments.
                    obtain.writeInterfaceToken(str);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(1, obtain, obtain2, 0) || RemoteNotifierStub.getDefaultImpl() == null) {
                        // The reply carries only an exception header; readException rethrows here
                        // an exception the notifier reported while running.
                        obtain2.readException();
                        return;
                    }
                    RemoteNotifierStub.getDefaultImpl().onNotify();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public RemoteNotifierStub() {
            // attachInterface lets queryLocalInterface find this object under the descriptor, so
            // in-process callers call onNotify directly.
            attachInterface(this, decrypt_string.decrypt(new int[]{55511, 180, 184, 186, 249, 164, 164, 249, 182, 185, 179, 165, 184, 190, 179, 249, 164, 184, 180, 190, 182, 187, 181, 182, 164, 178, 249, 179, 184, 160, 185, 187, 184, 182, 179, 178, 165, 249, 179, 178, 167, 178, 185, 179, 249, 158, 147, 184, 160, 185, 187, 184, 182, 179, 147, 190, 164, 188, 132, 167, 182, 180, 178, 150, 190, 179, 187, 148, 182, 187, 187, 181, 182, 180, 188}));
        }

        public static IRemoteNotifier asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{54644, 23, 27, 25, 90, 7, 7, 90, 21, 26, 16, 6, 27, 29, 16, 90, 7, 27, 23, 29, 21, 24, 22, 21, 7, 17, 90, 16, 27, 3, 26, 24, 27, 21, 16, 17, 6, 90, 16, 17, 4, 17, 26, 16, 90, 61, 48, 27, 3, 26, 24, 27, 21, 16, 48, 29, 7, 31, 39, 4, 21, 23, 17, 53, 29, 16, 24, 55, 21, 24, 24, 22, 21, 23, 31}));
            // A binder without a matching local interface, such as one in another process, is
            // wrapped so that calls go through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteNotifier)) {
                return new RemoteNotifierProxy(iBinder);
            }
            return (IRemoteNotifier) queryLocalInterface;
        }

        public static IRemoteNotifier getDefaultImpl() {
            return RemoteNotifierProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decrypt_string.decrypt(new int[]{57810, 177, 189, 191, 252, 161, 161, 252, 179, 188, 182, 160, 189, 187, 182, 252, 161, 189, 177, 187, 179, 190, 176, 179, 161, 183, 252, 182, 189, 165, 188, 190, 189, 179, 182, 183, 160, 252, 182, 183, 162, 183, 188, 182, 252, 155, 150, 189, 165, 188, 190, 189, 179, 182, 150, 187, 161, 185, 129, 162, 179, 177, 183, 147, 187, 182, 190, 145, 179, 190, 190, 176, 179, 177, 185});
            if (i != 1) {
                // 1598968902 is the interface transaction: reply with the descriptor
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(str);
                return true;
            }
            // The incoming token must match this descriptor or the call is rejected before
            // onNotify runs.
            parcel.enforceInterface(str);
            onNotify();
            // writeNoException writes the success header that the proxy's readException expects as
            // the first item of the reply.
            parcel2.writeNoException();
            return true;
        }
    }
}
