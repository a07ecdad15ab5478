// Stand-in for the game-centre SDK's anti-addiction user record (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.anti.bean;

public class UserInfo {
    private final String userId;
    private final String name;
    private final String idCard;
    private String extra;
    private boolean primaryFlag;

    public UserInfo(String userId, String name, String idCard) {
        this.userId = userId;
        this.name = name;
        this.idCard = idCard;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPrimaryFlag(boolean flag) {
        this.primaryFlag = flag;
    }

    public void setSecondaryFlag(boolean flag) {
    }

    /** Whether the limits don't apply to this user: the account is flagged as exempt. */
    public boolean isExempt() {
        return primaryFlag;
    }
}
