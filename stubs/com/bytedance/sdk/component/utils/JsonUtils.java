// Stand-in for the ad SDK component library's JsonUtils (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class JsonUtils {
}
