/*
 * Defines a Binder interface with one call, getRangeSize, which sends a download id and a size as
 * two ints and gets back a long. asInterface returns the in-process implementation when the binder
 * has one under this descriptor, and otherwise wraps the binder in SizeCalculatorProxy. The proxy
 * marshals the two ints under transaction 1, and the stub's onTransact reads them back in the same
 * order before calling the subclass's getRangeSize. If transact returns false, the proxy uses the
 * static defaultImpl when one has been set.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface SizeCalculator extends IInterface {

    public long getRangeSize(int downloadId, int size) throws RemoteException;

    /**
     * Abstract: a subclass supplies getRangeSize and gets the transaction routing from onTransact.
     */
    public abstract static class SizeCalculatorStub extends Binder implements SizeCalculator {

        public SizeCalculatorStub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{12542, 157, 145, 147, 208, 141, 141, 208, 159, 144, 154, 140, 145, 151, 154, 208, 141, 145, 157, 151, 159, 146, 156, 159, 141, 155, 208, 154, 145, 137, 144, 146, 145, 159, 154, 155, 140, 208, 154, 155, 142, 155, 144, 154, 208, 183, 172, 155, 138, 140, 135, 186, 155, 146, 159, 135, 170, 151, 147, 155, 191, 151, 154, 146, 189, 159, 146, 157, 139, 146, 159, 138, 145, 140}));
        }

        public static SizeCalculator asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{55907, 0, 12, 14, 77, 16, 16, 77, 2, 13, 7, 17, 12, 10, 7, 77, 16, 12, 0, 10, 2, 15, 1, 2, 16, 6, 77, 7, 12, 20, 13, 15, 12, 2, 7, 6, 17, 77, 7, 6, 19, 6, 13, 7, 77, 42, 49, 6, 23, 17, 26, 39, 6, 15, 2, 26, 55, 10, 14, 6, 34, 10, 7, 15, 32, 2, 15, 0, 22, 15, 2, 23, 12, 17}));
            if (iInterface == null || !(iInterface instanceof SizeCalculator)) {
                // A null local interface means the binder holds no local object under this
                // descriptor, so calls must be marshalled through the proxy.
                return new SizeCalculatorProxy(obj);
            } else {
                return (SizeCalculator) iInterface;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String sizeCalculator = decrypt_string.decrypt(new int[]{3468, 239, 227, 225, 162, 255, 255, 162, 237, 226, 232, 254, 227, 229, 232, 162, 255, 227, 239, 229, 237, 224, 238, 237, 255, 233, 162, 232, 227, 251, 226, 224, 227, 237, 232, 233, 254, 162, 232, 233, 252, 233, 226, 232, 162, 197, 222, 233, 248, 254, 245, 200, 233, 224, 237, 245, 216, 229, 225, 233, 205, 229, 232, 224, 207, 237, 224, 239, 249, 224, 237, 248, 227, 254});
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(sizeCalculator);
                    return true;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface(sizeCalculator);
                    // The two reads must follow the order in which the proxy writes them,
                    // downloadId then size. Because both are ints, a swapped order on either side
                    // would silently exchange the arguments rather than fail.
                    int downloadId = data.readInt();
                    int size = data.readInt();
                    long rangeSize = this.getRangeSize(downloadId, size);
                    reply.writeNoException();
                    // The long result follows the no-exception header, which is the layout
                    // readException and then readLong expect on the proxy side.
                    reply.writeLong(rangeSize);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class SizeCalculatorProxy implements SizeCalculator {

            private IBinder remote;
            /**
             * Static, so one fallback serves every proxy. It stays null unless some code assigns
             * it.
             */
            public static SizeCalculator defaultImpl;

            public SizeCalculatorProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public long getRangeSize(int downloadId, int size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{36572, 191, 179, 177, 242, 175, 175, 242, 189, 178, 184, 174, 179, 181, 184, 242, 175, 179, 191, 181, 189, 176, 190, 189, 175, 185, 242, 184, 179, 171, 178, 176, 179, 189, 184, 185, 174, 242, 184, 185, 172, 185, 178, 184, 242, 149, 142, 185, 168, 174, 165, 152, 185, 176, 189, 165, 136, 181, 177, 185, 157, 181, 184, 176, 159, 189, 176, 191, 169, 176, 189, 168, 179, 174});

                long result;
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeInt(downloadId);
                    data.writeInt(size);
                    // Transaction 1 has the value of FIRST_CALL_TRANSACTION, the case the stub
                    // decodes.
                    boolean handled = this.remote.transact(1, data, reply, 0);
                    // Fall back to the default implementation when the remote side did not handle the call
                    if (!handled && SizeCalculatorStub.getDefaultImpl() != null) {
                        result = SizeCalculatorStub.getDefaultImpl().getRangeSize(downloadId, size);
                        return result;
                    }

                    // readException runs before readLong, so a remote failure surfaces as an
                    // exception instead of being read as a number.
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

        /**
         * Lives on the stub but reads the proxy's static field, so setting
         * SizeCalculatorProxy.defaultImpl changes what every proxy falls back to.
         */
        public static SizeCalculator getDefaultImpl() {
            return SizeCalculatorStub.SizeCalculatorProxy.defaultImpl;
        }
    }
}
