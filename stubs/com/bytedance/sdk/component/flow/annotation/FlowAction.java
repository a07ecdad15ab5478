// Stand-in for the ad SDK component library's FlowAction (outside code, not in this source).
package com.bytedance.sdk.component.flow.annotation;

public @interface FlowAction {
}
