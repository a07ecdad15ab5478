// Stand-in for the bundled download engine's SegmentConfig (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public class SegmentConfig {
}
