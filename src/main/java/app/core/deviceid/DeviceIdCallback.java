package app.core.deviceid;

/**
 * Answer of a device-id (OAID) fetch: the id (empty when the device gives none) or the error.
 */
public interface DeviceIdCallback {
    void onResult(String oaid);

    void onError(Exception e);
}
