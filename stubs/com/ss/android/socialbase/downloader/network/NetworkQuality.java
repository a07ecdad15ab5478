// Stand-in for the bundled download engine's NetworkQuality (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public enum NetworkQuality {
    EXCELLENT, GOOD, MODERATE, POOR, UNKNOWN;
}
