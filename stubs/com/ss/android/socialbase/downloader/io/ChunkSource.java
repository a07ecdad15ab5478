// Stand-in for the bundled download engine's ChunkSource (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public class ChunkSource {
    public Chunk take() {
        return null;
    }
}
