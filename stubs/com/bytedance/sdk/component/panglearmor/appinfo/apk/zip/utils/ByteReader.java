// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.appinfo.apk.zip.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.appinfo.apk.zip.utils;

public class ByteReader {
    public ByteReader() {}
    public static <R> R findEndOfCentralDirectory(com.bytedance.sdk.component.panglearmor.channel.RandomAccessSource a0) { return null; }
    public static <R> R getCentralDirectoryOffset(java.nio.ByteBuffer a0) { return null; }
    public static <R> R getCentralDirectoryRecordCount(java.nio.ByteBuffer a0) { return null; }
    public static <R> R getCentralDirectorySize(java.nio.ByteBuffer a0) { return null; }
}
