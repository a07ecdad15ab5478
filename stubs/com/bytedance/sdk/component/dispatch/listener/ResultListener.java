// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.listener;

public class ResultListener {
    public ResultListener() {}
    public void onFailure(com.bytedance.sdk.component.dispatch.core.DispatchTask a0, java.util.Map<java.lang.String, java.lang.Object> a1) { }
    public void onMessage(com.bytedance.sdk.component.dispatch.core.DispatchTask a0, java.lang.String a1) { }
    public void onStart(com.bytedance.sdk.component.dispatch.core.DispatchTask a0) { }
    public void onSuccess(com.bytedance.sdk.component.dispatch.core.DispatchTask a0, java.util.Map<java.lang.String, java.lang.Object> a1) { }
}
