package sdk;

import android.util.Log;

/** Log of the OAID fetchers. */
public class Logger2 {
    private static final String TAG = "OaidSdk";

    private Logger2() {
    }

    public static void log(Object message) {
        if (message instanceof Throwable) {
            Log.d(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        } else {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
