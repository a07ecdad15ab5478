/*
 * Sends a start and end position and an optional IRemoteNotifier across processes through Binder,
 * and returns a boolean from the receiving side. Stub is the receiving end: asInterface returns
 * the local object when the binder lives in the same process and otherwise wraps it in Proxy2, and
 * onTransact unpacks transaction 1 and calls the subclass's notifyRange. Proxy2 is the calling end
 * and writes the token and arguments in exactly the order onTransact reads them, so the two must
 * change together. A static fallback on Proxy2 is used when the remote side does not handle the
 * call.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface RangeCallback extends IInterface {
    boolean notifyRange(long rangeStart, long rangeEnd, IRemoteNotifier notifier) throws RemoteException;

    abstract class Stub extends Binder implements RangeCallback{

        /**
         * A null binder gives null; queryLocalInterface only finds an object that was registered
         * with attachInterface in this process, so a same-process caller skips parceling entirely.
         */
        public static RangeCallback asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface inter = binder.queryLocalInterface(decrypt_string.decrypt(new int[]{26412, 79, 67, 65, 2, 95, 95, 2, 77, 66, 72, 94, 67, 69, 72, 2, 95, 67, 79, 69, 77, 64, 78, 77, 95, 73, 2, 72, 67, 91, 66, 64, 67, 77, 72, 73, 94, 2, 72, 73, 92, 73, 66, 72, 2, 101, 104, 67, 91, 66, 64, 67, 77, 72, 104, 69, 95, 71, 127, 92, 77, 79, 73, 109, 69, 72, 64, 100, 77, 66, 72, 64, 73, 94}));
            if (inter == null || !(inter instanceof RangeCallback)) {
                return new Proxy2(binder);
            }
            return (RangeCallback) inter;
        }

        /**
         * Registering under the descriptor is what lets asInterface find this object locally and
         * lets Binder answer interface queries.
         */
        public Stub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{48255, 28, 16, 18, 81, 12, 12, 81, 30, 17, 27, 13, 16, 22, 27, 81, 12, 16, 28, 22, 30, 19, 29, 30, 12, 26, 81, 27, 16, 8, 17, 19, 16, 30, 27, 26, 13, 81, 27, 26, 15, 26, 17, 27, 81, 54, 59, 16, 8, 17, 19, 16, 30, 27, 59, 22, 12, 20, 44, 15, 30, 28, 26, 62, 22, 27, 19, 55, 30, 17, 27, 19, 26, 13}));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface compares this descriptor with the token Proxy2 writes first, so a
            // parcel meant for another interface is rejected.
            String decodeStr = decrypt_string.decrypt(new int[]{38345, 170, 166, 164, 231, 186, 186, 231, 168, 167, 173, 187, 166, 160, 173, 231, 186, 166, 170, 160, 168, 165, 171, 168, 186, 172, 231, 173, 166, 190, 167, 165, 166, 168, 173, 172, 187, 231, 173, 172, 185, 172, 167, 173, 231, 128, 141, 166, 190, 167, 165, 166, 168, 173, 141, 160, 186, 162, 154, 185, 168, 170, 172, 136, 160, 173, 165, 129, 168, 167, 173, 165, 172, 187});
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(decodeStr);
                    return true;
                }
                // Transaction 1 reads two longs and then a strong binder, matching the write order
                // in Proxy2.notifyRange; the result is sent as an int after the no-exception
                // header that readException on the caller expects.
                case 1: {
                    data.enforceInterface(decodeStr);
                    long rangeStart = data.readLong();
                    long rangeEnd = data.readLong();
                    IRemoteNotifier notifier = IRemoteNotifier.RemoteNotifierStub.asInterface(data.readStrongBinder());
                    boolean notifyRange = notifyRange(rangeStart, rangeEnd, notifier);
                    reply.writeNoException();
                    reply.writeInt(notifyRange?1:0);
                    return true;
                }
            }
            // Other codes get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Returns the shared Proxy2 fallback, which stays null until a caller assigns it.
         */
        public static RangeCallback getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        public static class Proxy2 implements RangeCallback {
            /**
             * Shared by every Proxy2 and consulted only when transact returns false.
             */
            public static RangeCallback sDefaultImpl;
            private IBinder remote;


            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public boolean notifyRange(long rangeStart, long rangeEnd, IRemoteNotifier notifier) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String decodeStr = decrypt_string.decrypt(new int[]{45046, 149, 153, 155, 216, 133, 133, 216, 151, 152, 146, 132, 153, 159, 146, 216, 133, 153, 149, 159, 151, 154, 148, 151, 133, 147, 216, 146, 153, 129, 152, 154, 153, 151, 146, 147, 132, 216, 146, 147, 134, 147, 152, 146, 216, 191, 178, 153, 129, 152, 154, 153, 151, 146, 178, 159, 133, 157, 165, 134, 151, 149, 147, 183, 159, 146, 154, 190, 151, 152, 146, 154, 147, 132});
                try {
                    data.writeInterfaceToken(decodeStr);
                    data.writeLong(rangeStart);
                    data.writeLong(rangeEnd);
                    // A null notifier is sent as a null binder.
                    data.writeStrongBinder(notifier != null ? notifier.asBinder() : null);
                    // transact returns false when the remote side did not handle code 1; the call
                    // then goes to the fallback if one is set, and otherwise the reply is read
                    // anyway.
                    if(!this.remote.transact(1, data, reply, 0) && RangeCallback.Stub.getDefaultImpl() != null) {
                        return RangeCallback.Stub.getDefaultImpl().notifyRange(rangeStart, rangeEnd, notifier);
                    }
                    // readException rethrows an exception written by the remote side; otherwise a
                    // reply of 0 gives false and any other value true.
                    reply.readException();
                    int i = reply.readInt();
                    return i != 0;
                } finally {
                    // Both parcels are recycled on every path, including the fallback return and
                    // thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }
        }


    }
}
