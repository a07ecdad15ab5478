// Stand-in for the analytics SDK's key-server setting (outside code, not in this source): empty until
// set, so that no run reaches the vendor's server.
package com.xiaomi.onetrack.util;

public final class settings {
    private static final settings INSTANCE = new settings();
    private String secretKeyUrl = "";

    public static settings getInstance() {
        return INSTANCE;
    }

    public String getSecretKeyUrl() {
        return secretKeyUrl;
    }

    public void setSecretKeyUrl(String url) {
        secretKeyUrl = url;
    }
}
