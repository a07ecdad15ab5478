/*
 * Computes a hex digest of a file, either over the whole content or over evenly spaced fixed-size
 * chunks, and checks a stored fingerprint against a freshly computed one. hashFileSampled and
 * compareSource both reach hashSource, which reads through a SeekableSource via digestChunk and
 * always closes that source when done. A sampled result carries a header holding the encoded chunk
 * count and size, and parseFingerprint reads those back into a Fingerprint. compareSource uses
 * them to rehash the file with the same parameters before comparing.
 */
package com.ss.android.filehash;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Objects;

public class FileHasher {
   /**
    * Maps a 4-bit value (0–15) to its lowercase hex character.
    */
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   /**
    * With 9 chunks of 8192 bytes (73728 bytes sampled), hashSource hashes the whole file instead
    * whenever 73728 exceeds 80% of the size, which is roughly any file under 92160 bytes.
    */
   public static String hashFile(File file) {
      return hashFileSampled(file, 9, 8192L);
   }

   /**
    * The opened FileSource is closed by hashSource's finally block, not here.
    */
   private static String openAndHashSampled(File file, int chunkCount, long chunkSize) throws Exception {
      FileSource src = new FileSource(file);
      return hashSource(src, chunkCount, chunkSize);
   }

   /**
    * Returns the fallback string for a null or missing file, or when hashing throws anything; the
    * error is only printed.
    */
   public static String hashFileSampled(File file, int chunkCount, long chunkSize) {
      String fallback = decrypt_string.decrypt(new int[]{63778});
      if (file != null) {
         try {
            if (file.exists()) {
               return openAndHashSampled(file, chunkCount, chunkSize);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return fallback;
   }

   // Inverse of encodeLong.
   private static long decodeLong(String hex) throws RuntimeException {
      long v;
      try {
         v = Long.parseLong(hex, 16);
      } catch (Throwable e) {
         // Parse errors are rethrown unchecked with the offending text appended, which
         // compareSource reports as 4.
         throw new RuntimeException(decrypt_string.decrypt(new int[]{7364, 176, 176, 169, 160, 241, 228, 160, 161, 167, 182, 189, 180, 176, 138, 177, 169, 228, 161, 182, 182, 171, 182, 232, 228, 170, 177, 169, 228, 249, 228}) + hex);
      }
      // Example: "af" is 175, and (175 - 31) >> 4 = 9, which matches encodeLong(9).
      return v - 31L >> 4;
   }

   public static int compareFile(String fingerprint, File file) {
      return compareSource(fingerprint, file, null);
   }

   // Returns 0 on match, 1 on mismatch, 2 for an empty fingerprint, 3 for an unsupported version,
   // 4 for an unparsable fingerprint, 5 for a missing or empty source, 6 if hashing failed, 99 on other errors.
   public static int compareSource(String fingerprint, File file, SeekableSource src) {
      if (fingerprint != null && fingerprint.length() != 0) {
         // Breaking out means a non-empty src was given; a file that exists leaves the block
         // normally. An empty src is closed here because hashSource, which normally closes it,
         // will not run.
         sourceCheck:
         {
            if (src != null) {
               try {
                  if (src.length() > 0L) {
                     break sourceCheck;
                  }
               } catch (Throwable e) {
                  return 99;
               }
               try {
                  src.close();
               } catch (Throwable ignored) {
               }
               return 5;
            } else if (file == null) {
               return 5;
            } else {
               try {
                  if (!file.exists()) {
                     return 5;
                  }
               } catch (Throwable e) {
                  return 99;
               }
            }
         }
         // These -1 defaults remain when parseFingerprint returns null, which makes hashSource
         // hash the whole content.
         int chunkCount = -1;
         long chunkSize = -1L;
         Fingerprint fp = null;
         try {
            fp = parseFingerprint(fingerprint);
         } catch (Throwable e) {
            return 4;
         }
         try {
            if (fp != null) {
               // A version above 1 is parsed only that far, so its chunk fields are never read.
               if (fp.getVersion(fp) > 1) {
                  return 3;
               }
               chunkCount = fp.getChunkCount(fp);
               chunkSize = fp.getChunkSize(fp);
            }
            String actual;
            try {
               actual = src != null ? hashSource(src, chunkCount, chunkSize) : openAndHashSampled(file, chunkCount, chunkSize);
            } catch (Throwable e) {
               e.printStackTrace();
               actual = null;
            }
            if (actual != null && actual.length() != 0) {
               // With no header, or with version 1 and mode 1, the whole strings are compared.
               // Otherwise the new result is parsed and its chunk count, size and hash are
               // compared field by field, so a bare whole-file result cannot match.
               if (fp != null && (fp.getVersion(fp) != 1 || fp.getMode(fp) != 1)) {
                  if (fp.getHash(fp) != null) {
                     Fingerprint actualFp = null;
                     try {
                        actualFp = parseFingerprint(actual);
                     } catch (Throwable ignored) {
                     }
                     if (actualFp != null && fp.getChunkCount(fp) == actualFp.getChunkCount(actualFp) && fp.getChunkSize(fp) == actualFp.getChunkSize(actualFp) && fp.getHash(fp).equals(actualFp.getHash(actualFp))) {
                        return 0;
                     }
                  }
               } else if (actual.equals(fingerprint)) {
                  return 0;
               }
               return 1;
            }
            // Reached when hashing threw or produced an empty string.
            return 6;
         } catch (Throwable e) {
            return 99;
         }
      } else {
         return 2;
      }
   }

   // Digests the whole source, or chunkCount evenly spaced chunks of chunkSize bytes; the sampled form gets a header prefix.
   private static String hashSource(SeekableSource src, int chunkCount, long chunkSize) throws Exception {
      MessageDigest digest = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{16426, 103, 110, 31}));
      if (digest == null) {
         return decrypt_string.decrypt(new int[]{14574});
      }

      try {
         long fileSize = src.length();
         // Falls back to a single chunk spanning the whole source when either parameter is not
         // positive or the samples would cover more than 80% of it. For an empty source this
         // leaves chunkSize at 0, and the digest covers no bytes.
         if (chunkCount <= 0 || chunkSize <= 0L || (long) chunkCount * chunkSize > 8L * fileSize / 10L) {
            chunkSize = fileSize;
            chunkCount = 1;
         }

         byte[] buf = new byte[8192];
         long offset = 0L;
         // The first chunk always starts at offset 0.
         digestChunk(src, digest, buf, 0L, chunkSize);
         if (chunkCount > 2) {
            // The bytes not sampled are shared evenly between the chunkCount-1 gaps. Example:
            // 200000 bytes with 9×8192 gives (200000-73728)/8 = 15784, so middle chunks start at
            // multiples of 23976.
            long gap = (fileSize - (long) chunkCount * chunkSize) / (long) (chunkCount - 1);

            for (int chunk = 1; chunk < chunkCount - 1; ++chunk) {
               offset += chunkSize + gap;
               digestChunk(src, digest, buf, offset, chunkSize);
            }
         }

         if (chunkCount > 1) {
            // The last chunk is anchored to the end, so the tail is sampled even when the gap
            // division truncates.
            digestChunk(src, digest, buf, fileSize - chunkSize, chunkSize);
         }

         byte[] digestBytes = digest.digest();
         String hashHex = toHex(digestBytes);
         // A whole-file hash is returned bare, and only sampled hashes get the header.
         if (chunkCount == 1 && chunkSize == fileSize) {
            return hashHex;
         }

         return formatHeader(chunkCount, chunkSize) + decrypt_string.decrypt(new int[]{57800, 243}) + hashHex;
      } finally {
         // Closes the source on every path, and close failures are ignored.
         try {
            src.close();
         } catch (Throwable ignored) {
         }
      }
   }

   /**
    * Positions the source at offset, then feeds exactly chunkSize bytes to the digest in reads of
    * at most buf.length bytes.
    */
   private static void digestChunk(SeekableSource src, MessageDigest digest, byte[] buf, long offset, long chunkSize) throws IOException {
      src.seek(offset, chunkSize);
      long readLen = 0L;

      int n;
      for (; readLen < chunkSize; readLen += (long) n) {
         // The cast cannot overflow because the length is capped at buf.length.
         n = src.read(buf, 0, (int) Math.min(chunkSize - readLen, (long) buf.length));
         // A short read (0, or -1 at end of file) aborts the hash with the byte counts, rather
         // than looping forever.
         if (n <= 0) {
            throw new IOException(decrypt_string.decrypt(new int[]{42394, 239, 234, 254, 251, 238, 255, 201, 251, 247, 234, 246, 255, 186, 239, 244, 255, 226, 234, 255, 249, 238, 255, 254, 186, 232, 255, 251, 254, 217, 245, 239, 244, 238, 186, 166, 167, 186, 170, 182, 186, 232, 255, 251, 254, 217, 245, 239, 244, 238, 186, 167, 186}) + n + decrypt_string.decrypt(new int[]{14655, 19, 31, 77, 90, 94, 91, 107, 80, 75, 94, 83, 124, 80, 74, 81, 75, 31, 2, 31}) + readLen + decrypt_string.decrypt(new int[]{16299, 135, 139, 216, 202, 198, 219, 199, 206, 248, 194, 209, 206, 139, 150, 139}) + chunkSize);
         }

         digest.update(buf, 0, n);
      }

   }

   /**
    * Emits two characters per byte, high nibble first; for example, 0xAB becomes "ab". A null
    * array throws NullPointerException.
    */
   private static String toHex(byte[] data) {
      Objects.requireNonNull(data, decrypt_string.decrypt(new int[]{54810, 120, 99, 110, 127, 105, 58, 115, 105, 58, 116, 111, 118, 118}));
      char[] hex = new char[data.length * 2];
      int chPos = 0;
      int bPos = 0;

      for (int dataOffset = bPos; dataOffset < data.length + bPos; ++dataOffset) {
         int b = data[dataOffset + 0] & 255;
         int nextPos = chPos + 1;
         char[] digits = HEX_DIGITS;
         hex[chPos] = digits[b >> 4];
         chPos = nextPos + 1;
         hex[nextPos] = digits[b & 15];
      }

      return new String(hex, 0, data.length * 2);
   }

   private static String formatHeader(int chunkCount, long chunkSize) {
      // The header is a prefix, then the encoded chunk count, a separator, and the encoded chunk
      // size.
      return decrypt_string.decrypt(new int[]{20441, 173, 173, 180, 189, 236, 227, 232, 227, 232, 227}) + encodeLong(chunkCount) + decrypt_string.decrypt(new int[]{54842, 93}) + encodeLong(chunkSize);
   }

   /**
    * Returns null for text without the header prefix. Missing header fields throw out-of-bounds or
    * number-format errors, which compareSource maps to 4.
    */
   private static Fingerprint parseFingerprint(String fingerprint) throws Exception {
      if (!fingerprint.startsWith(decrypt_string.decrypt(new int[]{36873, 125, 125, 100, 109, 60, 51}))) {
         return null;
      } else {
         String[] items = fingerprint.split(decrypt_string.decrypt(new int[]{14834, 201}));
         String[] header = items[0].split(decrypt_string.decrypt(new int[]{47694, 116}));
         Fingerprint f = new Fingerprint();
         f.setVersion(f, Integer.parseInt(header[1]));
         if (f.getVersion(f) > 1) {
            return f;
         } else {
            f.setMode(f, Integer.parseInt(header[2]));
            String[] parts = header[3].split(decrypt_string.decrypt(new int[]{9536, 39}));
            f.setChunkCount(f, (int)decodeLong(parts[0]));
            f.setChunkSize(f, decodeLong(parts[1]));
            f.setHash(f, items[1]);
            return f;
         }
      }
   }

   private static String encodeLong(long v) {
      // Example: 8192 << 4 = 131072, and adding 31 gives 0x2001f.
      return Long.toHexString((v << 4) + 31L);
   }

   /**
    * Holds the fields read by parseFingerprint, which is the only place one is created. The static
    * accessors take the instance explicitly, and callers pass the same object twice.
    */
   public static class Fingerprint {
      private int version;
      private int mode;
      private int chunkCount;
      private long chunkSize;
      private String hash;

      private Fingerprint() {
      }

      public static int getVersion(FileHasher.Fingerprint fingerprint) {
         return fingerprint.version;
      }

      public static int getMode(FileHasher.Fingerprint fingerprint) {
         return fingerprint.mode;
      }

      public static int getChunkCount(FileHasher.Fingerprint fingerprint) {
         return fingerprint.chunkCount;
      }

      public static long getChunkSize(FileHasher.Fingerprint fingerprint) {
         return fingerprint.chunkSize;
      }

      public static String getHash(FileHasher.Fingerprint fingerprint) {
         return fingerprint.hash;
      }

      public static int setVersion(FileHasher.Fingerprint fingerprint, int version) {
         return fingerprint.version = version;
      }

      public static int setMode(FileHasher.Fingerprint fingerprint, int mode) {
         return fingerprint.mode = mode;
      }

      public static int setChunkCount(FileHasher.Fingerprint fingerprint, int chunkCount) {
         return fingerprint.chunkCount = chunkCount;
      }

      public static long setChunkSize(FileHasher.Fingerprint fingerprint, long chunkSize) {
         return fingerprint.chunkSize = chunkSize;
      }

      public static String setHash(FileHasher.Fingerprint fingerprint, String hash) {
         return fingerprint.hash = hash;
      }
   }
}
