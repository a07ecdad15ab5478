// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class ChannelUtils {
    public ChannelUtils() {}
    public static String getChannel(Context p0) { return null; }
}
