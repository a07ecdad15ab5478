/*
 * Defines a binder contract for asking a device-identifier service for a getOaid string, a support
 * flag and a per-package id, and covers both ends of the call. A client passes an IBinder to
 * Stub.asInterface, which returns an in-process implementation when the binder holds one and
 * otherwise wraps it in Proxy2. Proxy2 writes the interface token and any argument into a Parcel,
 * sends transaction 1, 3 or 4, and reads the reply. Stub.onTransact on the serving side handles
 * the same codes and writes a no-exception marker before each result. The codes and the order of
 * Parcel writes and reads on both sides have to stay in step.
 */
package com.xiaomi.onetrack.util.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDeviceIdService extends IInterface {
    public static abstract class Stub extends Binder implements IDeviceIdService {

        /**
         * A null binder gives null. Otherwise the local-interface lookup, keyed by the decoded
         * descriptor, decides whether the caller gets the object directly or a Proxy2 that
         * marshals its calls.
         */
        public static IDeviceIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{23014, 133, 137, 139, 200, 156, 147, 143, 200, 130, 131, 144, 143, 133, 131, 143, 130, 149, 131, 148, 144, 143, 133, 131, 200, 175, 162, 131, 144, 143, 133, 131, 143, 130, 175, 136, 146, 131, 148, 128, 135, 133, 131}));
            // The instanceof test also catches a local object registered under that descriptor
            // that does not implement this interface, and such an object is wrapped like a remote
            // binder.
            if (iin == null || !(iin instanceof IDeviceIdService)) {
                return new Proxy2(obj);
            }
            return (IDeviceIdService) iin;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String interfaceToken = decrypt_string.decrypt(new int[]{7938, 97, 109, 111, 44, 120, 119, 107, 44, 102, 103, 116, 107, 97, 103, 107, 102, 113, 103, 112, 116, 107, 97, 103, 44, 75, 70, 103, 116, 107, 97, 103, 107, 102, 75, 108, 118, 103, 112, 100, 99, 97, 103});
            String _result;
            boolean _result_safe_phone_info_bind_expire;
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the incoming token differs,
                    // so a caller with the wrong token never reaches getOaid.
                    data.enforceInterface(interfaceToken);
                    _result = getOaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                case 3:
                    data.enforceInterface(interfaceToken);
                    _result_safe_phone_info_bind_expire = isSupported();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false. Proxy2.isSupported
                    // treats any nonzero value as true.
                    reply.writeInt(_result_safe_phone_info_bind_expire ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(interfaceToken);
                    // The one argument is read as a string, which matches the single writeString
                    // that Proxy2.getIdForPackage makes after the token.
                    _result = getIdForPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                // Answers the framework's descriptor query by writing the token back without
                // enforcing one, because this request carries none.
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(interfaceToken);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the contract. It holds the remote binder and turns each interface call
         * into one blocking transact with flags 0.
         */
        public static class Proxy2 implements IDeviceIdService {
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public String getOaid() {
                String interfaceToken = decrypt_string.decrypt(new int[]{25571, 128, 140, 142, 205, 153, 150, 138, 205, 135, 134, 149, 138, 128, 134, 138, 135, 144, 134, 145, 149, 138, 128, 134, 205, 170, 167, 134, 149, 138, 128, 134, 138, 135, 170, 141, 151, 134, 145, 133, 130, 128, 134});
                // Both parcels come from the shared pool, so the finally block returns them
                // whether the call succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(interfaceToken);
                    this.mRemote.transact(1, _data, _reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply.
                    // The catch turns that, or a transport failure, into a null result.
                    _reply.readException();
                    return _reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSupported() {
                String interfaceToken = decrypt_string.decrypt(new int[]{50368, 163, 175, 173, 238, 186, 181, 169, 238, 164, 165, 182, 169, 163, 165, 169, 164, 179, 165, 178, 182, 169, 163, 165, 238, 137, 132, 165, 182, 169, 163, 165, 169, 164, 137, 174, 180, 165, 178, 166, 161, 163, 165});
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Starts false, so only a successful reply carrying a nonzero int yields true.
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(interfaceToken);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    _reply.recycle();
                    _data.recycle();
                    return _result;
                } catch (Throwable th) {
                    _reply.recycle();
                    _data.recycle();
                    return false;
                }
            }

            @Override
            public String getIdForPackage(String packageName) {
                String interfaceToken = decrypt_string.decrypt(new int[]{13819, 152, 148, 150, 213, 129, 142, 146, 213, 159, 158, 141, 146, 152, 158, 146, 159, 136, 158, 137, 141, 146, 152, 158, 213, 178, 191, 158, 141, 146, 152, 158, 146, 159, 178, 149, 143, 158, 137, 157, 154, 152, 158});
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(interfaceToken);
                    _data.writeString(packageName);
                    // Transaction 4 must match the case in onTransact that reads the package name
                    // and calls getIdForPackage.
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    String getIdForPackage(String str);

    String getOaid();

    boolean isSupported();
}
