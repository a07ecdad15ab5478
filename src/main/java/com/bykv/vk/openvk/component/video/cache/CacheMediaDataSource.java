/*
 * Serves video bytes to Android's MediaPlayer through a MediaDataSource that reads from the file
 * cache of one VideoTask. The static create method builds an instance and registers it under the
 * task's URL hash, and close removes that entry again, so the map holds only sources that are
 * currently open. Size and reads both go through a single FileCacheReader built in the
 * constructor. The file cleanup in CacheFileManager reads the shared map to spare the files of
 * open sources.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.core.cache.file.CacheReader;
import com.bykv.vk.openvk.component.video.core.cache.file.FileCacheReader;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class CacheMediaDataSource extends MediaDataSource {

    /**所有缓存任务的集合*/
    public static final ConcurrentHashMap<String, CacheMediaDataSource> instances = new ConcurrentHashMap<>();

    private final Context context;
    private final VideoTask videoModel;
    // Integer.MIN_VALUE 表示尚未读取大小
    private long cachedSize = Integer.MIN_VALUE;
    private final CacheReader cacheReader;

    public CacheMediaDataSource(Context context, VideoTask videoModel) {
        this.context = context;
        this.videoModel = videoModel;
        this.cacheReader = new FileCacheReader(context, videoModel);
    }

    @Override
    public void close() throws IOException {
        VideoLogger.debugVerbose(decrypt_string.decrypt(new int[]{57882, 73, 126, 113, 87, 127, 126, 115, 123, 94, 123, 110, 123, 73, 117, 111, 104, 121, 127}), new Object[]{decrypt_string.decrypt(new int[]{45395, 48, 63, 60, 32, 54, 105, 115}), videoModel.getPlayUrl()});
        if (cacheReader != null) {
            cacheReader.release();
        }
        // The source stops being protected from cache cleanup once it has been removed here.
        instances.remove(videoModel.getUrlHash());
    }

    @Override
    public long getSize() throws IOException {
        // The length is read from the reader once and then reused on later calls.
        if (cachedSize == Integer.MIN_VALUE) {
            // Returns -1 without storing it, so a later call tries again instead of keeping the
            // failure.
            if (context == null || TextUtils.isEmpty(videoModel.getPlayUrl())) return -1L;
            cachedSize = cacheReader.getLength();
            VideoLogger.debug(decrypt_string.decrypt(new int[]{23267, 176, 135, 136, 174, 134, 135, 138, 130, 167, 130, 151, 130, 176, 140, 150, 145, 128, 134}), decrypt_string.decrypt(new int[]{6847, 216, 218, 203, 236, 214, 197, 218, 133, 159}) + cachedSize);
        }
        return cachedSize;
    }

    public VideoTask getVideoTask() {
        return videoModel;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Returns whatever the reader returns, unchanged; the debug line after it records the
        // position, buffer length, offset, result and current thread.
        int read = cacheReader.readAt(position, buffer, offset, size);
        VideoLogger.debug(decrypt_string.decrypt(new int[]{48047, 252, 203, 196, 226, 202, 203, 198, 206, 235, 206, 219, 206, 252, 192, 218, 221, 204, 202}), decrypt_string.decrypt(new int[]{24500, 198, 209, 213, 208, 245, 192, 142, 148, 196, 219, 199, 221, 192, 221, 219, 218, 148, 137, 148}) + position + decrypt_string.decrypt(new int[]{9075, 83, 83, 17, 6, 21, 21, 22, 1, 93, 31, 22, 29, 20, 7, 27, 83, 78}) + buffer.length + decrypt_string.decrypt(new int[]{31570, 114, 114, 61, 52, 52, 33, 55, 38, 114, 111, 114}) + offset + decrypt_string.decrypt(new int[]{22561, 1, 82, 72, 91, 68, 1, 28}) + read + decrypt_string.decrypt(new int[]{24217, 185, 185, 250, 236, 235, 235, 252, 247, 237, 185, 164, 185}) + Thread.currentThread());
        return read;
    }

    public static CacheMediaDataSource create(Context context, VideoTask videoModel) {
        // Use this instead of the constructor when the source must be visible in instances, which
        // the constructor alone does not do.
        CacheMediaDataSource cacheMediaDataSource = new CacheMediaDataSource(context, videoModel);
        instances.put(videoModel.getUrlHash(), cacheMediaDataSource);
        return cacheMediaDataSource;
    }
}
