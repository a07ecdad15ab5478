// Stand-in for the bundled download engine's KeyHasher (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public class KeyHasher {
}
