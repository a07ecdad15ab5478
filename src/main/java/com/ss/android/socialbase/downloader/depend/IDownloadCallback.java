/*
 * Defines a cross-process callback for download events and the Binder code that carries it. On the
 * calling side, DownloadCallbackProxy turns each call into a Parcel tagged with a numeric
 * transaction code. On the receiving side, DownloadCallbackStub.onTransact reads the same fields
 * back in the same order and calls the matching method on a concrete subclass. asInterface chooses
 * between the two: it returns the in-process object when the binder already holds one, and
 * otherwise wraps the binder in a proxy. Both sides must agree on the codes 1 to 13 and on the
 * field order; if one side changes alone, calls reach the wrong method or read fields out of
 * order.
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

/**
 * Every method may throw RemoteException because a proxy implementation forwards it to another
 * process. getStatus is the only method that returns a value; the others report an event for the
 * download described by a DownloadInfo, which may be null.
 */
public interface IDownloadCallback extends IInterface
{
    /**
     * Transaction code 1. This is the only call whose reply carries a value: an int that the
     * receiving side writes after the no-exception marker.
     */
    int getStatus() throws RemoteException;

    /**
     * Sent as transaction code 8 and dispatched from the same code in onTransact. The DownloadInfo
     * travels behind a presence marker, so null is allowed.
     */
    void onCanceled(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 7. Sends the DownloadInfo and then the BaseException, each behind its own presence
     * marker, always in that order.
     */
    void onError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    /**
     * Code 12, with the same two-argument layout as onError.
     */
    void onFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    /**
     * Sent as transaction code 6 by the proxy and dispatched from code 6 in onTransact.
     */
    void onPause(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Sent as transaction code 2 and dispatched from code 2 in onTransact.
     */
    void onPrepare(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Sent as transaction code 3 and dispatched from code 3 in onTransact.
     */
    void onProgress(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Sent as transaction code 10 and dispatched from code 10 in onTransact.
     */
    void onResume(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 13, the highest code the stub handles.
     */
    void onRetry(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Code 11, with the same two-argument layout as onError.
     */
    void onRetryError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException;

    /**
     * Sent as transaction code 4 and dispatched from code 4 in onTransact.
     */
    void onStart(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Sent as transaction code 9 and dispatched from code 9 in onTransact.
     */
    void onSuccess(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Sent as transaction code 5 and dispatched from code 5 in onTransact.
     */
    void onUpdate(DownloadInfo downloadInfo) throws RemoteException;

    /**
     * Receiving side. A concrete subclass supplies the callback methods, and the Binder runtime
     * calls onTransact when a proxy in another process transacts on this object. The class is
     * abstract because it implements none of the interface's callback methods itself.
     */
    abstract class DownloadCallbackStub extends Binder implements com.ss.android.socialbase.downloader.depend.IDownloadCallback
    {
        public static class DownloadCallbackProxy implements com.ss.android.socialbase.downloader.depend.IDownloadCallback {
            /**
             * The binder that asInterface wraps. Every call is sent through it and asBinder
             * returns it, so the proxy keeps no other state.
             */
            private IBinder mRemote;

            /**
             * Fallback that every proxy method uses when transact returns false. It is static, so
             * all proxies share it, and it stays null unless some code assigns it; while it is
             * null, readException runs instead.
             */
            public static com.ss.android.socialbase.downloader.depend.IDownloadCallback sDefaultImpl;

            public DownloadCallbackProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Marshals the call into a request parcel and blocks until the remote side has run
             * onSuccess. The void methods below follow the same sequence and differ only in
             * transaction code and arguments.
             */
            @Override
            public void onSuccess(DownloadInfo downloadInfo) throws RemoteException {
                // obtain carries the request and obtain2 receives the reply. Both come from
                // Parcel's pool and are returned to it in finally.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    // The token must be written first: the stub's enforceInterface reads it before
                    // any argument and throws if it does not match the descriptor the stub holds.
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{45316, 103, 107, 105, 42, 119, 119, 42, 101, 106, 96, 118, 107, 109, 96, 42, 119, 107, 103, 109, 101, 104, 102, 101, 119, 97, 42, 96, 107, 115, 106, 104, 107, 101, 96, 97, 118, 42, 96, 97, 116, 97, 106, 96, 42, 77, 64, 107, 115, 106, 104, 107, 101, 96, 69, 109, 96, 104, 72, 109, 119, 112, 97, 106, 97, 118}));

                    // Presence marker: 1 followed by the flattened object, or only 0 for null.
                    // onTransact reads this int to decide whether to call DownloadInfo.CREATOR, so
                    // a null argument arrives as null.
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    // The reply is read when the remote handled code 9 or when no fallback is set.
                    // Only when transact returns false and sDefaultImpl is set does the call go to
                    // sDefaultImpl.onSuccess(downloadInfo) instead.
                    if (this.mRemote.transact(9, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        // Rethrows any exception the remote wrote in place of the no-exception
                        // marker; a void call has nothing more to read after this.
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onSuccess(downloadInfo);
                    }
                } finally {
                    // Runs on normal completion and on exceptions alike, so both pooled parcels
                    // are released on every path; neither may be used afterwards.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using transaction code 6.
             */
            @Override
            public void onPause(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{55414, 21, 25, 27, 88, 5, 5, 88, 23, 24, 18, 4, 25, 31, 18, 88, 5, 25, 21, 31, 23, 26, 20, 23, 5, 19, 88, 18, 25, 1, 24, 26, 25, 23, 18, 19, 4, 88, 18, 19, 6, 19, 24, 18, 88, 63, 50, 25, 1, 24, 26, 25, 23, 18, 55, 31, 18, 26, 58, 31, 5, 2, 19, 24, 19, 4}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    // If the remote does not handle code 6 and a default implementation is set,
                    // the pause goes to that local object instead.
                    if (this.mRemote.transact(6, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onPause(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 4.
             */
            @Override
            public void onStart(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    // Each proxy method writes its own token, and onTransact checks every one
                    // against its single descriptor s, so a mismatch in any method surfaces there
                    // as a SecurityException.
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{45420, 15, 3, 1, 66, 31, 31, 66, 13, 2, 8, 30, 3, 5, 8, 66, 31, 3, 15, 5, 13, 0, 14, 13, 31, 9, 66, 8, 3, 27, 2, 0, 3, 13, 8, 9, 30, 66, 8, 9, 28, 9, 2, 8, 66, 37, 40, 3, 27, 2, 0, 3, 13, 8, 45, 5, 8, 0, 32, 5, 31, 24, 9, 2, 9, 30}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(4, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onStart(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 13.
             */
            @Override
            public void onRetry(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{42271, 124, 112, 114, 49, 108, 108, 49, 126, 113, 123, 109, 112, 118, 123, 49, 108, 112, 124, 118, 126, 115, 125, 126, 108, 122, 49, 123, 112, 104, 113, 115, 112, 126, 123, 122, 109, 49, 123, 122, 111, 122, 113, 123, 49, 86, 91, 112, 104, 113, 115, 112, 126, 123, 94, 118, 123, 115, 83, 118, 108, 107, 122, 113, 122, 109}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(13, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onRetry(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Synchronous query. Unlike the void methods it returns from inside try, and finally
             * still recycles both parcels on those returns.
             */
            @Override
            public int getStatus() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{65358, 45, 33, 35, 96, 61, 61, 96, 47, 32, 42, 60, 33, 39, 42, 96, 61, 33, 45, 39, 47, 34, 44, 47, 61, 43, 96, 42, 33, 57, 32, 34, 33, 47, 42, 43, 60, 96, 42, 43, 62, 43, 32, 42, 96, 7, 10, 33, 57, 32, 34, 33, 47, 42, 15, 39, 42, 34, 2, 39, 61, 58, 43, 32, 43, 60}));

                    // The condition is the inverse of the void methods' test: the call goes to the
                    // default implementation only when the remote did not handle code 1 and a
                    // fallback exists. In every other case the reply is read.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && getDefaultImpl() != null) {
                        return DownloadCallbackStub.getDefaultImpl().getStatus();
                    }

                    obtain2.readException();
                    // Read only after readException, because the stub writes the no-exception
                    // marker before the status int.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 8.
             */
            @Override
            public void onCanceled(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{46418, 49, 61, 63, 124, 33, 33, 124, 51, 60, 54, 32, 61, 59, 54, 124, 33, 61, 49, 59, 51, 62, 48, 51, 33, 55, 124, 54, 61, 37, 60, 62, 61, 51, 54, 55, 32, 124, 54, 55, 34, 55, 60, 54, 124, 27, 22, 61, 37, 60, 62, 61, 51, 54, 19, 59, 54, 62, 30, 59, 33, 38, 55, 60, 55, 32}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(8, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onCanceled(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 10.
             */
            @Override
            public void onResume(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{39108, 167, 171, 169, 234, 183, 183, 234, 165, 170, 160, 182, 171, 173, 160, 234, 183, 171, 167, 173, 165, 168, 166, 165, 183, 161, 234, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 234, 160, 161, 180, 161, 170, 160, 234, 141, 128, 171, 179, 170, 168, 171, 165, 160, 133, 173, 160, 168, 136, 173, 183, 176, 161, 170, 161, 182}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(10, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onResume(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 5.
             */
            @Override
            public void onUpdate(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{15844, 135, 139, 137, 202, 151, 151, 202, 133, 138, 128, 150, 139, 141, 128, 202, 151, 139, 135, 141, 133, 136, 134, 133, 151, 129, 202, 128, 139, 147, 138, 136, 139, 133, 128, 129, 150, 202, 128, 129, 148, 129, 138, 128, 202, 173, 160, 139, 147, 138, 136, 139, 133, 128, 165, 141, 128, 136, 168, 141, 151, 144, 129, 138, 129, 150}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(5, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onUpdate(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    // The token precedes the presence marker, and the stub reads them in that
                    // order.
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{28378, 185, 181, 183, 244, 169, 169, 244, 187, 180, 190, 168, 181, 179, 190, 244, 169, 181, 185, 179, 187, 182, 184, 187, 169, 191, 244, 190, 181, 173, 180, 182, 181, 187, 190, 191, 168, 244, 190, 191, 170, 191, 180, 190, 244, 147, 158, 181, 173, 180, 182, 181, 187, 190, 155, 179, 190, 182, 150, 179, 169, 174, 191, 180, 191, 168}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(3, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onProgress(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, using code 2.
             */
            @Override
            public void onPrepare(DownloadInfo downloadInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{58188, 47, 35, 33, 98, 63, 63, 98, 45, 34, 40, 62, 35, 37, 40, 98, 63, 35, 47, 37, 45, 32, 46, 45, 63, 41, 98, 40, 35, 59, 34, 32, 35, 45, 40, 41, 62, 98, 40, 41, 60, 41, 34, 40, 98, 5, 8, 35, 59, 34, 32, 35, 45, 40, 13, 37, 40, 32, 0, 37, 63, 56, 41, 34, 41, 62}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(2, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onPrepare(downloadInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Two-argument call with code 12. Each argument has its own marker, so either can be
             * null on its own; for example, (info, null) is written as 1, info, 0.
             */
            @Override
            public void onFailed(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{64377, 26, 22, 20, 87, 10, 10, 87, 24, 23, 29, 11, 22, 16, 29, 87, 10, 22, 26, 16, 24, 21, 27, 24, 10, 28, 87, 29, 22, 14, 23, 21, 22, 24, 29, 28, 11, 87, 29, 28, 9, 28, 23, 29, 87, 48, 61, 22, 14, 23, 21, 22, 24, 29, 56, 16, 29, 21, 53, 16, 10, 13, 28, 23, 28, 11}));

                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    // Written after the DownloadInfo block. onTransact reads the two markers in
                    // this same order, so swapping these blocks would make the stub misread the
                    // parcel.
                    if (baseException != null) {
                        obtain.writeInt(1);
                        baseException.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(12, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        // The fallback receives the caller's own objects, not objects rebuilt from
                        // the parcel.
                        DownloadCallbackStub.getDefaultImpl().onFailed(downloadInfo, baseException);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same two-argument layout as onFailed, using code 11.
             */
            @Override
            public void onRetryError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{63943, 164, 168, 170, 233, 180, 180, 233, 166, 169, 163, 181, 168, 174, 163, 233, 180, 168, 164, 174, 166, 171, 165, 166, 180, 162, 233, 163, 168, 176, 169, 171, 168, 166, 163, 162, 181, 233, 163, 162, 183, 162, 169, 163, 233, 142, 131, 168, 176, 169, 171, 168, 166, 163, 134, 174, 163, 171, 139, 174, 180, 179, 162, 169, 162, 181}));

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

                    if (this.mRemote.transact(11, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onRetryError(downloadInfo, baseException);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same two-argument layout as onFailed, using code 7.
             */
            @Override
            public void onError(DownloadInfo downloadInfo, BaseException baseException) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken(decrypt_string.decrypt(new int[]{43288, 123, 119, 117, 54, 107, 107, 54, 121, 118, 124, 106, 119, 113, 124, 54, 107, 119, 123, 113, 121, 116, 122, 121, 107, 125, 54, 124, 119, 111, 118, 116, 119, 121, 124, 125, 106, 54, 124, 125, 104, 125, 118, 124, 54, 81, 92, 119, 111, 118, 116, 119, 121, 124, 89, 113, 124, 116, 84, 113, 107, 108, 125, 118, 125, 106}));
                    if (downloadInfo != null) {
                        obtain.writeInt(1);
                        downloadInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    // The exception's marker and body follow the DownloadInfo's, matching the read
                    // order in case 7 of onTransact.
                    if (baseException != null) {
                        obtain.writeInt(1);
                        baseException.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }

                    if (this.mRemote.transact(7, obtain, obtain2, 0) || getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        DownloadCallbackStub.getDefaultImpl().onError(downloadInfo, baseException);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }


        /**
         * Returns the shared fallback stored on the proxy class, which is null until something
         * assigns it.
         */
        public static com.ss.android.socialbase.downloader.depend.IDownloadCallback getDefaultImpl() {
            return DownloadCallbackProxy.sDefaultImpl;
        }

        /**
         * Registers this object under the descriptor, so queryLocalInterface returns the object
         * itself and asInterface skips the proxy within the same process.
         */
        public DownloadCallbackStub() {
            attachInterface(this, decrypt_string.decrypt(new int[]{12108, 47, 35, 33, 98, 63, 63, 98, 45, 34, 40, 62, 35, 37, 40, 98, 63, 35, 47, 37, 45, 32, 46, 45, 63, 41, 98, 40, 35, 59, 34, 32, 35, 45, 40, 41, 62, 98, 40, 41, 60, 41, 34, 40, 98, 5, 8, 35, 59, 34, 32, 35, 45, 40, 13, 37, 40, 32, 0, 37, 63, 56, 41, 34, 41, 62}));
        }

        /**
         * Returns null for a null binder, and the local object when queryLocalInterface finds an
         * IDownloadCallback under the descriptor. Otherwise it returns a new DownloadCallbackProxy
         * around the binder, so callers need not know which process the callback lives in.
         */
        public static IDownloadCallback asInterface(final IBinder source) {
            if (source == null) {
                return null;
            }
            final IInterface queryLocalInterface = source.queryLocalInterface(decrypt_string.decrypt(new int[]{41359, 236, 224, 226, 161, 252, 252, 161, 238, 225, 235, 253, 224, 230, 235, 161, 252, 224, 236, 230, 238, 227, 237, 238, 252, 234, 161, 235, 224, 248, 225, 227, 224, 238, 235, 234, 253, 161, 235, 234, 255, 234, 225, 235, 161, 198, 203, 224, 248, 225, 227, 224, 238, 235, 206, 230, 235, 227, 195, 230, 252, 251, 234, 225, 234, 253}));
            // The instanceof test keeps a local interface of some other type, registered under the
            // same descriptor, from being cast.
            if (queryLocalInterface != null && queryLocalInterface instanceof IDownloadCallback) {
                return (IDownloadCallback)queryLocalInterface;
            }
            return new DownloadCallbackStub.DownloadCallbackProxy(source);
        }

        @Override
        public IBinder asBinder() {
            // A stub is its own binder, unlike the proxy, which returns the remote one.
            return this;
        }

        /**
         * Runs on a Binder thread for each incoming request: it checks the token, rebuilds the
         * arguments in the proxy's write order, calls the subclass and writes the reply.
         */
        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            // The descriptor that each request's token is checked against, and that is returned
            // for interface queries.
            String s = com.common.decrypt_string.decrypt(new int[]{32503, 148, 152, 154, 217, 132, 132, 217, 150, 153, 147, 133, 152, 158, 147, 217, 132, 152, 148, 158, 150, 155, 149, 150, 132, 146, 217, 147, 152, 128, 153, 155, 152, 150, 147, 146, 133, 217, 147, 146, 135, 146, 153, 147, 217, 190, 179, 152, 128, 153, 155, 152, 150, 147, 182, 158, 147, 155, 187, 158, 132, 131, 146, 153, 146, 133});
            switch (n) {
                // This is the value of IBinder.INTERFACE_TRANSACTION. The system is asking for the
                // descriptor, so the reply holds only that string, with no token check and no
                // exception marker.
                case 1598968902: {
                    parcel2.writeString(s);
                    return true;
                }
                case 13: {
                    // Throws SecurityException if the request's token differs from s, before any
                    // argument is read.
                    parcel.enforceInterface(s);
                    // A nonzero marker means a DownloadInfo follows; zero passes null to the
                    // callback.
                    this.onRetry((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    // Written only after the callback returns, so the proxy's readException sees
                    // success; an exception from the callback skips this line.
                    parcel2.writeNoException();
                    return true;
                }
                case 12: {
                    parcel.enforceInterface(s);
                    // Java evaluates arguments left to right, so the DownloadInfo marker and
                    // object are read before the BaseException ones, in the order the proxy writes
                    // them.
                    this.onFailed((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null, (parcel.readInt() != 0) ? BaseException.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 11: {
                    parcel.enforceInterface(s);
                    this.onRetryError((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null, (parcel.readInt() != 0) ? BaseException.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 10: {
                    parcel.enforceInterface(s);
                    this.onResume((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 9: {
                    parcel.enforceInterface(s);
                    this.onSuccess((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 8: {
                    parcel.enforceInterface(s);
                    this.onCanceled((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 7: {
                    parcel.enforceInterface(s);
                    this.onError((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null, (parcel.readInt() != 0) ? BaseException.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 6: {
                    parcel.enforceInterface(s);
                    this.onPause((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 5: {
                    parcel.enforceInterface(s);
                    this.onUpdate((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 4: {
                    parcel.enforceInterface(s);
                    this.onStart((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 3: {
                    parcel.enforceInterface(s);
                    this.onProgress((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 2: {
                    parcel.enforceInterface(s);
                    this.onPrepare((parcel.readInt() != 0) ? DownloadInfo.CREATOR.createFromParcel(parcel) : null);
                    parcel2.writeNoException();
                    return true;
                }
                case 1: {
                    parcel.enforceInterface(s);
                    // The status is written after the no-exception marker, the order in which the
                    // proxy's getStatus reads them.
                    final int status = this.getStatus();
                    parcel2.writeNoException();
                    parcel2.writeInt(status);
                    return true;
                }
            }
            // Any other code goes to Binder's base handling, which covers the system-defined codes
            // and returns false for the rest.
            return super.onTransact(n, parcel, parcel2, n2);
        }
    }
}
