/*
 * Parses a string pool chunk into an offset table and a block of string data words, then serves
 * strings by index. read consumes the whole chunk, including the style data it discards, so the
 * reader ends right after the pool. getString decodes 16-bit units from the stored words and
 * returns null instead of throwing when an index or offset falls outside them.
 */
package com.ss.android.socialbase.appdownloader.apkparse;

import com.common.decrypt_string;

import java.io.IOException;

public class StringPool {
    private int[] offsets;
    private int[] data;

    private StringPool() {
    }

    public static StringPool read(LittleEndianReader reader)
            throws IOException {
        // The header word and six more make up the 28 bytes the size check subtracts.
        ByteChecker.expectByte(reader, 0x1C0001);
        int sizeOfChunk = reader.readInt();
        int stringCount = reader.readInt();
        int styleCount = reader.readInt();
        reader.readInt(); // flags
        int offsetOfStringValues = reader.readInt();
        int offsetOfStyles = reader.readInt();
        // Counts are multiplied as longs so they cannot wrap: 2 strings and 1 style need 12 bytes,
        // which fits a 40-byte chunk.
        if (sizeOfChunk < 28 || stringCount < 0 || styleCount < 0
                || offsetOfStringValues < 0 || offsetOfStringValues > sizeOfChunk
                || offsetOfStyles < 0 || offsetOfStyles > sizeOfChunk
                || ((long) stringCount + styleCount) * 4 > sizeOfChunk - 28) {
            throw new IOException("Invalid string pool chunk");
        }

        StringPool sp = new StringPool();
        // String data is read right after the two offset arrays without seeking.
        int[] offsets = reader.readInts(stringCount);
        sp.offsets = offsets;
        if (styleCount != 0) {
            reader.readInts(styleCount);
        }
        // Data runs up to the style block, or to the chunk end with no styles: a 100-byte chunk
        // with strings at 36 gives 64 bytes, read as 16 ints.
        int size = (offsetOfStyles == 0 ? sizeOfChunk : offsetOfStyles) - offsetOfStringValues;
        String suffix = decrypt_string.decrypt(new int[]{59965,20,19});
        if (size < 0) {
            throw new IOException("Invalid string pool chunk");
        }
        if (size % 4 != 0) {
            throw new IOException(decrypt_string.decrypt(new int[]{7896,139,172,170,177,182,191,248,188,185,172,185,248,171,177,162,189,248,177,171,248,182,183,172,248,181,173,180,172,177,168,180,189,248,183,190,248,236,248,240}) + (size) + suffix);
        }
        int[] data = reader.readInts(size / 4);
        sp.data = data;

        if (offsetOfStyles != 0) {
            size = sizeOfChunk - offsetOfStyles;
            if (size % 4 != 0) {
                throw new IOException(decrypt_string.decrypt(new int[]{27004,47,8,5,16,25,92,24,29,8,29,92,15,21,6,25,92,21,15,92,18,19,8,92,17,9,16,8,21,12,16,25,92,19,26,92,72,92,84}) + (size) + suffix);
            }
            reader.readInts(size / 4);
        }
        return sp;
    }

    private static final int readChar(int[] data, int offset) {
        // Offsets are in bytes and each int holds two units, low half first, so offset 6 reads the
        // high half of word 1.
        int tmpOffset = offset / 4;
        int tmpOffsetMod = offset % 4;
        int value = data[tmpOffset];
        boolean shift = tmpOffsetMod / 2 == 0;
        return shift ? value & 0x0000FFFF : value >>> 16;
    }

    public String getString(int idx) {
        if (idx < 0 || offsets == null || idx >= offsets.length) {
            return null;
        }
        int offset = offsets[idx];
        if (data == null || offset < 0 || offset / 4 >= data.length) {
            return null;
        }
        // The first unit is the length, and one unit per character follows; offset 0 with length 3
        // ends at offset 6, in word 1, so data needs at least two words.
        int len = readChar(data, offset);
        if ((offset + 2L * len) / 4 >= data.length) {
            return null;
        }
        StringBuilder sb = new StringBuilder(len);
        for (; len != 0; len--) {
            offset += 2;
            sb.append((char) readChar(data, offset));
        }
        return sb.toString();
    }
}
