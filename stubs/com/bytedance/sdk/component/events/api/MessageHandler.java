// Stand-in for a bundled SDK class (com.bytedance.sdk.component.events.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.events.api;

public class MessageHandler {
    public MessageHandler() {}
    public void handleRefresh() { }
    public void handleResponse(com.bytedance.sdk.component.events.api.EventPayload a0) { }
    public void handleUpdate() { }
}
