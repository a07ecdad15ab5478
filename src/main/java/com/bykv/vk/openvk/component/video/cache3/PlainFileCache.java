/*
 * Maps each cache key straight to a file of the same name in cacheDir, with no index, size limit
 * or usage tracking. getFile and peekFile both just build that path, whether or not the file
 * exists.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.content.Context;

import com.bykv.vk.openvk.component.video.cache2.ProxyManager;
import com.bykv.vk.openvk.component.video.cache2.GlobalDownloaderHolder;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.NamedRunnable;
import com.common.decrypt_string;

import java.io.File;

/**
 * Simple file cache that stores files directly under the cache directory using the raw key as filename.
 */
public class PlainFileCache extends CacheBase {
  /**
   * Has no default and must be assigned before any lookup or clear.
   */
  public File cacheDir;

  public File resolveFile(String key) {
    return new File(cacheDir, key);
  }

  @Override
  public File getFile(String key) {
    return resolveFile(key);
  }

  public void clearAsync() {
    ProxyUtils.runOffMainThread(new CacheTask(decrypt_string.decrypt(new int[]{25987, 224, 239, 230, 226, 241})) {
      @Override public void run() {
        clearNow();
      }
    });
  }

  @Override
  public File peekFile(String key) {
    return resolveFile(key);
  }

  /**
   * Stops all downloads, clears database records of type 1 and deletes each top-level entry of
   * cacheDir; clearAsync runs the same steps through ProxyUtils.runOffMainThread.
   */
  public void clearNow() {
    GlobalDownloaderHolder.getInstance().clearAll();
    Context ctx = ProxyManager.getContext();
    if (ctx != null) DatabaseManager.getInstance(ctx).clearByType(1);
    for (File f : cacheDir.listFiles()) {
      try { f.delete(); } catch (Throwable ignored) {}
    }
  }
}
