package sdk.window.callback;

import com.hjq.window.EasyWindow;

/**
 * Default callback implementations for EasyWindow.OnWindowLifecycle.
 *
 * This class provides default no-op implementations for the OnWindowLifecycle interface
 * methods. Classes implementing that interface can delegate to this class's static
 * no-op methods if they don't need to override all methods.
 */
public final class WindowLifecycleDefaults {

    /**
     * Default no-op implementation for onWindowShow method.
     *
     * @param method The OnWindowLifecycle instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onWindowShow(EasyWindow.OnWindowLifecycle method, EasyWindow window) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onWindowVisibilityChanged method.
     *
     * @param method The OnWindowLifecycle instance (unused)
     * @param window EasyWindow instance (unused)
     * @param value Visibility value (unused)
     */
    public static void onWindowVisibilityChanged(
            EasyWindow.OnWindowLifecycle method,
            EasyWindow window,
            int value) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onWindowUpdate method.
     *
     * @param method The OnWindowLifecycle instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onWindowUpdate(EasyWindow.OnWindowLifecycle method, EasyWindow window) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onWindowCancel method.
     *
     * @param method The OnWindowLifecycle instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onWindowCancel(EasyWindow.OnWindowLifecycle method, EasyWindow window) {
        // Empty implementation - does nothing
    }

    /**
     * Default no-op implementation for onWindowRecycle method.
     *
     * @param method The OnWindowLifecycle instance (unused)
     * @param window EasyWindow instance (unused)
     */
    public static void onWindowRecycle(EasyWindow.OnWindowLifecycle method, EasyWindow window) {
        // Empty implementation - does nothing
    }
}
