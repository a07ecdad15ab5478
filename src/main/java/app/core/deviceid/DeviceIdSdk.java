package app.core.deviceid;

import android.content.Context;

/**
 * Entry of the device-id service: keeps the application context and the source that reads the
 * id on this device. No source is set (the vendor id services are not part of this app), so
 * fetches answer with an empty id.
 */
public final class DeviceIdSdk {

    /**
     * Reads the device id; may block, it runs off the main thread.
     */
    public interface Source {
        String readId(Context context) throws Exception;
    }

    private static Context appContext;
    private static Source source;

    private DeviceIdSdk() {
    }

    public static synchronized void init(Context context) {
        if (context != null && appContext == null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized Source getSource() {
        return source;
    }
}
