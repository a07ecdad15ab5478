/*
 * Reads an InputStream ahead on a background thread into a bounded set of reusable chunks and
 * hands them to a consumer. The reader task repeats obtainChunk, source.read and enqueueFilled;
 * the consumer takes filled chunks with obtain and gives them back with release. Filled chunks sit
 * in a list guarded by writeLock and released ones in a list guarded by readLock, and each side
 * moves a whole list out at once into an unlocked private batch, so it locks once per batch rather
 * than once per chunk. The last chunk carries readCount -1, and close stops the reader and cancels
 * its task.
 */
package com.ss.android.socialbase.downloader.prefetch;

import android.os.Process;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.io.Chunk;
import com.ss.android.socialbase.downloader.io.ReaderClosedException;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.util.concurrent.Future;

public class PrefetchReader implements ChunkPool {

    private final InputStream source;
    private final int chunkSize;
    private final int maxChunks;

    /**
     * Count of chunks created so far; only the reader thread changes it, so it needs no lock.
     */
    private int allocated;

    /**
     * Head of the list of chunks released by the consumer (tail below), guarded by readLock.
     */
    private Chunk readHead;

    private Chunk readTail;

    /**
     * Head of the list of filled chunks waiting for the consumer (tail below), guarded by
     * writeLock.
     */
    private Chunk writeHead;

    private Chunk writeTail;

    /**
     * Released chunks already taken over by the reader thread; only that thread touches it, so it
     * has no lock.
     */
    private Chunk freeHead;

    /**
     * Set by close and checked by the reader in obtainChunk.
     */
    private volatile boolean closed;
    /**
     * Set when the reader stops for any reason, so takeFilled stops waiting once nothing is
     * queued.
     */
    private volatile boolean eof;
    /**
     * What stopped the reader, or null after a normal end of stream.
     */
    private volatile Throwable readError;

    private final Object readLock = new Object();
    private final Object writeLock = new Object();

    private volatile Future future;
    /**
     * Filled chunks left from the consumer's last takeFilled; it is not locked, so obtain must not
     * be called from several threads at once.
     */
    private Chunk consumerCache;

    // Reads the source into chunks until end of stream or an error, then marks eof and closes the source.
    private final Runnable readerTask = new Runnable() {
        @Override
        public void run() {
            // Lowers the reader thread to Android's background priority.
            Process.setThreadPriority(10);
            try {
                while (true) {
                    Chunk chunk = obtainChunk();
                    // At end of stream read returns -1; that chunk is still queued so the consumer
                    // sees -1 as the end marker, and only then does the loop stop.
                    chunk.readCount = source.read(chunk.data);
                    enqueueFilled(chunk);
                    if (chunk.readCount == -1) {
                        break;
                    }
                }
            } catch (Throwable throwable) {
                // A ReaderClosedException after close, an interruption or any read failure ends
                // the loop and is kept for throwIfFailed.
                readError = throwable;
                throwable.printStackTrace();
            } finally {
                // eof is set under writeLock with a notify, so a consumer waiting in takeFilled
                // wakes and re-checks.
                synchronized (writeLock) {
                    eof = true;
                    writeLock.notify();
                }
                DownloadUtils.closeQuietly(new Closeable[]{source});
            }
        }
    };

    public PrefetchReader(InputStream source, int chunkSize, int maxPoolSize) throws Throwable {
        this.source = source;
        this.chunkSize = chunkSize;
        // For example, 0 gives 1 chunk and 100 gives 64.
        this.maxChunks = maxPoolSize < 1 ? 1 : (Math.min(maxPoolSize, 64)); // 限制最大64个buffer
        start();
        // 启动任务
    }

    private void start() throws Throwable {
        this.future = DownloadManager.getChunkThreadExecutor()
                .submit(readerTask);
    }

