/*
 * Defines a cross-process callback that receives download notifications, answers a boolean query
 * and reports a name, together with the Binder stub and proxy that carry those calls. A caller
 * holding an IBinder goes through Stub.asInterface, which returns the local object when it lives
 * in the same process and a Proxy otherwise. The Proxy packs each call into a Parcel that starts
 * with an interface token and sends it under a transaction code: 1 for notifyDownload, 2 for
 * onFlag and 3 for getName. Stub.onTransact reads the arguments back in the same order and calls
 * the abstract method on the receiving side. Proxy.sDefaultImpl, shared by every Proxy, is used
 * only when transact returns false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadNotifier extends IInterface {
    String getName() throws RemoteException;

    void notifyDownload(int i, DownloadInfo downloadInfo, String str, String exception) throws RemoteException;

    boolean onFlag(boolean z) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadNotifier {
        public Stub() {
            // Registering this object under the token lets queryLocalInterface on the same binder
            // return it, so asInterface can skip the Proxy for in-process callers.
            attachInterface(this, decrypt_string.decrypt(new int[]{32439, 212, 216, 218, 153, 196, 196, 153, 214, 217, 211, 197, 216, 222, 211, 153, 196, 216, 212, 222, 214, 219, 213, 214, 196, 210, 153, 211, 216, 192, 217, 219, 216, 214, 211, 210, 197, 153, 211, 210, 199, 210, 217, 211, 153, 254, 243, 216, 192, 217, 219, 216, 214, 211, 249, 216, 195, 222, 209, 222, 212, 214, 195, 222, 216, 217, 242, 193, 210, 217, 195, 246, 222, 211, 219, 251, 222, 196, 195, 210, 217, 210, 197}));
        }

        public static IDownloadNotifier asInterface(IBinder iBinder) {
            // A null binder gives null rather than a Proxy, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{48759, 20, 24, 26, 89, 4, 4, 89, 22, 25, 19, 5, 24, 30, 19, 89, 4, 24, 20, 30, 22, 27, 21, 22, 4, 18, 89, 19, 24, 0, 25, 27, 24, 22, 19, 18, 5, 89, 19, 18, 7, 18, 25, 19, 89, 62, 51, 24, 0, 25, 27, 24, 22, 19, 57, 24, 3, 30, 17, 30, 20, 22, 3, 30, 24, 25, 50, 1, 18, 25, 3, 54, 30, 19, 27, 59, 30, 4, 3, 18, 25, 18, 5}));
            // A local object that does not implement IDownloadNotifier is treated like a remote
            // one and wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadNotifier)) ? new Proxy(iBinder) : (IDownloadNotifier) queryLocalInterface;
        }

        public static IDownloadNotifier getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // This must match the token each Proxy method writes first; enforceInterface throws on
            // a mismatch before any argument is read.
            String decrypt = decrypt_string.decrypt(new int[]{7971, 64, 76, 78, 13, 80, 80, 13, 66, 77, 71, 81, 76, 74, 71, 13, 80, 76, 64, 74, 66, 79, 65, 66, 80, 70, 13, 71, 76, 84, 77, 79, 76, 66, 71, 70, 81, 13, 71, 70, 83, 70, 77, 71, 13, 106, 103, 76, 84, 77, 79, 76, 66, 71, 109, 76, 87, 74, 69, 74, 64, 66, 87, 74, 76, 77, 102, 85, 70, 77, 87, 98, 74, 71, 79, 111, 74, 80, 87, 70, 77, 70, 81});
            if (i == 1) {
                parcel.enforceInterface(decrypt);
                // Arguments are read in the order the Proxy wrote them: the int, a presence flag,
                // the DownloadInfo only when the flag is non-zero, then two strings. Reordering
                // either side shifts every later field.
                notifyDownload(parcel.readInt(), parcel.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 2) {
                if (i != 3) {
                    // 1598968902 is Binder's interface-descriptor query; it is answered with the
                    // token alone, with no token check and no exception header.
                    if (i != 1598968902) {
                        // Unknown codes fall through to Binder's default handling.
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(decrypt);
                    return true;
                }
                parcel.enforceInterface(decrypt);
                String name = getName();
                parcel2.writeNoException();
                // The name goes after the exception header because Proxy.getName reads the two in
                // that order.
                parcel2.writeString(name);
                return true;
            } else {
                parcel.enforceInterface(decrypt);
                // The boolean travels as an int, and any non-zero value counts as true. The reply
                // is an exception header followed by 1 or 0.
                boolean onFlag = onFlag(parcel.readInt() != 0);
                parcel2.writeNoException();
                parcel2.writeInt(onFlag ? 1 : 0);
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadNotifier {
            /**
             * Shared by all Proxy instances and null unless assigned. It is consulted only when
             * the remote transact call returns false.
             */
            public static IDownloadNotifier sDefaultImpl;
            /**
             * Every call is sent through this binder; asBinder returns it so the proxy can be
             * handed on.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadNotifier
            public void notifyDownload(int downloadId, DownloadInfo downloadInfo, String err, String message) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, whether
                // the call succeeds, throws or goes to the default.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{43610, 57, 53, 55, 116, 41, 41, 116, 59, 52, 62, 40, 53, 51, 62, 116, 41, 53, 57, 51, 59, 54, 56, 59, 41, 63, 116, 62, 53, 45, 52, 54, 53, 59, 62, 63, 40, 116, 62, 63, 42, 63, 52, 62, 116, 19, 30, 53, 45, 52, 54, 53, 59, 62, 20, 53, 46, 51, 60, 51, 57, 59, 46, 51, 53, 52, 31, 44, 63, 52, 46, 27, 51, 62, 54, 22, 51, 41, 46, 63, 52, 63, 40});
                    obtain.writeInterfaceToken(decrypt);
                    obtain.writeInt(downloadId);
                    // A null DownloadInfo is sent as a single 0 with no body; otherwise a 1 is
                    // followed by its flattened fields, matching the Stub's check.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(err);
                    obtain.writeString(message);
                    // If transact succeeds, or fails while no default is set, readException
                    // rethrows any exception the receiver recorded. Only a failed transact with a
                    // default set is routed to that default.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().notifyDownload(downloadId, downloadInfo, err, message);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadNotifier
            public boolean onFlag(boolean x) throws RemoteException {
                // The result starts as true and becomes false only when the reply int is 0. For
                // example, onFlag(true) sends 1, and the Stub replies with its own result as 1 or
                // 0.
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{28979, 80, 92, 94, 29, 64, 64, 29, 82, 93, 87, 65, 92, 90, 87, 29, 64, 92, 80, 90, 82, 95, 81, 82, 64, 86, 29, 87, 92, 68, 93, 95, 92, 82, 87, 86, 65, 29, 87, 86, 67, 86, 93, 87, 29, 122, 119, 92, 68, 93, 95, 92, 82, 87, 125, 92, 71, 90, 85, 90, 80, 82, 71, 90, 92, 93, 118, 69, 86, 93, 71, 114, 90, 87, 95, 127, 90, 64, 71, 86, 93, 86, 65});
                    obtain.writeInterfaceToken(decrypt);
                    obtain.writeInt(x ? 1 : 0);
                    // The test is written inverted compared with the sibling methods, but it
                    // routes the same way: the default's answer is returned before anything is
                    // read from the reply.
                    if (!this.mRemote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onFlag(x);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadNotifier
            public String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{16180, 87, 91, 89, 26, 71, 71, 26, 85, 90, 80, 70, 91, 93, 80, 26, 71, 91, 87, 93, 85, 88, 86, 85, 71, 81, 26, 80, 91, 67, 90, 88, 91, 85, 80, 81, 70, 26, 80, 81, 68, 81, 90, 80, 26, 125, 112, 91, 67, 90, 88, 91, 85, 80, 122, 91, 64, 93, 82, 93, 87, 85, 64, 93, 91, 90, 113, 66, 81, 90, 64, 117, 93, 80, 88, 120, 93, 71, 64, 81, 90, 81, 70});
                    obtain.writeInterfaceToken(decrypt);
                    // Code 3 carries only the token; the reply holds the exception header and then
                    // the name string.
                    if (this.mRemote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return obtain2.readString();
                    }
                    return Stub.getDefaultImpl().getName();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
