/*
 * Defines a Binder interface for setting and reading a directory string and for fetching an array
 * of segment ids. It has a stub for the serving side and a proxy for the calling side. A caller
 * turns an IBinder into a PathConfig through asInterface, which returns the local object
 * in-process or otherwise wraps the binder in PathConfigProxy. The proxy writes an interface token
 * and the arguments into a Parcel, sends them under a numbered transaction and reads the reply.
 * The stub's onTransact decodes the same numbers and calls the methods a subclass supplies. A
 * static defaultImpl on the proxy is shared by every proxy and is used only when transact returns
 * false.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface PathConfig extends IInterface {

    public void setDirectory(String directory) throws RemoteException;

    public int[] getSegmentIds() throws RemoteException;

    public String getDirectory() throws RemoteException;

    /**
     * Subclasses implement the three methods, and the stub only routes incoming transactions to
     * them. Transaction 1 is setDirectory, 2 is getDirectory and 3 is getSegmentIds, and the proxy
     * below must send the same numbers.
     */
    public abstract static class PathConfigStub extends Binder implements PathConfig {
        public PathConfigStub() {
            // Registering the object under its descriptor is what lets queryLocalInterface hand
            // this same instance back to callers in the same process, skipping marshalling.
            this.attachInterface(this, decrypt_string.decrypt(new int[]{33584, 83, 95, 93, 30, 67, 67, 30, 81, 94, 84, 66, 95, 89, 84, 30, 67, 95, 83, 89, 81, 92, 82, 81, 67, 85, 30, 84, 95, 71, 94, 92, 95, 81, 84, 85, 66, 30, 84, 85, 64, 85, 94, 84, 30, 121, 116, 95, 71, 94, 92, 95, 81, 84, 113, 89, 84, 92, 125, 95, 94, 89, 68, 95, 66, 116, 85, 64, 85, 94, 84}));
        }

        /**
         * Returns whatever was last stored in PathConfigProxy.defaultImpl, which is null until
         * some code assigns it.
         */
        public static PathConfig getDefaultImpl() {
            return PathConfigStub.PathConfigProxy.defaultImpl;
        }

        public static PathConfig asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder is a local object attached under this descriptor.
            // The instanceof check makes an object of another type get a proxy instead of a failed
            // cast.
            IInterface iInterface = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{324, 39, 43, 41, 106, 55, 55, 106, 37, 42, 32, 54, 43, 45, 32, 106, 55, 43, 39, 45, 37, 40, 38, 37, 55, 33, 106, 32, 43, 51, 42, 40, 43, 37, 32, 33, 54, 106, 32, 33, 52, 33, 42, 32, 106, 13, 0, 43, 51, 42, 40, 43, 37, 32, 5, 45, 32, 40, 9, 43, 42, 45, 48, 43, 54, 0, 33, 52, 33, 42, 32}));
            if (iInterface == null || !(iInterface instanceof PathConfig)) {
                return new PathConfigStub.PathConfigProxy(obj);
            } else {
                return (PathConfig) iInterface;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every case except the descriptor query first calls enforceInterface with this
            // string. That call throws if the caller's token does not match, so a parcel meant for
            // another interface is not decoded as this one.
            String sizeCalculator = decrypt_string.decrypt(new int[]{63962, 185, 181, 183, 244, 169, 169, 244, 187, 180, 190, 168, 181, 179, 190, 244, 169, 181, 185, 179, 187, 182, 184, 187, 169, 191, 244, 190, 181, 173, 180, 182, 181, 187, 190, 191, 168, 244, 190, 191, 170, 191, 180, 190, 244, 147, 158, 181, 173, 180, 182, 181, 187, 190, 155, 179, 190, 182, 151, 181, 180, 179, 174, 181, 168, 158, 191, 170, 191, 180, 190});
            switch (code) {
                // INTERFACE_TRANSACTION asks for the descriptor itself and needs no token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(sizeCalculator);
                    return true;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface(sizeCalculator);
                    this.setDirectory(data.readString());
                    // writeNoException goes before any result, so the proxy's readException finds
                    // the header it expects at the start of the reply.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(sizeCalculator);
                    String directory = this.getDirectory();
                    reply.writeNoException();
                    reply.writeString(directory);
                    return true;
                case 3:
                    data.enforceInterface(sizeCalculator);
                    int[] segmentIds = this.getSegmentIds();
                    reply.writeNoException();
                    reply.writeIntArray(segmentIds);
                    return true;
                // Codes not listed here go to Binder.onTransact, which handles the platform's own
                // codes and returns false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class PathConfigProxy implements PathConfig {

            /**
             * The binder every call is sent through, set once in the constructor.
             */
            private IBinder remote;
            /**
             * Shared by all proxies of this interface and read through getDefaultImpl. It is
             * consulted only when transact returns false.
             */
            public static PathConfig defaultImpl;

            public PathConfigProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setDirectory(String directory) throws RemoteException {
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact throws or the fallback returns early.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{10694, 165, 169, 171, 232, 181, 181, 232, 167, 168, 162, 180, 169, 175, 162, 232, 181, 169, 165, 175, 167, 170, 164, 167, 181, 163, 232, 162, 169, 177, 168, 170, 169, 167, 162, 163, 180, 232, 162, 163, 182, 163, 168, 162, 232, 143, 130, 169, 177, 168, 170, 169, 167, 162, 135, 175, 162, 170, 139, 169, 168, 175, 178, 169, 180, 130, 163, 182, 163, 168, 162});

                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeString(directory);
                    // Flag 0 makes this a synchronous call, so reply holds the callee's answer
                    // once transact returns.
                    boolean handled = this.remote.transact(1, data, reply, 0);
                    // Fall back to the default implementation when the remote side did not handle the call
                    if (!handled && PathConfigStub.getDefaultImpl() != null) {
                        PathConfigStub.getDefaultImpl().setDirectory(directory);
                        return;
                    }

                    // Rethrows an exception the remote side wrote into the reply. When there is
                    // none, it just consumes the no-exception header written by onTransact.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public int[] getSegmentIds() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = decrypt_string.decrypt(new int[]{60437, 118, 122, 120, 59, 102, 102, 59, 116, 123, 113, 103, 122, 124, 113, 59, 102, 122, 118, 124, 116, 121, 119, 116, 102, 112, 59, 113, 122, 98, 123, 121, 122, 116, 113, 112, 103, 59, 113, 112, 101, 112, 123, 113, 59, 92, 81, 122, 98, 123, 121, 122, 116, 113, 84, 124, 113, 121, 88, 122, 123, 124, 97, 122, 103, 81, 112, 101, 112, 123, 113});

                int[] segmentIds;
                try {
                    data.writeInterfaceToken(descriptor);
                    boolean handled = this.remote.transact(3, data, reply, 0);
                    if (!handled && PathConfigStub.getDefaultImpl() != null) {
                        segmentIds = PathConfigStub.getDefaultImpl().getSegmentIds();
                        return segmentIds;
                    }

                    reply.readException();
                    // createIntArray reads the length written by writeIntArray and then that many
                    // ints. A null array on the remote side comes back as null.
                    segmentIds = reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return segmentIds;
            }

            @Override
            public String getDirectory() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String realName = decrypt_string.decrypt(new int[]{19460, 103, 107, 105, 42, 119, 119, 42, 101, 106, 96, 118, 107, 109, 96, 42, 119, 107, 103, 109, 101, 104, 102, 101, 119, 97, 42, 96, 107, 115, 106, 104, 107, 101, 96, 97, 118, 42, 96, 97, 116, 97, 106, 96, 42, 77, 64, 107, 115, 106, 104, 107, 101, 96, 69, 109, 96, 104, 73, 107, 106, 109, 112, 107, 118, 64, 97, 116, 97, 106, 96});

                String directory;
                try {
                    data.writeInterfaceToken(realName);
                    // Code 2 matches the getDirectory case in onTransact, while getSegmentIds uses
                    // 3 even though it is declared before getDirectory.
                    boolean handled = this.remote.transact(2, data, reply, 0);
                    if (!handled && PathConfigStub.getDefaultImpl() != null) {
                        directory = PathConfigStub.getDefaultImpl().getDirectory();
                        return directory;
                    }

                    reply.readException();
                    // The string is read only after readException, because the reply starts with
                    // the exception header and the value follows it.
                    directory = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return directory;
            }
        }
    }
}
