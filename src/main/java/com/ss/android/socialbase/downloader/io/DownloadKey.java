/*
 * Identifies a download by name, file name and flag, and tracks its active state, start count,
 * attached SegmentReader objects and byte progress. equals and hashCode both rest on one composite
 * string built lazily from these three identity fields, so keys with equal fields match in hash
 * maps. The state methods synchronize on the key, while progress uses an atomic counter.
 */
package com.ss.android.socialbase.downloader.io;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadKey {

    public final String name;
    public final boolean flag;

    public final String fileName, parentPath;

    private final List<SegmentReader> listeners = new ArrayList<>();

    private boolean active;
    private final AtomicLong progressBytes = new AtomicLong();
    private String identity;
    private int hashCache;
    private int startCount;

    public DownloadKey(String url, boolean isCompleted) {
        this.name = url;
        this.flag = isCompleted;
        this.fileName = null;
        this.parentPath = null;
    }

    /**
     * Derives parentPath from the file name; flag is always false here.
     */
    public DownloadKey(String s, String s2) {
        this.name = s;
        this.flag = false;
        this.fileName = s2;
        this.parentPath = parentOf(s2);
    }

    /**
     * A null fileName is replaced by a fixed fallback text, so such keys still compare by name and
     * flag.
     */
    private String buildKey() {

        // Built once and cached for equals/hashCode
        return identity != null ? identity : (identity = (name + decrypt_string.decrypt(new int[] { 17775, 48 }) + (fileName != null ? fileName : decrypt_string.decrypt(new int[] { 59689 })) + decrypt_string.decrypt(new int[] { 17775, 48 }) + flag));

    }

    /**
     * Returns the text before the last occurrence of the separator; null when the input is null or
     * empty, has no separator, or has it only at index 0.
     */
    private String parentOf(String s) {
        if (!TextUtils.isEmpty(s)) {
            String split = decrypt_string.decrypt(new int[] { 38961, 31 });

            try {
                int idx = s.lastIndexOf(split);
                if (idx > 0 && idx < s.length()) {
                    return s.substring(0, idx);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    public synchronized void deactivate() {
        active = false;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DownloadKey)) {
            return false;
        }

        return buildKey().equals(((DownloadKey) other).buildKey());
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a key whose string hash is zero recomputes it on each
        // call.
        if (hashCache == 0) {
            hashCache = buildKey().hashCode();
        }
        return hashCache;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[] { 21153, 244, 211, 205, 243, 196, 194, 206, 211, 197, 218, 212, 211, 205, 156, 134 })
                + name + "'" + decrypt_string.decrypt(new int[] { 21983, 243, 255, 182, 175, 226, 248 }) + fileName + "'"
                + decrypt_string.decrypt(new int[] { 5924, 8, 4, 77, 84, 98, 69, 73, 77, 72, 93, 25, 3 })
                + parentPath + "'" + decrypt_string.decrypt(new int[] { 17477, 105, 101, 44, 54, 8, 36, 44, 43, 16, 55, 41, 120 }) + flag
                + decrypt_string.decrypt(new int[] { 32833, 109, 97, 39, 32, 40, 45, 36, 37, 21, 40, 44, 36, 50, 124 })
                + startCount + decrypt_string.decrypt(new int[] { 45738, 134, 138, 195, 217, 233, 223, 216, 216, 207, 196, 222, 236, 203, 195, 198, 207, 206, 151 }) + active
                + "}";
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void removeListener(SegmentReader streamClosable) {
        try {
            listeners.remove(streamClosable);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Each activation adds to startCount, which toString reports.
     */
    public synchronized void activate() {
        startCount++;
        active = true;
    }

    public synchronized void addListener(SegmentReader streamClosable) {
        listeners.add(streamClosable);
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    /**
     * Atomic, so it can run without the key's lock while other threads call the synchronized
     * methods.
     */
    public void addProgress(long bytes) {
        progressBytes.addAndGet(bytes);
    }
}
