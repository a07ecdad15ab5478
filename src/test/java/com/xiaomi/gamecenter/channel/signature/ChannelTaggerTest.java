package com.xiaomi.gamecenter.channel.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelTaggerTest {
    private static File zip() throws Exception {
        File file = File.createTempFile("game", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        return file;
    }

    /** Writing stops at the hidden AES key (the zip is left as it was); reading and removing stop at the hidden file mode. */
    @Test
    public void tagWriteReadRemoveStopAtHiddenStrings() throws Exception {
        File file = zip();
        byte[] before = Files.readAllBytes(file.toPath());
        Exception keyFailure = assertThrows(Exception.class, () -> ChannelTagger.writeChannelTag(file, "channel_1"));
        assertNotNull(keyFailure.getCause());
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
        assertThrows(IllegalArgumentException.class, () -> ChannelTagger.readChannelTag(file));
        assertThrows(IllegalArgumentException.class, () -> ChannelTagger.removeChannelTag(file));
        assertThrows(Exception.class, () -> ChannelTagger.writeChannelTag(file, ""));
    }

    /** A missing APK has no digest; an existing one stops at the hidden file mode. */
    @Test
    public void digestFile() throws Exception {
        File file = zip();
        assertNull(ApkSignatureVerifier.digestFile(file.getPath() + ".missing", "SHA-256"));
        assertThrows(IllegalArgumentException.class, () -> ApkSignatureVerifier.digestFile(file.getPath(), "SHA-256"));
    }
}
