// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor;

public class AppContextProvider {
    public AppContextProvider() {}
    public static android.content.Context getContext() { return null; }
}
