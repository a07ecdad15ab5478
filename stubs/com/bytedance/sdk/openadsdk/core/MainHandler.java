// Stand-in for the bundled ad SDK's MainHandler (outside code, not in this source): a Handler on the main looper.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler() { super(Looper.getMainLooper()); }
}
