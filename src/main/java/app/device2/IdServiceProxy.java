package app.device2;

import android.os.IBinder;
import android.os.IInterface;

/** The bound identity service; remote takes the transactions. */
public final class IdServiceProxy implements IInterface {
    public final IBinder remote;

    public IdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
