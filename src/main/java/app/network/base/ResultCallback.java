/*
 * Callback pair used to deliver either a parsed result or a failure cause.
 */
package app.network.base;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailed(Throwable e);
}
