// Stand-in for the bundled download engine's NetworkQuality (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public class NetworkQuality {
    public static final int EXCELLENT = 5;
    public static final int GOOD = 4;
    public static final int MODERATE = 3;
    public static final int POOR = 2;
    public static NetworkQuality UNKNOWN;
    public Object name() {
        return null;
    }
}
