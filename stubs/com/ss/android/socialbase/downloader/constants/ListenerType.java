// Stand-in for the bundled download engine's ListenerType (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class ListenerType {
    public static final int MAIN = 2;
    public static final int NOTIFICATION = 3;
    public static final int SUB = 1;
    public Object ordinal() {
        return null;
    }
}
