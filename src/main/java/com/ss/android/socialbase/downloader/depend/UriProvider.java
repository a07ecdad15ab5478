/*
 * Asks another process, through Binder, to turn a name and a path into a Uri, which may come back
 * as null. Stub is the receiving end: asInterface returns the local object for a same-process
 * binder and otherwise wraps it in Proxy2, and onTransact decodes transaction 1 and calls the
 * subclass's resolveUri. Proxy2 is the calling end, writing the token and the two strings in the
 * order onTransact reads them and decoding the optional Uri. A static fallback on Proxy2 answers
 * when the remote transaction is not handled.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface UriProvider extends IInterface {
    Uri resolveUri(String name, String path) throws RemoteException;

    abstract class Stub extends Binder implements UriProvider{

        /**
         * Null in gives null out; a binder registered locally through attachInterface is returned
         * as is, anything else is wrapped so calls go through transact.
         */
        public static UriProvider asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface inter = binder.queryLocalInterface(decrypt_string.decrypt(new int[]{23082, 73, 69, 71, 4, 89, 89, 4, 75, 68, 78, 88, 69, 67, 78, 4, 89, 69, 73, 67, 75, 70, 72, 75, 89, 79, 4, 78, 69, 93, 68, 70, 69, 75, 78, 79, 88, 4, 78, 79, 90, 79, 68, 78, 4, 99, 110, 69, 93, 68, 70, 69, 75, 78, 107, 67, 78, 70, 108, 67, 70, 79, 122, 88, 69, 92, 67, 78, 79, 88}));
            if (inter == null || !(inter instanceof UriProvider)) {
                return new Proxy2(binder);
            }
            return (UriProvider) inter;
        }
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This descriptor is both the answer to interface queries and the value
            // enforceInterface checks against the caller's token.
            String decodeStr = decrypt_string.decrypt(new int[]{22225, 178, 190, 188, 255, 162, 162, 255, 176, 191, 181, 163, 190, 184, 181, 255, 162, 190, 178, 184, 176, 189, 179, 176, 162, 180, 255, 181, 190, 166, 191, 189, 190, 176, 181, 180, 163, 255, 181, 180, 161, 180, 191, 181, 255, 152, 149, 190, 166, 191, 189, 190, 176, 181, 144, 184, 181, 189, 151, 184, 189, 180, 129, 163, 190, 167, 184, 181, 180, 163});
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(decodeStr);
                    return true;
                }
                // Reads name then path, the same order Proxy2 writes them; either string may be
                // null.
                case 1: {
                    data.enforceInterface(decodeStr);
                    String param_name = data.readString();
                    String param_path = data.readString();
                    Uri uri = resolveUri(param_name, param_path);
                    reply.writeNoException();
                    // A presence flag precedes the Uri: 1 followed by the parcelled Uri, or 0
                    // alone for null, which Proxy2 reads back in the same way.
                    if (uri != null) {
                        reply.writeInt(1);
                        uri.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes other than 1 and the interface query fall through to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static class Proxy2 implements UriProvider {
            /**
             * Fallback shared by all proxies, used only after transact returns false.
             */
            public static UriProvider sDefaultImpl;
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public Uri resolveUri(String name, String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String decodeStr = decrypt_string.decrypt(new int[]{7326, 253, 241, 243, 176, 237, 237, 176, 255, 240, 250, 236, 241, 247, 250, 176, 237, 241, 253, 247, 255, 242, 252, 255, 237, 251, 176, 250, 241, 233, 240, 242, 241, 255, 250, 251, 236, 176, 250, 251, 238, 251, 240, 250, 176, 215, 218, 241, 233, 240, 242, 241, 255, 250, 223, 247, 250, 242, 216, 247, 242, 251, 206, 236, 241, 232, 247, 250, 251, 236});
                try {
                    data.writeInterfaceToken(decodeStr);
                    data.writeString(name);
                    data.writeString(path);
                    // A false result from transact means the remote side did not handle code 1;
                    // without a fallback the code still goes on to read the reply.
                    if(!this.remote.transact(1, data, reply, 0)
                            && UriProvider.Stub.getDefaultImpl() != null) {
                        return UriProvider.Stub.getDefaultImpl().resolveUri(name, path);
                    }
                    reply.readException();
                    Uri uri = null;
                    // A flag of 0 leaves the result null, matching the receiving side writing 0
                    // for a null Uri.
                    if(reply.readInt() != 0) {
                        uri = Uri.CREATOR.createFromParcel(reply);
                    }
                    return uri;
                } finally {
                    // Recycled in finally so the parcels return to the pool even on the fallback
                    // path or an exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object under the descriptor so asInterface in the same process returns it
         * directly.
         */
        public Stub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{6141, 158, 146, 144, 211, 142, 142, 211, 156, 147, 153, 143, 146, 148, 153, 211, 142, 146, 158, 148, 156, 145, 159, 156, 142, 152, 211, 153, 146, 138, 147, 145, 146, 156, 153, 152, 143, 211, 153, 152, 141, 152, 147, 153, 211, 180, 185, 146, 138, 147, 145, 146, 156, 153, 188, 148, 153, 145, 187, 148, 145, 152, 173, 143, 146, 139, 148, 153, 152, 143}));
        }

        /**
         * Returns Proxy2's shared fallback, or null if none has been assigned.
         */
        public static UriProvider getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
