/*
 * Adapts DiskLruCache to SimpleCache, storing one byte array per key at value index 0. If opening
 * fails in the constructor, diskCache stays null and every operation short-circuits: reads give
 * null or false, and put gives false. Reads either buffer the whole value (getBytes) or hand back
 * the live stream (getStream). setSizeRatio rescales the limit from the size given at
 * construction.
 */
package com.bytedance.sdk.component.cache.impl.disk.lru;

import android.util.Log;

import com.bytedance.sdk.component.cache.SimpleCache;
import com.bytedance.sdk.component.cache.impl.util.IoUtils;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCacheImpl implements SimpleCache {

    /**
     * Stays null when open threw, which is why each method checks it first.
     */
    private DiskLruCache diskCache;
    /**
     * Kept so each ratio scales the original limit, not the current one: with max 100 MB, ratio
     * 0.5 gives 50 MB and a later 1.0 restores 100 MB.
     */
    private long maxSize;

    public DiskCacheImpl(File root, long max, ExecutorService executor) {
        maxSize = max;
        try {
            // A value count of 1 means each entry holds a single value, read and written at index
            // 0.
            diskCache = DiskLruCache.open(root, 20210302, 1, max, executor);
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{41432, 148, 170, 173, 155, 183, 173, 182, 172, 156, 177, 171, 179, 155, 185, 187, 176, 189}), e.toString());
        }
    }

    public boolean containsKey(String key) {
        if (diskCache == null) {
            return false;
        }
        boolean hasKey = false;
        // Only whether a snapshot exists matters; it is closed in finally so it is released even
        // when get throws.
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot != null) {
                hasKey = true;
            }
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{48933, 105, 87, 80, 102, 74, 80, 75, 81, 97, 76, 86, 78, 102, 68, 70, 77, 64}), e.getMessage());
        } finally {
            IoUtils.closeQuietly(snapshot);
        }
        return hasKey;

    }

    @Override
    public Object get(Object key) {
        // The key is cast to String, so a key of any other type throws ClassCastException.
        return getBytes((String) key);
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey((String) key);
    }

    public byte[] getBytes(String key) {

        if (diskCache == null) {
            return null;
        }
        if (key == null) {
            return null;
        }

        byte[] result = null;
        DiskLruCache.Snapshot snapshot = null;
        InputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            // An absent key returns null before any stream is opened.
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            in = snapshot.getInputStream(0);
            if (in != null) {
                out = new ByteArrayOutputStream();
                // Copies up to 1024 bytes per read until read returns -1; a 2500-byte value takes
                // at least three reads.
                byte[] buffer = new byte[1024];
                int max;
                while ((max = in.read(buffer)) != -1) {
                    out.write(buffer, 0, max);
                }
            }
            result = out.toByteArray();
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{65251, 175, 145, 150, 160, 140, 150, 141, 151, 167, 138, 144, 136, 160, 130, 128, 139, 134}), e.toString());
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }

        return result;
    }

    @Override
    public InputStream getStream(String key) {
        if (diskCache == null) {
            return null;
        }
        try {
            DiskLruCache.Snapshot temp = diskCache.get(key);
            if (temp != null) {
                // The returned stream comes from an open snapshot, so the caller owns it and must
                // close it.
                return temp.getInputStream(0);
            }
        } catch (IOException e) {
            Log.w(decrypt_string.decrypt(new int[]{41737, 69, 123, 124, 74, 102, 124, 103, 125, 77, 96, 122, 98, 74, 104, 106, 97, 108}), e.getMessage());
        }
        return null;
    }

    @Override
    public boolean put(String key, byte[] bytes) {
        String tag = decrypt_string.decrypt(new int[]{28039, 203, 245, 242, 196, 232, 242, 233, 243, 195, 238, 244, 236, 196, 230, 228, 239, 226});
        if (diskCache == null) {
            return false;
        }
        if (bytes == null || key == null) {
            return false;
        }
        DiskLruCache.Editor editor = null;
        OutputStream out = null;

        try {
            editor = diskCache.edit(key);
            // A null editor means no edit could be started for this key, so nothing is written and
            // put reports failure.
            if (editor == null) {
                Log.w(tag, decrypt_string.decrypt(new int[]{59151, 124, 110, 121, 106, 47}) + key + decrypt_string.decrypt(new int[]{61072, 176, 246, 241, 249, 252, 245, 244, 176, 246, 255, 226, 176, 245, 244, 249, 228, 176, 254, 229, 252, 252}));

                return false;
            }
            out = editor.newOutputStream(0);
            // The sentinel stream is treated as a failed write rather than silently discarding the
            // bytes.
            if (out == DiskLruCache.NULL_OUTPUT_STREAM) {
                Log.w(tag, decrypt_string.decrypt(new int[]{59151, 124, 110, 121, 106, 47}) + key + decrypt_string.decrypt(new int[]{46139, 27, 93, 90, 82, 87, 94, 95, 27, 93, 84, 73, 27, 85, 78, 87, 87, 27, 116, 78, 79, 75, 78, 79, 104, 79, 73, 94, 90, 86}));

                return false;
            }
            out.write(bytes);
            // Commit comes before flush so the flush includes the finished entry; true is returned
            // only after both succeed.
            editor.commit();
            diskCache.flush();
            return true;
        } catch (IOException e) {
            Log.w(tag, e.toString());
            // Aborting discards the partial edit so the key is not left mid-edit; a failing abort
            // is ignored, and put still returns false.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
            return false;
        } finally {
            // Runs on every path, including the early returns, so the value stream is always
            // closed.
            IoUtils.closeQuietly(out);
        }
    }

    @Override
    public void setSizeRatio(double ratio) {
        // Truncates toward zero, so 1000 bytes at ratio 0.333 gives 333.
        long max = (long) (maxSize * ratio);
        if (diskCache == null) {
            return;
        }
        diskCache.setMaxSize(max);
    }
}
