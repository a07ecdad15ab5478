// Stand-in for the game-centre SDK's play-time reporter (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.anti.core.reporter;

public final class HeartBeatTimeReporter {
    /** Raised when the anti-addiction state changed, so the next heartbeat reports it. */
    public static volatile boolean stateChanged;

    private HeartBeatTimeReporter() {}
}
