package sdk.window.dragging;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.BaseDraggable;

/**
 * Default callback implementations for BaseDraggable.DraggingCallback.
 *
 * This class provides default no-op implementations for the DraggingCallback interface
 * methods. Classes implementing that interface can delegate to this class's static
 * no-op methods if they don't need to override all methods.
 */
public final class DraggingDefaults {

    /**
     * Default no-op implementation for onStartDragging method.
     *
     * @param method The DraggingCallback instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onStartDragging(BaseDraggable.DraggingCallback method, EasyWindow window) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onExecuteDragging method.
     *
     * @param method The DraggingCallback instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onExecuteDragging(BaseDraggable.DraggingCallback method, EasyWindow window) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onStopDragging method.
     *
     * @param method The DraggingCallback instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onStopDragging(BaseDraggable.DraggingCallback method, EasyWindow window) {
        // Empty implementation - does nothing
    }
}
