/*
 * Bundles four string settings for initialization and defines value equality across all four, so
 * two configurations compare field by field rather than by identity.
 */
package com.soldevel.nebula;

import java.io.Serializable;
import java.util.Objects;

public class NebulaInitConfig implements Serializable {
    private String channel;
    private String gameCode;
    private String secret;
    private String subChannel;

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        // A null or non-NebulaInitConfig argument leaves equal false; instanceof also admits
        // subclasses.
        if (!(obj == null || !(obj instanceof NebulaInitConfig))) {
            NebulaInitConfig nebulaInitConfig = (NebulaInitConfig) obj;
            // Objects.equals treats two nulls as equal, so two fresh instances with no setters
            // called compare equal, while one null and one non-null value in any field makes the
            // result false.
            if (Objects.equals(this.gameCode, nebulaInitConfig.gameCode) && Objects.equals(this.secret, nebulaInitConfig.secret) && Objects.equals(this.channel, nebulaInitConfig.channel) && Objects.equals(this.subChannel, nebulaInitConfig.subChannel)) {
                equal = true;
            }
        }
        return equal;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getGameCode() {
        return this.gameCode;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getSubChannel() {
        return this.subChannel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }
}
