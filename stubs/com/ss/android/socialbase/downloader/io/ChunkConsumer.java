// Stand-in for the bundled download engine's ChunkConsumer (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public interface ChunkConsumer {
}
