// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core;

public class Request extends com.bytedance.sdk.component.loader.DownloadRequest {
    public Request() {}
}
