/*
 * Receives permission names with string results, or a denial notice.
 */
package app.permission.flow;

public interface PermissionListener {
    void onPermissionResult(String[] permissions, String[] grantResults);

    void onPermissionDenied();
}
