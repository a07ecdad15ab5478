// Stand-in for the game-centre service connection (outside code, not in this source): the game-centre
// app is a vendor service that isn't on this device, so no service is ever connected.
package com.xiaomi.gamecenter.sdk;

public final class SDKConnection {
    private SDKConnection() {}

    public static IGameCenterSDK getService(boolean waitForConnection) {
        return null;
    }
}
