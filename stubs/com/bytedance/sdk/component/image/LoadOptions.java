// Stand-in for the ad SDK component library's LoadOptions (outside code, not in this source).
package com.bytedance.sdk.component.image;

public class LoadOptions {
}
