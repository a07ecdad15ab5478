/*
 * Places the video cache in four subfolders of one base directory and trims each folder once it
 * holds too many files. Each folder path is built lazily from baseDir on first use and created on
 * disk if it is missing. clearCache lists all four folders, pairs each with a file limit from
 * VideoConfig, and deletes the oldest files of any folder at or over its limit. Files belonging to
 * open media sources or running preloaders are spared. setBaseDir must be called before the first
 * folder getter, because the paths are fixed once they are built.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheFileGroup;
import com.bykv.vk.openvk.component.video.api.cache.PlaybackCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.core.VideoConfig;
import com.bykv.vk.openvk.component.video.cache.CacheMediaDataSource;
import com.bykv.vk.openvk.component.video.cache.preload.PreloadManager;
import com.bykv.vk.openvk.component.video.cache.preload.VideoDownloader;
import com.bykv.vk.openvk.component.video.core.util.CacheFileUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheFileManager implements PlaybackCallback {

    private String mainDirName =  decrypt_string.decrypt(new int[]{38973, 75, 84, 89, 88, 82, 98, 79, 88, 74, 92, 79, 89, 98, 91, 72, 81, 81});
    private String tempDirName = decrypt_string.decrypt(new int[]{14195, 5, 26, 23, 22, 28, 44, 17, 1, 18, 29, 23});
    private String subDirName = decrypt_string.decrypt(new int[]{39635, 165, 186, 183, 182, 188, 140, 160, 163, 191, 178, 160, 187});
    private String otherDirName = decrypt_string.decrypt(new int[]{7875, 181, 170, 167, 166, 172, 156, 167, 166, 165, 162, 182, 175, 183});

    private String baseDir = null;
    private String mainDir = null;
    private String tempDir = null;
    private String subDir = null;
    private String otherDir = null;

    @Override
    public void setBaseDir(String baseDir) {
        // Only affects folder paths not yet built; folders already built keep the old base.
        this.baseDir = baseDir;
    }

    @Override
    public long getCachedSize(VideoTask videoModel) {
        // A task without a key or URL hash counts as not cached and reports size 0.
        if (TextUtils.isEmpty(videoModel.getKey()) || TextUtils.isEmpty(videoModel.getUrlHash())) {
            return 0;
        }

        long cachedSize = 0;
        cachedSize = CacheFileUtils.getFileLength(videoModel.getKey(), videoModel.getUrlHash());

        return cachedSize;
    }

    @Override
    public boolean isCached(VideoTask videoModel) {

        if (TextUtils.isEmpty(videoModel.getKey()) || TextUtils.isEmpty(videoModel.getUrlHash())) {
            return false;
        }

        // The cached file is named after the URL hash and sits inside the directory given by the
        // key.
        File file = new File(videoModel.getKey(), videoModel.getUrlHash());
        return file.exists();
    }

    @Override
    public synchronized void clearCache() {
        String err = decrypt_string.decrypt(new int[]{47894, 83, 110, 115, 117, 54, 117, 122, 115, 119, 100, 54, 96, 127, 114, 115, 121, 54, 117, 119, 117, 126, 115, 54});
        VideoLogger.debug(err);
        VideoLogger.debug(baseDir);
        List<CacheFileGroup> lists = createFileLists();
        // API等于或大于23才执行
        if (Build.VERSION.SDK_INT >= 23) {
            Set<String> keepPaths = null;
            int minLength = 0;
            for (CacheFileGroup cf : lists) {
                File[] files = cf.getFiles();
                // Trimming keeps two fewer files than the limit, so the folder drops below its
                // limit. For example, a limit of 5 with 5 files keeps the 3 newest, and a limit of
                // 1 clamps to 0 and deletes every unprotected file.
                minLength = cf.getLimit() - 2;
                if (minLength < 0) {
                    minLength = 0;
                }
                // A folder below its limit is left alone, so nothing is deleted until the limit is
                // reached.
                if (files != null && files.length >= cf.getLimit()) {
                    // 仅在超过限额时才进行正在使用文件集合收集
                    if (keepPaths == null) {
                        // The protected set is built at most once per call, and only if some
                        // folder actually needs trimming.
                        keepPaths = collectKeepPaths();
                    }
                    cleanOldFiles(cf.getFiles(), minLength, keepPaths);
                }
            }
        }
    }

    @Override
    public String getMainDir() {
        if (mainDir == null) {
            // If baseDir is still null, string concatenation writes "null" into the path.
            mainDir = baseDir + File.separator + mainDirName;
            File dir = new File(mainDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return mainDir;
    }

    @Override
    public String getTempDir() {
        if (tempDir == null) {
            tempDir = baseDir + File.separator + tempDirName;
            File dir = new File(tempDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public String getSubDir() {
        if (subDir == null) {
            subDir = baseDir + File.separator + subDirName;
            File dir = new File(subDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return subDir;
    }

    @Override
    public String getOtherDir() {
        if (otherDir == null) {
            otherDir = this.baseDir + File.separator + otherDirName;
            File dir = new File(this.otherDir);
            if (!dir.exists())
                dir.mkdirs();
        }
        return otherDir;
    }

    /**
     * @return 视频下载、缓存、播放中的文件集合
     */
    private Set<String> collectKeepPaths() {
        Set<String> keepPaths = new HashSet<>();
        for (CacheMediaDataSource ds : CacheMediaDataSource.instances.values()) {
            if (ds != null && ds.getVideoTask() != null) {
                VideoTask m = ds.getVideoTask();
                keepPaths.add(CacheFileUtils.getFile(m.getKey(), m.getUrlHash()).getAbsolutePath());
                keepPaths.add(CacheFileUtils.getTempFile(m.getKey(), m.getUrlHash()).getAbsolutePath());
            }
        }
        for (VideoDownloader pl : PreloadManager.preloaders.values()) {
            if (pl != null && pl.getRequest() != null) {
                VideoTask m = pl.getRequest();
                keepPaths.add(CacheFileUtils.getFile(m.getKey(), m.getUrlHash()).getAbsolutePath());
                keepPaths.add(CacheFileUtils.getTempFile(m.getKey(), m.getUrlHash()).getAbsolutePath());
            }
        }
        return keepPaths;
    }

    private List<CacheFileGroup> createFileLists() {
        List<CacheFileGroup> arrayList = new ArrayList<>();

        File[] mainFiles;
        File[] subFiles;
        File[] tempFiles;
        File[] otherFiles;

        // Calling the getter also creates the folder if needed; listFiles can still return null,
        // which cleanOldFiles accepts.
        mainFiles = new File(getMainDir()).listFiles();
        arrayList.add(new CacheFileGroup(mainFiles, VideoConfig.getMaxBufferCount()));

        subFiles = new File(getSubDir()).listFiles();
        arrayList.add(new CacheFileGroup(subFiles, VideoConfig.getMinBufferCount()));

        tempFiles = new File(getTempDir()).listFiles();
        arrayList.add(new CacheFileGroup(tempFiles, VideoConfig.getPreloadCount()));

        otherFiles = new File(getOtherDir()).listFiles();
        arrayList.add(new CacheFileGroup(otherFiles, VideoConfig.getRetryCount()));

        return arrayList;
    }

    /**
     * Sorts the files newest first and deletes every file from position keepCount onward whose
     * absolute path is not in keepPaths.
     */
    private static void cleanOldFiles(File[] files, int keepCount,
                                      Set<String> keepPaths) {
        if (keepCount < 0)
            return;
        try {
            if (files == null || files.length <= keepCount) {
                return;
            }
            // Arrays.asList is backed by the given array, so sorting it also reorders the caller's
            // array.
            List<File> oldFiles = Arrays.asList(files);
            // 按修改时间从新到旧排序
            Collections.sort(oldFiles, new Comparator() {
                @Override
                public int compare(Object object1, Object object2) {
                    return compareFiles((File) object1, (File) object2);
                }

                public int compareFiles(File file1, File file2) {
                    // A newer file2 gives a positive result, which places file1 after it and
                    // yields newest-first order. The sign is taken directly instead of casting the
                    // long difference to int.
                    final long l = file2.lastModified() - file1.lastModified();
                    if (l == 0)
                        return 0;
                    return l < 0 ? -1 : 1;
                }
            });
            for (int i = keepCount; i < oldFiles.size(); i++) {
                File file = oldFiles.get(i);
                // 删除前判断一下,如果在keepPaths中则不删除
                if (keepPaths != null && !keepPaths.contains(
                        file.getAbsolutePath())) {
                    oldFiles.get(i).delete();
                }

            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
