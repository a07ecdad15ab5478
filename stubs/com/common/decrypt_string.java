// Stand-in for the obfuscator's string runtime, which is not part of this source.
// It decodes nothing: each array gives a stable token made from its numbers as they stand
// (the same array gives the same token, different arrays different tokens), never the hidden text.
package com.common;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class decrypt_string {
    private decrypt_string() {}

    public static String decrypt(int[] values) {
        try {
            ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
            for (int value : values) {
                buffer.putInt(value);
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(buffer.array());
            StringBuilder token = new StringBuilder("s");
            for (int i = 0; i < 10; i++) {
                token.append(String.format("%02x", digest[i]));
            }
            return token.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
