/*
 * Checks one expected value against the next int read from a little-endian reader, and turns any
 * mismatch into an IOException.
 */
package com.ss.android.socialbase.appdownloader.apkparse;

import com.common.decrypt_string;

import java.io.IOException;

public class ByteChecker {

    /**
     * Reads exactly one int from the reader, even though the name says byte. On a mismatch the
     * exception message carries both the expected and the actual value in hex, between fixed text
     * pieces.
     */
    public static final void expectByte(LittleEndianReader reader, int expected) throws IOException {
        int actual = reader.readInt();
        if (actual != expected) {
            throw new IOException(decrypt_string.decrypt(new int[]{
                    23038, 187, 134, 142, 155, 157, 138, 155, 154, 222, 157, 150, 139, 144, 149, 222, 145, 152, 222,
                    138, 135, 142, 155, 222, 206, 134
            })
                    + Integer.toHexString(expected) + decrypt_string.decrypt(new int[]{
                    41786, 22, 26, 72, 95, 91, 94, 26, 10, 66
            })
                    + Integer.toHexString(actual) + decrypt_string.decrypt(new int[]{
                    14564, 202
            }));
        }
    }
}
