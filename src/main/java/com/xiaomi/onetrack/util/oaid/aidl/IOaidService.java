/*
 * Client proxy for a remote service that returns a getOaid string over binder. OaidServiceProxy is
 * built directly from an IBinder. Its getOaid sends one blocking transaction that carries only the
 * interface token.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IOaidService extends IInterface {

    public final class OaidServiceProxy implements IOaidService {
        private IBinder mRemote;

        public OaidServiceProxy(IBinder remote) {
            this.mRemote = remote;
        }

        @Override
        public String getOaid() {
            String interfaceToken = decrypt_string.decrypt(new int[]{43977, 170, 166, 164, 231, 168, 186, 188, 186, 231, 164, 186, 168, 231, 154, 188, 185, 185, 165, 172, 164, 172, 167, 189, 168, 187, 176, 141, 128, 141, 231, 128, 141, 160, 173, 136, 160, 173, 165, 128, 167, 189, 172, 187, 175, 168, 170, 172});
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String result = null;
            try {
                data.writeInterfaceToken(interfaceToken);

                // Transaction code 3 must match what the serving side expects. On any failure the
                // error is printed, result stays null, and the finally block recycles both
                // parcels.
                mRemote.transact(3, data, reply, 0);
                reply.readException();
                result = reply.readString();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this.mRemote;
        }

    }

    public String getOaid();
}
