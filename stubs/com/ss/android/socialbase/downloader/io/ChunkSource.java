// Stand-in for the bundled download engine's ChunkSource (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public interface ChunkSource {
    default Chunk take() throws ReaderClosedException, InterruptedException { return null; }
}
