package com.bykv.vk.openvk.component.video.core.util;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheFileUtilsTest {
    @Test
    public void writeAtReportsAFailedWrite() throws Exception {
        File temp = File.createTempFile("cache", ".tmp");
        temp.deleteOnExit();
        RandomAccessFile file = new RandomAccessFile(temp, "rw");
        file.close();
        try {
            CacheFileUtils.writeAt(file, new byte[]{1, 2, 3}, 0, 3, "hash");
            fail("a write to a closed file must reach the caller");
        } catch (IOException expected) {
            // VideoDownloader catches this, deletes the partial files and reports the failure.
        }
    }
}
