// Stand-in for the APK parser's little-endian int reader (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.apkparse;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class LittleEndianReader {
    private InputStream stream;
    private final boolean bigEndian;

    public LittleEndianReader(InputStream stream, boolean bigEndian) {
        this.stream = stream;
        this.bigEndian = bigEndian;
    }

    public int readInt() throws IOException {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            int b = stream.read();
            if (b < 0) {
                throw new EOFException();
            }
            v = bigEndian ? (v << 8) | b : v | (b << (8 * i));
        }
        return v;
    }

    public int[] readInts(int count) throws IOException {
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = readInt();
        }
        return out;
    }

    public void skip() throws IOException {
        readInt();
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
    }
}
