/*
 * Binder contract with one call, getOaid, that includes both an in-process stub and a client
 * proxy. A Stub registers itself under a descriptor when it is built, so queryLocalInterface on
 * that same object finds it. asInterface, called on a Stub, maps another binder to either its
 * local object or a Proxy2. Proxy2.getOaid sends transaction 1 and returns the reply string, or
 * null on failure.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IOaidReader extends IInterface {

    public static abstract class Stub extends Binder implements IOaidReader {
        /**
         * attachInterface ties this object to the descriptor. That link lets queryLocalInterface
         * return the object to in-process callers instead of forcing a proxy.
         */
        public Stub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{42584, 59, 55, 53, 118, 43, 57, 53, 43, 45, 54, 63, 118, 57, 54, 60, 42, 55, 49, 60, 118, 60, 61, 46, 49, 59, 61, 49, 60, 43, 61, 42, 46, 49, 59, 61, 118, 17, 28, 61, 46, 49, 59, 61, 17, 60, 11, 61, 42, 46, 49, 59, 61}));
        }


        /**
         * This is an instance method, so it needs a Stub to call it. It returns null when the
         * binder is null. It returns the local interface when queryLocalInterface finds one,
         * and a Proxy2 otherwise.
         */
        public IOaidReader asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{14557, 190, 178, 176, 243, 174, 188, 176, 174, 168, 179, 186, 243, 188, 179, 185, 175, 178, 180, 185, 243, 185, 184, 171, 180, 190, 184, 180, 185, 174, 184, 175, 171, 180, 190, 184, 243, 148, 153, 184, 171, 180, 190, 184, 148, 185, 142, 184, 175, 171, 180, 190, 184}));
                if (queryLocalInterface instanceof IOaidReader) {
                    return (IOaidReader) queryLocalInterface;
                }
                return new Proxy2(iBinder);
            }
        }
    }

    public String getOaid();

    /**
     * Declared inside the interface, so it is implicitly public and static and can be built from
     * any IBinder.
     */
    class Proxy2 implements IOaidReader {
        private IBinder mRemote;
        public Proxy2(IBinder iBinder) {
            this.mRemote = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.mRemote;
        }

        @Override
        public String getOaid() {
            String interfaceToken = decrypt_string.decrypt(new int[]{46404, 39, 43, 41, 106, 55, 37, 41, 55, 49, 42, 35, 106, 37, 42, 32, 54, 43, 45, 32, 106, 32, 33, 50, 45, 39, 33, 45, 32, 55, 33, 54, 50, 45, 39, 33, 106, 13, 0, 33, 50, 45, 39, 33, 13, 32, 23, 33, 54, 50, 45, 39, 33});
            Parcel data  = Parcel.obtain();;
            Parcel reply = Parcel.obtain();
            String result = null;
            try {
                data.writeInterfaceToken(interfaceToken);
                this.mRemote.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }
    }


}
