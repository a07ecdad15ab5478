// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core.format) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core.format;

public class ImageFormatUtils {
    public ImageFormatUtils() {}
}
