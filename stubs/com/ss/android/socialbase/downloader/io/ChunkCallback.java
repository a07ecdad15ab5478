// Stand-in for the bundled download engine's ChunkCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public interface ChunkCallback {
    default void onConsumed(Chunk p0) {}
}
