// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.listener;

public class ListenerProvider {
    public ListenerProvider() {}
    public com.bytedance.sdk.component.dispatch.listener.ProgressListener createProgressListener() { return null; }
    public com.bytedance.sdk.component.dispatch.listener.ResultListener createResultListener() { return null; }
}
