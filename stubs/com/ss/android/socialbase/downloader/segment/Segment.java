// Stand-in for the bundled download engine's Segment (outside code, not in this source).
package com.ss.android.socialbase.downloader.segment;


public class Segment {
}
