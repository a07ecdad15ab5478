/*
 * Server half of a Binder interface. The constructor registers this object as its own local
 * interface under a descriptor. onTransact routes incoming calls to a(), which a subclass
 * overrides to read the arguments and write the result.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public class BaseStub extends Binder implements IInterface {
	public BaseStub() {
		attachInterface(this, decrypt_string.decrypt(new int[]{62696, 139, 135, 133, 198, 143, 135, 135, 143, 132, 141, 198, 137, 134, 140, 154, 135, 129, 140, 198, 142, 129, 134, 155, 131, 145, 198, 141, 144, 156, 141, 154, 134, 137, 132, 154, 141, 142, 141, 154, 154, 141, 154, 198, 161, 175, 141, 156, 161, 134, 155, 156, 137, 132, 132, 186, 141, 142, 141, 154, 154, 141, 154, 187, 141, 154, 158, 129, 139, 141}));
	}

	/**
	 * The base version throws a NullPointerException, so each concrete stub must override it and
	 * return whether it handled the code.
	 */
	public boolean a(int code, Parcel data, Parcel result) throws RemoteException {
		throw null;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel result, int flags) throws RemoteException {
		// Codes above LAST_CALL_TRANSACTION belong to the system, such as interface queries; one
		// reaches a() only if Binder's default handling declines it. Ordinary codes must carry
		// this interface's token first, or enforceInterface throws.
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			// codes above the last call transaction go to the system handler first
			if (super.onTransact(code, data, result, flags)) {
				return true;
			}
		} else {
			data.enforceInterface(getInterfaceDescriptor());
		}
		return a(code, data, result);
	}
}
