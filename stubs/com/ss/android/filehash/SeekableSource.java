// Stand-in for the file-hash SDK's random-access source interface (outside code, not in this source).
package com.ss.android.filehash;

import java.io.IOException;

public interface SeekableSource {
   long length() throws IOException;

   void close() throws IOException;

   int read(byte[] buf, int offset, int len) throws IOException;

   void seek(long offset, long len) throws IOException;
}
