/*
 * Serves one connection of a local media proxy: it reads the client's request from the socket,
 * picks a cache, then answers from the cached file or from the network while copying the bytes
 * into the cache. run drives the flow: parseRequest builds a ResponseWriter, handleRequest tries
 * each source URL in turn through dispatch, and cleanup releases the cache entry, cancels any
 * background task and closes the socket. When part of the file is already cached, streamToCache
 * reads it while a DownloadTask2 on a pool thread appends the rest, and waits on that task's
 * idGenerator lock for new data. The volatile fields cacheEnabled and activeTask are read and
 * changed across these steps and callbacks.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.cache.exception.AbortException;
import com.bykv.vk.openvk.component.video.proxy.cache.exception.CancelledException;
import com.bykv.vk.openvk.component.video.proxy.cache.exception.FetchException;
import com.bykv.vk.openvk.component.video.proxy.cache.exception.ProxyIOException;
import com.bykv.vk.openvk.component.video.http.BaseResponse;
import com.bykv.vk.openvk.component.video.cache3.CacheBase;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.TaskFuture;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Reads and writes the inherited fields source, transport, response, requestSpec, headers, appId
 * and mediaType; parseRequest sets them, and the rest of run relies on them being set.
 */
public class SocketProxyTask extends AbstractRequest {
    /**
     * Client connection; parseRequest closes it at once when the request cannot be read, otherwise
     * run closes it at the end.
     */
    private final Socket socket;
    /**
     * Shared holder from the constructor; run reports the media being fetched through
     * updateNetwork and clears it with null when done.
     */
    private final GlobalDownloaderHolder taskManager;
    /**
     * May be null, in which case run skips the start and finish callbacks.
     */
    private final SocketProxyTask.Listener listener2;

    /**
     * Starts true and is only ever set to false, after a cache file error; from then on respond
     * bypasses the cached file and goes straight to downloadTo.
     */
    private volatile boolean cacheEnabled;
    /**
     * Background task that fills the cache file while streamToCache reads it; stopCurrentTask
     * clears and cancels it.
     */
    private volatile DownloadTask2 activeTask;

    /**
     * builder.config becomes the superclass cache argument; build has already rejected a null
     * socket or storage.
     */
    public SocketProxyTask(SocketProxyTask.Builder builder) {
        super(builder.config, builder.storage);
        this.cacheEnabled = true;
        this.socket = builder.socket;
        this.listener2 = builder.listener;
        this.taskManager = GlobalDownloaderHolder.getInstance();
    }

    @Override
    public void run() {
        // Log tag, used only when ProxyManager.DEBUG is set.
        String TAG = decrypt_string.decrypt(new int[]{31133, 201, 220, 218, 194, 205, 207, 210, 197, 196, 194, 205, 239, 242, 229, 228, 201, 252, 238, 246});
        // A null result means the request could not be parsed or no cache was configured;
        // parseRequest has already handled that case, so run returns without calling either
        // listener method.
        SocketProxyTask.ResponseWriter resp = this.parseRequest();
        if (resp == null) {
            return;
        }

        if (this.listener2 != null) {
            this.listener2.onStart(this);
        }

        // Paired with release below. The pairing holds because every Throwable from
        // handleRequest is caught.
        this.source.retain(this.mediaType);
        // eol becomes true only when cacheMode is nonzero and either nothing is recorded for this
        // media or the file on disk is shorter than the recorded length. Example: recorded length
        // 5000 and file length 3000 give true; 5000 and 5000 give false.
        boolean eol = false;
        if (ProxyManager.cacheMode != 0) {
            CacheEntry entry = this.transport.query(this.mediaType, this.response.info.flag);
            if (entry == null || this.source.getFile(this.mediaType).length() < (long) entry.length) {
                eol = true;
            }
        }

        // Announces that this media is being fetched; the clear with null below runs whether or
        // not eol was set.
        if (eol) {
            this.taskManager.updateNetwork(this.isStreamSource(), this.mediaType);
        }

        // Every failure is swallowed here so the cleanup below always runs.
        try {
            this.handleRequest(resp);
        } catch (CancelledException e2) {
            if (ProxyManager.DEBUG) {
                Log.e(TAG, Log.getStackTraceString(e2));
            }
        } catch (Throwable e2) {
            if (ProxyManager.DEBUG) {
                Log.e(TAG, Log.getStackTraceString(e2));
            }
        }

        // Cleanup order: release the cache entry, clear the network state, cancel the request and
        // any background fill through markCancelled, close the socket, and only then notify the
        // listener.
        this.source.release(this.mediaType);
        this.taskManager.updateNetwork(this.isStreamSource(), null);

        this.markCancelled();
        ProxyUtils.closeQuietly(this.socket);
        if (this.listener2 != null) {
            this.listener2.onFinish(this);
        }
    }

