/*
 * Client proxy for a binder service that supplies a getOaid string and a support flag. Callers
 * build OaidProviderProxy directly from an IBinder. Each method writes the decoded interface
 * token, sends one blocking transaction, and reads an exception marker before its result. Failures
 * are swallowed, so getOaid falls back to null and isSupported to false.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IOaidProvider extends IInterface {

    /**
     * Because it is nested in an interface, the class is implicitly static and can be created
     * without an outer instance.
     */
    public final class OaidProviderProxy implements IOaidProvider {

        private IBinder mRemote;

        public OaidProviderProxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public String getOaid() {
            String interfaceToken = decrypt_string.decrypt(new int[]{34510, 173, 161, 163, 224, 187, 161, 170, 167, 189, 224, 161, 190, 171, 160, 170, 171, 184, 167, 173, 171, 224, 175, 167, 170, 162, 224, 129, 190, 171, 160, 138, 171, 184, 167, 173, 171, 135, 170, 171, 160, 186, 167, 168, 167, 171, 188, 157, 171, 188, 184, 167, 173, 171});
            // Initialised to null so that a failing call returns null from the catch branch.
            String result = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(interfaceToken);
                mRemote.transact(1, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                data.recycle();
                reply.recycle();
                e.printStackTrace();
                return result;
            }
            data.recycle();
            reply.recycle();
            return result;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public boolean isSupported() {
            String interfaceToken = decrypt_string.decrypt(new int[]{62393, 218, 214, 212, 151, 204, 214, 221, 208, 202, 151, 214, 201, 220, 215, 221, 220, 207, 208, 218, 220, 151, 216, 208, 221, 213, 151, 246, 201, 220, 215, 253, 220, 207, 208, 218, 220, 240, 221, 220, 215, 205, 208, 223, 208, 220, 203, 234, 220, 203, 207, 208, 218, 220});
            // Defaults to false, so any failure before the read reports no support.
            boolean result = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();;
            try {
                data.writeInterfaceToken(interfaceToken);
                mRemote.transact(1, data, reply, 0);
                reply.readException();
                // The reply int is taken as true only when it is nonzero.
                result = reply.readInt() != 0;
            } catch (Throwable e) {
                data.recycle();
                reply.recycle();
                return result;
            }
            data.recycle();
            reply.recycle();

            return result;
        }
    }

    public String getOaid();

    public boolean isSupported();
}
