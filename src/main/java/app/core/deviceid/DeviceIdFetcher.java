package app.core.deviceid;

import android.content.Context;

/**
 * Fetches the device id on a background thread and answers through the callback (on that
 * thread). Needs DeviceIdSdk.init first.
 */
public final class DeviceIdFetcher {

    private DeviceIdFetcher() {
    }

    public static void fetch(final Context context, final DeviceIdCallback callback) {
        if (!DeviceIdSdk.isInitialized()) {
            callback.onError(new IllegalStateException("DeviceIdSdk not initialized"));
            return;
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceIdSdk.Source source = DeviceIdSdk.getSource();
                if (source == null) {
                    callback.onResult("");
                    return;
                }
                String id;
                try {
                    id = source.readId(context);
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
                callback.onResult(id == null ? "" : id);
            }
        }, "device-id-fetch");
        worker.setDaemon(true);
        worker.start();
    }
}
