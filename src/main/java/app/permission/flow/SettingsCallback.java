package app.permission.flow;

/**
 * Answer of the write-settings check.
 */
public interface SettingsCallback {
    void onGranted();

    void onDenied();
}
