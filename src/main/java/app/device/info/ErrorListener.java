/*
 * Single-method callback that receives an error message as a string.
 */
package app.device.info;

public interface ErrorListener {
    void onError(String errorMessage);

}
