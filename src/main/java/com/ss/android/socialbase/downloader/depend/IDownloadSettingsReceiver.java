/*
 * Defines a cross-process listener that is told when a setting changes, with the change given as
 * two ints, together with its Binder stub and proxy. Stub.asInterface returns the in-process
 * object if the binder holds one, or else a Proxy that writes both ints after the interface token
 * under transaction code 1. Stub.onTransact checks the token, reads the two ints in the same
 * order, calls onSettingChanged, and then writes an empty success reply. Proxy.sDefaultImpl,
 * shared by all proxies, is called instead only when transact reports failure.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IDownloadSettingsReceiver extends IInterface {
    void onSettingChanged(int i, int i2) throws RemoteException;

    public static abstract class Stub extends Binder implements IDownloadSettingsReceiver {
        public Stub() {
            // Attaching the token lets queryLocalInterface find this object, so same-process
            // callers get it directly instead of a Proxy.
            attachInterface(this, decrypt_string.decrypt(new int[]{49846, 213, 217, 219, 152, 197, 197, 152, 215, 216, 210, 196, 217, 223, 210, 152, 197, 217, 213, 223, 215, 218, 212, 215, 197, 211, 152, 210, 217, 193, 216, 218, 217, 215, 210, 211, 196, 152, 210, 211, 198, 211, 216, 210, 152, 230, 196, 217, 213, 211, 197, 197, 247, 223, 210, 218, 245, 215, 218, 218, 212, 215, 213, 221}));
        }

        public static IDownloadSettingsReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{15261, 254, 242, 240, 179, 238, 238, 179, 252, 243, 249, 239, 242, 244, 249, 179, 238, 242, 254, 244, 252, 241, 255, 252, 238, 248, 179, 249, 242, 234, 243, 241, 242, 252, 249, 248, 239, 179, 249, 248, 237, 248, 243, 249, 179, 205, 239, 242, 254, 248, 238, 238, 220, 244, 249, 241, 222, 252, 241, 241, 255, 252, 254, 246}));
            // Falls back to a Proxy whenever no local object is found or the local object is of
            // another type.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadSettingsReceiver)) ? new Proxy(iBinder) : (IDownloadSettingsReceiver) queryLocalInterface;
        }

        public static IDownloadSettingsReceiver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String decrypt = decrypt_string.decrypt(new int[]{19909, 166, 170, 168, 235, 182, 182, 235, 164, 171, 161, 183, 170, 172, 161, 235, 182, 170, 166, 172, 164, 169, 167, 164, 182, 160, 235, 161, 170, 178, 171, 169, 170, 164, 161, 160, 183, 235, 161, 160, 181, 160, 171, 161, 235, 149, 183, 170, 166, 160, 182, 182, 132, 172, 161, 169, 134, 164, 169, 169, 167, 164, 166, 174});
            if (i == 1) {
                parcel.enforceInterface(decrypt);
                // The first int read becomes the first argument. The Proxy writes downloadId and
                // then settingKey, so the two sides must keep this order.
                onSettingChanged(parcel.readInt(), parcel.readInt());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(decrypt);
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IDownloadSettingsReceiver {
            /**
             * Shared fallback for every Proxy. It stays null unless assigned, and when set it
             * handles calls whose transact returns false.
             */
            public static IDownloadSettingsReceiver sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.ss.android.socialbase.downloader.depend.IDownloadSettingsReceiver
            public void onSettingChanged(int downloadId, int settingKey) throws RemoteException {
                // The parcels are pooled and recycled in finally on every exit path, including a
                // delegated or failed call.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    String decrypt = decrypt_string.decrypt(new int[]{47548, 223, 211, 209, 146, 207, 207, 146, 221, 210, 216, 206, 211, 213, 216, 146, 207, 211, 223, 213, 221, 208, 222, 221, 207, 217, 146, 216, 211, 203, 210, 208, 211, 221, 216, 217, 206, 146, 216, 217, 204, 217, 210, 216, 146, 236, 206, 211, 223, 217, 207, 207, 253, 213, 216, 208, 255, 221, 208, 208, 222, 221, 223, 215});
                    obtain.writeInterfaceToken(decrypt);
                    obtain.writeInt(downloadId);
                    obtain.writeInt(settingKey);
                    // Flags 0 makes this a blocking call. readException then rethrows any
                    // exception the receiver wrote in place of writeNoException.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSettingChanged(downloadId, settingKey);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
