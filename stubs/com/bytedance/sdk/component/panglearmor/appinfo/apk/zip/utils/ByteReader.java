// Stand-in for a bundled SDK class (com.bytedance.sdk.component.panglearmor.appinfo.apk.zip.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.panglearmor.appinfo.apk.zip.utils;

public class ByteReader {
    public ByteReader() {}
}
