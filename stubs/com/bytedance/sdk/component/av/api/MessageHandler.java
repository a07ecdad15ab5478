// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.api;

public class MessageHandler {
    public MessageHandler() {}
    public void clear() { }
    public void handleResponse(com.bytedance.sdk.component.eventlog.model.CacheEntry a0) { }
    public <R> R ping() { return null; }
}
