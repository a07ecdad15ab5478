/*
 * Adapts a RandomAccessFile to SeekableSource so hashSource can read chunks from a file. The file
 * is opened in the constructor and stays open until close.
 */
package com.ss.android.filehash;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSource implements SeekableSource {
   private final RandomAccessFile file;

   public FileSource(File file) throws FileNotFoundException {
      this.file = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{28314, 232}));
   }

   @Override
   public long length() throws IOException {
      return this.file.length();
   }

   @Override
   public void close() throws IOException {
      this.file.close();
   }

   @Override
   public int read(byte[] buf, int offset, int len) throws IOException {
      return this.file.read(buf, offset, len);
   }

   /**
    * Moves to the absolute offset; len is ignored.
    */
   @Override
   public void seek(long offset, long len) throws IOException {
      this.file.seek(offset);
   }
}
