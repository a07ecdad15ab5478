/*
 * Defines a cross-process gate that is asked, for one download, whether it may start, resume or be
 * cancelled, plus the Binder stub and proxy that carry those questions. Stub.asInterface returns
 * the in-process implementation when the binder has one, and a Proxy otherwise. Each Proxy method
 * writes the interface token, then either a 1 and the flattened DownloadInfo or a single 0 for
 * null. It sends this under code 1 for canStart, 2 for canResume or 3 for canCancel.
 * Stub.onTransact rebuilds the DownloadInfo through its CREATOR, calls the matching method, and
 * replies with an exception header and 1 or 0, which the Proxy turns back into a boolean. When
 * transact returns false and the shared Proxy.sDefaultImpl is set, that default answers instead.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadTaskController extends IInterface {
    boolean canCancel(DownloadInfo downloadInfo) throws RemoteException;

    boolean canStart(DownloadInfo downloadInfo) throws RemoteException;

    boolean canResume(DownloadInfo downloadInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadTaskController {
        public Stub() {
            // Registering under the token is what lets asInterface return this object directly to
            // callers in the same process.
            attachInterface(this, decrypt_string.decrypt(new int[]{61337, 250, 246, 244, 183, 234, 234, 183, 248, 247, 253, 235, 246, 240, 253, 183, 234, 246, 250, 240, 248, 245, 251, 248, 234, 252, 183, 253, 246, 238, 247, 245, 246, 248, 253, 252, 235, 183, 253, 252, 233, 252, 247, 253, 183, 208, 215, 246, 237, 240, 255, 240, 250, 248, 237, 240, 246, 247, 218, 245, 240, 250, 242, 216, 240, 253, 245, 218, 248, 245, 245, 251, 248, 250, 242}));
        }

        public static IDownloadTaskController asInterface(IBinder iBinder) {
            // With no binder there is no controller: callers get null and must handle it.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{41969, 146, 158, 156, 223, 130, 130, 223, 144, 159, 149, 131, 158, 152, 149, 223, 130, 158, 146, 152, 144, 157, 147, 144, 130, 148, 223, 149, 158, 134, 159, 157, 158, 144, 149, 148, 131, 223, 149, 148, 129, 148, 159, 149, 223, 184, 191, 158, 133, 152, 151, 152, 146, 144, 133, 152, 158, 159, 178, 157, 152, 146, 154, 176, 152, 149, 157, 178, 144, 157, 157, 147, 144, 146, 154}));
            // Any local object that is not an IDownloadTaskController is wrapped in a Proxy as if
            // it were remote.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadTaskController)) ? new Proxy(iBinder) : (IDownloadTaskController) queryLocalInterface;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The token is checked against the one each Proxy method writes first; on a mismatch
            // enforceInterface throws before any argument is read.
            String decrypt = decrypt_string.decrypt(new int[]{10686, 221, 209, 211, 144, 205, 205, 144, 223, 208, 218, 204, 209, 215, 218, 144, 205, 209, 221, 215, 223, 210, 220, 223, 205, 219, 144, 218, 209, 201, 208, 210, 209, 223, 218, 219, 204, 144, 218, 219, 206, 219, 208, 218, 144, 247, 240, 209, 202, 215, 216, 215, 221, 223, 202, 215, 209, 208, 253, 210, 215, 221, 213, 255, 215, 218, 210, 253, 223, 210, 210, 220, 223, 221, 213});
            if (i == 1) {
                parcel.enforceInterface(decrypt);
                // Code 1 maps to canStart. A leading 0 means the caller passed null, so the
                // implementation receives null; otherwise CREATOR rebuilds the DownloadInfo from
                // the remaining bytes.
                boolean canStart = canStart(parcel.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(canStart ? 1 : 0);
                return true;
            } else if (i != 2) {
                if (i != 3) {
                    // 1598968902 is Binder's descriptor query; it returns the token without an
                    // exception header.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(decrypt);
                    return true;
                }
                parcel.enforceInterface(decrypt);
                // Code 3 maps to canCancel and is decoded the same way as the other two codes.
                boolean canCancel = canCancel(parcel.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(canCancel ? 1 : 0);
                return true;
            } else {
                parcel.enforceInterface(decrypt);
                // Code 2 maps to canResume. For all three codes the reply is writeNoException
                // followed by 1 for true or 0 for false.
                boolean canResume = canResume(parcel.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                parcel2.writeInt(canResume ? 1 : 0);
                return true;
            }
        }

        public static IDownloadTaskController getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadTaskController {
            /**
             * Class-wide fallback shared by all Proxy objects, reached only when transact returns
             * false. While unassigned it stays null, and the reply parcel is read as usual.
             */
            public static IDownloadTaskController sDefaultImpl;
            /**
             * Every transact goes to this binder, and asBinder returns it.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadTaskController
            public boolean canStart(DownloadInfo downloadInfo) throws RemoteException {
                // The result defaults to true and becomes false only on a reply int of 0: a reply
                // of 1 gives true and 0 gives false.
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{61145, 186, 182, 180, 247, 170, 170, 247, 184, 183, 189, 171, 182, 176, 189, 247, 170, 182, 186, 176, 184, 181, 187, 184, 170, 188, 247, 189, 182, 174, 183, 181, 182, 184, 189, 188, 171, 247, 189, 188, 169, 188, 183, 189, 247, 144, 151, 182, 173, 176, 191, 176, 186, 184, 173, 176, 182, 183, 154, 181, 176, 186, 178, 152, 176, 189, 181, 154, 184, 181, 181, 187, 184, 186, 178});
                    obtain.writeInterfaceToken(decrypt);
                    // The presence flag must come before the body, because the Stub reads it to
                    // decide whether to call CREATOR; leaving it out would shift every field.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // A successful transact, or a failed one with no default set, goes to
                    // readException. That call rethrows an exception recorded on the far side
                    // before the result int is read.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() == 0) {
                            z = false;
                        }
                        return z;
                    }
                    // Reached only when transact returned false and a default exists; the caller's
                    // DownloadInfo is passed straight to it.
                    return Stub.getDefaultImpl().canStart(downloadInfo);
                } finally {
                    // The reply parcel and then the request parcel go back to the pool on every
                    // path, including the default call and thrown exceptions.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadTaskController
            public boolean canResume(DownloadInfo downloadInfo) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{31357, 30, 18, 16, 83, 14, 14, 83, 28, 19, 25, 15, 18, 20, 25, 83, 14, 18, 30, 20, 28, 17, 31, 28, 14, 24, 83, 25, 18, 10, 19, 17, 18, 28, 25, 24, 15, 83, 25, 24, 13, 24, 19, 25, 83, 52, 51, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19, 62, 17, 20, 30, 22, 60, 20, 25, 17, 62, 28, 17, 17, 31, 28, 30, 22});
                    obtain.writeInterfaceToken(decrypt);
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Uses the same routing as canStart but under code 2. The Stub dispatches code
                    // 2 to canResume, so the codes must match on both sides.
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() == 0) {
                            z = false;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().canResume(downloadInfo);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadTaskController
            public boolean canCancel(DownloadInfo downloadInfo) throws RemoteException {
                boolean z = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{50138, 185, 181, 183, 244, 169, 169, 244, 187, 180, 190, 168, 181, 179, 190, 244, 169, 181, 185, 179, 187, 182, 184, 187, 169, 191, 244, 190, 181, 173, 180, 182, 181, 187, 190, 191, 168, 244, 190, 191, 170, 191, 180, 190, 244, 147, 148, 181, 174, 179, 188, 179, 185, 187, 174, 179, 181, 180, 153, 182, 179, 185, 177, 155, 179, 190, 182, 153, 187, 182, 182, 184, 187, 185, 177});
                    obtain.writeInterfaceToken(decrypt);
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 3 must pair with the canCancel branch in onTransact; the reply int is
                    // decoded as in canStart.
                    if (this.mRemote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() == 0) {
                            z = false;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().canCancel(downloadInfo);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
