/*
 * Downloads one media item into its local cache file and resumes from the file's current length,
 * trying each entry the UrlQueue yields until one attempt finishes. Builder collects and checks
 * the inputs, and run() calls tryDownload(), which calls download() once per URL entry and decides
 * from the thrown type whether to move to the next URL or stop. download() skips the request when
 * the file is already long enough, checks the response, creates the database entry and streams the
 * body into the file. When a Playlist response is set, it wakes threads waiting on lock after each
 * chunk. run() always ends by calling the listener, which can then read getAbortException() and
 * getCacheException().
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.cache2.error.AbortException;
import com.bykv.vk.openvk.component.video.proxy.cache2.error.CancelledException;
import com.bykv.vk.openvk.component.video.proxy.cache2.error.FetchException;
import com.bykv.vk.openvk.component.video.http.BaseResponse;
import com.bykv.vk.openvk.component.video.cache3.CacheBase;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

public class DownloadTask2 extends AbstractRequest {

  /**
   * Byte cap on how much of the file is cached; it is only applied when greater than zero, so zero
   * or a negative value means no cap.
   */
  private final int maxLength;
  private final DownloadListener2 callback;
  /**
   * The task itself; threads waiting on it are woken after each written chunk, but only when a
   * Playlist response was supplied.
   */
  public final Object lock;
  /**
   * Volatile so a listener on another thread sees the value set on the download thread before
   * onFinished.
   */
  private volatile AbortException abortException;
  private volatile CacheFile.CacheFileException cacheException;
  public final Object tag;

  /**
   * Copies builder values into the inherited request fields; the UrlQueue becomes requestSpec and
   * the Playlist becomes response.
   */
  public DownloadTask2(Builder builder) {
    super(builder.cache, builder.database);
    this.lock = this;
    this.appId = builder.appId;
    this.mediaType = builder.mediaType;
    this.headers = builder.headers;
    this.maxLength = builder.maxLength;
    this.callback = builder.listener;
    this.requestSpec = builder.urlQueue;
    this.response = builder.response;
    this.tag = builder.tag;
  }

  public static final class Builder {

    public String appId;
    public List<Playlist.KeyValue> headers;
    public CacheBase cache;
    public DatabaseManager database;
    public int maxLength;
    public UrlQueue urlQueue;
    public DownloadListener2 listener;
    public String mediaType;
    public Playlist response;
    public Object tag;

    public Builder() {
    }

    /**
     * Each checked setter fails at once with IllegalArgumentException instead of leaving the
     * problem for build().
     */
    public Builder setAppId(String appId) {
      if (TextUtils.isEmpty(appId)) {
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{13136, 34, 49, 39, 27, 53, 41, 112, 109, 109, 112, 62, 37, 60, 60}));
      }
      this.appId = appId;
      return this;
    }

    public Builder setMediaType(String mediaType) {
      if (TextUtils.isEmpty(mediaType)) {
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{21569, 42, 36, 56, 97, 124, 124, 97, 47, 52, 45, 45}));
      }
      this.mediaType = mediaType;
      return this;
    }

    public Builder setUrlQueue(UrlQueue urlQueue) {
      if (urlQueue == null) {
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{54782, 139, 140, 146, 141, 222, 151, 141, 222, 155, 147, 142, 138, 135}));
      }
      this.urlQueue = urlQueue;
      return this;
    }

    public Builder setCache(CacheBase cache) {
      if (cache == null) {
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{48403, 112, 114, 112, 123, 118, 51, 46, 46, 51, 125, 102, 127, 127}));
      }
      this.cache = cache;
      return this;
    }

    public Builder setDatabase(DatabaseManager database) {
      if (database == null) {
        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{61584, 244, 242, 176, 173, 173, 176, 254, 229, 252, 252}));
      }
      this.database = database;
      return this;
    }

    /**
     * Headers, listener, response and tag are optional, and null is accepted.
     */
    public Builder setHeaders(List<Playlist.KeyValue> headers) {
      this.headers = headers;
      return this;
    }

    public Builder setMaxLength(int maxLength) {
      this.maxLength = maxLength;
      return this;
    }

    public Builder setListener(DownloadListener2 listener) {
      this.listener = listener;
      return this;
    }

    public Builder setResponse(Playlist response) {
      this.response = response;
      return this;
    }

    public Builder setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    /**
     * Required fields are checked again because the public fields can be set directly, bypassing
     * the setters.
     */
    public DownloadTask2 build() {
      if (this.cache == null || this.database == null || TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.mediaType) || this.urlQueue == null) {
        throw new IllegalArgumentException();
      }
      return new DownloadTask2(this);
    }
  }

  @Override
  public void run() {
    // The mediaType is marked active for the whole attempt; since every Throwable is caught below,
    // markInactive is still reached after a failure or cancellation.
    CacheFiles.markActive(mediaType);
    long start = SystemClock.elapsedRealtime();

    try {
      tryDownload();
    } catch (Throwable e) {
      // A cancelled or failed download still reports completion below.
    }

    long stop = SystemClock.elapsedRealtime();

    // Stores elapsed milliseconds, for example 3500 - 1000 = 2500.
    bytesReceived.set(stop - start);

    CacheFiles.markInactive(mediaType);

    if (null != this.callback) {
      this.callback.onFinished(this);
    }
  }

  /**
   * @return If or not the download completed successfully
   */
  private boolean tryDownload() throws CancelledException {
    // One attempt per URL entry; the cancellation check throws CancelledException out to run()
    // before any further entry is tried.
    while (requestSpec.hasNext()) {
      throwIfCancelled();
      UrlQueue.UrlEntry urlEntry = requestSpec.next();
      try {
        // A normal return counts as success, including the early returns in download() when the
        // file is already complete or no response was built.
        download(urlEntry);
        return true;
      } catch (FetchException e) {
        // A bad response blocks this entry and the loop moves on to the next URL.
        urlEntry.block();
        onFailure(isStreamSource(), appId, e);
      } catch (IOException e) {
        // A timeout lowers this entry's priority, and any IO error still lets the loop try the
        // next URL.
        if (e instanceof SocketTimeoutException) {
          urlEntry.deprioritize();
        }
        // When cancelled, no failure is reported; the next loop pass ends the task through
        // throwIfCancelled.
        if (isCancelled()) {
          continue;
        }
        onFailure(isStreamSource(), appId, e);
      } catch (CacheFile.CacheFileException e) {
        this.cacheException = e;
        onFailure(isStreamSource(), appId, e);
        return false;
      } catch (AbortException e) {
        this.abortException = e;
        return false;
      } catch (Throwable e) {
        return false;
      }
    }
    return false;
  }

  private void download(UrlQueue.UrlEntry urlEntry)
          throws IOException, CacheFile.CacheFileException, CancelledException, AbortException {
    final File cacheFile = CacheFiles.getFile(mediaType);

    CacheFile output = null;
    BaseResponse connResponse = null;
    // The existing file length is the resume offset.
    long cacheAmount = cacheFile.length();

    // For example, with maxLength 1048576 and 1048576 bytes already on disk, no request is made.
    if (this.maxLength > 0 && cacheAmount >= this.maxLength) {
      if (ProxyManager.DEBUG) {
        Log.i(decrypt_string.decrypt(new int[]{23151, 59, 46, 40, 48, 63, 61, 32, 55, 54, 48, 43, 0, 24, 1, 3, 0, 14, 11, 59, 14, 28, 4}), decrypt_string.decrypt(new int[]{37887, 145, 144, 223, 145, 154, 156, 154, 140, 140, 158, 141, 134, 223, 139, 144, 223, 155, 144, 136, 145, 147, 144, 158, 155, 223, 153, 144, 141, 223}) + mediaType + decrypt_string.decrypt(new int[]{50593, 141, 129, 194, 192, 194, 201, 196, 129, 199, 200, 205, 196, 129, 210, 200, 219, 196, 155, 129}) + cacheAmount + decrypt_string.decrypt(new int[]{13524, 248, 244, 185, 181, 172, 238, 244}) + maxLength);
      }
      return;
    }
    int sourceType = getSourceType();
    CacheEntry cacheEntry = transport.query(mediaType, sourceType);
    // The stored entry's length is already on disk, so the download is complete.
    if (cacheEntry != null && cacheAmount >= cacheEntry.length) {
      if (ProxyManager.DEBUG) {
        Log.i(decrypt_string.decrypt(new int[]{60600, 236, 249, 255, 231, 232, 234, 247, 224, 225, 231, 252, 215, 207, 214, 212, 215, 217, 220, 236, 217, 203, 211}), decrypt_string.decrypt(new int[]{44881, 55, 56, 61, 52, 113, 53, 62, 38, 63, 61, 62, 48, 53, 113, 50, 62, 60, 33, 61, 52, 37, 52, 125, 113, 58, 52, 40, 107, 113}) + mediaType);
      }
      return;
    }
    throwIfCancelled();
    int totalCached = (int) cacheAmount;

    // Passes the resume offset and cap to buildRequest.
    connResponse = buildRequest(urlEntry, totalCached, maxLength, "GET");

    if (connResponse == null) {
      return;
    }

    // Starts true so that every exit before the end of the stream runs markCancelled in the
    // finally block, including the maxLength return.
    boolean abort = true;
    try {
      throwIfCancelled();

      // 验证http请求正确性
      String validate = ProxyUtils.validateResponse(connResponse, this.response == null && ProxyManager.validateCache, true);
      if (validate != null) {
        throw new FetchException(new StringBuilder().append(validate).append(decrypt_string.decrypt(new int[]{12843, 7, 11, 89, 74, 92, 96, 78, 82, 17, 11}))
                .append(appId).append(decrypt_string.decrypt(new int[]{28950, 58, 54, 99, 100, 122, 44, 54})).append(urlEntry).toString());
      }

      int contentLength = ProxyUtils.getContentLength(connResponse);

      // If the server's length differs from the stored entry, the partial file belongs to a body
      // of another length, so the task aborts instead of appending to it.
      if (cacheEntry != null && cacheEntry.length != contentLength) {
        if (ProxyManager.DEBUG) {
          Log.e(decrypt_string.decrypt(new int[]{12478, 234, 255, 249, 225, 238, 236, 241, 230, 231, 225, 250, 209, 201, 208, 210, 209, 223, 218, 234, 223, 205, 213}),
                  new StringBuilder().append(decrypt_string.decrypt(new int[]{235, 168, 132, 133, 159, 142, 133, 159, 198, 167, 142, 133, 140, 159, 131, 203, 133, 132, 159, 203, 134, 138, 159, 136, 131, 199, 203, 132, 135, 143, 209, 203})).append(cacheEntry.length).append(decrypt_string.decrypt(new int[]{65213, 145, 157})).append(contentLength).append(decrypt_string.decrypt(new int[]{29512, 100, 104, 35, 45, 49, 114, 104})).append(mediaType).toString());
        }
        throw new AbortException(new StringBuilder().append(decrypt_string.decrypt(new int[]{49764, 39, 11, 10, 16, 1, 10, 16, 73, 40, 1, 10, 3, 16, 12, 68, 10, 11, 16, 68, 9, 5, 16, 7, 12, 72, 68, 11, 8, 0, 68, 8, 1, 10, 3, 16, 12, 94, 68})).append(cacheEntry.length).append(decrypt_string.decrypt(new int[]{44698, 182, 186, 244, 255, 237, 186, 246, 255, 244, 253, 238, 242, 160, 186})).append(contentLength).append(decrypt_string.decrypt(new int[]{56936, 68, 72, 26, 9, 31, 35, 13, 17, 82, 72})).append(appId).append(decrypt_string.decrypt(new int[]{10754, 46, 34, 97, 119, 112, 112, 103, 108, 118, 87, 112, 110, 56, 34})).append(urlEntry).append(decrypt_string.decrypt(new int[]{44660, 88, 84, 4, 6, 17, 2, 29, 27, 1, 7, 61, 26, 18, 27, 78, 84})).append(cacheEntry.url).toString());
      }

      // 创建缓存条目
      ProxyUtils.getOrCreateEntry(connResponse, transport, mediaType, sourceType);
      cacheEntry = transport.query(mediaType, sourceType);
      int totalLength = cacheEntry == null ? 0 : cacheEntry.length;

      InputStream inputStream = connResponse.getBody();

      // The file open mode follows the global append flag.
      boolean append = ProxyManager.appendMode;
      String mode;
      if (append) {
        mode = decrypt_string.decrypt(new int[]{54470, 180, 177, 162});
      } else {
        mode = decrypt_string.decrypt(new int[]{39045, 247, 242});
      }

      output = new CacheFile(cacheFile, mode);
      // Given the resume offset, so new bytes follow those already cached.
      output.allocate(cacheAmount);

      if (ProxyManager.DEBUG) {
        Log.i(decrypt_string.decrypt(new int[]{59610, 142, 155, 157, 133, 138, 136, 149, 130, 131, 133, 158, 181, 173, 180, 182, 181, 187, 190, 142, 187, 169, 177}), new StringBuilder().append(decrypt_string.decrypt(new int[]{25759, 239, 237, 250, 243, 240, 254, 251, 191, 236, 235, 254, 237, 235, 191, 249, 237, 240, 242, 165, 191})).append(cacheAmount).toString());
      }

      int count;

      // 8 KiB reads; read returns -1 at the end of the stream, and reads of 0 bytes write nothing.
      byte[] buffer = new byte[8192];
      while ((count = inputStream.read(buffer)) >= 0) {
        throwIfCancelled();
        if (count > 0) {
          output.write(buffer, 0, count);
          totalCached += count;

          if (this.response != null) {
            synchronized (lock) {
              lock.notifyAll();
            }
          }
          // Adds the bytes just written to the shared counter.
          stateCounter.addAndGet(count);

          // For example, a total of 5000 bytes, resumed at 2000 and 1000 bytes read so far,
          // reports 3000 of 5000.
          onProgress(totalLength, totalCached);

        }

        // Stop once the configured maximum length has been cached; the task is then cancelled.
        if (maxLength > 0 && totalCached >= maxLength) {
          if (ProxyManager.DEBUG) {
            Log.w(decrypt_string.decrypt(new int[]{46479, 219, 206, 200, 208, 223, 221, 192, 215, 214, 208, 203, 224, 248, 225, 227, 224, 238, 235, 219, 238, 252, 228}), new StringBuilder().append(decrypt_string.decrypt(new int[]{17788, 24, 19, 11, 18, 16, 19, 29, 24, 80, 92, 17, 19, 14, 25, 92, 24, 29, 8, 29, 92, 14, 25, 31, 25, 21, 10, 25, 24, 80, 92, 31, 9, 14, 14, 25, 18, 8, 63, 29, 31, 20, 25, 58, 21, 16, 25, 47, 21, 6, 25, 70, 92})).append(totalCached).append(decrypt_string.decrypt(new int[]{64761, 213, 217, 148, 152, 129, 195, 217})).append(maxLength).toString());
          }
          return;
        }

        // Checked again after the length test, so a cancel during a write stops before the next
        // read.
        throwIfCancelled();
      }
      // Only reached when the stream ended on its own, so only this path calls markFinished and
      // skips markCancelled.
      abort = false;
      markFinished();
      if (ProxyManager.DEBUG) {
        Log.i(decrypt_string.decrypt(new int[]{57582, 186, 175, 169, 177, 190, 188, 161, 182, 183, 177, 170, 129, 153, 128, 130, 129, 143, 138, 186, 143, 157, 133}), decrypt_string.decrypt(new int[]{31876, 224, 235, 243, 234, 232, 235, 229, 224, 164, 247, 241, 231, 231, 225, 225, 224, 168, 164, 234, 235, 164, 234, 225, 225, 224, 164, 240, 235, 164, 231, 229, 234, 231, 225, 232, 164, 231, 229, 232, 232}));
      }
    } finally {
      // The body and the file are closed on every path, including thrown exceptions.
      ProxyUtils.closeQuietly(connResponse.getBody());
      if (output != null) {
        output.close();
      }
      if (abort) {
        markCancelled();
        if (ProxyManager.DEBUG) {
          Log.w(decrypt_string.decrypt(new int[]{16441, 109, 120, 126, 102, 105, 107, 118, 97, 96, 102, 125, 86, 78, 87, 85, 86, 88, 93, 109, 88, 74, 82}),
                  decrypt_string.decrypt(new int[]{5371, 152, 154, 149, 152, 158, 151, 219, 152, 154, 151, 151}));
        }
      }
    }

  }

  /**
   * Null unless a length mismatch stopped the download; read it after onFinished.
   */
  public AbortException getAbortException() {
    return abortException;
  }

  /**
   * Null unless writing to the cache file failed.
   */
  public CacheFile.CacheFileException getCacheException() {
    return cacheException;
  }

  /**
   * Called once at the end of each run(), on the thread that ran it, whether the download
   * succeeded, failed or was cancelled.
   */
  public interface DownloadListener2 {
    void onFinished(DownloadTask2 task);
  }
}
