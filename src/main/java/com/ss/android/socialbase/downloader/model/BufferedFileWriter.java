/*
 * Writes download data to a file through a buffered stream opened on a RandomAccessFile's
 * descriptor. Writes go out in blocks, while seek, truncate and sync act on the same open file.
 * Both objects share one descriptor and one file position, so seek decides where the stream's next
 * drained bytes land.
 */
package com.ss.android.socialbase.downloader.model;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedFileWriter implements Closeable {

    private RandomAccessFile randomAccessFile;
    private BufferedOutputStream outputStream;
    private FileDescriptor fileDescriptor;

    public BufferedFileWriter(File file, int bufferSize) throws BaseException {
        int bufLen = 0;
        try {
             String mode = decrypt_string.decrypt(new int[] {27632, 130, 135});
             RandomAccessFile ra = new RandomAccessFile(file, mode);
             randomAccessFile = ra;
             fileDescriptor = ra.getFD();
             // Zero or negative sizes skip the clamp and get BufferedOutputStream's default size.
             // Positive sizes are clamped, so 4096 becomes 8192 and 200000 becomes 131072.
             if (bufferSize > 0) {
                // Clamp the buffer size to the range 8 KiB .. 128 KiB
                if (bufferSize < 8192) {
                    bufLen = 8192;
                } else if (bufferSize <= 131072) {
                    bufLen = bufferSize;
                } else {
                    bufLen = 131072;
                }
                outputStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()), bufLen);
                return;
            }
            outputStream = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
        } catch (IOException e) {
            throw new BaseException(1039, e);
        }
    }

    @Override
    public void close() throws IOException {
        DownloadUtils.closeAll(randomAccessFile, outputStream);
    }

    /**
     * Syncs only bytes already handed to the descriptor; data still held in the stream buffer is
     * left out.
     */
    public void sync() throws IOException {
        if (fileDescriptor != null) {
            fileDescriptor.sync();
        }
    }

    /**
     * Bytes still in the buffer are written wherever the position is when they drain, so flush
     * before seeking.
     */
    public void seek(long pos) throws IOException {
        randomAccessFile.seek(pos);
    }

    public void write(byte[] buffer, int offset, int count) throws IOException {
        outputStream.write(buffer, offset, count);
    }

    public void flush() throws IOException {
        BufferedOutputStream bufferedOutputStream = outputStream;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
    }

    public void truncate(long length) throws IOException {
        randomAccessFile.setLength(length);
    }

    /**
     * Flushing before the sync is what puts the buffered bytes into the data forced to storage.
     */
    public void flushAndSync() throws IOException {
        BufferedOutputStream bufferedOutputStream = outputStream;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.flush();
        }
        FileDescriptor descriptor = fileDescriptor;
        if (descriptor != null) {
            descriptor.sync();
        }
    }
}
