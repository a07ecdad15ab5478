/*
 * Derives the signature bytes that BroadcastSender attaches to its broadcasts.
 */
package com.tencent.mm.opensdk.channel.a;

import com.common.decrypt_string;

public final class BroadcastSignature {
    public static byte[] a(String content, int version, String packageName) {
        StringBuffer stringBuffer = new StringBuffer();
        if (content != null) {
            stringBuffer.append(content);
        }
        stringBuffer.append(version).append(packageName).append(decrypt_string.decrypt(new int[]{45385, 36, 4, 42, 26, 33, 10, 58, 29, 59}));
        // Only characters 1 to 8 are kept. With null content and version 621086720, that is
        // 21086720.
        return com.tencent.mm.opensdk.utils.b.c(stringBuffer.toString().substring(1, 9).getBytes()).getBytes();
    }
}
