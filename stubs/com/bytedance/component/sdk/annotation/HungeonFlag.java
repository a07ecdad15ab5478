// Stand-in for the ad SDK component library's HungeonFlag (outside code, not in this source).
package com.bytedance.component.sdk.annotation;

public @interface HungeonFlag {
}
