package com.bytedance.sdk.openadsdk.core.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LruFileCleanerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private List<File> files(String prefix, int count) throws Exception {
        List<File> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(folder.newFile(prefix + i));
        return list;
    }

    /**
     * Within the count limit nothing is deleted; over it, files go in list order until only the
     * kept number remains.
     */
    @Test
    public void trimDeletesInListOrderDownToKeptCountOnlyWhenOverLimit() throws Exception {
        LruFileCleaner cleaner = new LruFileCleaner(15, 3);

        List<File> few = files("a", 15);
        cleaner.trimFiles(few);
        for (File f : few) assertTrue(f.exists());

        List<File> many = new ArrayList<>(few);
        many.addAll(files("b", 5));
        cleaner.trimFiles(many);
        int left = 0;
        for (File f : many) if (f.exists()) left++;
        assertEquals(3, left);
        assertFalse(many.get(0).exists());
        assertTrue(many.get(19).exists());
    }

    /** submitClean trims the working file's directory on the shared pool. */
    @Test
    public void submitCleanTrimsTheDirectoryOnThePool() throws Exception {
        List<File> list = files("c", 20);
        new LruFileCleaner(15, 3).submitClean(list.get(0));
        for (int i = 0; i < 200 && folder.getRoot().list().length > 3; i++) Thread.sleep(50);
        assertEquals(3, folder.getRoot().list().length);
    }
}
