// Stand-in for the bundled ad SDK's MultiProcessAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

import android.content.Context;

public class MultiProcessAdapter {
    public Object getBinder(int p0) { return null; }
    public static MultiProcessAdapter getInstance(Context p0) { return null; }
    public Object queryBinder(int p0) { return null; }
}
