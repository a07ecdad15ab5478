// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request.impl;

public class ClientFactory {
    public ClientFactory() {}
    public static <R> R createFromBuilder(com.bytedance.sdk.component.http.request.RequestOptions.RequestOptionsBuilder a0) { return null; }
    public static com.bytedance.sdk.component.http.request.impl.ClientFactory getInstance() { return null; }
    public boolean isNetClientEnabled() { return false; }
}
