package sdk.window.callback;

import com.hjq.window.ScreenOrientationMonitor;

/**
 * Default callback implementations for ScreenOrientationMonitor.OnScreenOrientationCallback.
 *
 * This class provides default no-op implementations for the OnScreenOrientationCallback interface
 * methods. Classes implementing that interface can delegate to this class's static
 * no-op methods if they don't need to override all methods.
 */
public final class ScreenOrientationDefaults {

    /**
     * Default no-op implementation for onScreenOrientationChange method.
     *
     * @param method The OnScreenOrientationCallback instance (unused)
     * @param value Screen orientation value (unused)
     */
    public static void onScreenOrientationChange(
            ScreenOrientationMonitor.OnScreenOrientationCallback method,
            int value) {
        // Empty implementation - does nothing
    }
}
