// Stand-in for the bundled download engine's SimpleReader (outside code, not in this source).
package com.ss.android.socialbase.downloader.reader;

import java.io.InputStream;

public class SimpleReader {
    public SimpleReader(InputStream p0, int p1) {
    }
}
