/*
 * Locates the block that sits just before a ZIP archive's central directory, in the layout used by
 * APK signing. findSigningBlock reads the end-of-central-directory record and checks that the
 * central directory it describes fits before that record. readSigningBlock takes the resulting
 * SigningBlock, then reads and validates the footer directly ahead of the central directory.
 * Callers must run findSigningBlock first and pass its result on. readSigningBlock returns a
 * Footer holding the block's start offset and a slice of the source covering the whole block, from
 * its leading size field through the magic.
 */
package com.bytedance.sdk.component.panglearmor.signing;

import android.util.Pair;

import com.bytedance.sdk.component.panglearmor.appinfo.apk.model.BlockFormatException;
import com.bytedance.sdk.component.panglearmor.appinfo.apk.model.SigningBlock;
import com.bytedance.sdk.component.panglearmor.appinfo.apk.zip.utils.ByteReader;
import com.bytedance.sdk.component.panglearmor.channel.RandomAccessSource;
import com.common.decrypt_string;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SigningBlockReader {

    /**
     * Throws when no end-of-central-directory record is found. Otherwise it reads the central
     * directory offset, size and record count from that record in little-endian order, as the ZIP
     * format stores them.
     */
    public static SigningBlock findSigningBlock(RandomAccessSource dataSource) throws IOException, BlockFormatException {
        Pair<ByteBuffer, Long> pair = ByteReader.findEndOfCentralDirectory(dataSource);
        if (pair == null) {
            throw new BlockFormatException(decrypt_string.decrypt(new int[]{38256, 42, 57, 32, 80, 53, 30, 20, 80, 31, 22, 80, 51, 21, 30, 4, 2, 17, 28, 80, 52, 25, 2, 21, 19, 4, 31, 2, 9, 80, 2, 21, 19, 31, 2, 20, 80, 30, 31, 4, 80, 22, 31, 5, 30, 20}));
        }
        ByteBuffer blockSize = pair.first;
        long eocd = pair.second;

        blockSize.order(ByteOrder.LITTLE_ENDIAN);
        long size = ByteReader.getCentralDirectoryOffset(blockSize);
        // size holds the value from getCentralDirectoryOffset and offset the value from
        // getCentralDirectorySize. For example, a directory at 1000 of length 200 with the end
        // record at 1150 fails the next check, because 1200 > 1150.
        if (size > eocd) {
            throw new BlockFormatException(decrypt_string.decrypt(new int[]{12362, 16, 3, 26, 106, 9, 47, 36, 62, 56, 43, 38, 106, 14, 35, 56, 47, 41, 62, 37, 56, 51, 106, 57, 62, 43, 56, 62, 106, 37, 44, 44, 57, 47, 62, 106, 37, 63, 62, 106, 37, 44, 106, 56, 43, 36, 45, 47, 112, 106}) + size + decrypt_string.decrypt(new int[]{26319, 225, 239, 149, 134, 159, 239, 138, 161, 171, 239, 160, 169, 239, 140, 170, 161, 187, 189, 174, 163, 239, 139, 166, 189, 170, 172, 187, 160, 189, 182, 239, 160, 169, 169, 188, 170, 187, 245, 239}) + eocd);
        }
        long offset = ByteReader.getCentralDirectorySize(blockSize);
        if (size + offset > eocd) {
            throw new BlockFormatException(decrypt_string.decrypt(new int[]{50318, 212, 199, 222, 174, 205, 235, 224, 250, 252, 239, 226, 174, 202, 231, 252, 235, 237, 250, 225, 252, 247, 174, 225, 248, 235, 252, 226, 239, 254, 253, 174, 249, 231, 250, 230, 174, 203, 224, 234, 174, 225, 232, 174, 205, 235, 224, 250, 252, 239, 226, 174, 202, 231, 252, 235, 237, 250, 225, 252, 247, 160, 174, 205, 202, 174, 235, 224, 234, 180, 174}) + (size + offset) + decrypt_string.decrypt(new int[]{15131, 55, 59, 94, 116, 88, 95, 59, 104, 111, 122, 105, 111, 33, 59}) + eocd);
        }
        int value = ByteReader.getCentralDirectoryRecordCount(blockSize);
        return new SigningBlock(size, offset, value, eocd, blockSize);
    }

    /**
     * Requires the central directory to end exactly at the end record, because the block must be
     * followed directly by the directory. The last 24 bytes before the directory are read as an
     * 8-byte size and a 16-byte magic. The stored size counts everything after the block's leading
     * 8-byte size field, so the whole block spans 8 + size bytes and ends at the directory start.
     */
    public static Footer readSigningBlock(RandomAccessSource dataSource, SigningBlock signingBlock) throws IOException, Exception {
        long start = signingBlock.getCentralDirectoryOffset();
        long end = signingBlock.getCentralDirectoryOffset() + signingBlock.getCentralDirectorySize();
        long eocdb = signingBlock.getEocdOffset();
        if (end != eocdb) {
            throw new Exception(decrypt_string.decrypt(new int[]{39556, 222, 205, 212, 164, 199, 225, 234, 240, 246, 229, 232, 164, 192, 237, 246, 225, 231, 240, 235, 246, 253, 164, 237, 247, 164, 234, 235, 240, 164, 237, 233, 233, 225, 224, 237, 229, 240, 225, 232, 253, 164, 226, 235, 232, 232, 235, 243, 225, 224, 164, 230, 253, 164, 193, 234, 224, 164, 235, 226, 164, 199, 225, 234, 240, 246, 229, 232, 164, 192, 237, 246, 225, 231, 240, 235, 246, 253, 170, 164, 199, 192, 164, 225, 234, 224, 190, 164}) + end + decrypt_string.decrypt(new int[]{58313, 229, 233, 140, 166, 138, 141, 233, 186, 189, 168, 187, 189, 243, 233}) + eocdb);
        }
        // Fewer than 32 bytes before the directory cannot hold the 24-byte footer plus the 8-byte
        // leading size field.
        if (start < 32) {
            throw new Exception(decrypt_string.decrypt(new int[]{14621, 92, 77, 86, 61, 105, 114, 114, 61, 110, 112, 124, 113, 113, 61, 123, 114, 111, 61, 92, 77, 86, 61, 78, 116, 122, 115, 116, 115, 122, 61, 95, 113, 114, 126, 118, 51, 61, 71, 84, 77, 61, 94, 120, 115, 105, 111, 124, 113, 61, 89, 116, 111, 120, 126, 105, 114, 111, 100, 61, 114, 123, 123, 110, 120, 105, 39, 61}) + start);
        }

        // block footer: size (8 bytes) followed by the 16-byte magic
        ByteBuffer magic = dataSource.getByteBuffer(start - 24L, 24);
        magic.order(ByteOrder.LITTLE_ENDIAN);
        // Both halves of the magic are compared as little-endian longs at footer offsets 8 and 16.
        if (magic.getLong(8) != 2334950737559900225L || magic.getLong(16) != 3617552046287187010L) {
            throw new Exception(decrypt_string.decrypt(new int[]{27853, 131, 162, 237, 140, 157, 134, 237, 158, 164, 170, 163, 164, 163, 170, 237, 143, 161, 162, 174, 166, 237, 175, 168, 171, 162, 191, 168, 237, 151, 132, 157, 237, 142, 168, 163, 185, 191, 172, 161, 237, 137, 164, 191, 168, 174, 185, 162, 191, 180}));
        }

        long sizeInFile = magic.getLong(0);
        // The size must at least cover the 24-byte footer and, once the 8-byte leading field is
        // added, still fit in an int.
        if (sizeInFile < magic.capacity() || sizeInFile > Integer.MAX_VALUE - 8) {
            throw new Exception(decrypt_string.decrypt(new int[]{32961, 128, 145, 138, 225, 146, 168, 166, 175, 168, 175, 166, 225, 131, 173, 174, 162, 170, 225, 178, 168, 187, 164, 225, 174, 180, 181, 225, 174, 167, 225, 179, 160, 175, 166, 164, 251, 225}) + sizeInFile);
        }

        // Example: with the directory at 4096 and a stored size of 1000, totalSize is 1008 and the
        // block starts at 3088.
        long totalSize = (int) (8L + sizeInFile);
        start -= totalSize;
        if (start < 0) {
            throw new Exception(decrypt_string.decrypt(new int[]{1978, 251, 234, 241, 154, 233, 211, 221, 212, 211, 212, 221, 154, 248, 214, 213, 217, 209, 154, 213, 220, 220, 201, 223, 206, 154, 213, 207, 206, 154, 213, 220, 154, 200, 219, 212, 221, 223, 128, 154}) + start);
        }
        ByteBuffer sizeInFooter = dataSource.getByteBuffer(start, 8);
        sizeInFooter.order(ByteOrder.LITTLE_ENDIAN);
        // The copy of the size at the block's start must equal the one in the footer, which
        // rejects a misplaced or truncated block.
        if (sizeInFooter.getLong(0) != sizeInFile) {
            throw new Exception(decrypt_string.decrypt(new int[]{24234, 235, 250, 225, 138, 249, 195, 205, 196, 195, 196, 205, 138, 232, 198, 197, 201, 193, 138, 217, 195, 208, 207, 217, 138, 195, 196, 138, 194, 207, 203, 206, 207, 216, 138, 203, 196, 206, 138, 204, 197, 197, 222, 207, 216, 138, 206, 197, 138, 196, 197, 222, 138, 199, 203, 222, 201, 194, 144, 138}) + sizeInFooter.getLong(0) + decrypt_string.decrypt(new int[]{62106, 186, 236, 233, 186}) + sizeInFile);
        }
        return new Footer(start, dataSource.slice(start, totalSize));
    }

    /**
     * Immutable pair of the block's absolute start offset and a source limited to the block's
     * bytes.
     */
    public
    static class Footer {

        private final long offset;
        private final RandomAccessSource source;

        public Footer(long offset, RandomAccessSource source) {
            this.offset = offset;
            this.source = source;
        }

        public long getOffset() {
            return offset;
        }

        public RandomAccessSource getSource() {
            return source;
        }
    }
}
