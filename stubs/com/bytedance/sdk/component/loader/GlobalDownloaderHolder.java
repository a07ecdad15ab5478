// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class GlobalDownloaderHolder {
    public GlobalDownloaderHolder() {}
    public <R> R call(com.bytedance.sdk.component.loader.http.HttpRequest a0) { return null; }
}