    // Gives the reader thread an empty chunk: a returned one, or a new one while fewer than maxChunks exist.
    private Chunk obtainChunk() throws ReaderClosedException, InterruptedException {
        Chunk chunk = freeHead;
        if(chunk != null){
            // Even with free chunks at hand, a closed reader stops here instead of reading more.
            if (closed) throw new ReaderClosedException(decrypt_string.decrypt(new int[]{55557}));
            freeHead = chunk.next;
            chunk.next = null;
            return chunk;
        }
        synchronized (readLock) {
            if (closed) throw new ReaderClosedException(decrypt_string.decrypt(new int[]{39728}));
            chunk = readHead;
            // A new chunk is made only when nothing has been released and the cap is not reached;
            // otherwise the reader waits until release or close notifies readLock.
            if (chunk == null && allocated < maxChunks) {
                allocated++;
                return new Chunk(chunkSize);
            }
            while (chunk == null) {
                readLock.wait();
                if (closed) throw new ReaderClosedException(decrypt_string.decrypt(new int[]{22998}));
                chunk = readHead;
            }
            // The whole released list is taken: its first chunk is returned and the rest become
            // freeHead, so the next calls need no lock.
            freeHead = chunk.next;
            readHead = readTail = null;
            chunk.next = null;
            return chunk;
        }
    }

    /**
     * Appends a filled chunk and notifies only when the list was empty, since a consumer only
     * waits in that case.
     */
    private void enqueueFilled(Chunk chunk) {
        synchronized (writeLock) {
            Chunk last = writeTail;
            if (last != null) {
                last.next = writeTail = chunk;
            }else {
                writeTail = writeHead = chunk;
                writeLock.notify();
            }
        }
    }

    /**
     * Returns the next filled chunk, first from consumerCache and otherwise by taking the whole
     * filled list under writeLock and caching all but its first chunk.
     */
    private Chunk takeFilled() throws BaseException, InterruptedException {
        Chunk chunk = consumerCache;
        if (chunk != null) {
            consumerCache = chunk.next;
            chunk.next = null;
            return chunk;
        }
        synchronized (writeLock) {
            while ((chunk = this.writeHead) == null) {
                // Once eof is set and nothing is queued, throwIfFailed always throws, so the
                // consumer never waits after the reader has finished.
                if (eof) throwIfFailed();
                writeLock.wait();
            }
            consumerCache = chunk.next;
            writeTail = writeHead = null;
            chunk.next = null;
        }
        return chunk;
    }

    /**
     * Always throws: 1068 when the reader stopped because of close, DownloadUtils.handleException
     * for any other recorded error, and 1069 if that returns or the stream ended normally and the
     * consumer asks again after the -1 chunk.
     */
    private void throwIfFailed() throws BaseException {
        Throwable readError = this.readError;
        if (readError != null) {
            if (readError instanceof ReaderClosedException) {
                throw new BaseException(1068, decrypt_string.decrypt(new int[]{48599, 182, 164, 174, 185, 180, 247, 165, 178, 182, 179, 178, 165, 247, 180, 187, 184, 164, 178, 179, 246}));
            }
            DownloadUtils.handleException(readError, decrypt_string.decrypt(new int[]{55006, 191, 173, 167, 176, 189, 129, 172, 187, 191, 186}));
        }
        throw new BaseException(1069, decrypt_string.decrypt(new int[]{35051, 138, 152, 146, 133, 136, 203, 153, 142, 138, 143, 142, 153, 203, 159, 142, 153, 134, 130, 133, 138, 159, 142, 143, 202}));
    }

    @Override
    public void release(Chunk chunk) {
        // Each chunk from obtain must come back here, or the reader blocks for good once maxChunks
        // exist.
        enqueueReady(chunk);
    }

    /**
     * Mirrors enqueueFilled on the released list, waking a reader blocked in obtainChunk when the
     * list goes from empty to non-empty.
     */
    private void enqueueReady(Chunk chunk) {
        synchronized (readLock) {
            Chunk last = this.readTail;
            if (last != null) {
                last.next = this.readTail = chunk;
            } else {
                this.readTail = this.readHead = chunk;
                readLock.notify();
            }
        }
    }

    @Override
    public Chunk obtain() throws BaseException, InterruptedException {
        return takeFilled();
    }

    /**
     * closed is set under readLock with a notify so a reader waiting for a chunk throws
     * ReaderClosedException; cancel(true) then interrupts the task thread, and the reader's
     * finally sets eof, which wakes a waiting consumer.
     */
    @Override
    public void close() {
        synchronized (readLock) {
            closed = true;
            readLock.notify();
        }
        Future f = this.future;
        if (f != null) {
            try {
                f.cancel(true);
            } catch (Throwable ignored) {
            }
            this.future = null;
        }
    }
}
