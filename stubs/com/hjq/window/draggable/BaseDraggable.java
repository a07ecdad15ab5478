// Stand-in for the floating-window library's drag behaviour (outside code, not in this source).
package com.hjq.window.draggable;

/**
 * Marks a window as draggable; the stand-in keeps the window where it was placed.
 */
public class BaseDraggable {

    /** Callbacks on the start, move and end of a drag. */
    public interface DraggingCallback {
    }
}
