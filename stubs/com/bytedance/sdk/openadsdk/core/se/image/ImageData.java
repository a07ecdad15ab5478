// Stand-in for the bundled ad SDK's ImageData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.se.image;

public class ImageData {
}
