/*
 * Base for disk-cache cleaners that trim a set of files according to limits chosen by subclasses.
 * submitClean wraps a CleanTask in a PoolFutureTask and hands it to the shared pool inside a
 * CacheTask. When that task runs, it calls cleanFile, which touches the given path, lists the
 * files of that path's parent directory and passes the list to the subclass's trimFiles. sumLength
 * is a helper that subclasses use to total the file sizes.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.PoolFutureTask;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class FileCleaner {

    //**删除目录下的文件*//* 
    static public void cleanFile(FileCleaner fc, File directory) throws IOException {
        // Static entry point that delegates to the instance's private cleanDirectory.
        fc.cleanDirectory(directory);
    }

    private void cleanDirectory(File directory) throws IOException {
        try {
            // Touch failures are logged and swallowed so listing and trimming still go ahead.
            FileUtils.touch(directory);
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[] {
4716,
32,
30,
25,
40,
5,
31,
7,
42,
5,
0,
9
}), decrypt_string.decrypt(new int[] {
35888,
67,
85,
68,
124,
81,
67,
68,
125,
95,
84,
89,
86,
89,
85,
84,
126,
95,
71,
117,
66,
66,
95,
66
}), e);
        }
        // The listing comes from the parent of the given path, so the path and its sibling files
        // are the candidates handed to trimFiles.
        List<File> list = FileUtils.listFiles(directory.getParentFile());
        LogUtils.debug(decrypt_string.decrypt(new int[] {
48502,
5,
6,
26,
23,
5,
30,
58,
25,
23,
18,
55,
18
}), decrypt_string.decrypt(new int[] {
9308,
16,
46,
41,
24,
53,
47,
55,
26,
53,
48,
57,
124,
40,
51,
41,
63,
52,
21,
50,
30,
61,
63,
55,
59,
46,
51,
41,
50,
56,
124,
58,
53,
48,
57,
47,
114,
47,
53,
38,
57,
116,
117,
124
}) + list.size());

        // *** 清理工作 *** //
        trimFiles(list);
    }

    //**放进pool进行清理程序**//
    public void submitClean(File workingDirectory) throws IOException {
        CleanTask s = new CleanTask(workingDirectory);
        // The CleanTask becomes the callable of the future that the pool will run.
        final PoolFutureTask futureTask = new PoolFutureTask(s, 1, 2);
        // The CacheTask is given the future's own priority, and its run simply drives the future.
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[] {
34568,
124,
103,
125,
107,
96
}), futureTask.getPriority()) {
            @Override
            public void run() {
                futureTask.run();
            }
        });
    }

    /**
     * Inner, non-static task bound to the enclosing cleaner; its private constructor means that
     * only FileCleaner code creates it.
     */
    public class CleanTask implements Callable<Void> {
        private final File file;
        private CleanTask(File file) {
            this.file = file;
        }
        @Override
        public Void call() throws Exception {
            // Uses the enclosing instance so that the subclass's trimFiles and limits apply.
            FileCleaner.cleanFile(FileCleaner.this, file);
            return null;
        }
    }

    /**
     * 清除文件
     */
    public abstract void trimFiles(List<File> files);

    /**
     * 文件总大小与个数是否在限制内
     */
    public abstract boolean isWithinCountLimit(long size, int count);

    /**
     * 文件个数是否在限制内
     */
    public abstract boolean isWithinFileLimit(File file, long size, int count);

    /**
     * 计算文集合的总文件大小
     */
    public long sumLength(List<File> files) {
        // Adds File.length for each entry; a file that no longer exists counts as 0 and an empty
        // list gives 0.
        long sum = 0L;
        for (File file : files)
            sum += file.length();
        return sum;
    }
}
