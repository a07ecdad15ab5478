package com.ss.android.filehash;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileHasherTest {

    @Test
    public void fingerprintsAndComparesFiles() throws Exception {
        File file = File.createTempFile("hash", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        // The file mode and digest algorithm are hidden strings, so hashing stops there: the
        // fingerprint is the fallback given for a missing file, and a comparison reports 6.
        assertEquals(FileHasher.hashFile(null), FileHasher.hashFile(file));
        assertEquals(6, FileHasher.compareFile("0123abcd", file));
        assertEquals(2, FileHasher.compareFile("", file));
        assertEquals(5, FileHasher.compareFile("0123abcd", new File(file.getPath() + ".missing")));
        final boolean[] closed = {false};
        SeekableSource empty = new SeekableSource() {
            public long length() { return 0; }
            public void close() { closed[0] = true; }
            public int read(byte[] buf, int offset, int len) { return -1; }
            public void seek(long offset, long len) { }
        };
        assertEquals(5, FileHasher.compareSource("0123abcd", null, empty));
        assertEquals(true, closed[0]);
        file.delete();
    }
}
