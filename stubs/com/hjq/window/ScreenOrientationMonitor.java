// Stand-in for the floating-window library's screen orientation watcher (outside code, not in this source).
package com.hjq.window;

/** Watches the screen orientation; the stand-in reports no changes. */
public class ScreenOrientationMonitor {

    /** Told when the screen orientation changes. */
    public interface OnScreenOrientationCallback {
    }
}
