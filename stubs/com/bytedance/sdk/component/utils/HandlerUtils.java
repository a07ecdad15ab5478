// Stand-in for the ad SDK component library's HandlerUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class HandlerUtils {
    public static Object getHandler() { return null; }
}
