// Stand-in for the bundled ad SDK's MainHandlerProvider (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainHandlerProvider {
    public static boolean enabled;
    public static void switchBaseUrlOnSuccess() { }
    public static void switchBaseUrlForBackup() { }
    public static AtomicBoolean launchFlag;
    public static Handler getHandler() { return null; }
    public static long startElapsed;
    public static AtomicBoolean foregroundFlag;
    public static com.bytedance.sdk.openadsdk.core.MainHandler getMainHandler() { return null; }
}
