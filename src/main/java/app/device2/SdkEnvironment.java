package app.device2;

import android.content.Context;

/** Start-up settings of the security core: its context and the name of the host app. */
public final class SdkEnvironment {
    private static volatile String appName;

    private SdkEnvironment() {
    }

    public static void init(Context context, String name) {
        AppContextHolder.getInstance().setContext(context);
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }
}
