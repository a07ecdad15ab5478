// Stand-in for a bundled SDK class (com.bytedance.sdk.component.download) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.download;

public class Builder {
    public Builder() {}
}
