// Stand-in for the SDK HTTP library's protocol list entries (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

public enum Protocol2 {
    PREFERRED, REQUIRED, UNSUPPORTED, OBSOLETE
}
