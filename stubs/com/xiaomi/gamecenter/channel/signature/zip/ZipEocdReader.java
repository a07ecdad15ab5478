// Stand-in for the channel tool's end-of-central-directory reader (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature.zip;

import com.xiaomi.gamecenter.channel.signature.BufferAndOffset;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipEocdReader {
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ZipEocdReader() {}

    /** The end-of-central-directory record with its comment, and its offset in the file. */
    public static BufferAndOffset read(RandomAccessFile file) throws IOException, ZipFormatException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            throw new ZipFormatException("file too short for a zip: " + length);
        }
        int tail = (int) Math.min(length, EOCD_SIZE + 0xffff);
        ByteBuffer buffer = ByteBuffer.allocate(tail).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(length - tail);
        file.readFully(buffer.array());
        for (int start = tail - EOCD_SIZE; start >= 0; start--) {
            int commentLength = buffer.getShort(start + 20) & 0xffff;
            if (buffer.getInt(start) == EOCD_SIGNATURE && start + EOCD_SIZE + commentLength == tail) {
                return BufferAndOffset.of(sliceFromTo(buffer, start, tail), length - tail + start);
            }
        }
        throw new ZipFormatException("no end of central directory record");
    }

    public static ByteBuffer sliceFromTo(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate();
        copy.position(0).limit(end).position(start);
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The next size bytes of source, as a buffer of their own; source moves past them. */
    public static ByteBuffer getByteBuffer(ByteBuffer source, int size) {
        ByteBuffer copy = source.duplicate();
        copy.limit(source.position() + size);
        source.position(source.position() + size);
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
