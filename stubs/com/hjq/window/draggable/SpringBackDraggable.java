// Stand-in for the floating-window library's spring-back drag behaviour (outside code, not in this source).
package com.hjq.window.draggable;

/**
 * A draggable window that returns to the nearest screen edge after a drag.
 */
public class SpringBackDraggable extends BaseDraggable {
}
