/*
 * A single-method callback that receives one string result, passed as json.
 */
package app.device.info;

public interface StringResultCallback {
    void onResult(String json);
}
