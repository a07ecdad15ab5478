// Stand-in for the network monitor's settings (outside code, not in this source).
package com.efs.sdk.net;

public final class NetManager {
    public static final class NetConfigManager {
        private volatile boolean collectBody;

        public boolean getNetResponseBodyCollectState() {
            return collectBody;
        }
    }

    private static final NetConfigManager CONFIG = new NetConfigManager();

    public static NetConfigManager getNetConfigManager() {
        return CONFIG;
    }
}
