package com.ss.android.socialbase.appdownloader.apkparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageInfo;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackageInfoLoaderTest {
    // The entry and attribute names are hidden strings; the stand-in gives the same token for the
    // same numbers, so the archive uses those tokens as its names.
    private static final String MANIFEST = decrypt_string.decrypt(new int[]{61281, 32, 15, 5, 19, 14, 8, 5, 44, 0, 15, 8, 7, 4, 18, 21, 79, 25, 12, 13});
    private static final String VERSION_NAME = decrypt_string.decrypt(new int[]{42389, 227, 240, 231, 230, 252, 250, 251, 219, 244, 248, 240});
    private static final String VERSION_CODE = decrypt_string.decrypt(new int[]{12129, 23, 4, 19, 18, 8, 14, 15, 34, 14, 5, 4});
    private static final String PACKAGE = decrypt_string.decrypt(new int[]{37971, 35, 50, 48, 56, 50, 52, 54});

    @Test
    public void readsPackageFromBinaryManifest() throws Exception {
        File apk = writeApk(MANIFEST, manifest(new String[]{VERSION_NAME, VERSION_CODE, PACKAGE, "2.5", "com.example.game"}));
        PackageInfo info = PackageInfoLoader.readArchivePackageInfo(apk);
        assertEquals("com.example.game", info.packageName);
        assertEquals("2.5", info.versionName);
        assertEquals(7, info.versionCode);

        File noManifest = writeApk("classes.dex", new byte[]{1, 2, 3, 4});
        try {
            PackageInfoLoader.readArchivePackageInfo(noManifest);
            throw new AssertionError("expected a parse failure");
        } catch (PackageParseException expected) {
        }
        assertNull(PackageInfoLoader.loadAppLabel(null, null, apk.getPath()));
    }

    private static File writeApk(String entry, byte[] data) throws Exception {
        File file = File.createTempFile("pkg", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(data);
            zip.closeEntry();
        }
        return file;
    }

    // A binary XML document with one root element carrying versionName, versionCode and package.
    private static byte[] manifest(String[] strings) {
        ByteArrayOutputStream chars = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = chars.size();
            putChar(chars, strings[i].length());
            for (char c : strings[i].toCharArray()) {
                putChar(chars, c);
            }
        }
        while (chars.size() % 4 != 0) {
            chars.write(0);
        }
        int stringsStart = 28 + 4 * strings.length;
        int poolSize = stringsStart + chars.size();
        ByteBuffer buf = ByteBuffer.allocate(8 + poolSize + 36 + 60 + 24).order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(0x80003).putInt(buf.capacity());
        buf.putInt(0x1C0001).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0).putInt(stringsStart).putInt(0);
        for (int offset : offsets) {
            buf.putInt(offset);
        }
        buf.put(chars.toByteArray());
        buf.putInt(0x100102).putInt(96).putInt(1).putInt(-1);
        buf.putInt(-1).putInt(-1).putInt(0x140014).putInt(3).putInt(0);
        buf.putInt(-1).putInt(0).putInt(3).putInt(3 << 24).putInt(3);
        buf.putInt(-1).putInt(1).putInt(-1).putInt(0x10 << 24).putInt(7);
        buf.putInt(-1).putInt(2).putInt(4).putInt(3 << 24).putInt(4);
        buf.putInt(0x100103).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(-1);
        return buf.array();
    }

    private static void putChar(ByteArrayOutputStream out, int c) {
        out.write(c & 0xFF);
        out.write((c >> 8) & 0xFF);
    }
}
