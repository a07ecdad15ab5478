// Stand-in for the game-centre service's binder interface (outside code, not in this source).
package com.xiaomi.gamecenter.sdk;

import android.os.RemoteException;

public interface IGameCenterSDK {
    /** The user's anti-addiction state as JSON text. */
    String userAntiInfo() throws RemoteException;
}
