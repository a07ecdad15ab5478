// Stand-in for the game-centre SDK's anti-addiction game record (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.anti.bean;

public class GameInfo {
    private final String config;
    private final String packageName;
    private final boolean enabled;
    private final boolean strict;

    public GameInfo(String config, String packageName, boolean enabled, boolean strict) {
        this.config = config;
        this.packageName = packageName;
        this.enabled = enabled;
        this.strict = strict;
    }

    public String getConfig() {
        return config;
    }
}
