/*
 * Client-side binder wrapper for requesting an identifier string from a remote identifier manager.
 * Stub.asInterface turns an IBinder into either an existing local implementation or a Proxy2.
 * Proxy2.getIds packs a package name and two type strings into one transaction and returns the
 * reply string. The interface declares no methods of its own, so getIds can be reached only
 * through a Proxy2 reference.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IIdentifierManager extends IInterface {

    public static abstract class Stub extends Binder implements IIdentifierManager {

        public static IIdentifierManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{61830, 229, 233, 235, 168, 238, 227, 255, 242, 231, 246, 168, 233, 246, 227, 232, 239, 226, 168, 207, 201, 246, 227, 232, 207, 194}));
            if (iin == null || !(iin instanceof IIdentifierManager)) {
                return new Proxy2(obj);
            }
            return (IIdentifierManager) iin;
        }

        public static class Proxy2 implements IIdentifierManager {
            public IBinder mRemote;
            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Writes the token and then the three strings in a fixed order, sends transaction 1
             * and blocks for the reply. A remote exception or a transport failure is printed and
             * becomes null. The finally block recycles both parcels on every path.
             */
            public String getIds(String packageName, String typeA, String typeB) {
                String interfaceToken =  decrypt_string.decrypt(new int[]{31173, 166, 170, 168, 235, 173, 160, 188, 177, 164, 181, 235, 170, 181, 160, 171, 172, 161, 235, 140, 138, 181, 160, 171, 140, 129});
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(interfaceToken);
                    data.writeString(packageName);
                    data.writeString(typeA);
                    data.writeString(typeB);
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    data.recycle();
                    reply.recycle();
                }

            }

        }
    }
}
