// Stand-in for the bundled download engine's ListenerType (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public enum ListenerType {
    MAIN, NOTIFICATION, SUB;
}
