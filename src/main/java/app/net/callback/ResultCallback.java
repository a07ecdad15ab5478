/*
 * Two-outcome callback: onSuccess receives the response text, and onFailure receives an error
 * message.
 */
package app.net.callback;

public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(String error);
}
