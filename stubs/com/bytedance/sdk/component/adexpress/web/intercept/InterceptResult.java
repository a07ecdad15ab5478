// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.web.intercept) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.web.intercept;

public class InterceptResult {
    public InterceptResult() {}
    public void setResponse(android.webkit.WebResourceResponse a0) { }
    public void setType(int a0) { }
}