    /**
     * Parses the client request from the socket input and fills the request fields. Returns a
     * writer positioned at the requested start offset, or null when parsing fails or the selected
     * cache is not configured.
     */
    private SocketProxyTask.ResponseWriter parseRequest() {
        String TAG = decrypt_string.decrypt(new int[]{17902, 186, 175, 169, 177, 190, 188, 161, 182, 183, 177, 190, 156, 129, 150, 151, 186, 143, 157, 133});
        try {
            this.response = Playlist.parse(this.socket.getInputStream());
            OutputStream out = this.socket.getOutputStream();
            CacheBase cache;
            // Flag 1 selects the file cache and any other value the LRU cache; either one may be
            // null.
            if (this.response.info.flag == 1) {
                cache = ProxyManager.fileCache;
            } else {
                cache = ProxyManager.lruCache;
            }

            if (cache != null) {
                this.source = cache;
                this.appId = this.response.info.host;
                this.mediaType = this.response.info.path;
                // Holds the candidate source URLs that handleRequest walks through.
                this.requestSpec = new UrlQueue(this.response.info.urls);
                this.headers = this.response.entries;
                if (ProxyManager.DEBUG) {
                    Log.i(TAG, decrypt_string.decrypt(new int[]{56355, 81, 70, 82, 86, 70, 80, 87, 3, 69, 81, 76, 78, 3, 110, 70, 71, 74, 66, 115, 79, 66, 90, 70, 81, 25, 3, 3, 3, 3}) + this.response.toString());
                }

                // The writer's offset starts at the start of the requested range, and every later
                // read and write position is counted from there.
                return new SocketProxyTask.ResponseWriter(out, this.response.info.startRange);
            }

            if (ProxyManager.DEBUG) {
                Log.e(TAG, decrypt_string.decrypt(new int[]{5559, 212, 214, 212, 223, 210, 151, 222, 196, 151, 217, 194, 219, 219}));
            }
        } catch (IOException e) {
            // On an unreadable or malformed request the socket is closed here. source may still be
            // null at this point, so onFailure then receives null instead of the stream flag.
            ProxyUtils.closeQuietly(this.socket);
            if (ProxyManager.DEBUG) {
                Log.e(TAG, Log.getStackTraceString(e));
            }

            this.onFailure(this.source == null ? null : Boolean.valueOf(this.isStreamSource()), this.appId, e);
        } catch (Playlist.ParseException2 e) {
            ProxyUtils.closeQuietly(this.socket);
            if (ProxyManager.DEBUG) {
                Log.e(TAG, Log.getStackTraceString(e));
            }

            this.onFailure(this.source == null ? null : Boolean.valueOf(this.isStreamSource()), this.appId, e);
        }

        return null;
    }

