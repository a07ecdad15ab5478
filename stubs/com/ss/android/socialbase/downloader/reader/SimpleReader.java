// Stand-in for the bundled download engine's plain stream reader (outside code, not in this source).
package com.ss.android.socialbase.downloader.reader;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.io.Chunk;
import com.ss.android.socialbase.downloader.prefetch.ChunkPool;

import java.io.IOException;
import java.io.InputStream;

/** Reads the stream on the caller's thread into one reused buffer. */
public class SimpleReader implements ChunkPool {
    private final InputStream source;
    private final Chunk chunk;

    public SimpleReader(InputStream source, int bufferSize) {
        this.source = source;
        this.chunk = new Chunk(bufferSize > 0 ? bufferSize : 8192);
    }

    @Override
    public Chunk obtain() throws BaseException {
        try {
            chunk.readCount = source.read(chunk.data);
        } catch (IOException e) {
            throw new BaseException(1049, e);
        }
        return chunk;
    }

    @Override
    public void release(Chunk chunk) {
    }

    @Override
    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }
}
