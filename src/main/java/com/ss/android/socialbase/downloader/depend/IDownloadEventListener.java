/*
 * Defines a one-way style event contract over Binder: a download record, an optional exception and
 * an int event type are delivered to a listener in another process. asInterface returns the local
 * object when the binder is in the same process and otherwise wraps it in the proxy. The proxy
 * writes the three arguments in a fixed order into transaction code 1. The stub's onTransact reads
 * them back in that same order, rebuilds the objects through their CREATOR fields and calls the
 * subclass's onEvent. The reply carries only the exception status.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadEventListener extends IInterface {
    void onEvent(DownloadInfo downloadInfo, BaseException baseException, int i) throws RemoteException;

    public static abstract class DownloadEventListenerStub extends Binder implements IDownloadEventListener {

        public static class DownloadEventListenerProxy implements IDownloadEventListener {
            /**
             * Shared fallback for every proxy instance; consulted only when transact returns
             * false.
             */
            public static IDownloadEventListener sDefaultImpl;
            private IBinder remote;

            public DownloadEventListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadEventListener
            public void onEvent(DownloadInfo downloadInfo, BaseException baseException, int type) throws RemoteException {
                // Request and reply parcels are taken from the pool and always recycled in the
                // finally block, including when marshalling or the remote call throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String str = decrypt_string.decrypt(new int[]{2982, 197, 201, 203, 136, 213, 213, 136, 199, 200, 194, 212, 201, 207, 194, 136, 213, 201, 197, 207, 199, 202, 196, 199, 213, 195, 136, 194, 201, 209, 200, 202, 201, 199, 194, 195, 212, 136, 194, 195, 214, 195, 200, 194, 136, 239, 226, 201, 209, 200, 202, 201, 199, 194, 231, 207, 194, 202, 226, 195, 214, 195, 200, 194});
                try {
                    obtain.writeInterfaceToken(str);
                    // Each nullable parcelable is written as a presence flag, 1 followed by the
                    // object's fields or 0 alone; the stub calls CREATOR only when the flag is
                    // nonzero, so a null argument arrives as null.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (baseException != null) {
                        obtain.writeInt(1);
                        baseException.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The event type goes last, after both flag-prefixed objects, because the stub
                    // reads it as the final int.
                    obtain.writeInt(type);
                    // Fall back to the default implementation when the remote side does not handle the call
                    if (this.remote.transact(1, obtain, obtain2, 0) || DownloadEventListenerStub.getDefaultImpl() == null) {
                        // onEvent returns nothing, so the reply holds only the exception header;
                        // readException rethrows an exception the listener reported.
                        obtain2.readException();
                        return;
                    }
                    DownloadEventListenerStub.getDefaultImpl().onEvent(downloadInfo, baseException, type);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public DownloadEventListenerStub() {
            // Registers this object under its descriptor so that asInterface in the same process
            // finds it through queryLocalInterface and skips parceling.
            attachInterface(this, decrypt_string.decrypt(new int[]{38481, 50, 62, 60, 127, 34, 34, 127, 48, 63, 53, 35, 62, 56, 53, 127, 34, 62, 50, 56, 48, 61, 51, 48, 34, 52, 127, 53, 62, 38, 63, 61, 62, 48, 53, 52, 35, 127, 53, 52, 33, 52, 63, 53, 127, 24, 21, 62, 38, 63, 61, 62, 48, 53, 16, 56, 53, 61, 21, 52, 33, 52, 63, 53}));
        }

        public static IDownloadEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{41272, 91, 87, 85, 22, 75, 75, 22, 89, 86, 92, 74, 87, 81, 92, 22, 75, 87, 91, 81, 89, 84, 90, 89, 75, 93, 22, 92, 87, 79, 86, 84, 87, 89, 92, 93, 74, 22, 92, 93, 72, 93, 86, 92, 22, 113, 124, 87, 79, 86, 84, 87, 89, 92, 121, 81, 92, 84, 124, 93, 72, 93, 86, 92}));
            // A binder from another process yields no local interface, so the caller gets a proxy
            // that forwards onEvent through transact.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadEventListener)) {
                return new DownloadEventListenerProxy(iBinder);
            }
            return (IDownloadEventListener) queryLocalInterface;
        }

        public static IDownloadEventListener getDefaultImpl() {
            return DownloadEventListenerProxy.sDefaultImpl;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = decrypt_string.decrypt(new int[]{47639, 116, 120, 122, 57, 100, 100, 57, 118, 121, 115, 101, 120, 126, 115, 57, 100, 120, 116, 126, 118, 123, 117, 118, 100, 114, 57, 115, 120, 96, 121, 123, 120, 118, 115, 114, 101, 57, 115, 114, 103, 114, 121, 115, 57, 94, 83, 120, 96, 121, 123, 120, 118, 115, 86, 126, 115, 123, 83, 114, 103, 114, 121, 115});
            if (i != 1) {
                // 1598968902 is the interface transaction: reply with the descriptor
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(str);
                return true;
            }
            // The token check must come before the arguments are read, since the request starts
            // with the interface token written by the proxy.
            parcel.enforceInterface(str);
            // Java evaluates arguments left to right, so the reads follow the proxy's write order:
            // flag and info, then flag and exception, then type; for example, null info and a
            // present exception read as 0, then 1 plus exception data, then the int.
            onEvent(parcel.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? BaseException.CREATOR.createFromParcel(parcel) : null, parcel.readInt());
            parcel2.writeNoException();
            return true;
        }
    }
}