    /**
     * Tries each source URL until one serves the request. Returns true on success or when writing
     * to the client fails, and false when an AbortException ends the request or every URL has
     * failed. A CancelledException from the check at the head of each pass ends the method at
     * once.
     */
    private boolean handleRequest(SocketProxyTask.ResponseWriter resp) throws CancelledException {
        String TAG = decrypt_string.decrypt(new int[]{57158, 18, 7, 1, 25, 22, 20, 9, 30, 31, 25, 22, 52, 41, 62, 63, 18, 39, 53, 45});
        while (true) {
            while (this.requestSpec.hasNext()) {
                this.throwIfCancelled();
                UrlQueue.UrlEntry urlEntry = this.requestSpec.next();

                try {
                    // Success on any URL ends the loop; the catches below decide whether the next
                    // URL is tried.
                    this.dispatch(resp, urlEntry);
                    return true;
                } catch (FetchException e) {
                    // A fetch failure blocks this URL so it is not chosen again, and the loop
                    // moves on to the next one.
                    urlEntry.block();
                    this.onFailure(this.isStreamSource(), this.appId, e);
                } catch (IOException e) {
                    // A timeout only lowers this URL's priority; it is not blocked.
                    if (e instanceof SocketTimeoutException) {
                        urlEntry.deprioritize();
                    }

                    // Errors after cancellation are expected, so they are only logged when DEBUG
                    // is set; failures are reported through onFailure only while the task is still
                    // live.
                    if (this.isCancelled()) {
                        if (!ProxyManager.DEBUG) {
                            continue;
                        }

                        String msg = e.getMessage();
                        if (decrypt_string.decrypt(new int[]{1334, 117, 87, 88, 85, 83, 90, 83, 82}).equalsIgnoreCase(msg)) {
                            Log.w(TAG, decrypt_string.decrypt(new int[]{34805, 154, 158, 157, 129, 129, 133, 213, 150, 148, 153, 153, 213, 150, 148, 155, 150, 144, 153, 144, 145}));
                        } else {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                    } else {
                        this.onFailure(this.isStreamSource(), this.appId, e);
                    }
                } catch (ProxyIOException e) {
                    if (ProxyManager.DEBUG) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    return true;
                } catch (CacheFile.CacheFileException e) {
                    if (ProxyManager.DEBUG) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    this.cacheEnabled = false;
                    this.onFailure(this.isStreamSource(), this.appId, e);
                } catch (AbortException e) {
                    if (ProxyManager.DEBUG) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    return false;
                } catch (Exception e) {
                    if (ProxyManager.DEBUG) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }

            // Reached when every URL has been tried without success.
            return false;
        }
    }

    /**
     * A request whose method matches one constant name, compared case-insensitively, gets only the
     * response header through sendFullBody. All other requests get both header and body through
     * respond.
     */
    private void dispatch(SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws ProxyIOException, IOException, CacheFile.CacheFileException, CancelledException, AbortException {
        String method = this.response.header.tag;
        if (decrypt_string.decrypt(new int[]{40795, 19, 30, 26, 31}).equalsIgnoreCase(method)) {
            this.sendFullBody(resp, urlEntry);
        } else {
            this.respond(resp, urlEntry);
        }
    }

    /**
     * Writes the header bytes built by readBytes. Nothing is written when readBytes returns null
     * because no request could be built.
     */
    private void sendFullBody(SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws IOException, ProxyIOException {
        CacheEntry entry = this.transport.query(this.mediaType, this.response.info.flag);
        byte[] buffer = this.readBytes(entry, resp, urlEntry);
        if (buffer != null) {
            resp.writeOnce(buffer, 0, buffer.length);
        }

    }

    /**
     * Builds the response header bytes for the writer's current offset. With a cached entry, the
     * header comes from the stored metadata and no network access is needed. Otherwise a request
     * is sent only to obtain metadata, which getOrCreateEntry records in transport before the
     * header is built.
     */
    private byte[] readBytes(CacheEntry entry, SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws IOException {
        String TAG = decrypt_string.decrypt(new int[]{6447, 123, 110, 104, 112, 127, 125, 96, 119, 118, 112, 127, 93, 64, 87, 86, 123, 78, 92, 68});
        if (entry != null) {
            if (ProxyManager.DEBUG) {
                Log.i(TAG, decrypt_string.decrypt(new int[]{27261, 26, 24, 9, 93, 21, 24, 28, 25, 24, 15, 93, 27, 15, 18, 16, 93, 25, 31}));
            }

            String result = ProxyUtils.describeRangeResponse(entry, resp.getOffset());
            return result.getBytes(ProxyUtils.charset);
        } else {
            // The range 0 to -1 asks for the whole resource. A null response means no request
            // could be made, and the caller then gets null.
            BaseResponse response = this.buildRequest(urlEntry, 0, -1, decrypt_string.decrypt(new int[]{6080, 136, 133, 129, 132}));
            if (response == null) {
                return null;
            }

            byte[] bytes;
            try {
                String full = ProxyUtils.validateResponse(response, false, false);
                // validateResponse returns a message when the response is unusable. That message
                // becomes a FetchException naming the app id and URL, and handleRequest responds
                // by blocking the URL.
                if (full != null) {
                    throw new FetchException(full + decrypt_string.decrypt(new int[]{15639, 59, 55, 101, 118, 96, 92, 114, 110, 45, 55}) + this.appId + decrypt_string.decrypt(new int[]{37885, 209, 221, 136, 143, 145, 199, 221}) + urlEntry);
                }

                // Stores the response metadata, so later transport queries for this media find it.
                entry = ProxyUtils.getOrCreateEntry(response, this.transport, this.mediaType, this.response.info.flag);
                if (ProxyManager.DEBUG) {
                    Log.w(TAG, decrypt_string.decrypt(new int[]{34548, 147, 145, 128, 212, 156, 145, 149, 144, 145, 134, 212, 146, 134, 155, 153, 212, 154, 145, 128, 131, 155, 134, 159}));
                }

                String result = ProxyUtils.describeRangeResponse(entry, resp.getOffset());
                bytes = result.getBytes(ProxyUtils.charset);
            } finally {
                // The body is closed whether or not the header was built, since only the metadata
                // is used.
                ProxyUtils.closeQuietly(response.getBody());
            }

            return bytes;
        }
    }

    /**
     * Chooses between cache and network. With caching on and the file holding bytes past the
     * offset, streamToCache serves them; otherwise downloadTo fetches from the offset. Example:
     * file length 1000 and offset 400 give remaining 600 and a cache read, while an offset of 1000
     * or more goes to the network.
     */
    private void respond(SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws CacheFile.CacheFileException, ProxyIOException, IOException, CancelledException, AbortException {
        CacheEntry entry;
        int total;
        if (this.cacheEnabled) {
            File file = this.source.getFile(this.mediaType);
            long length = file.length();
            entry = this.transport.query(this.mediaType, this.response.info.flag);
            int offset = resp.getOffset();
            long remaining = length - offset;
            // -1 marks an unknown total when nothing is recorded yet.
            total = entry == null ? -1 : entry.length;
            // Strictly greater: at least one byte past the offset must already be on disk.
            if (length > (long) resp.getOffset()) {
                if (ProxyManager.DEBUG) {
                    String msg = decrypt_string.decrypt(new int[]{25715, 16, 18, 16, 27, 22, 83, 27, 26, 7, 95, 83, 1, 22, 30, 18, 26, 29, 32, 26, 9, 22, 73, 83}) + remaining;
                    Log.i(decrypt_string.decrypt(new int[]{40682, 190, 171, 173, 181, 186, 184, 165, 178, 179, 181, 186, 152, 133, 146, 147, 190, 139, 153, 129}), msg);
                }

                this.reportProgress(true, (int) remaining, total, (int) length, offset);
                this.streamToCache(entry, file, resp, urlEntry);
                return;
            }

            this.reportProgress(false, (int) remaining, total, (int) length, offset);
        } else {
            this.reportProgress(false, 0, 0, 0, resp.getOffset());
        }

        // Reached when caching is off or the file holds nothing at or past the offset.
        this.downloadTo(resp, urlEntry);
    }

    /**
     * Serves the range from the cache file. When the file is shorter than the recorded length, it
     * starts a DownloadTask2 to append the rest and blocks until enough bytes arrive or the fill
     * fails. It ends with markFinished once the offset reaches the end of the range.
     */
    private void streamToCache(CacheEntry entry, File file, SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws IOException, ProxyIOException, CacheFile.CacheFileException, CancelledException, AbortException {
        // The header is sent at most once per request, even across retries on other URLs.
        if (!resp.isWritten()) {
            byte[] buffer = this.readBytes(entry, resp, urlEntry);
            // Checked after readBytes because that call may have waited on the network.
            this.throwIfCancelled();
            if (buffer == null) {
                return;
            }

            resp.writeOnce(buffer, 0, buffer.length);
        }

        CacheFile cacheFile = null;
        // readBytes above may already have created the entry, so the store is queried again before
        // metadata is fetched a second time.
        if (entry == null) {
            entry = this.transport.query(this.mediaType, this.response.info.flag);
            if (entry == null) {
                if (ProxyManager.DEBUG) {
                    Log.e(decrypt_string.decrypt(new int[]{65237, 129, 148, 146, 138, 133, 135, 154, 141, 140, 138, 133, 167, 186, 173, 172, 129, 180, 166, 190}), decrypt_string.decrypt(new int[]{62470, 96, 103, 111, 106, 99, 98, 38, 114, 105, 38, 97, 99, 114, 38, 112, 111, 98, 99, 105, 38, 110, 99, 103, 98, 99, 116, 38, 111, 104, 96, 105, 38, 96, 116, 105, 107, 38, 98, 100}));
                }

                this.readBytes(null, resp, urlEntry);
                entry = this.transport.query(this.mediaType, this.response.info.flag);
                // Without an entry the total length is unknown, so this URL fails and
                // handleRequest moves on.
                if (entry == null) {
                    throw new FetchException(decrypt_string.decrypt(new int[]{38020, 226, 229, 237, 232, 225, 224, 164, 240, 235, 164, 227, 225, 240, 164, 236, 225, 229, 224, 225, 246, 168, 164, 246, 229, 243, 207, 225, 253, 190, 164}) + this.appId + decrypt_string.decrypt(new int[]{44297, 37, 41, 124, 123, 101, 51, 41}) + urlEntry);
                }
            }
        }

        TaskFuture taskFuture = null;
        long bytes = file.length();
        // A background fill is needed only while the file is shorter than the recorded length. An
        // existing task that is still running is reused rather than started a second time.
        if (bytes < (long) entry.length) {
            DownloadTask2 oldTask = this.activeTask;
            if (oldTask == null || oldTask.isCancelled() || oldTask.isFinished()) {
                // Fill the rest of the cache file in the background while serving from it
                DownloadTask2 newTask = this.activeTask = (new DownloadTask2.Builder()).setCache(this.source).setDatabase(this.transport).setAppId(this.appId).setMediaType(this.mediaType).setUrlQueue(new UrlQueue(urlEntry.url)).setHeaders(this.headers).setResponse(this.response).setListener(new DownloadTask2.DownloadListener2() {
                    @Override
                    public void onFinished(DownloadTask2 task) {
                        // Merges the background task's counters into this request's counters.
                        SocketProxyTask.this.stateCounter.addAndGet(task.stateCounter.get());
                        SocketProxyTask.this.bytesReceived.addAndGet(task.bytesReceived.get());
                        // Wakes the read loop below, which waits on this same idGenerator lock for
                        // new data.
                        synchronized (task.idGenerator) {
                            task.idGenerator.notifyAll();
                        }

                        // Clears the network state only when the task reports finished.
                        if (task.isFinished()) {
                            SocketProxyTask.this.taskManager.updateNetwork(SocketProxyTask.this.isStreamSource(), null);
                        }
                    }
                }).build();
                // Kept so the finally block can wait for the task this call started; taskFuture
                // stays null when an existing task is reused.
                final TaskFuture taskFuture2 = new TaskFuture<>(newTask, null, 10, 1);
                taskFuture = taskFuture2;
                PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{64593, 33, 35, 62, 50, 52, 34, 34, 18, 48, 50, 57, 52, 31, 52, 37, 6, 62, 35, 58, 18, 62, 63, 50, 36, 35, 35, 52, 63, 37})) {
                    @Override
                    public void run() {
                        taskFuture2.run();
                    }
                });
                if (ProxyManager.DEBUG) {
                    Log.e(decrypt_string.decrypt(new int[]{58888, 92, 73, 79, 87, 88, 90, 71, 80, 81, 87, 88, 122, 103, 112, 113, 92, 105, 123, 99}), decrypt_string.decrypt(new int[]{23887, 41, 38, 61, 42, 111, 43, 32, 56, 33, 35, 32, 46, 43, 111, 38, 33, 111, 63, 61, 32, 44, 42, 60, 60, 111, 44, 46, 44, 39, 42, 111, 59, 46, 60, 36}));
                }
            } else {
                taskFuture = null;
            }
        }

        byte[] data = new byte[8192];

        try {
            cacheFile = new CacheFile(file, decrypt_string.decrypt(new int[]{9116, 238}));
            cacheFile.seek(resp.getOffset());
            int max;
            // A positive endRange caps the read at that position. Example: entry length 5000 and
            // endRange 3000 give max 3000, while endRange 0 gives 5000.
            if (this.response.info.endRange > 0) {
                max = Math.min(entry.length, this.response.info.endRange);
            } else {
                max = entry.length;
            }

            while (resp.getOffset() < max) {
                this.throwIfCancelled();
                int count = cacheFile.read(data);
                // No data yet at this position: the fill may have failed, may have ended, or may
                // not have written this far yet.
                if (count <= 0) {
                    DownloadTask2 task = this.activeTask;
                    // Errors recorded by the background task are rethrown here, so handleRequest
                    // aborts or disables caching just as it would for a local error.
                    if (task != null) {
                        AbortException abortException = task.getAbortException();
                        if (abortException != null) {
                            throw abortException;
                        }

                        CacheFile.CacheFileException fileException = task.getCacheException();
                        if (fileException != null) {
                            throw fileException;
                        }
                    }

                    // Nothing more will be written to the file, so the requested range cannot be served
                    if (task == null || task.isCancelled() || task.isFinished()) {
                        if (ProxyManager.DEBUG) {
                            Log.e(decrypt_string.decrypt(new int[]{3564, 184, 173, 171, 179, 188, 190, 163, 180, 181, 179, 188, 158, 131, 148, 149, 184, 141, 159, 135}), decrypt_string.decrypt(new int[]{47833, 189, 182, 174, 183, 181, 182, 184, 189, 249, 173, 184, 170, 178, 249, 177, 184, 170, 249, 191, 176, 183, 176, 170, 177, 188, 189, 248, 248, 248}));
                        }

                        throw new FetchException(decrypt_string.decrypt(new int[]{27954, 91, 94, 94, 87, 85, 83, 94, 18, 65, 70, 83, 70, 87, 18, 86, 93, 69, 92, 94, 93, 83, 86, 18, 70, 83, 65, 89, 18, 90, 83, 65, 18, 84, 91, 92, 91, 65, 90, 87, 86, 30, 18, 64, 83, 69, 121, 87, 75, 8, 18}) + this.appId + decrypt_string.decrypt(new int[]{59724, 96, 108, 57, 62, 32, 118, 108}) + urlEntry);
                    }

                    this.throwIfCancelled();
                    // Wait for the background download to write more data
                    synchronized (task.idGenerator) {
                        try {
                            // The wait lasts at most 1000 ms, so the loop reads the file again
                            // even if no notification arrives; onFinished notifies this lock when
                            // the task ends.
                            task.idGenerator.wait(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // writeAndCount advances the offset, and that is what moves the loop toward
                    // max.
                    resp.writeAndCount(data, 0, count);
                }

                this.throwIfCancelled();
            }

            if (ProxyManager.DEBUG) {
                Log.i(decrypt_string.decrypt(new int[]{55815, 83, 70, 64, 88, 87, 85, 72, 95, 94, 88, 87, 117, 104, 127, 126, 83, 102, 116, 108}), decrypt_string.decrypt(new int[]{62220, 126, 105, 109, 104, 44, 111, 109, 111, 100, 105, 44, 106, 101, 96, 105, 44, 111, 99, 97, 124, 96, 105, 120, 105, 54, 44}) + resp.getOffset() + decrypt_string.decrypt(new int[]{3301, 201, 197}) + max);
            }

            // Marked finished only after the whole range up to max has been sent.
            this.markFinished();
        } finally {
            // Runs on success, error and cancellation alike.
            if (cacheFile != null) {
                cacheFile.close();
            }

            // Waits on the future of the task this call started before returning; failures of that
            // task are only printed.
            if (taskFuture != null) {
                try {
                    taskFuture.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Streams the range from the network to the client and, when possible, appends the same bytes
     * to the cache file. The bytes read and the time spent are added to the counters in finally,
     * even on failure.
     */
    private void downloadTo(SocketProxyTask.ResponseWriter resp, UrlQueue.UrlEntry urlEntry) throws ProxyIOException, IOException, CancelledException, AbortException {
        // First cancels and clears any background fill task, before the cache file is opened again
        // here.
        this.stopCurrentTask();
        long startTime = SystemClock.elapsedRealtime();
        int startBytes = resp.getOffset();
        // Requests from the writer's offset to endRange, so a retry on another URL resumes where
        // the previous one stopped.
        BaseResponse response = this.buildRequest(urlEntry, startBytes, this.response.info.endRange, "GET");
        if (response == null) {
            return;
        }

        CacheFile cacheFile = null;
        int bytesReceived = 0;

        try {
            String full = ProxyUtils.validateResponse(response, false, true);
            String appIdLabel = decrypt_string.decrypt(new int[]{42764, 32, 44, 126, 109, 123, 71, 105, 117, 54, 44});
            if (full != null) {
                throw new FetchException(full + appIdLabel + this.appId + decrypt_string.decrypt(new int[]{9376, 140, 128, 213, 210, 204, 154, 128}) + urlEntry);
            }

            CacheEntry entry = this.transport.query(this.mediaType, this.getSourceType());
            int contentLength = ProxyUtils.getContentLength(response);
            String TAG = decrypt_string.decrypt(new int[]{21596, 8, 29, 27, 3, 12, 14, 19, 4, 5, 3, 12, 46, 51, 36, 37, 8, 61, 47, 55});
            // A cached entry with another length belongs to different content
            if (entry != null && entry.length != contentLength) {
                if (ProxyManager.DEBUG) {
                    String msg = decrypt_string.decrypt(new int[]{42857, 42, 6, 7, 29, 12, 7, 29, 68, 37, 12, 7, 14, 29, 1, 73, 7, 6, 29, 73, 4, 8, 29, 10, 1, 69, 73, 6, 5, 13, 83, 73}) + entry.length + decrypt_string.decrypt(new int[]{8091, 183, 187}) + contentLength + decrypt_string.decrypt(new int[]{45028, 200, 196, 143, 129, 157, 222, 196}) + this.mediaType;
                    Log.e(TAG, msg);
                }

                // handleRequest treats AbortException as final and tries no other URL.
                throw new AbortException(decrypt_string.decrypt(new int[]{47633, 82, 126, 127, 101, 116, 127, 101, 60, 93, 116, 127, 118, 101, 121, 49, 127, 126, 101, 49, 124, 112, 101, 114, 121, 61, 49, 126, 125, 117, 49, 125, 116, 127, 118, 101, 121, 43, 49}) + entry.length + decrypt_string.decrypt(new int[]{1842, 30, 18, 92, 87, 69, 18, 94, 87, 92, 85, 70, 90, 8, 18}) + contentLength + appIdLabel + this.appId + decrypt_string.decrypt(new int[]{62459, 215, 219, 152, 142, 137, 137, 158, 149, 143, 174, 137, 151, 193, 219}) + urlEntry + decrypt_string.decrypt(new int[]{28365, 225, 237, 189, 191, 168, 187, 164, 162, 184, 190, 132, 163, 171, 162, 247, 237}) + entry.extra);
            }

            // The header built from this network response is written at most once.
            if (!resp.isWritten()) {
                String header = ProxyUtils.describeRequest(response, startBytes);
                this.throwIfCancelled();
                byte[] data = header.getBytes(ProxyUtils.charset);
                resp.writeOnce(data, 0, data.length);
            }

            this.throwIfCancelled();
            File file = this.source.getFile(this.mediaType);
            boolean useCache = this.cacheEnabled;
            String offsetLabel = decrypt_string.decrypt(new int[]{51996, 48, 60, 122, 110, 115, 113, 38, 60});
            // The cache file is written only when it already reaches the offset, so appended bytes
            // follow on with no gap. Example: a 1000-byte file with offset 1000 appends at 1000;
            // an 800-byte file with offset 1000 writes nothing to disk.
            if (useCache && file != null && file.length() >= (long) resp.getOffset()) {
                ProxyUtils.getOrCreateEntry(response, this.transport, this.mediaType, this.response.info.flag);
                try {
                    cacheFile = new CacheFile(file, decrypt_string.decrypt(new int[]{26070, 164, 161, 178}));
                    cacheFile.seek(resp.getOffset());
                } catch (CacheFile.CacheFileException e) {
                    e.printStackTrace();
                    cacheFile = null;
                }

                if (ProxyManager.DEBUG) {
                    Log.i(TAG, decrypt_string.decrypt(new int[]{42710, 181, 183, 184, 246, 161, 164, 191, 162, 179, 246, 162, 185, 246, 181, 183, 181, 190, 179, 246, 176, 191, 186, 179, 246, 191, 184, 246, 184, 179, 162, 161, 185, 164, 189, 246, 162, 183, 165, 189, 250, 246, 181, 183, 181, 190, 179, 246, 176, 191, 186, 179, 246, 165, 191, 172, 179, 236, 246}) + file.length() + offsetLabel + resp.getOffset());
                }
            } else {
                if (ProxyManager.DEBUG) {
                    Log.w(TAG, decrypt_string.decrypt(new int[]{33681, 242, 240, 255, 182, 229, 177, 230, 227, 248, 229, 244, 177, 229, 254, 177, 242, 240, 242, 249, 244, 177, 247, 248, 253, 244, 177, 248, 255, 177, 255, 244, 229, 230, 254, 227, 250, 177, 229, 240, 226, 250, 189, 177, 242, 240, 242, 249, 244, 177, 247, 248, 253, 244, 177, 226, 248, 235, 244, 171, 177}) + file.length() + offsetLabel + resp.getOffset());
                }
            }

            CacheEntry current = this.transport.query(this.mediaType, this.getSourceType());
            // Total length passed to onProgress; it is 0 when nothing is recorded.
            int expectedLength = current == null ? 0 : current.length;
            byte[] buffer = new byte[8192];
            InputStream in = response.getBody();
            bytesReceived = 0;

            while (true) {
                int count = in.read(buffer);
                // End of stream means the whole response has been sent, so the request is marked
                // finished.
                if (count < 0) {
                    if (ProxyManager.DEBUG) {
                        Log.i(TAG, decrypt_string.decrypt(new int[]{59816, 218, 205, 201, 204, 136, 206, 218, 199, 197, 136, 198, 205, 220, 136, 203, 199, 197, 216, 196, 205, 220, 205, 137}));
                    }

                    this.markFinished();
                    return;
                }

                this.throwIfCancelled();
                // A read of zero bytes writes nothing and reports no progress.
                if (count > 0) {
                    resp.writeAndCount(buffer, 0, count);
                    bytesReceived += count;
                    if (cacheFile != null) {
                        try {
                            cacheFile.write(buffer, 0, count);
                        } catch (Throwable e) {
                            // Keep serving the client even when the cache file can no longer be written
                            cacheFile.close();
                            if (ProxyManager.DEBUG) {
                                Log.e(TAG, decrypt_string.decrypt(new int[]{49179, 122, 107, 107, 126, 117, 127, 59, 111, 116, 59, 120, 122, 120, 115, 126, 59, 125, 114, 119, 126, 59, 126, 105, 105, 116, 105, 59, 114, 117, 59, 117, 126, 111, 108, 116, 105, 112, 59, 111, 122, 104, 112, 58, 58, 58, 59}) + Log.getStackTraceString(e));
                            }

                            cacheFile = null;
                        }
                    }

                    this.onProgress(expectedLength, resp.getOffset());
                }

                this.throwIfCancelled();
            }
        } finally {
            // Body and cache file are closed on every exit path.
            ProxyUtils.closeQuietly(response.getBody());
            if (cacheFile != null) {
                cacheFile.close();
            }

            // stateCounter gains the number of body bytes read and bytesReceived gains the elapsed
            // milliseconds, as the names stand.
            this.stateCounter.addAndGet(bytesReceived);
            this.bytesReceived.addAndGet(SystemClock.elapsedRealtime() - startTime);
        }
    }

    @Override
    public void markCancelled() {
        super.markCancelled();
        this.stopCurrentTask();
    }

    /**
     * Reads the volatile field once into a local, so the null check and the cancel act on the same
     * task even if the field changes; the field is cleared before that task is cancelled.
     */
    private void stopCurrentTask() {
        DownloadTask2 oldTask = this.activeTask;
        this.activeTask = null;
        if (oldTask != null) {
            oldTask.markCancelled();
        }

    }

    private void reportProgress(boolean fromCache, int remaining, int entryLength, int fileLength, int offset) {
    }

    /**
     * Collects the constructor inputs; storage and socket are required, listener is optional.
     */
    public static final class Builder {
        /**
         * Public field with no setter here; it is passed unchanged to the superclass constructor.
         */
        public CacheBase config;
        public DatabaseManager storage;
        public Socket socket;
        public SocketProxyTask.Listener listener;

        public Builder() {
        }

        public SocketProxyTask.Builder setStorage(DatabaseManager storage) {
            if (storage == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{6664, 108, 106, 40, 53, 53, 40, 102, 125, 100, 100}));
            } else {
                this.storage = storage;
                return this;
            }
        }

        public SocketProxyTask.Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{27143, 116, 104, 100, 108, 98, 115, 39, 58, 58, 39, 105, 114, 107, 107}));
            } else {
                this.socket = socket;
                return this;
            }
        }

        public SocketProxyTask.Builder setListener(SocketProxyTask.Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Checks again because the public fields can be assigned directly, bypassing the null
         * checks in the setters.
         */
        public SocketProxyTask build() {
            if (storage == null || this.socket == null) {
                throw new IllegalArgumentException();
            }
            return new SocketProxyTask(this);
        }
    }

    /**
     * Wraps the client output stream and tracks the position in the requested resource. That
     * position starts at the range start and advances only with body bytes, never with the header.
     */
    public static class ResponseWriter {
        private final OutputStream out;
        /**
         * Set only after the header write succeeds, so a failed header write leaves it false.
         */
        private boolean written;
        private int offset;

        public ResponseWriter(OutputStream out, int offset) {
            this.out = out;
            this.offset = offset;
        }

        public boolean isWritten() {
            return this.written;
        }

        /**
         * Writes body bytes and advances offset by len. An IOException becomes ProxyIOException,
         * which handleRequest treats as a failure on the client side.
         */
        public void writeAndCount(byte[] buffer, int off, int len) throws ProxyIOException {
            try {
                this.out.write(buffer, off, len);
                this.offset += len;
            } catch (IOException e) {
                throw new ProxyIOException(e);
            }
        }

        /**
         * Writes the header only on the first successful call; later calls are ignored, and the
         * offset is never changed here.
         */
        public void writeOnce(byte[] buffer, int off, int len) throws ProxyIOException {
            if (!this.written) {
                try {
                    this.out.write(buffer, off, len);
                    this.written = true;
                } catch (IOException e) {
                    throw new ProxyIOException(e);
                }
            }
        }

        public int getOffset() {
            return this.offset;
        }
    }

    /**
     * onStart is called only after the request has parsed, and onFinish only after the socket has
     * been closed.
     */
    public interface Listener {
        void onFinish(SocketProxyTask task);

        void onStart(SocketProxyTask task);
    }
}
