/*
 * Computes a hex-encoded message digest of an APK as it would read if one id-value pair were
 * removed from the signing block that sits just before the central directory. digestFile finds the
 * end of central directory record and checks that the central directory and the block fit
 * together. It parses the block with parseIdValuePairs and rebuilds it without that pair through
 * encodeSigningBlock. It then streams the file into the digest, putting the rebuilt block in place
 * of the original and writing a shifted central directory offset into the end record. readRange
 * reads the in-memory regions that are stored on a ChannelTagger.
 */
package com.xiaomi.gamecenter.channel.signature;

import com.common.decrypt_string;
import com.xiaomi.gamecenter.channel.signature.zip.ZipEocdFinder;
import com.xiaomi.gamecenter.channel.signature.zip.ZipEocdReader;
import com.xiaomi.gamecenter.channel.signature.zip.ZipEocdUtil;
import com.xiaomi.gamecenter.channel.signature.zip.ZipFormatException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the located archive regions, while the digest work itself runs in static methods that need
 * no instance.
 */
public class ApkSignatureVerifier {

    private final ByteBuffer eocdBuffer;
    private final long centralDirOffset;
    private final long eocdOffset;
    private final ByteBuffer centralDirBuffer;
    private final long signingBlockOffset;


    /**
     * Stores the given buffers and offsets as passed, with no checks; cd becomes the central
     * directory offset and eo the end record offset.
     */
    public ApkSignatureVerifier(ByteBuffer eocd, long signingBlockOffset, long cd, long eo, ByteBuffer centralDir) {
        this.eocdBuffer = eocd;
        this.signingBlockOffset = signingBlockOffset;
        this.centralDirOffset = cd;
        this.eocdOffset = eo;
        this.centralDirBuffer = centralDir;
    }

