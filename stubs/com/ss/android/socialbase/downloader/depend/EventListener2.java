// Stand-in for the bundled download engine's EventListener2 (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import android.os.IBinder;
import android.os.IInterface;

public interface EventListener2 extends IInterface {

    /** Same-process lookup only; a binder from another process has no local interface here. */
    class Stub {
        public static EventListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(EventListener2.class.getName());
            return local instanceof EventListener2 ? (EventListener2) local : null;
        }
    }

}
