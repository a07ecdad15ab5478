/*
 * Exposes a window of a FileChannel, starting at a fixed channel offset, as a random-access byte
 * source that can be sliced and read into buffers. Every slice keeps the same channel object and
 * adds its own offset, so a position passed to a slice is relative to that slice's start.
 * checkRange validates each slice and read request against size() before any channel access. Reads
 * lock on the shared channel so that setting its position and reading stay paired across threads.
 */
package com.bytedance.sdk.component.panglearmor.channel;

import com.common.decrypt_string;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelSource implements RandomAccessSource {
  /**
   * Shared by this source and every slice made from it; readFully locks on this object.
   */
  private final FileChannel channel;
  private final long length;
  /**
   * Absolute channel position of this source's byte 0. A slice at position 10 of a source with
   * offset 100 gets offset 110.
   */
  private final long offset;

  /**
   * Rejects a negative offset or a negative length with IndexOutOfBoundsException before any field
   * is set.
   */
  public FileChannelSource(final FileChannel fileChannel, long offset, long length) {
    if (offset < 0) {
      throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{5018, 245, 252, 252, 233, 255, 238, 160, 186})
              + offset);
    } else if (length >= 0) {
      this.channel = fileChannel;
      this.offset = offset;
      this.length = length;
    } else {
      throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{23275, 152, 130, 145, 142, 209, 203}) + length);
    }
  }

  @Override
  public RandomAccessSource slice(long position, long count) {
    return createSlice(position, count);
  }


  /**
   * Returns this source itself when the requested range covers all of it, for example (0, size());
   * otherwise it builds a new source on the same channel.
   */
  public FileChannelSource createSlice(long position, long count) {
    long size = size();
    checkRange(position, count, size);
    if (position == 0 && count == size) {
      return this;
    }
    return new FileChannelSource(this.channel, this.offset + position, count);
  }


  @Override
  public long size() {
    long currentLength = this.length;
    // -1 means the source spans the whole channel
    if (currentLength == -1) {
      try {
        return this.channel.size();
      } catch (IOException ignored) {
        return 0L;
      }
    } else {
      return currentLength;
    }
  }


  /**
   * Reads exactly count bytes from the given relative position into the buffer at its current
   * position, which then advances by count. The buffer's limit is left as it was. Fails with
   * BufferOverflowException before any read if the buffer has fewer than count bytes of room, and
   * with EOFException if the channel ends early.
   */
  public void readFully(long position, int count, ByteBuffer byteBuffer) throws IOException {
    checkRange(position, count, size());
    if (count == 0) {
      return;
    }
    if (count <= byteBuffer.remaining()) {
      long channelPosition = this.offset + position;
      int limit = byteBuffer.limit();
      try {
        // channel.read fills up to the buffer's remaining space, so narrowing the limit stops it
        // from reading past count bytes.
        byteBuffer.limit(byteBuffer.position() + count);
        int remaining = count;
        // A single read may return fewer bytes than asked for, so the loop repeats from the
        // advanced channel position until all count bytes arrive.
        while (remaining > 0) {
          // Position and read happen under one lock because another thread using the same channel
          // could move the position between the two calls.
          synchronized (this.channel) {
            this.channel.position(channelPosition);
            int read = this.channel.read(byteBuffer);
            if (read < 0) {
              throw new EOFException("End of channel reached before " + count + " bytes were read");
            }
            channelPosition += read;
            remaining -= read;
          }
        }
      } finally {
        // Restores the caller's limit even when a read throws.
        byteBuffer.limit(limit);
      }
    } else {
      throw new BufferOverflowException();
    }
  }


  @Override
  public ByteBuffer read(long position, int count) throws IOException {
    // Allocates a heap buffer of exactly count bytes, fills it, and flips it so that position is 0
    // and limit is count, ready for the caller to read.
    if (count >= 0) {
      ByteBuffer buffer = ByteBuffer.allocate(count);
      readFully(position, count, buffer);
      buffer.flip();
      return buffer;
    }
    throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{14291, 160, 186, 169, 182, 233, 243}) + count);
  }

  /**
   * Requires position >= 0, count >= 0 and position + count <= totalSize. With totalSize 100, (90,
   * 10) passes and (90, 11) throws; (100, 0) passes as an empty range at the end.
   */
  private static void checkRange(long position, long count, long totalSize) {
    if (position < 0) {
      throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{45466, 245, 252, 252, 233, 255, 238, 160, 186})
              + position);
    } else if (count >= 0) {
      String closingText = decrypt_string.decrypt(new int[]{41900, 133});
      String sizePrefix = decrypt_string.decrypt(new int[]{46361, 48, 57, 39, 57, 106, 118, 108, 107, 122, 124, 57, 106
              , 112, 99, 124, 57, 49});
      if (position > totalSize) {
        throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{24162, 13, 4, 4, 17, 7, 22, 66, 74}) + position
                + sizePrefix + totalSize + closingText);
      } else if (position + count < position) {
        // position + count overflowed
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{24162, 13, 4, 4, 17, 7, 22, 66, 74}));
        sb.append(position);
        sb.append(decrypt_string.decrypt(new int[]{63129, 176, 185, 178, 185, 234, 240, 227, 252,
                185, 177}));
        sb.append(count);
        sb.append(decrypt_string.decrypt(new int[]{32581, 108, 101, 42, 51, 32, 55, 35, 41, 42, 50}));
        throw new IndexOutOfBoundsException(sb.toString());
      } else if (position + count > totalSize) {
        throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{24162, 13, 4, 4, 17, 7, 22, 66, 74}) + position +
                decrypt_string.decrypt(new int[]{63129, 176, 185, 178, 185, 234, 240, 227, 252, 185, 177}) + count +
                sizePrefix + totalSize + closingText);
      }
    } else {
      throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{14854, 117, 111, 124, 99, 60, 38}) + count);
    }
  }
}
