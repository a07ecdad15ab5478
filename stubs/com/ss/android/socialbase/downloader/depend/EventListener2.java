// Stand-in for the bundled download engine's EventListener2 (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public class EventListener2 {
    public static Object Stub;
    public Object asBinder() {
        return null;
    }
}
