/*
 * Receives a keyed result carrying two flags and fixes LIMIT at 6.
 */
package app.device.info;

public interface SdkExtendedListener extends SupportChecker  {
    void onResult(String key, boolean first, boolean second);
    int LIMIT = 6;
}
