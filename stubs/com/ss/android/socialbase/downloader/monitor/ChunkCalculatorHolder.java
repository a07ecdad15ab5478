// Stand-in for the bundled download engine's ChunkCalculatorHolder (outside code, not in this source).
package com.ss.android.socialbase.downloader.monitor;


public class ChunkCalculatorHolder {
}
