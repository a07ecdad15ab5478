/*
 * Defines a Binder interface whose single call, getStatus, sends one long and gets back an int.
 * The stub answers transaction 1 and the descriptor query, passing the decoded long to the
 * subclass's getStatus. The proxy sends the long under code 1 and reads the int reply. asInterface
 * hands back a local instance when one is registered under the descriptor, and a proxy otherwise.
 * When transact returns false, the proxy defers to the static defaultImpl if it is set.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface StatusQuery extends IInterface {
    int getStatus(long status) throws RemoteException;

    abstract class StatusQueryStub extends Binder implements StatusQuery {

        public StatusQueryStub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{44316, 127, 115, 113, 50, 111, 111, 50, 125, 114, 120, 110, 115, 117, 120, 50, 111, 115, 127, 117, 125, 112, 126, 125, 111, 121, 50, 120, 115, 107, 114, 112, 115, 125, 120, 121, 110, 50, 120, 121, 108, 121, 114, 120, 50, 85, 95, 116, 105, 114, 119, 95, 114, 104, 93, 117, 120, 112, 95, 125, 112, 127, 105, 112, 125, 104, 115, 110}));
        }

        public static StatusQuery asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{47595, 136, 132, 134, 197, 152, 152, 197, 138, 133, 143, 153, 132, 130, 143, 197, 152, 132, 136, 130, 138, 135, 137, 138, 152, 142, 197, 143, 132, 156, 133, 135, 132, 138, 143, 142, 153, 197, 143, 142, 155, 142, 133, 143, 197, 162, 168, 131, 158, 133, 128, 168, 133, 159, 170, 130, 143, 135, 168, 138, 135, 136, 158, 135, 138, 159, 132, 153}));
            // Both failing conditions lead to the proxy: no local object, or a local object that
            // is not a StatusQuery.
            return (iInterface == null || !(iInterface instanceof StatusQuery)) ? new StatusQueryProxy(obj) : (StatusQuery) iInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The same string answers INTERFACE_TRANSACTION and is what enforceInterface checks
            // the caller's token against.
            String descriptor = decrypt_string.decrypt(new int[]{26372, 103, 107, 105, 42, 119, 119, 42, 101, 106, 96, 118, 107, 109, 96, 42, 119, 107, 103, 109, 101, 104, 102, 101, 119, 97, 42, 96, 107, 115, 106, 104, 107, 101, 96, 97, 118, 42, 96, 97, 116, 97, 106, 96, 42, 77, 71, 108, 113, 106, 111, 71, 106, 112, 69, 109, 96, 104, 71, 101, 104, 103, 113, 104, 101, 112, 107, 118});
            switch (code) {
                // Code 1 is written as a literal here; it has the value of FIRST_CALL_TRANSACTION,
                // which is also what the proxy sends.
                case 1:
                    data.enforceInterface(descriptor);
                    // If getStatus throws, the two reply writes below are skipped, so no int
                    // follows.
                    int iStatus = getStatus(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(iStatus);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static StatusQuery getDefaultImpl() {
            return StatusQueryProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class StatusQueryProxy implements StatusQuery {
            private IBinder remote;
            /**
             * One fallback shared by all proxies, read through StatusQueryStub.getDefaultImpl and
             * null unless assigned.
             */
            public static StatusQuery defaultImpl;

            public StatusQueryProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getStatus(long status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{58523, 248, 244, 246, 181, 232, 232, 181, 250, 245, 255, 233, 244, 242, 255, 181, 232, 244, 248, 242, 250, 247, 249, 250, 232, 254, 181, 255, 244, 236, 245, 247, 244, 250, 255, 254, 233, 181, 255, 254, 235, 254, 245, 255, 181, 210, 216, 243, 238, 245, 240, 216, 245, 239, 218, 242, 255, 247, 216, 250, 247, 248, 238, 247, 250, 239, 244, 233});
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeLong(status);
                    boolean handled = remote.transact(1, data, reply, 0);
                    // Fall back to the default implementation when the remote side did not handle the call
                    if (!handled && StatusQueryStub.getDefaultImpl() != null)
                        return StatusQueryStub.getDefaultImpl().getStatus(status);
                    // Consumes the exception header first, because the int result sits after it in
                    // the reply.
                    reply.readException();
                    // Returning from inside try still runs the finally block, so both parcels are
                    // recycled on every path, including the fallback return.
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
