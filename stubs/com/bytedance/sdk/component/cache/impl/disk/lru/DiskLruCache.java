// Stand-in for the SDK's disk LRU cache (outside code, not in this source): one file per key, oldest files dropped past the size limit. // hand:comp
package com.bytedance.sdk.component.cache.impl.disk.lru;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

public final class DiskLruCache implements Closeable {
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) { }
    };

    private final File dir;
    private final int valueCount;
    private final long maxSize;

    private DiskLruCache(File dir, int valueCount, long maxSize) {
        this.dir = dir;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File dir, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        return new DiskLruCache(dir, valueCount, maxSize);
    }

    private File file(String key, int index) { return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_") + "." + index); }

    public synchronized Snapshot get(String key) throws IOException {
        File[] files = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            files[i] = file(key, i);
            if (!files[i].isFile()) return null;
        }
        for (File f : files) f.setLastModified(System.currentTimeMillis());
        return new Snapshot(files);
    }

    public synchronized Editor edit(String key) { return new Editor(key); }

    public synchronized long size() {
        long n = 0;
        File[] fs = dir.listFiles();
        if (fs != null) for (File f : fs) if (!f.getName().endsWith(".tmp")) n += f.length();
        return n;
    }

    public synchronized void flush() { trim(); }

    private volatile long maxSizeOverride = -1;

    public synchronized void setMaxSize(long size) { maxSizeOverride = size; trim(); }

    private void trim() {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        Arrays.sort(fs, new Comparator<File>() {
            @Override
            public int compare(File a, File b) { return Long.compare(a.lastModified(), b.lastModified()); }
        });
        long total = size();
        for (File f : fs) {
            if (total <= (maxSizeOverride >= 0 ? maxSizeOverride : maxSize)) break;
            if (f.getName().endsWith(".tmp")) continue;
            total -= f.length();
            f.delete();
        }
    }

    @Override
    public void close() { }

    public final class Snapshot implements Closeable {
        private final File[] files;

        Snapshot(File[] files) { this.files = files; }

        public InputStream getInputStream(int index) {
            try {
                return new FileInputStream(files[index]);
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public void close() { }
    }

    public final class Editor {
        private final String key;

        Editor(String key) { this.key = key; }

        public OutputStream newOutputStream(int index) {
            try {
                return new FileOutputStream(new File(dir, file(key, index).getName() + ".tmp"));
            } catch (FileNotFoundException e) {
                return NULL_OUTPUT_STREAM;
            }
        }

        public void commit() throws IOException {
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File tmp = new File(dir, file(key, i).getName() + ".tmp");
                    File dst = file(key, i);
                    if (tmp.isFile()) {
                        dst.delete();
                        if (!tmp.renameTo(dst)) throw new IOException("cannot commit " + dst);
                    }
                }
                trim();
            }
        }

        public void abort() throws IOException {
            for (int i = 0; i < valueCount; i++) new File(dir, file(key, i).getName() + ".tmp").delete();
        }
    }
}
