// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress.render;

public class RenderResult {
    public RenderResult() {}
    public <R> R getErrorCode() { return null; }
    public <R> R getErrorMsg() { return null; }
    public boolean isSuccess() { return false; }
    public void setAdType(int a0) { }
    public void setHeight(double a0) { }
    public void setRenderSuccess(boolean a0) { }
    public void setWidth(double a0) { }
}
