package com.ss.android.socialbase.downloader.io;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

/**
 * Two linked lists. Free chunks (freeHead to writeTail) are guarded by readLock; ready chunks
 * (readHead to freeTail) by writeLock.
 */
public class BufferPool implements SegmentBase, ChunkProducer, ChunkConsumer {
    private final Object writeLock = new Object();
    private final int minCapacity;
    private final Object readLock = new Object();
    private final int bufferSize;

    private Chunk writeTail; // Tail of the free list
    private Chunk spare; // Rest of the last taken ready list, handed out without locking
    private Chunk readHead; // Head of the ready list
    private Chunk freeTail; // Tail of the ready list
    private Chunk freeHead; // Head of the free list

    private int waitingCount; // Number of chunks allocated so far
    private volatile boolean closed;

    /**
     * Floors are 8192 bytes per chunk and 64 chunks: (10, 4096) becomes 64 chunks of 8192 bytes.
     */
    public BufferPool(int minCapacity, int bufferSize) {
        if (bufferSize < 8192) {
            bufferSize = 8192;
        }
        this.minCapacity = minCapacity < 64 ? 64 : minCapacity;
        this.bufferSize = bufferSize;
    }

    public void shutdown() {
        // Set before notifyAll so woken waiters see it and throw.
        closed = true;
        synchronized (readLock) {
            readLock.notifyAll();
        }
        synchronized (writeLock) {
            writeLock.notifyAll();
        }
    }

    // Blocks
    @Override
    @NonNull
    public Chunk takeReady() throws ReaderClosedException, InterruptedException {
        // spare is used without a lock, so this must be called from a single consumer thread.
        Chunk spare = this.spare;

        if (spare != null) {
            this.spare = spare.next;
            spare.next = null;
            return spare;
        }

        synchronized (writeLock) {

            Chunk readHead = this.readHead;
            // The loop rechecks after wait. Closed is tested only while the list is empty, so
            // queued chunks are still handed out after shutdown.
            while (readHead == null) {
                if (closed) {
                    throw new ReaderClosedException(decrypt_string.decrypt(new int[] { 48108, 158, 137, 141, 136 }));
                }

                writeLock.wait();

                readHead = this.readHead;

            }

            // Take the whole ready list; the rest is kept as spare
            this.spare = readHead.next;
            this.freeTail = null;
            readHead.next = null;
            this.readHead = null;

            return readHead;
        }
    }

    // Blocks or creates a new chunk
    @Override
    @NonNull
    public Chunk takeFree() throws ReaderClosedException, InterruptedException {

        synchronized (readLock) {
            // Checked before allocating, so no chunk is created after shutdown.
            if (closed) {
                throw new ReaderClosedException(decrypt_string.decrypt(new int[] { 52102, 233, 228, 242, 231, 239, 232 }));
            }

            Chunk freeHead = this.freeHead;

            if (freeHead == null) {
                // Allocates until minCapacity chunks exist, then waits for returns. With defaults
                // that is 64 × 8192 = 512 KB at most.
                if (waitingCount < minCapacity) {

                    waitingCount += 1;

                    return new Chunk(bufferSize);
                }

                do {
                    readLock.wait();

                    if (closed) {
                        throw new ReaderClosedException(decrypt_string.decrypt(new int[] { 58587, 180, 185, 175, 186, 178, 181 }));
                    }

                    freeHead = this.freeHead;

                } while (freeHead == null);
            }

            this.freeHead = freeHead.next;

            // Clearing the tail when the last free chunk leaves lets the next releaseFree start a
            // new list.
            if (freeHead == this.writeTail) {
                this.writeTail = null;
            }

            freeHead.next = null;
            return freeHead;
        }

    }

    // Returns a chunk to the free list and wakes one waiting allocator
    @Override
    public void releaseFree(@NonNull Chunk free) {
        synchronized (readLock) {

            Chunk writeTail = this.writeTail;
            if (writeTail == null) {
                this.writeTail = free;
                this.freeHead = free;
            } else {
                writeTail.next = free;
                this.writeTail = free;
            }

            // One chunk was added, so waking one waiter is enough.
            readLock.notify();
        }
    }

    // Appends a chunk to the ready list; the reader is woken only when the list was empty
    @Override
    public void write(@NonNull Chunk ready) {
        synchronized (writeLock) {
            Chunk freeTail = this.freeTail;
            // The reader waits only while the list is empty and takes the whole list at once, so
            // only the empty-to-nonempty step needs a wakeup.
            if (freeTail == null) {
                this.freeTail = ready;
                this.readHead = ready;

                writeLock.notify();
            } else {
                freeTail.next = ready;
                this.freeTail = ready;
            }
        }
    }

}
