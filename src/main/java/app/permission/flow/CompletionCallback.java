package app.permission.flow;

/**
 * Told once the user has gone through a consent step (accepted the dialog).
 */
public interface CompletionCallback {
    void onComplete();
}
