// Stand-in for the channel tool's end-of-central-directory lookup (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature.zip;

import com.xiaomi.gamecenter.channel.signature.BufferAndOffset;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ZipEocdFinder {
    private ZipEocdFinder() {}

    public static BufferAndOffset findEocd(RandomAccessFile file) throws IOException, ZipFormatException {
        return ZipEocdReader.read(file);
    }
}
