// Stand-in for the bundled download engine's ChunkProducer (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public interface ChunkProducer {
}
