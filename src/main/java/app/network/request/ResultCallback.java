/*
 * Receives the response body of a POST, or null on failure.
 */
package app.network.request;

public interface ResultCallback {
    void onResult(String result);
}
