// Stand-in for the game-centre SDK's anti-addiction engine (outside code, not in this source): holds
// the current game and config; the vendor's enforcement is not here.
package com.xiaomi.gamecenter.sdk.anti;

import com.xiaomi.gamecenter.sdk.anti.bean.GameInfo;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;

final class MiAntiSDK {
    private static GameInfo gameInfo;
    private static String config;

    private MiAntiSDK() {}

    static synchronized void setGameInfo(GameInfo info) {
        gameInfo = info;
    }

    static synchronized void setUserInfo(UserInfo info) {
    }

    static synchronized void applyConfig(String newConfig) {
        config = newConfig;
    }

    static synchronized void resetState(String packageName) {
        config = null;
    }

    static synchronized void reload(String packageName) {
        if (gameInfo != null) {
            config = gameInfo.getConfig();
        }
    }
}
