// Stand-in for the SDK HTTP library's client base (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public abstract class DownloadRecordManager {
}
