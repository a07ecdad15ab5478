// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.channel) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.channel;

public class FileInfoJson {
    public FileInfoJson() {}
}
