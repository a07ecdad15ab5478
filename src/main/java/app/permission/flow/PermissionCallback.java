package app.permission.flow;

/**
 * Caller's callback for PermissionHelper.requestPermissions: the granted and denied names of a
 * request, and the end of the flow.
 */
public interface PermissionCallback {
    void onPermissionResult(String[] granted, String[] denied);

    void onComplete();
}
