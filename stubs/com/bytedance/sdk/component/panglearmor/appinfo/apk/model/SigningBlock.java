// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.appinfo.apk.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.appinfo.apk.model;

public class SigningBlock {
    public SigningBlock() {}
    public SigningBlock(long a0, long a1, int a2, long a3, java.nio.ByteBuffer a4) {}
    public int getCentralDirectoryOffset() { return 0; }
    public int getCentralDirectorySize() { return 0; }
    public <R> R getEocdOffset() { return null; }
}
