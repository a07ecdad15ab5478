/*
 * Keeps an access-ordered index of the files in one cache directory and shrinks the directory once
 * their total size passes a byte limit. The constructor checks the directory and loads its
 * existing files on a pool thread, oldest modification first. getFile and peekFile look up or
 * register files, and each registration or limit change re-arms one delayed trim. The trim runs on
 * a pool thread under the write lock and walks entries from the least recently used end. It skips
 * files whose key is retained through UsageCounter, tells listeners which keys left, then deletes
 * the renamed files on another pool thread.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache2.ProxyManager;
import com.bykv.vk.openvk.component.video.cache2.GlobalDownloaderHolder;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bytedance.sdk.component.pool.NamedRunnable;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Simple LRU cache implementation for video files.
 */
public class LruFileCache extends CacheBase {
  public final File cacheDir;
  /**
   * Access-order mode means every get or put moves the key to the end, so iteration starts at the
   * least recently used file. Because a lookup reorders the map, even reads take the write lock.
   */
  private final LinkedHashMap<String, File> entries = new LinkedHashMap<>(0, 0.75f, true);
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
  private final Set<CacheListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<CacheListener, Boolean>());
  /**
   * Byte limit the trim checks against: 100 MB by default, replaced through setMaxSize.
   */
  private volatile long maxSize = 100L * 1024 * 1024;
  /**
   * Fraction of the limit the trim shrinks to once the limit is passed: with 100 MB and 0.5, a 120
   * MB cache is trimmed until at most 50 MB remains.
   */
  private volatile float trimRatio = 0.5f;
  private final UsageCounter usage = new UsageCounter();
  /**
   * Posted on the main-thread handler, it only hands the trim to a pool thread, so the file work
   * stays off the main thread.
   */
  private final Runnable trimTask = new Runnable() {
    @Override public void run() {
      PoolConstants.execute(new NamedRunnable(decrypt_string.decrypt(new int[]{42652, 255, 240, 249, 253, 242, 233, 236, 223, 241, 248}), 1) {
        @Override public void run() {
          trimToSize(maxSize);
        }
      });
    }
  };
  private final Handler handler = new Handler(Looper.getMainLooper());

  public LruFileCache(File dir) throws IOException {
    // Rejects a null, missing, non-directory, unreadable or unwritable directory, and the message
    // reports the result of each check.
    if (dir == null || !dir.exists() || !dir.isDirectory() || !dir.canRead() || !dir.canWrite()) {
      throw new IOException(decrypt_string.decrypt(new int[]{65424, 244, 249, 226, 176, 245, 226, 226, 255, 226, 177, 176, 176}) + (dir == null ? decrypt_string.decrypt(new int[]{63817, 105, 45, 32, 59, 105, 39, 60, 37, 37}) : decrypt_string.decrypt(new int[]{47447, 50, 47, 62, 36, 35, 36, 109, 119}) + dir.exists()
          + decrypt_string.decrypt(new int[]{53688, 148, 152, 209, 203, 252, 209, 202, 221, 219, 204, 215, 202, 193, 130, 152}) + dir.isDirectory()
          + decrypt_string.decrypt(new int[]{30221, 33, 45, 110, 108, 99, 95, 104, 108, 105, 55, 45}) + dir.canRead()
          + decrypt_string.decrypt(new int[]{33631, 115, 127, 60, 62, 49, 8, 45, 54, 43, 58, 101, 127}) + dir.canWrite()));
    }
    cacheDir = dir;
    // Scanning is asynchronous, so entries can still be empty right after construction.
    PoolConstants.execute(new NamedRunnable(decrypt_string.decrypt(new int[]{17093, 129, 172, 182, 174, 137, 183, 176, 134, 164, 166, 173, 160}), 5) {
      @Override public void run() {
        scanFiles();
      }
    });
  }

  private void scanFiles() {
    writeLock.lock();
    try {
      File[] files = cacheDir.listFiles();
      if (files != null && files.length > 0) {
        // Each lastModified is read once, so the comparator compares fixed values even if a file
        // is touched during the sort.
        final HashMap<File, Long> lastModifiedMap = new HashMap<>(files.length);
        ArrayList<File> fileLists = new ArrayList<>(files.length);
        for (File f : files) {
          if (f.isFile()) {
            fileLists.add(f);
            lastModifiedMap.put(f, f.lastModified());
          }
        }
        Collections.sort(fileLists, new Comparator<File>() {
          @Override public int compare(File l, File r) {
            long lt = lastModifiedMap.get(l) - lastModifiedMap.get(r);
            if (lt < 0) return -1;
            if (lt > 0) return 1;
            return 0;
          }
        });
        // Inserted oldest first, so older files begin at the least recently used end of the access
        // order; the keys are file names.
        for (File f : fileLists) {
          entries.put(f.getName(), f);
        }
      }
    } finally {
      writeLock.unlock();
    }
    // Called after the unlock; the trim takes the write lock itself later, on a pool thread.
    scheduleTrim();
  }

  private void scheduleTrim() {
    // Removing the pending run first debounces: two calls 4 s apart give a single trim 10 s after
    // the second call.
    handler.removeCallbacks(trimTask);
    handler.postDelayed(trimTask, 10000);
  }

  /**
   * This never blocks. It returns null when the write lock is not free at once, so null does not
   * prove the key is absent.
   */
  @Override
  public File peekFile(String key) {
    if (writeLock.tryLock()) {
      try {
        return entries.get(key);
      } finally {
        writeLock.unlock();
      }
    }
    return null;
  }

  @Override
  public File getFile(String key) {
    File file;
    writeLock.lock();
    // A hit also moves the key to the most recently used end.
    file = entries.get(key);
    writeLock.unlock();
    if (file != null) return file;
    // A miss registers the path under the key without creating the file; until something is
    // written there, length() reports 0 for it in the trim.
    file = new File(cacheDir, key);
    writeLock.lock();
    entries.put(key, file);
    writeLock.unlock();
    // Listeners run outside the lock.
    for (CacheListener l : listeners) l.onFileAdded(key);
    scheduleTrim();
    return file;
  }

  public void addListener(CacheListener c) {
    if (c != null) listeners.add(c);
  }

  public void setMaxSize(long size) {
    maxSize = size;
    scheduleTrim();
  }

  /**
   * Stops all downloads and clears database records of type 0, then trims to zero, which removes
   * every file not currently retained. Any pending delayed trim is cancelled first, since this one
   * supersedes it.
   */
  public void clear() {
    GlobalDownloaderHolder.getInstance().clearAll();
    Context ctx = ProxyManager.getContext();
    if (ctx != null) DatabaseManager.getInstance(ctx).clearByType(0);
    handler.removeCallbacks(trimTask);
    PoolConstants.execute(new NamedRunnable(decrypt_string.decrypt(new int[]{57229, 238, 225, 232, 236, 255}), 1) {
      @Override public void run() {
        trimToSize(0);
      }
    });
  }

  public interface CacheListener {
    void onFileAdded(String key);
    void onFilesRemoved(Set<String> keys);
  }
  /**
   * Reference counts per key: a key counts as in use while its count is above zero, and the trim
   * then skips its file.
   */
  public static final class UsageCounter {
    private final Map<String, Integer> counts = new HashMap<>();
    private UsageCounter() {}
    public synchronized void retain(String key) {
      if (TextUtils.isEmpty(key)) return;
      Integer c = counts.get(key);
      if (c == null) counts.put(key, 1); else counts.put(key, c + 1);
    }
    public synchronized void release(String key) {
      if (TextUtils.isEmpty(key)) return;
      Integer c = counts.get(key);
      if (c == null) return;
      // Removing the entry at count 1 lets isUsed be a plain containsKey check; releasing an
      // unknown key does nothing, so extra releases cannot go negative.
      if (c == 1) counts.remove(key); else counts.put(key, c - 1);
    }
    public synchronized boolean isUsed(String key) {
      if (TextUtils.isEmpty(key)) return false;
      return counts.containsKey(key);
    }
  }
  @Override
  public void retain(String key) {
    if (!TextUtils.isEmpty(key)) usage.retain(key);
  }
  @Override
  public void release(String key) {
    if (!TextUtils.isEmpty(key)) usage.release(key);
  }
  /**
   * Walks entries from the least recently used one, freeing unused files until the total falls to
   * trimRatio of targetSize; it is only run from pool threads.
   */
  private void trimToSize(long targetSize) {
    HashSet<String> removedFileKeys = null;
    final HashSet<File> reservedFiles = new HashSet<>();
    writeLock.lock();
    try {
      // Total of all entry lengths; entries whose file is missing add 0.
      long size = 0;
      for (Map.Entry<String, File> e : entries.entrySet()) {
        size += e.getValue().length();
      }
      // At or under the limit nothing changes and listeners are not called; the finally block
      // still releases the lock.
      if (size <= targetSize) {
        return;
      }
      long target;
      // The trim goes below the limit: a targetSize of 100 MB gives a target of 50 MB, and clear's
      // targetSize of 0 gives 0, so every unused file goes.
      target = (long) (targetSize * trimRatio);
      removedFileKeys = new HashSet<>();
      for (Iterator<Map.Entry<String, File>> iter = entries.entrySet().iterator(); iter.hasNext(); ) {
        Map.Entry<String, File> e = iter.next();
        File f = e.getValue();
        // Entries whose file has vanished are dropped without changing size.
        if (f == null || !f.exists()) {
          removedFileKeys.add(e.getKey());
        } else {
            // Files still in use are skipped; others are renamed and deleted later off the lock
            if (!usage.isUsed(fileKey(f))) {
              long s = f.length();
              // The rename takes the file off its key's path while the lock is held, and the
              // slower delete happens later off the lock. If the rename fails, the entry stays and
              // its bytes still count.
              if (f.renameTo(new File(f.getAbsolutePath() + decrypt_string.decrypt(new int[]{6229, 120, 33, 56, 37})))) {
                reservedFiles.add(new File(f.getAbsolutePath() + decrypt_string.decrypt(new int[]{6229, 120, 33, 56, 37})));
                size -= s;
                removedFileKeys.add(e.getKey());
              }
            }
        }
        // Checked after each entry, so the walk stops as soon as enough bytes are freed.
        if (size <= target) break;
      }
        // Keys are removed after the walk, because removing through the map during entrySet
        // iteration would break the iterator.
        for (String k : removedFileKeys) {
            entries.remove(k);
        }
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      writeLock.unlock();
    }
    // Listeners get the removed keys after the unlock.
    for (CacheListener l : listeners) {
      l.onFilesRemoved(removedFileKeys);
    }
    final String threadName = decrypt_string.decrypt(new int[]{570, 78, 72, 83, 87, 105, 83, 64, 95});
    // Deletes the renamed files on a pool thread, outside the lock.
    PoolConstants.execute(new NamedRunnable(threadName, 1) {
      @Override public void run() {
        for (File f : reservedFiles) {
          try {
            f.delete();
          } catch (Throwable ignored) {
          }
        }
      }
    });
  }
  /**
   * Usage checks key on the file name, which matches the keys that scanFiles and getFile store.
   */
  private String fileKey(File f) {
    return f.getName();
  }
}
