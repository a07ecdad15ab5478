/*
 * Client proxy for an identifier-status binder that reports a getOaid string and a limit-tracking
 * flag. There is no asInterface here, so callers construct Stub.Proxy2 directly from an IBinder.
 * isLimitTrackingEnabled sends transaction 2 and getOaid sends transaction 3, each with the
 * interface token written first. isSupported makes no call and always returns false.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IIdentifierStatus extends IInterface {
    public static abstract class Stub extends Binder implements IIdentifierStatus {
        public static class Proxy2 implements IIdentifierStatus {
            private IBinder mRemote;
            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean isLimitTrackingEnabled() {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                boolean flag = false;
                String interfaceToken = decrypt_string.decrypt(new int[]{21882, 25, 21, 23, 84, 24, 15, 20, 84, 22, 19, 24, 84, 55, 9, 27, 51, 30, 51, 20, 14, 31, 8, 28, 27, 25, 31});
                try {
                    parcel.writeInterfaceToken(interfaceToken);
                    // Transaction 2 asks for the tracking flag. The reply carries an exception
                    // marker and then an int.
                    mRemote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                    // The flag becomes true only when the call succeeds and the reply int is nonzero. A
                    // failure or a reply of 0 leaves it false.
                    if (parcel1.readInt() != 0) {
                        parcel1.recycle();
                        parcel.recycle();
                        flag = true;
                    }
                } catch (Throwable th) {
                    parcel1.recycle();
                    parcel.recycle();
                    th.printStackTrace();
                }
                return flag;
            }

            @Override
            public String getOaid() {
                // On success the reply string, which may be null, is returned after both parcels
                // are recycled. On any Throwable the parcels are recycled and null is returned.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String interfaceToken = decrypt_string.decrypt(new int[]{29772, 47, 35, 33, 98, 46, 57, 34, 98, 32, 37, 46, 98, 1, 63, 45, 5, 40, 5, 34, 56, 41, 62, 42, 45, 47, 41});
                String result;
                try {
                    parcel.writeInterfaceToken(interfaceToken);
                    mRemote.transact(3, parcel, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable th) {
                    reply.recycle();
                    parcel.recycle();
                    result = null;
                    return result;
                }
                reply.recycle();
                parcel.recycle();
                return result;
            }

            /**
             * Answers locally without touching the binder, so this proxy never reports support.
             */
            @Override
            public boolean isSupported() {
                return false;
            }
        }
    }
    String getOaid();
    boolean isLimitTrackingEnabled();
    boolean isSupported();
}
