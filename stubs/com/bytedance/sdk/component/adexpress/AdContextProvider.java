// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress;

public class AdContextProvider {
    public AdContextProvider() {}
    public static android.content.Context getContext() { return null; }
    public static int getRenderMode() { return 0; }
    public static boolean isActive() { return false; }
    public static boolean isDebugMode() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isFeatureEnabled() { return false; }
    public static boolean isLocalMode() { return false; }
    public static boolean isPoolEnabled() { return false; }
}
