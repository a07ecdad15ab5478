// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.channel) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.channel;

public interface RandomAccessSource {
    default java.nio.ByteBuffer read(long a0, int a1) throws java.io.IOException { return null; }
    default long size() { return 0; }
    default com.bytedance.sdk.component.panglearmor.channel.RandomAccessSource slice(long a0, long a1) { return null; }
    default <R> R getByteBuffer(long a0, int a1) { return null; }
}
