// Stand-in for the game-centre SDK's anti-addiction flags (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.anti;

final class MiAntiConstants {
    static volatile boolean antiStateChanged;

    private MiAntiConstants() {}
}
