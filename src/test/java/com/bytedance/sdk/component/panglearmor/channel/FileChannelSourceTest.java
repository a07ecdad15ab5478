package com.bytedance.sdk.component.panglearmor.channel;

import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import org.junit.Test;

public class FileChannelSourceTest {
    @Test(timeout = 10000)
    public void readingPastTheEndOfTheFileFails() throws Exception {
        File file = File.createTempFile("source", null);
        Files.write(file.toPath(), new byte[10]);
        try (FileChannel channel = FileChannel.open(file.toPath())) {
            // The source claims 20 bytes, but the file holds only 10.
            new FileChannelSource(channel, 0, 20).read(0, 20);
            fail();
        } catch (EOFException expected) {
        }
    }
}
