// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.appinfo.apk.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.appinfo.apk.model;

public class BlockFormatException extends java.lang.RuntimeException {
    public BlockFormatException() {}
    public BlockFormatException(java.lang.String a0) {}
}
