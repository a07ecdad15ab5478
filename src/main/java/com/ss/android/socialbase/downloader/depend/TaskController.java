/*
 * Defines a Binder interface with two calls that take a DownloadInfo: submitTask, which returns
 * nothing, and isTaskValid, which returns a boolean. asInterface yields the local implementation
 * when the binder carries one for this descriptor, and a TaskControllerProxy otherwise. The proxy
 * writes a presence marker, plus the DownloadInfo through writeToParcel when it is non-null, and
 * sends transaction 1 or 2. The stub's onTransact reads the marker, rebuilds the object with
 * DownloadInfo.CREATOR or uses null, and calls the subclass. The boolean answer travels as an int,
 * and a false transact result sends the call to the static defaultImpl when one is set.
 */
package com.ss.android.socialbase.downloader.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface TaskController extends IInterface {
    void submitTask(DownloadInfo info) throws RemoteException;
    boolean isTaskValid(DownloadInfo info) throws RemoteException;

    /**
     * Subclasses implement submitTask and isTaskValid; onTransact maps code 1 to the first and
     * code 2 to the second.
     */
    public abstract static class TaskControllerStub extends Binder implements TaskController {
        public TaskControllerStub() {
            this.attachInterface(this, decrypt_string.decrypt(new int[]{40621, 206, 194, 192, 131, 222, 222, 131, 204, 195, 201, 223, 194, 196, 201, 131, 222, 194, 206, 196, 204, 193, 207, 204, 222, 200, 131, 201, 194, 218, 195, 193, 194, 204, 201, 200, 223, 131, 201, 200, 221, 200, 195, 201, 131, 228, 233, 194, 218, 195, 193, 194, 204, 201, 238, 194, 192, 221, 193, 200, 217, 200, 236, 196, 201, 193, 229, 204, 195, 201, 193, 200, 223}));
        }

        public static TaskController asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(decrypt_string.decrypt(new int[]{43471, 172, 160, 162, 225, 188, 188, 225, 174, 161, 171, 189, 160, 166, 171, 225, 188, 160, 172, 166, 174, 163, 173, 174, 188, 170, 225, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189, 225, 171, 170, 191, 170, 161, 171, 225, 134, 139, 160, 184, 161, 163, 160, 174, 171, 140, 160, 162, 191, 163, 170, 187, 170, 142, 166, 171, 163, 135, 174, 161, 171, 163, 170, 189}));
                // Returns the local object only when it is a TaskController. Any other case,
                // including a null lookup, gets a new proxy over the same binder.
                return (TaskController)(iInterface != null && iInterface instanceof TaskController ? (TaskController)iInterface : new TaskControllerProxy(iBinder));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt_string.decrypt(new int[]{50895, 172, 160, 162, 225, 188, 188, 225, 174, 161, 171, 189, 160, 166, 171, 225, 188, 160, 172, 166, 174, 163, 173, 174, 188, 170, 225, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189, 225, 171, 170, 191, 170, 161, 171, 225, 134, 139, 160, 184, 161, 163, 160, 174, 171, 140, 160, 162, 191, 163, 170, 187, 170, 142, 166, 171, 163, 135, 174, 161, 171, 163, 170, 189});
            boolean result;
            // Each case assigns result and then breaks, so placing the default branch between
            // cases does not affect matching; codes 1 and 2 still reach their own cases.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    result = true;
                    break;
                default:
                    result = super.onTransact(code, data, reply, flags);
                    break;
                case FIRST_CALL_TRANSACTION:
                    data.enforceInterface(descriptor);
                    boolean hasInfo;
                    // A marker of 0 means the caller passed null, and any non-zero value means a
                    // DownloadInfo body follows in the parcel.
                    if (data.readInt() != 0) {
                        hasInfo = true;
                    } else {
                        hasInfo = false;
                    }

                    DownloadInfo info;
                    if (hasInfo) {
                        // The body is read with DownloadInfo's own CREATOR, so its layout must
                        // match what writeToParcel produced on the sending side.
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }

                    // The implementation can receive null here, namely when the proxy was given a
                    // null info and sent marker 0.
                    this.submitTask(info);
                    reply.writeNoException();
                    result = true;
                    break;
                case 2:
                    data.enforceInterface(descriptor);
                    boolean hasCheckedInfo;
                    if (data.readInt() != 0) {
                        hasCheckedInfo = true;
                    } else {
                        hasCheckedInfo = false;
                    }

                    DownloadInfo checkedInfo;
                    if (hasCheckedInfo) {
                        checkedInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        checkedInfo = null;
                    }

                    boolean valid = this.isTaskValid(checkedInfo);
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 for true and 0 for false, and the proxy
                    // treats any non-zero value as true.
                    byte validFlag;
                    if (valid) {
                        validFlag = 1;
                    } else {
                        validFlag = 0;
                    }

                    reply.writeInt(validFlag);
                    result = true;
                    break;
            }

            return result;
        }

        public static class TaskControllerProxy implements TaskController {
            /**
             * Shared by all proxies and read through TaskControllerStub.getDefaultImpl; it is null
             * unless assigned.
             */
            public static TaskController defaultImpl;
            private IBinder remote;

            public TaskControllerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void submitTask(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String key = decrypt_string.decrypt(new int[]{13496, 219, 215, 213, 150, 203, 203, 150, 217, 214, 220, 202, 215, 209, 220, 150, 203, 215, 219, 209, 217, 212, 218, 217, 203, 221, 150, 220, 215, 207, 214, 212, 215, 217, 220, 221, 202, 150, 220, 221, 200, 221, 214, 220, 150, 241, 252, 215, 207, 214, 212, 215, 217, 220, 251, 215, 213, 200, 212, 221, 204, 221, 249, 209, 220, 212, 240, 217, 214, 220, 212, 221, 202});
                try {
                    data.writeInterfaceToken(key);
                    // The 1/0 marker lets null cross the binder. For example, submitTask(null)
                    // sends only the token and a 0, and the stub passes null to its
                    // implementation.
                    if (info != null) {
                        data.writeInt(1);
                        // Flag 0 leaves PARCELABLE_WRITE_RETURN_VALUE unset, since the object is
                        // written as an argument.
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction 1 with flag 0 is synchronous, so this caller waits until the
                    // other side's onTransact has returned.
                    boolean result = this.remote.transact(1, data, reply, 0);

                    // Fall back to the default implementation when the remote side did not handle the call
                    if (!result && TaskController.TaskControllerStub.getDefaultImpl() != null) {
                        TaskController.TaskControllerStub.getDefaultImpl().submitTask(info);
                        return;
                    }

                    // Even with no return value, readException is needed so that an exception the
                    // remote side wrote into the reply is rethrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean isTaskValid(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String key = decrypt_string.decrypt(new int[]{58545, 210, 222, 220, 159, 194, 194, 159, 208, 223, 213, 195, 222, 216, 213, 159, 194, 222, 210, 216, 208, 221, 211, 208, 194, 212, 159, 213, 222, 198, 223, 221, 222, 208, 213, 212, 195, 159, 213, 212, 193, 212, 223, 213, 159, 248, 245, 222, 198, 223, 221, 222, 208, 213, 242, 222, 220, 193, 221, 212, 197, 212, 240, 216, 213, 221, 249, 208, 223, 213, 221, 212, 195});
                boolean valid;
                try {
                    data.writeInterfaceToken(key);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 selects the isTaskValid case of onTransact.
                    boolean result = this.remote.transact(2, data, reply, 0);
                    if (!result && TaskController.TaskControllerStub.getDefaultImpl() != null) {
                        boolean defaultValid = TaskController.TaskControllerStub.getDefaultImpl().isTaskValid(info);
                        return defaultValid;
                    }

                    reply.readException();
                    // A reply int of 1 gives true and 0 gives false.
                    boolean remoteValid = reply.readInt() != 0;
                    valid = remoteValid;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return valid;
            }
        }

        /**
         * Reads the proxy's static field, so assigning TaskControllerProxy.defaultImpl changes the
         * fallback for every proxy.
         */
        public static TaskController getDefaultImpl() {
            return TaskControllerProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