    public static String digestFile(String apkPath, String algorithm)
            throws ZipFormatException, IOException, NoSuchAlgorithmException {
        File apk = new File(apkPath);
        // A missing path yields null rather than an exception.
        if (!apk.exists()) return null;
        // The access mode string is built at run time and used again when the file is reopened for
        // digesting.
        String mode = decrypt_string.decrypt(new int[]{45718, 228});
        RandomAccessFile apkIN = new RandomAccessFile(apk, mode);
        // The finder returns the end record together with its file offset as one pair, so both
        // values below come from the same search.
        BufferAndOffset eocdBAO = ZipEocdFinder.findEocd(apkIN);
        ByteBuffer eocd = (ByteBuffer) eocdBAO.getBuffer();
        long eocdOffset = (Long) eocdBAO.getOffset();
        // Archives with a Zip64 end of central directory locator are rejected, because only the
        // 32-bit offsets read from the plain end record are handled.
        if (ZipEocdUtil.isZip64EndOfCentralDirectoryLocatorPresent(apkIN, eocdOffset)) {
            throw new ZipFormatException(decrypt_string.decrypt(new int[]{56681, 51, 32, 57, 95, 93, 73, 40, 57, 34, 73, 7, 6, 29, 73, 26, 28, 25, 25, 6, 27, 29, 12, 13}));
        }
        long centralDirOffset = ZipEocdUtil.getCentralDirectoryOffset(eocd);
        // The central directory must start no later than the end record, or every later size would
        // be negative.
        if (centralDirOffset > eocdOffset) {
            throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{29690, 160, 179, 170, 218, 185, 159, 148, 142, 136, 155, 150, 218, 190, 147, 136, 159, 153, 142, 149, 136, 131, 218, 149, 156, 156, 137, 159, 142, 218, 149, 143, 142, 218, 149, 156, 218, 136, 155, 148, 157, 159, 192, 218}))
                    .append(centralDirOffset)
                    .append(decrypt_string.decrypt(new int[]{8337, 191, 177, 203, 216, 193, 177, 212, 255, 245, 177, 254, 247, 177, 210, 244, 255, 229, 227, 240, 253, 177, 213, 248, 227, 244, 242, 229, 254, 227, 232, 177, 254, 247, 247, 226, 244, 229, 171, 177}))
                    .append(eocdOffset).toString()
            );
        }
        // central directory offset + central directory size
        long cdocOffset = centralDirOffset + (long) ZipEocdUtil.getCentralDirectorySize(eocd);
        // The central directory must end exactly where the end record begins, with no gap, so that
        // the block found before it is the last thing ahead of the central directory.
        if (cdocOffset != eocdOffset) {
            throw new ZipFormatException(decrypt_string.decrypt(new int[]{13261, 151, 132, 157, 237, 142, 168, 163, 185, 191, 172, 161, 237, 137, 164, 191, 168, 174, 185, 162, 191, 180, 237, 164, 190, 237, 163, 162, 185, 237, 164, 160, 160, 168, 169, 164, 172, 185, 168, 161, 180, 237, 171, 162, 161, 161, 162, 186, 168, 169, 237, 175, 180, 237, 136, 163, 169, 237, 162, 171, 237, 142, 168, 163, 185, 191, 172, 161, 237, 137, 164, 191, 168, 174, 185, 162, 191, 180}));
        }
        // Thirty-two bytes is the smallest block encodeSigningBlock can emit: an 8-byte leading
        // size plus the 24-byte footer of trailing size and 16-byte magic.
        if (centralDirOffset < 32) {
            throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{49896, 169, 184, 163, 200, 156, 135, 135, 200, 155, 133, 137, 132, 132, 200, 142, 135, 154, 200, 169, 184, 163, 200, 187, 129, 143, 134, 129, 134, 143, 200, 170, 132, 135, 139, 131, 198, 200, 178, 161, 184, 200, 171, 141, 134, 156, 154, 137, 132, 200, 172, 129, 154, 141, 139, 156, 135, 154, 145, 200, 135, 142, 142, 155, 141, 156, 210, 200})).append(centralDirOffset).toString());
        }
        int capacity = 24;
        ByteBuffer eocdNew = ByteBuffer.allocate(capacity);
        eocdNew.order(ByteOrder.LITTLE_ENDIAN);
        // Reads the 24 bytes just before the central directory, which hold the block's trailing
        // size followed by its two 8-byte magic words.
        apkIN.seek(centralDirOffset - (long) eocdNew.capacity());
        apkIN.readFully(eocdNew.array(), eocdNew.arrayOffset(), eocdNew.capacity());
        // signing block magic
        if (eocdNew.getLong(8) != 2334950737559900225L || eocdNew.getLong(16) != 3617552046287187010L){
            throw new ZipFormatException(decrypt_string.decrypt(new int[]{64619, 37, 4, 75, 42, 59, 32, 75, 56, 2, 12, 5, 2, 5, 12, 75, 41, 7, 4, 8, 0, 75, 9, 14, 13, 4, 25, 14, 75, 49, 34, 59, 75, 40, 14, 5, 31, 25, 10, 7, 75, 47, 2, 25, 14, 8, 31, 4, 25, 18}));
        }
        long contentSize = eocdNew.getLong(0);
        // The size counts everything after the leading size field, so it can't be below the
        // 24-byte footer, and the upper bound keeps size plus 8 within a Java int array length.
        if (contentSize < eocdNew.capacity() || contentSize > 2147483639) {
            throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{3615, 94, 79, 84, 63, 76, 118, 120, 113, 118, 113, 120, 63, 93, 115, 112, 124, 116, 63, 108, 118, 101, 122, 63, 112, 106, 107, 63, 112, 121, 63, 109, 126, 113, 120, 122, 37, 63})).append(contentSize).toString());
        } else {
            // Adding 8 brings in the leading size field. For example, a stored size of 192 gives a
            // 200-byte block that starts 200 bytes before the central directory.
            int total = (int) (contentSize + 8L);
            long offset = centralDirOffset - total;
            if (offset < 0) {
                throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{49617, 144, 129, 154, 241, 130, 184, 182, 191, 184, 191, 182, 241, 147, 189, 190, 178, 186, 241, 190, 183, 183, 162, 180, 165, 241, 190, 164, 165, 241, 190, 183, 241, 163, 176, 191, 182, 180, 235, 241})).append(offset).toString());
            }
            ByteBuffer eocdNew1 = ByteBuffer.allocate(total);
            eocdNew1.order(ByteOrder.LITTLE_ENDIAN);
            apkIN.seek(offset);
            apkIN.readFully(eocdNew1.array(), eocdNew1.arrayOffset(), eocdNew1.capacity());
            long contentSize1 = eocdNew1.getLong(0);
            // The leading and trailing size fields must agree, or the bytes read are not one whole
            // block.
            if (contentSize1 != contentSize) {
                throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{44247, 150, 135, 156, 247, 132, 190, 176, 185, 190, 185, 176, 247, 149, 187, 184, 180, 188, 247, 164, 190, 173, 178, 164, 247, 190, 185, 247, 191, 178, 182, 179, 178, 165, 247, 182, 185, 179, 247, 177, 184, 184, 163, 178, 165, 247, 179, 184, 247, 185, 184, 163, 247, 186, 182, 163, 180, 191, 237, 247}))
                        .append(contentSize1).append(decrypt_string.decrypt(new int[]{42728, 200, 158, 155, 200}))
                        .append(contentSize).toString());
            }
            BufferAndOffset blockAndOffset = BufferAndOffset.of(eocdNew1, Long.valueOf(offset));
            // The whole central directory and everything before the block are read into memory, so
            // their sizes must fit in an int.
            BufferAndOffset centralDir = BufferAndOffset.of(readRange(apkIN, centralDirOffset, (int) (eocdOffset - centralDirOffset)), Long.valueOf(centralDirOffset));
            BufferAndOffset fileWithOutType = BufferAndOffset.of(readRange(apkIN, 0L, (int) ((Long) blockAndOffset.getOffset()).longValue()), Long.valueOf(0L));
            apkIN.close();
            // The four regions are recorded in file order: content before the block, the block,
            // the central directory and the end record. Their offsets and lengths are read back
            // below.
            ChannelTagger tool = new ChannelTagger();
            tool.header = fileWithOutType;
            tool.body = blockAndOffset;
            tool.footer = centralDir;
            tool.trailer = eocdBAO;
            Map<Integer, ByteBuffer> cfg = parseIdValuePairs((ByteBuffer) blockAndOffset.getBuffer());
            // A block without this id is rejected as a format error.
            if (!cfg.containsKey(-262969152)) {
                throw new ZipFormatException(decrypt_string.decrypt(new int[]{62237, 83, 114, 61, 92, 77, 86, 61, 75, 46, 61, 78, 116, 122, 115, 124, 105, 104, 111, 120, 61, 78, 126, 117, 120, 112, 120, 61, 127, 113, 114, 126, 118, 61, 116, 115, 61, 92, 77, 86, 61, 78, 116, 122, 115, 116, 115, 122, 61, 95, 113, 114, 126, 118}));
            }
            // When this id is absent the file is not digested and null is returned.
            if (!cfg.containsKey(1296648281)) {
                return null;
            }
            // The id is dropped before re-encoding, so the digest covers the block made from the
            // remaining pairs, still in their original order.
            cfg.remove(1296648281);

            ByteBuffer output = encodeSigningBlock(cfg);
            byte[] outputBytes = output.array();

            // blockLen is where the original block starts, and eoc is its full length including
            // both size fields.
            int blockLen = ((ByteBuffer) tool.header.getBuffer()).remaining();
            long eoc = ((ByteBuffer) tool.body.getBuffer()).remaining();
            // cdEnd holds the central directory's start offset, where reading resumes after the
            // rebuilt block.
            long cdEnd = ((Long) tool.footer.getOffset()).longValue();
            // Sixteen bytes into the standard ZIP end record is the 4-byte central directory
            // offset field, so reading must stop right before it.
            int avoidBufLen = (int) ((Long) tool.trailer.getOffset()).longValue() + 16;

            RandomAccessFile fIn = new RandomAccessFile(apkPath, mode);
            byte[] data = new byte[8192];
            long dataLen = fIn.length();
            int offsetForCData = 0;
            long br;
            boolean hasBlock = false;
            boolean hasCdSizeAndOffset = false;
            boolean hasEoc = false;
            boolean hasCd = false;

            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // Each pass may first inject replacement bytes and then reads one chunk of at most
            // 8192 bytes. offsetForCData tracks the position in the original file, including bytes
            // that were skipped rather than read.
            while (offsetForCData < dataLen) {
                // digest the re-encoded block in place of the original one, then continue at the central directory
                if (hasBlock && !hasCd) {
                    messageDigest.update(outputBytes);
                    fIn.seek(cdEnd);
                    offsetForCData = (int) (offsetForCData + (long) eoc);
                    hasCd = true;
                }
                // digest the adjusted central directory offset instead of the stored one
                if (hasEoc && !hasCdSizeAndOffset) {
                    // cdSize is how much smaller the rebuilt block is. For example, a 200-byte
                    // block rebuilt as 150 bytes with the central directory at 1200 gives 50 and a
                    // new offset of 1150.
                    long cdSize = eoc - (long) output.remaining();
                    long offV = (Long) tool.footer.getOffset() - cdSize;
                    int cdSize2 = (int) offV;
                    // The value is written little-endian, as ZIP stores it.
                    messageDigest.update(
                            new byte[]{
                                    (byte) cdSize2,
                                    (byte) (cdSize2 >> 8),
                                    (byte) (cdSize2 >> 16),
                                    (byte) (cdSize2 >>> 24)
                            }
                    );
                    // The stored 4-byte field is skipped in the file because its replacement was
                    // just digested.
                    fIn.skipBytes(4);
                    offsetForCData += 4;
                    hasCdSizeAndOffset = true;
                }
                int br2;
                // The chunk is cut short so that it ends exactly at the block start or at the
                // offset field. Each cut happens only once, in that order.
                if (!hasBlock && offsetForCData + 8192 > blockLen) {
                    hasBlock = true;
                    br2 = blockLen - offsetForCData;
                } else if (!hasEoc && offsetForCData + 8192 > avoidBufLen) {
                    br2 = avoidBufLen - offsetForCData;
                    hasEoc = true;
                } else {
                    // Otherwise a full 8192 bytes are read, or whatever is left of the file.
                    if (dataLen - (long) offsetForCData > 8192) {
                        br = 8192;
                    } else {
                        br = dataLen - (long) offsetForCData;
                    }
                    br2 = (int) br;
                }
                br = fIn.read(data, 0, br2);
                // End of file stops the loop even if the counter has not reached the length.
                if (br != -1) {
                    messageDigest.update(data, 0, (int) br);
                    offsetForCData = (int) ((long) offsetForCData + br);
                } else {
                    break;
                }
            }
            fIn.close();
            byte[] digestBytes = messageDigest.digest();
            // Only the hex text of the digest is returned, and the raw bytes are discarded.
            return com.xiaomi.gamecenter.channel.signature.util.HexCodec.encode(digestBytes);
        }
    }

    /**
     * Reads exactly length bytes at offset into a new little-endian buffer and moves the file
     * pointer. A short file makes readFully throw.
     */
    private static ByteBuffer readRange(RandomAccessFile inputFile, long offset, int length)
            throws IOException {
        ByteBuffer result = ByteBuffer.allocate(length);
        result.order(ByteOrder.LITTLE_ENDIAN);
        inputFile.seek(offset);
        inputFile.readFully(result.array(), result.arrayOffset(), result.capacity());
        return result;
    }

    /**
     * Lays the block out as leading size, then each pair as an 8-byte length, a 4-byte id and the
     * value, then the trailing size and the two magic words. It is the inverse of
     * parseIdValuePairs.
     */
    private static ByteBuffer encodeSigningBlock(Map<Integer, ByteBuffer> config) {
        if (config == null || config.isEmpty()) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{39071, 248, 250, 235, 209, 250, 232, 222, 239, 244, 201, 173, 204, 252, 247, 250, 242, 250, 221, 243, 240, 252, 244, 191, 179, 191, 246, 251, 191, 233, 254, 243, 234, 250, 191, 239, 254, 246, 237, 191, 246, 236, 191, 250, 242, 239, 235, 230}));
        }
        // The start of 24 counts the trailing size and magic, and each pair adds 12 for its length
        // and id. For example, one 10-byte value gives 46 and a 54-byte buffer.
        long totalSize = 24;
        for (Map.Entry<Integer, ByteBuffer> entry : config.entrySet()) {
            totalSize += entry.getValue().remaining() + 12;
        }
        long capacity = 8 + totalSize;
        ByteBuffer content = ByteBuffer.allocate((int) capacity);
        content.order(ByteOrder.LITTLE_ENDIAN);
        content.putLong(totalSize);
        for (Map.Entry<Integer, ByteBuffer> entry : config.entrySet()) {
            ByteBuffer buffer = entry.getValue();
            // The length field counts the 4-byte id plus the value, not itself.
            long itemLen = 4 + buffer.remaining();
            content.putLong(itemLen);
            content.putInt(entry.getKey());
            // Values are copied from their backing arrays starting at their positions, so each
            // must be array-backed. Their positions are left unchanged.
            content.put(buffer.array(), buffer.arrayOffset() + buffer.position(),
                    buffer.remaining());
        }
        content.putLong(totalSize);
        content.putLong(2334950737559900225L);
        content.putLong(3617552046287187010L);
        // Any space left over would mean the size estimate and the bytes written disagree.
        if (content.remaining() > 0) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{50874, 221, 223, 212, 223, 200, 219, 206, 223, 244, 223, 205, 251, 202, 209, 236, 136, 233, 217, 210, 223, 215, 223, 248, 214, 213, 217, 209, 154, 223, 200, 200, 213, 200}));
        }
        ((Buffer) content).flip();
        // After the flip, remaining equals the whole block length, which digestFile compares with
        // the original length.
        return content;
    }

    private static Map<Integer, ByteBuffer> parseIdValuePairs(ByteBuffer blockContent)
            throws ZipFormatException {
        if (blockContent.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{44274, 176, 139, 134, 151, 176, 135, 148, 148, 151, 128, 210, 144, 139, 134, 151, 210, 157, 128, 150, 151, 128, 210, 159, 135, 129, 134, 210, 144, 151, 210, 158, 155, 134, 134, 158, 151, 210, 151, 156, 150, 155, 147, 156}));
        }
        // Takes the pair area between the 8-byte leading size and the 24-byte footer.
        ByteBuffer result = ZipEocdReader.sliceFromTo(blockContent, 8,
                blockContent.capacity() - 24);
        Map<Integer, ByteBuffer> contents = new LinkedHashMap<Integer, ByteBuffer>();
        int offset = 0;
        while (result.hasRemaining()) {
            // This counter is the 1-based number of the entry being read and appears in the error
            // messages.
            offset++;
            if (result.remaining() < 8) {
                throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{12909, 36, 3, 30, 24, 11, 11, 4, 14, 4, 8, 3, 25, 77, 9, 12, 25, 12, 77, 25, 2, 77, 31, 8, 12, 9, 77, 30, 4, 23, 8, 77, 2, 11, 77, 44, 61, 38, 77, 62, 4, 10, 3, 4, 3, 10, 77, 47, 1, 2, 14, 6, 77, 8, 3, 25, 31, 20, 77, 78}))
                        .append(offset).toString());
            }
            long itemLength = result.getLong();
            String lengthLabel = decrypt_string.decrypt(new int[]{23404, 76, 31, 5, 22, 9, 76, 3, 25, 24, 76, 3, 10, 76, 30, 13, 2, 11, 9, 86, 76});
            String entryPrefix = decrypt_string.decrypt(new int[]{40957, 188, 173, 182, 221, 174, 148, 154, 147, 148, 147, 154, 221, 191, 145, 146, 158, 150, 221, 152, 147, 137, 143, 132, 221, 222});
            // A length must cover at least the 4-byte id and fit in an int.
            if (itemLength < 4 || itemLength > 2147483647) {
                throw new ZipFormatException(new StringBuilder(entryPrefix)
                        .append(offset)
                        .append(lengthLabel)
                        .append(itemLength).toString());
            }
            // The end of the entry is fixed before reading, so the position can be set there
            // regardless of how far the reads below advance.
            int nextPos = result.position() + (int) itemLength;
            if (itemLength > result.remaining()) {
                throw new ZipFormatException(new StringBuilder(entryPrefix)
                        .append(offset)
                        .append(lengthLabel)
                        .append(itemLength).append(decrypt_string.decrypt(new int[]{43009, 45, 33, 96, 119, 96, 104, 109, 96, 99, 109, 100, 59, 33}))
                        .append(result.remaining()).toString());
            }
            int iid = result.getInt();
            itemLength -= 4;
            ByteBuffer content = ZipEocdReader.getByteBuffer(result, (int) itemLength);
            // If an id repeats, the later value replaces the earlier one and keeps the first
            // entry's position in the map.
            contents.put(iid, content);
            ((Buffer) result).position(nextPos);
        }
        // A block with no pairs at all is a format error.
        if (contents.isEmpty()) {
            throw new ZipFormatException(new StringBuilder(decrypt_string.decrypt(new int[]{6929, 127, 126, 101, 49, 121, 112, 103, 116, 49, 88, 117, 60, 71, 112, 125, 100, 116, 49, 65, 112, 120, 99, 49, 120, 127, 49, 80, 65, 90, 49, 66, 120, 118, 127, 120, 127, 118, 49, 83, 125, 126, 114, 122, 49, 116, 127, 101, 99, 104, 49, 50}))
                    .append(offset)
                    .toString());
        }
        return contents;
    }

}
