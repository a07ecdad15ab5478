// Stand-in for the channel tool's end-of-central-directory fields (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public final class ZipEocdUtil {
    private static final int ZIP64_LOCATOR_SIGNATURE = 0x07064b50;
    private static final int ZIP64_LOCATOR_SIZE = 20;

    private ZipEocdUtil() {}

    public static boolean isZip64EndOfCentralDirectoryLocatorPresent(RandomAccessFile file, long eocdOffset) throws IOException {
        if (eocdOffset < ZIP64_LOCATOR_SIZE) {
            return false;
        }
        file.seek(eocdOffset - ZIP64_LOCATOR_SIZE);
        return Integer.reverseBytes(file.readInt()) == ZIP64_LOCATOR_SIGNATURE;
    }

    public static long getCentralDirectoryOffset(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + 16) & 0xffffffffL;
    }

    public static long getCentralDirectorySize(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + 12) & 0xffffffffL;
    }

    public static int readCommentLength(ByteBuffer eocd, int offset) {
        return eocd.getShort(eocd.position() + offset) & 0xffff;
    }

    /** Whether bytes follow the record (22 bytes and its comment) that starts at eocdOffset. */
    public static boolean hasTrailingData(RandomAccessFile file, long eocdOffset) throws IOException {
        file.seek(eocdOffset + 20);
        int commentLength = Short.reverseBytes(file.readShort()) & 0xffff;
        return file.length() > eocdOffset + 22 + commentLength;
    }
}
