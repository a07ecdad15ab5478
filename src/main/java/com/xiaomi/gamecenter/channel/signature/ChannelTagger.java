/*
 * Stores an encrypted channel string at the end of a ZIP archive, inside the
 * end-of-central-directory (EOCD) comment, and later reads, hashes or strips it. writeChannelTag
 * encrypts the string with aesEncrypt and appends a block made of the cipher bytes, then their
 * length as a little-endian 16-bit value, then MagicBytes.MAGIC. It also enlarges the EOCD comment
 * length to cover that block. readChannelTag, digestFile, removeChannelTag and hasTrailerMagic all
 * begin with the last MAGIC.length bytes of the file and walk backwards through that same layout,
 * so the block has to end the file. aesEncrypt and aesDecrypt build the key and cipher the same
 * way, so a tag reads back only through that pair.
 */
package com.xiaomi.gamecenter.channel.signature;

import com.common.decrypt_string;
import com.xiaomi.gamecenter.channel.signature.zip.ZipEocdReader;
import com.xiaomi.gamecenter.channel.signature.zip.ZipEocdUtil;
import com.xiaomi.gamecenter.channel.signature.zip.ZipFormatException;
import com.xiaomi.gamecenter.channel.signature.util.HexCodec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ChannelTagger {

    /**
     * Walks the trailer from the end. It checks the magic, reads the length field just before it,
     * then reads that many bytes before the length field and decrypts them. For a 1000-byte file
     * with 32 channel bytes and an M-byte magic, the length field sits at 998 − M and the channel
     * bytes start at 966 − M. Throws when the magic is absent or the stored length is not
     * positive.
     */
    public static String readChannelTag(File file) throws Exception {
        RandomAccessFile raf = null;
        try {
            raf =  new RandomAccessFile(file, decrypt_string.decrypt(new int[]{13467,233}));
            long index = raf.length();

            byte[] magicBuf = new byte[MagicBytes.MAGIC.length];
            raf.seek(index - magicBuf.length);   // seek to start of magic
            raf.readFully(magicBuf);

            if (!matchesMagic(magicBuf)) {
                throw new Exception(decrypt_string.decrypt(new int[]{61091,217,202,211,131,213,146,131,206,194,196,202,192,131,205,204,215,131,197,204,214,205,199}));
            }
            //回退到channel字节组长度处：文件结束标志(6 bytes) + channel字节组长度(2 bytes)
            index = index - MagicBytes.MAGIC.length - 2;
            raf.seek(index);
            // The value is a signed short, so a stored length above 32767 comes back negative and
            // falls into the error branch below.
            short channelLen = readLittleEndianShort(raf);
            if (channelLen > 0) {
                index -= channelLen;
                raf.seek(index);
                byte[] channelBytes = new byte[channelLen];
                raf.readFully(channelBytes);
                // Any cipher failure arrives as the wrapped exception from aesDecrypt, and the
                // finally block still closes the file.
                byte[] decodeBytes = aesDecrypt(channelBytes);
                String result = new String(decodeBytes, decrypt_string.decrypt(new int[]{13,88,89,75,32,53}));
                return result;
            } else {
                throw new Exception(decrypt_string.decrypt(new int[]{13117,71,84,77,29,94,85,92,83,83,88,81,29,84,83,91,82,29,83,82,73,29,91,82,72,83,89}));
            }

        }finally {
            if (raf != null) {
                raf.close();
            }
        }
    }


    /**
     * Hashes the archive as though the channel block were absent and returns the digest as hex.
     * Returns null when the magic is missing or the stored length is not positive.
     */
    public static String digestFile(String file, String digestName)
            throws IOException, NoSuchAlgorithmException {
        RandomAccessFile f = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{62566,20}));
        long endIndex = f.length();

        byte[] magicBuf = new byte[MagicBytes.MAGIC.length];
        f.seek(endIndex - magicBuf.length);   // seek to start of magic
        f.readFully(magicBuf);
        if (!matchesMagic(magicBuf)) {
            f.close();
            return null;
        }

        // seek to the length field: from end 2 (length field) + MAGIC.length
        endIndex = endIndex - magicBuf.length - 2;
        f.seek(endIndex);
        short len = readLittleEndianShort(f);
        if (len > 0) {
            // Digest the file from the start without the channel block, then two zero bytes.
            endIndex = 0;
            f.seek(endIndex);

            MessageDigest digest = MessageDigest.getInstance(digestName);
            byte[] buffer = new byte[8192];
            // The hashed prefix stops len + 10 bytes before the end. With a six-byte magic, the
            // cut covers the two bytes before the channel bytes, the channel bytes, their length
            // field and the magic.
            long consumedEnd = f.length() - ( len + 6 + 4);
            long consumed = 0;
            while (consumed < consumedEnd) {
                long left = consumedEnd - consumed;
                // Each pass reads at most one buffer. A short read just advances consumed, and end
                // of file stops the loop early.
                if (left > 8192) {
                    left = 8192;
                }
                int read = f.read(buffer, 0, (int) left);
                if (read == -1) {
                    break;
                }
                consumed += read;
                digest.update(buffer, 0, read);
            }
            // The two zero bytes take the place of the two cut bytes that precede the channel
            // bytes. With a six-byte magic, the result therefore equals the digest of the file
            // removeChannelTag would leave, since it zeroes those two bytes and cuts the rest of
            // the tail.
            digest.update((byte) 0);
            digest.update((byte) 0);
            f.close();
            return HexCodec.encode(digest.digest());
        }
        f.close();
        return null;
    }

    /**
     * Reads exactly two bytes, low byte first, so 0x20 0x00 gives 32. readFully throws
     * EOFException when fewer than two bytes remain.
     */
    private static short readLittleEndianShort(DataInput input) throws IOException {
        byte[] buf = new byte[2];
        input.readFully(buf);
        return ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    /**
     * Writes the low 16 bits of num, low byte first, so 300 becomes 0x2C 0x01. Values above 65535
     * lose their upper bits.
     */
    private static void writeLittleEndianShort(int num, DataOutput stream) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) num);
        stream.write(buffer.array());
    }


    /**
     * Rejects a missing or non-regular file and a null or empty channel before anything is
     * written. The channel is encrypted first, so a cipher failure also leaves the file untouched.
     * An archive that already ends in the magic is left unchanged, with no error.
     */
    public static void writeChannelTag(File file, String channel) throws Exception {
        if ( file == null || !file.exists() || !file.isFile() || channel == null || channel.isEmpty()) {
            throw new Exception(decrypt_string.decrypt(new int[]{42325,37,52,39,52,56,117,48,39,39,58,39,117,121,117,51,60,57,48,117,111,117}) + file
                    + decrypt_string.decrypt(new int[]{18757,101,105,101,38,45,36,43,43,32,41,101,127,101}) + channel);
        }

        byte[] channelBytes = aesEncrypt(channel);
        BufferAndOffset eocd = null;
        if (file != null && file.exists() && file.isFile()) {
            RandomAccessFile raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{4909,95}));
            // Archives with bytes after the EOCD record are refused, because the block must end
            // the file for the readers to find it from the end.
            eocd = ZipEocdReader.read(raf);
            boolean hasBytes =
                    ZipEocdUtil.hasTrailingData(raf, eocd.getOffset());
            if (hasBytes) {
                throw new ZipFormatException(decrypt_string.decrypt(new int[]{45130,16,3,26,124,126,106,11,26,1,106,36,37,62,106,57,63,58,58,37,56,62,47,46}));
            }
        }

        // 22 bytes: EOCD record without a comment
        if (eocd.getBuffer().remaining() == 22) {
            RandomAccessFile raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{22642,0,5}));
            // With no comment and no trailing bytes, the last two bytes of the file are the EOCD
            // comment length field, which is overwritten in place.
            raf.seek(file.length() - 2);
            // The new comment is the whole block: with 32 channel bytes and an M-byte magic, the
            // field becomes 34 + M.
            int signatureLength = channelBytes.length + 2 + MagicBytes.MAGIC.length;
            writeLittleEndianShort(signatureLength, raf);
            raf.write(channelBytes);
            writeLittleEndianShort(channelBytes.length, raf);
            raf.write(MagicBytes.MAGIC);
            raf.close();
        } else if (!hasTrailerMagic(file)) {
            // Offset 20 in the EOCD record holds the comment length. The existing comment is kept,
            // and the block is appended after it.
            int commentLength = ZipEocdUtil.readCommentLength(eocd.getBuffer(), 20);
            int signatureLength = commentLength + channelBytes.length + 2 + MagicBytes.MAGIC.length;  // Comment, signature, length field and trailer magic
            RandomAccessFile raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{22642,0,5}));
            // Rewrites the comment length at EOCD offset + 20 so it covers both the old comment
            // and the block. A 10-byte comment plus 32 channel bytes gives 44 + M.
            raf.seek((eocd.getOffset() + 22 - 2));
            writeLittleEndianShort(signatureLength, raf);   // new comment length
            // The end of the existing comment is also the end of the file, given the trailing-data
            // check above.
            raf.seek((eocd.getOffset() + 22 + commentLength));
            raf.write(channelBytes);
            writeLittleEndianShort(channelBytes.length, raf);
            raf.write(MagicBytes.MAGIC);
            raf.close();
        }
    }



    /**
     * Parses the key from a constant hex string, requires it to be 16 bytes, and encrypts the
     * channel string's bytes in one doFinal call. Every failure inside the try, including the
     * checks here, is logged and rethrown as a new Exception with the cause attached.
     */
    public static byte[] aesEncrypt(String channle) throws Exception {
        byte [] b;
        try {
            b = hexToBytes(decrypt_string.decrypt(new int[]{43259,202,157,204,153,202,205,194,152,195,207,205,157,201,202,195,154,153,206,206,201,157,154,195,201,157,153,157,195,205,204,206,195}));
            // hexToBytes returns null only for an odd-length string.
            if (b == null) {
                System.out.print(decrypt_string.decrypt(new int[]{10397,214,248,228,91815,86759,243,232,241,241}));
                throw new Exception(decrypt_string.decrypt(new int[]{10397,214,248,228,91815,86759,243,232,241,241}));
            }

            if (b.length != 16) {
                throw new Exception(decrypt_string.decrypt(new int[]{4727,60,18,14,100104,85201,89210,95320,70,65,89402}));
            }

            SecretKeySpec sKeySpec = new SecretKeySpec(b, decrypt_string.decrypt(new int[]{56029,156,152,142}));
            Cipher cipher =
                    Cipher.getInstance(decrypt_string.decrypt(new int[]{8758,119,115,101,25,115,117,116,25,102,125,117,101,3,102,87,82,82,95,88,81}));
            cipher.init(Cipher.ENCRYPT_MODE, sKeySpec);
            return cipher.doFinal(channle.getBytes(decrypt_string.decrypt(new int[]{27167,74,75,89,50,39})));
        } catch (Exception ex) {
            System.out.println(decrypt_string.decrypt(new int[]{8303,46,42,60,94927,97193,96606,109898}));
            throw new Exception(decrypt_string.decrypt(new int[]{61064,201,205,219,113704,111950,97169,91495}), ex);
        }
    }

    /**
     * Mirrors aesEncrypt's key steps and transformation. The input must be exactly what aesEncrypt
     * produced, or doFinal throws and the failure is wrapped.
     */
    public static byte[] aesDecrypt(byte[] in) throws Exception {

        byte[] b;
        try {
            b = hexToBytes(decrypt_string.decrypt(new int[]{64267,58,109,60,105,58,61,50,104,51,63,61,109,57,58,51,106,105,62,62,57,109,106,51,57,109,105,109,51,61,60,62,51}));
            if (b == null) {
                System.out.print(decrypt_string.decrypt(new int[]{47734,61,19,15,128076,114700,24,3,26,26}));
                throw new Exception(decrypt_string.decrypt(new int[]{47734,61,19,15,128076,114700,24,3,26,26}));
            }

            if (b.length != 16) {
                throw new Exception(decrypt_string.decrypt(new int[]{5818,241,223,195,99269,83996,88247,94357,139,140,88567}));
            }

            SecretKeySpec sKeySpec = new SecretKeySpec(b, decrypt_string.decrypt(new int[]{56015,142,138,156}));
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{57646,111,107,125,1,107,109,108,1,126,101,109,125,27,126,79,74,74,71,64,73}));
            cipher.init(Cipher.DECRYPT_MODE, sKeySpec);
            return cipher.doFinal(in);
        } catch (Exception ex) {
            System.out.println(decrypt_string.decrypt(new int[]{61025,32,36,50,92034,112039,112464,90948}));
            throw new Exception(decrypt_string.decrypt(new int[]{39808,193,197,211,117024,114758,69273,69743}), ex);
        }
    }

    /**
     * Turns each pair of hex digits into one byte, narrowed to a signed value, so "0aff" gives
     * {10, -1}. Returns null for odd length and an empty array for an empty string.
     * Integer.parseInt throws NumberFormatException on a non-hex pair.
     */
    public static byte[] hexToBytes(String hexString) {

        int length = hexString.length();
        if (length % 2 == 1) {
            return null;
        }

        int byteLength = length / 2;

        byte[] result = new byte[byteLength];
        for (int i = 0; i != byteLength; i++) {
            int sub = i << 1;
            String digit = hexString.substring(sub, sub + 2);
            result[i] = (byte) Integer.parseInt(digit, 16);
        }

        return result;
    }

    /**
     * 删除文件末尾写入的channel
     */
    public static boolean removeChannelTag(File file) throws Exception {

        if (file == null || !file.exists() || !file.isFile()) {
            throw new Exception(decrypt_string.decrypt(new int[]{6714,74,91,72,91,87,26,95,72,72,85,72,26,22,26,92,83,86,95,26,0,26}) + file);
        }

        RandomAccessFile raf = null;
        try {
            //在file文件指定的位置读取数据的writer,用来改变File里面的内容
            raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{27867,169,172}));
            long index = raf.length();

            byte[] magicBuf = new byte[MagicBytes.MAGIC.length];
            raf.seek(index - magicBuf.length);   // seek to start of magic
            raf.readFully(magicBuf);

            if (!matchesMagic(magicBuf)) {
                throw new Exception(decrypt_string.decrypt(new int[]{21578,48,35,58,106,60,123,106,39,43,45,35,41,106,36,37,62,106,44,37,63,36,46}));
            }
            //回退到channel字节组长度处：文件结束标志(6 bytes) + channel字节组长度(2 bytes)
            index = index - MagicBytes.MAGIC.length - 2;
            raf.seek(index);
            short channelLen = readLittleEndianShort(raf);
            // Steps back over the channel bytes and two more, to the two bytes just before the
            // block. For a file tagged without an earlier comment, those two bytes are the EOCD
            // comment length, so writing 0 restores a comment-free record. The truncation then
            // keeps that field and drops the rest: a 1000-byte file with 32 channel bytes ends at
            // 966 − M.
            if (channelLen > 0) {
                index -= channelLen;
                index = index - 2;
                raf.seek(index);

                //把channel之前的2个字节改为0
                writeLittleEndianShort(0, raf);
                // cut off the channel bytes, their length field and the magic
                raf.setLength(file.length() - ( MagicBytes.MAGIC.length + channelLen + 2));

                raf.close();
                return true;

            } else {
                throw new Exception(decrypt_string.decrypt(new int[]{39580,230,245,236,188,255,244,253,242,242,249,240,188,245,242,250,243,188,242,243,232,188,250,243,233,242,248}));
            }

        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }


    /**
     * Compares byte for byte, and a buffer of any other length counts as a mismatch.
     */
    private static boolean matchesMagic(byte[] buf) {
        if (buf.length != MagicBytes.MAGIC.length) {
            return false;
        }
        for (int i = 0; i < MagicBytes.MAGIC.length; i++) {
            if (buf[i] != MagicBytes.MAGIC[i]) {
                return false;
            }
        }
        return true;
    } 
    
        /**
     * 先读取并解密channel，再删除文件末尾写入的channel
     */
    public static boolean removeVerifiedChannelTag(File file) throws Exception {

        if (file == null || !file.exists() || !file.isFile()) {
            throw new Exception(decrypt_string.decrypt(new int[]{35306,154,139,152,139,135,202,143,152,152,133,152,202,198,202,140,131,134,143,202,208,202}) + file);
        }

        // The decoded value is discarded. The call only makes this method throw, before anything
        // is written, when the magic is missing, the length is not positive or decryption fails.
        readChannelTag(file);
            
        RandomAccessFile raf = null;
        try {
            //在file文件指定的位置读取数据的writer,用来改变File里面的内容
            raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{9941,167,162}));
            long index = raf.length();

            byte[] magicBuf = new byte[MagicBytes.MAGIC.length];
            raf.seek(index - magicBuf.length);   // seek to start of magic
            raf.readFully(magicBuf);

            if (!matchesMagic(magicBuf)) {
                throw new Exception(decrypt_string.decrypt(new int[]{41940,174,189,164,244,162,229,244,185,181,179,189,183,244,186,187,160,244,178,187,161,186,176}));
            }
            //回退到channel字节组长度处：文件结束标志(6 bytes) + channel字节组长度(2 bytes)
            index = index - MagicBytes.MAGIC.length - 2;
            raf.seek(index);
            short channelLen = readLittleEndianShort(raf);
            // Performs the same zeroing and truncation as removeChannelTag, reached only after the
            // tag has decrypted.
            if (channelLen > 0) {
                index -= channelLen;
                index = index - 2;
                raf.seek(index);

                //把channel之前的2个字节改为0
                writeLittleEndianShort(0, raf);
                // cut off the channel bytes, their length field and the magic
                raf.setLength(file.length() - ( MagicBytes.MAGIC.length + channelLen + 2));

                raf.close();
                return true;

            } else {
                throw new Exception(decrypt_string.decrypt(new int[]{29063,253,238,247,167,228,239,230,233,233,226,235,167,238,233,225,232,167,233,232,243,167,225,232,242,233,227}));
            }

        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }    

    /**
     * Opens the archive as a JarFile, looks up one named entry, and scans for the first entry
     * whose name matches a regular expression. result starts true and is never changed, so the
     * not-found and IOException paths also return true.
     */
    public static boolean hasChannelEntry(File file) {
        boolean result = true;
        try {
            JarFile jarFile = new JarFile(file);
            JarEntry jarEntry = jarFile.getJarEntry(decrypt_string.decrypt(new int[]{29274,23,31,14,27,119,19,20,28,117,23,27,20,19,28,31,9,14,116,23,28}));
            JarEntry secondEntry = null;
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                if (entry.getName().matches(decrypt_string.decrypt(new int[]{40267,6,14,31,10,102,2,5,13,100,23,60,96,23,101,24,13}))) {
                    secondEntry = jarFile.getJarEntry(entry.getName());
                    break;
                }
            }
            if (jarEntry != null && secondEntry != null) {
                return true;
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks only the last MAGIC.length bytes. writeChannelTag relies on it to leave an already
     * tagged archive alone.
     */
    private static boolean hasTrailerMagic(File file) throws IOException {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{60670,140}));
            long index = raf.length();

            byte[] magicBuf = new byte[MagicBytes.MAGIC.length];
            raf.seek(index - magicBuf.length);   // seek to start of magic
            raf.readFully(magicBuf);
            return matchesMagic(magicBuf);
        } finally {
            if (raf != null) {
                raf.close();
            }
        }
    }


    /**
     * Joins the four public fields with labels. None of the static methods here read or set these
     * fields.
     */
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{38848,173,131,175,174,180,165,174,180,133,174,180,178,185,224,250,224}) + header
                + decrypt_string.decrypt(new int[]{17191,7,11,7,74,116,68,79,66,74,66,113,21,101,75,72,68,76,7,29,7}) + body
                + decrypt_string.decrypt(new int[]{21954,226,238,226,175,129,167,172,182,176,163,174,134,171,176,226,248,226}) + footer
                + decrypt_string.decrypt(new int[]{19869,189,177,189,240,216,242,254,249,189,167,189}) + trailer
                ;
    }


    /**
     * These fields use the type ZipEocdReader.read returns, which holds a buffer and a file
     * offset.
     */
    public BufferAndOffset header;
    public BufferAndOffset body;
    public BufferAndOffset footer;
    public BufferAndOffset trailer;
}
