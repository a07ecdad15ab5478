// Stand-in for the ad SDK component library's EventBuilder (outside code, not in this source).
package com.bytedance.sdk.component.flow.core.event;

public class EventBuilder {
}
