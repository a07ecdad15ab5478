// Stand-in for the game-centre SDK's pay callback (outside code, not in this source).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
