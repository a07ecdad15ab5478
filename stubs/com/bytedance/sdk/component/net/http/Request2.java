// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http;

public class Request2 {
    public Request2() {}
    public <R> R host() { return null; }
    public <R> R port() { return null; }
    public java.net.URI uri() { return null; }
}
