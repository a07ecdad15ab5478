// Stand-in for the bundled ad SDK's MainHandlerProvider (outside code, not in this source): hands out the SDK's one main-looper handler.
package com.bytedance.sdk.openadsdk.core;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainHandlerProvider {
    public static boolean enabled;
    public static void switchBaseUrlOnSuccess() { }
    public static void switchBaseUrlForBackup() { }
    public static AtomicBoolean launchFlag;
    public static Handler getHandler() { return getMainHandler(); }
    public static long startElapsed;
    public static AtomicBoolean foregroundFlag;
    private static volatile MainHandler mainHandler;
    public static com.bytedance.sdk.openadsdk.core.MainHandler getMainHandler() {
        if (mainHandler == null) {
            synchronized (MainHandlerProvider.class) {
                if (mainHandler == null) mainHandler = new MainHandler();
            }
        }
        return mainHandler;
    }
}
