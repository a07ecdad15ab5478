// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class ChannelUtils {
    public ChannelUtils() {}
    public static <R> R getChannel(android.content.Context a0) { return null; }
}
