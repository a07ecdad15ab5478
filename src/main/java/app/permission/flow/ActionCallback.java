/*
 * Callback with a single argument-free confirmation hook.
 */
package app.permission.flow;

public interface ActionCallback {
    void onConfirm();
}
