/*
 * Deletes files by count when their number passes a limit, leaving a smaller number behind. Both
 * limit checks look only at the count: cleaning starts when there are more than maxCount files and
 * stops once at most maxFiles remain, whatever the total size. trimFiles picks one of two passes.
 * The default pass deletes files in list order. When the cleaning flag is set, a single pass
 * deletes files from the oldest last-modified time onward, and the flag is then cleared.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LruFileCleaner extends FileCleaner {
    /**
     * Trigger threshold: a list with more than this many files is trimmed.
     */
    private int maxCount = 15;
    /**
     * Target that deletion works down to; the constructor stores it without checking.
     */
    private int maxFiles = 3;
    /**
     * Volatile so a change made on another thread is seen by the pool thread in trimFiles.
     */
    private volatile boolean cleaning = false;

    /**
     * @param count    文件个数上限
     * @param maxFiles 清理时保留的文件个数
     */
    public LruFileCleaner(int count, int maxFiles) {
        // A count of zero or less is rejected, because at least one file must be allowed before
        // cleaning starts.
        if (count <= 0)
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[] {
63837,
16,
60,
37,
125,
62,
50,
40,
51,
41,
125,
48,
40,
46,
41,
125,
63,
56,
125,
45,
50,
46,
52,
41,
52,
43,
56,
125,
51,
40,
48,
63,
56,
47,
124
}));
        this.maxCount = count;
        this.maxFiles = maxFiles;
    }

    /**
     * Deletes in the order the list comes in. For example, with maxCount 15 and maxFiles 3, a list
     * of 16 files fails the count check, so files are deleted from the front until 3 remain (13
     * deletions if every delete succeeds).
     */
    private void deleteUntilWithinLimit(List<File> files) {
        long cacheSize = sumLength(files);
        int fileNum = files.size();
        // With 15 or fewer files (default limits), nothing is deleted.
        if (isWithinCountLimit(cacheSize, fileNum))
            return;

        for (File file : files) {
            long fileSize = file.length();
            if (file.delete()) {
                // Counters fall only on a successful delete, so a failed delete makes the pass try
                // the next file instead.
                cacheSize -= fileSize;
                fileNum--;
                LogUtils.info(decrypt_string.decrypt(new int[] {
49641,
189,
134,
157,
136,
133,
170,
134,
156,
135,
157,
165,
155,
156,
173,
128,
154,
130,
175,
128,
133,
140
}), decrypt_string.decrypt(new int[] {
39947,
72,
106,
104,
99,
110,
43,
109,
98,
103,
110,
43
}) + file + decrypt_string.decrypt(new int[] {
54355,
115,
58,
32,
115,
55,
54,
63,
54,
39,
54,
55,
115,
49,
54,
48,
50,
38,
32,
54,
115,
58,
39,
115,
54,
43,
48,
54,
54,
55,
32,
115,
48,
50,
48,
59,
54,
115,
63,
58,
62,
58,
39
}));
            } else {
                LogUtils.info(decrypt_string.decrypt(new int[] {
49641,
189,
134,
157,
136,
133,
170,
134,
156,
135,
157,
165,
155,
156,
173,
128,
154,
130,
175,
128,
133,
140
}), decrypt_string.decrypt(new int[] {
973,
136,
191,
191,
162,
191,
237,
169,
168,
161,
168,
185,
164,
163,
170,
237,
171,
164,
161,
168,
237
}) + file + decrypt_string.decrypt(new int[] {
36446,
126,
56,
49,
44,
126,
42,
44,
55,
51,
51,
55,
48,
57,
126,
61,
63,
61,
54,
59
}));
            }
            // The stop test runs after every attempt; if deletes keep failing, the loop ends at
            // the end of the list.
            if (isWithinFileLimit(file, cacheSize, fileNum))
                break;
        }
    }

    /**
     * Deletes files in ascending lastModified order until the count is at or below maxFiles, and
     * gives up at once on any Throwable.
     */
    private void deleteOldestFirst(List<File> files) {
        try {
            if (files == null || files.size() == 0)
                return;

            long cacheSize = sumLength(files);
            int fileNum = files.size();
            // Same count-only test as the default pass: size is passed but ignored.
            boolean isWithinCountLimit = isWithinCountLimit(cacheSize, fileNum);

            if (isWithinCountLimit) {
                LogUtils.info(decrypt_string.decrypt(new int[] {
38482,
33,
34,
62,
51,
33,
58,
30,
61,
51,
54,
19,
54
}), new StringBuilder().append(decrypt_string.decrypt(new int[] {
32301,
77856,
69836,
127902,
76813,
125001,
72012,
78043,
98593,
77856,
72778,
128609,
76813,
125001,
72416,
78193,
5,
89,
95,
88,
72,
4
})).append(isWithinCountLimit)
                    .toString());
                return;
            }

            // Keyed by timestamp, so iteration runs from oldest to newest. Files with the same
            // lastModified keep only the last one put, and the others are not deleted in this
            // pass, although fileNum still counts them.
            TreeMap<Long, File> orderedFiles = new TreeMap<Long, File>();
            for (File file : files)
                orderedFiles.put(file.lastModified(), file);

            for (Map.Entry<Long, File> entry : orderedFiles.entrySet()) {
                // isWithinCountLimit is false here, since the true case returned above, so only
                // the null check can skip an entry.
                if (entry == null || isWithinCountLimit)
                    continue;
                long lastModify = entry.getKey();
                LogUtils.debug(decrypt_string.decrypt(new int[] {
38482,
33,
34,
62,
51,
33,
58,
30,
61,
51,
54,
19,
54
}), new StringBuilder().append(decrypt_string.decrypt(new int[] {
6718,
114,
108,
107,
122,
91,
82,
91,
74,
91,
120,
87,
82,
91,
30,
90,
91,
82,
91,
74,
87,
80,
89,
30,
88,
87,
82,
91,
106,
87,
83,
91,
30
})).append(lastModify)
                        .toString());

                File file = entry.getValue();
                long fileSize = file.length();
                // As in the default pass, a failed delete leaves cacheSize and fileNum unchanged.
                if (file.delete()) {
                    cacheSize -= fileSize;
                    fileNum--;
                    LogUtils.info(decrypt_string.decrypt(new int[] {
38482,
33,
34,
62,
51,
33,
58,
30,
61,
51,
54,
19,
54
}), new StringBuilder().append(decrypt_string.decrypt(new int[] {
49026,
126370,
76262,
162,
127362,
127400,
162,
193,
227,
225,
234,
231,
162,
228,
235,
238,
231,
162,
123089,
126415,
122809,
127400,
121586,
82072
}))
                            .append(fileNum)
                            .toString());
                } else {
                    LogUtils.debug(decrypt_string.decrypt(new int[] {
38482,
33,
34,
62,
51,
33,
58,
30,
61,
51,
54,
19,
54
}), new StringBuilder().append(decrypt_string.decrypt(new int[] {
1239,
146,
165,
165,
184,
165,
247,
179,
178,
187,
178,
163,
190,
185,
176,
247,
177,
190,
187,
178,
247
})).append(file)
                            .append(decrypt_string.decrypt(new int[] {
16762,
90,
28,
21,
8,
90,
14,
8,
19,
23,
23,
19,
20,
29,
90,
25,
27,
25,
18,
31
}))
                            .toString());
                }
                // Example: 20 files with maxFiles 3 stop here after the 17th successful deletion.
                if (isWithinFileLimit(file, cacheSize, fileNum)) {
                    LogUtils.info(decrypt_string.decrypt(new int[] {
38482,
33,
34,
62,
51,
33,
58,
30,
61,
51,
54,
19,
54
}), new StringBuilder().append(decrypt_string.decrypt(new int[] {
22188,
67312,
81358,
66700,
114888,
140,
68095,
66785,
79511,
71814,
78812,
140,
216,
195,
216,
205,
192,
239,
195,
217,
194,
216,
108982
}))
                            .append(fileNum)
                            .append(decrypt_string.decrypt(new int[] {
22214,
230,
78278,
69601,
67322,
69022,
67182,
71884,
114838,
71916,
78774,
230,
171,
167,
190,
133,
169,
179,
168,
178,
230
}))
                            .append(maxCount)
                            .append(decrypt_string.decrypt(new int[] {
36363,
43,
125195,
119300,
114721,
125819,
43
}))
                            .append(maxFiles)
                            .toString());
                    return;
                }
            }
        } catch (Throwable e) {
            // 清理中出现的异常直接忽略
        }
    }

    @Override
    public boolean isWithinCountLimit(long size, int count) {
        // Only the count matters; size is ignored.
        return count <= maxCount;
    }

    @Override
    public boolean isWithinFileLimit(File file, long size, int count) {
        // The file and size arguments are ignored; the target is maxFiles, not maxCount.
        return count <= maxFiles;
    }

    @Override
    public void trimFiles(List<File> files) {
        // The oldest-first pass runs once per set flag, and the flag is cleared right after it.
        if (cleaning) {
            deleteOldestFirst(files);
            cleaning = false;
        } else {
            deleteUntilWithinLimit(files);
        }
    }
}
