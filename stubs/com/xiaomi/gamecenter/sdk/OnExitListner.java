// Stand-in for the game-centre SDK's exit callback (outside code, not in this source).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
