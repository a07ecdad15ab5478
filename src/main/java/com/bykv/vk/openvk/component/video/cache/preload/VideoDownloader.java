/*
 * Preloads part or all of a video into a temp cache file, resuming from whatever the temp file
 * already holds, and reports the outcome to registered PreloadListener objects. addListener is the
 * entry point. When no download is running, it either reports an already-satisfied cache through
 * onSuccess or starts an asynchronous HTTP request. While a download is in flight it only
 * registers the listener. The response callback streams the body into the temp file, renames it to
 * the final cache file when the task wants the whole file and the size matches, and notifies
 * listeners. The completion paths end by calling PreloadManager.cancelPreload.
 */
package com.bykv.vk.openvk.component.video.cache.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoGlobal;
import com.bykv.vk.openvk.component.video.api.cache.preload.PreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.core.util.CacheFileUtils;
import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.CallFactory;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.http.request.ResponseBody;
import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoDownloader {

    private VideoTask request;
    private Context context;

    /**
     * Set from another thread through setCanceled and polled by the read loop between chunks;
     * volatile so the callback thread sees the change.
     */
    private volatile boolean canceled = false;

    /**
     * The partial download lives in tempFile and grows across runs; cacheFile only appears once
     * commitTempFile renames a finished temp file onto it.
     */
    private File tempFile = null;
    private File cacheFile = null;

    /**
     * Iterated under the PreloadListener class lock by the dispatch methods, so listeners added
     * during a download do not race with notification.
     */
    private final List<PreloadListener> listeners = new ArrayList<>();

    /**
     * Marks that a request was started; it is never reset to false in this class, so later
     * addListener calls on the same instance only register.
     */
    private volatile boolean downloading = false;

    public VideoDownloader(Context context, VideoTask request) {
        this.context = context;
        this.request = request;

        tempFile = CacheFileUtils.getTempFile(request.getKey(), request.getUrlHash());
        cacheFile = CacheFileUtils.getFile(request.getKey(), request.getUrlHash());
    }

    /**
     * The first listener decides whether any network work happens. Later listeners, added while a
     * download runs, just wait for its callbacks.
     */
    public void addListener(PreloadListener listener) {
        if (downloading) {
            synchronized (PreloadListener.class) {
                listeners.add(listener);
            }
            return;
        }
        listeners.add(listener);
        // Enough data is already on disk. The listener gets onSuccess with 200, and the preload is
        // dropped without touching the network.
        if (isCacheComplete()) {
            VideoLogger.info(decrypt_string.decrypt(new int[]{22266, 172, 147, 158, 159, 149, 170, 136, 159, 150, 149, 155, 158}),
                    decrypt_string.decrypt(new int[]{8933, 166, 132, 134, 141, 128, 197, 131, 140, 137, 128, 197, 140, 150, 197, 128, 157, 140, 150, 145}));
            request.setRetries(1);
            dispatchProgress(request, 200);
            PreloadManager.cancelPreload(request);
            return;
        }
        // Set before startRequest so a concurrent addListener takes the register-only branch
        // instead of issuing a second request.
        downloading = true;
        request.setRetries(0);
        startRequest();
    }

    public VideoTask getRequest() {
        return request;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * A finished cacheFile always counts as complete. For a partial load, the temp file must reach
     * bufferSize, or reach version when version is positive. Example: bufferSize 65536, version 0,
     * temp 70000 bytes gives true. A full-load task without cacheFile returns false, so it
     * downloads the rest.
     */
    private boolean isCacheComplete() {
        if (cacheFile.exists()) {
            return true;
        }

        if (!request.isLoadFinished()) {
            if (tempFile.length() >= request.getBufferSize()) {
                return true;
            }
            if (request.getVersion() <= 0) {
                return false;
            }
            return tempFile.length() >= request.getVersion();
        }

        return false;
    }

    /**
     * Builds the HTTP client from the global config when one exists, applies the task's timeouts,
     * and enqueues an asynchronous GET for the play URL.
     */
    private void startRequest() {
        RequestOptions.RequestOptionsBuilder builder;
        if (VideoGlobal.getHttpConfig() != null) {
            builder = VideoGlobal.getHttpConfig().newClientBuilder();
        } else {
            builder = new RequestOptions.RequestOptionsBuilder(decrypt_string.decrypt(new int[]{54788, 114, 91, 116, 118, 97, 104, 107, 101, 96}));
        }
        builder.connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);

        RequestOptions requestOptions = builder.build();
        Request2.RequestBuilder2 requestBuilder = new Request2.RequestBuilder2();
        // The current temp length is the resume point. It goes into the request header and becomes
        // the first write offset in onResponse.
        final long length = tempFile.length();
        int bufferSize = request.getBufferSize();
        boolean loadToEnd = request.isLoadFinished();
        int version = request.getVersion();
        // A positive version overrides the usual limits. With duration 300000, version 500000
        // switches to loading to the end, while version 120000 replaces bufferSize as the upper
        // bound in the header.
        if (version > 0) {
            if (version >= request.getDuration()) {
                loadToEnd = true;
            } else {
                bufferSize = version;
            }
        }
        // Both branches set the same header name. Only the partial case appends bufferSize after
        // the start offset.
        if (loadToEnd) {
            requestBuilder.header(decrypt_string.decrypt(new int[]{11280, 66, 81, 94, 87, 85}), decrypt_string.decrypt(new int[]{59970, 32, 59, 54, 39, 49, 127}) + length + decrypt_string.decrypt(new int[]{15338, 199})).url(request.getPlayUrl()).get().build();
        } else {
            requestBuilder.header(decrypt_string.decrypt(new int[]{11280, 66, 81, 94, 87, 85}), decrypt_string.decrypt(new int[]{59970, 32, 59, 54, 39, 49, 127}) + length + decrypt_string.decrypt(new int[]{15338, 199}) + bufferSize).url(request.getPlayUrl()).get().build();
        }

        Call call = requestOptions.newCall(requestBuilder.build());

        call.enqueue(new CallFactory() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures are reported with code 601, the same code used for a null
                // response.
                dispatchError(request, 601, e.getMessage());
                PreloadManager.cancelPreload(request);
            }

            @Override
            public void onResponse(Call call, HttpResponse2 response) throws IOException {
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                ResponseBody body = null;
                // Writing continues after the existing bytes. writeOffset advances by each flushed
                // chunk length, so writes stay contiguous.
                long writeOffset = length;
                try {
                    if (response != null) {
                        if (!response.isSuccessful()) {
                            dispatchError(request, response.code(), response.message());
                            return;
                        }
                        body = response.body();
                        long totalBytesRead = 0;
                        // contentLength is the expected final file size: existing bytes plus the
                        // body length. Example: 1000 bytes on disk and a 20000-byte body give
                        // 21000.
                        long contentLength = length;

                        if (body != null) {
                            contentLength += body.contentLength();
                            inputStream = body.byteStream();
                        }

                        if (inputStream == null) {
                            dispatchError(request, response.code(), response.message());
                            return;
                        }

                        randomAccessFile = new RandomAccessFile(tempFile, decrypt_string.decrypt(new int[]{52198, 148, 145}));

                        // Reads fill the 8192-byte buffer from offset len onward, so one flush can
                        // carry several short reads.
                        byte[] buffer = new byte[8192];
                        int len = 0;
                        int bytesRead;

                        while ((bytesRead = inputStream.read(buffer, len, buffer.length - len)) != -1) {
                            if (canceled) {
                                // A canceled download is neither committed nor reported as finished
                                dispatchCompleted(request, response.code());
                                return;
                            }
                            len += bytesRead;
                            totalBytesRead += bytesRead;

                            // Flush the buffer at every 8 KB boundary and at the end of the body
                            if (totalBytesRead % 8192 == 0 || (totalBytesRead == (contentLength - length))) {
                                // The int offset passed here is the absolute position in the temp
                                // file. With 1000 bytes on disk, the first full buffer lands at
                                // 1000 and the next at 9192.
                                CacheFileUtils.writeAt(randomAccessFile, buffer, Long.valueOf(writeOffset).intValue(), len, request.getUrlHash());
                                writeOffset += len;
                                len = 0;
                            }
                        }

                        // Writes any tail the loop did not flush, for example when the body length
                        // was unknown or did not match the expected remainder.
                        if (len > 0) {
                            CacheFileUtils.writeAt(randomAccessFile, buffer, Long.valueOf(writeOffset).intValue(), len, request.getUrlHash());
                            writeOffset += len;
                            len = 0;
                        }

                        // Only full-load tasks are committed, and only when the temp file reached
                        // exactly the expected size. A short or partial download stays as a temp
                        // file to resume later.
                        if (request.isLoadFinished()) {
                            if (contentLength == tempFile.length()) {
                                commitTempFile();
                            }
                        }

                        // Reports onSuccess with the HTTP status code, whether or not the file was
                        // committed.
                        dispatchProgress(request, response.code());
                    } else {
                        dispatchError(request, 601, decrypt_string.decrypt(new int[]{37394, 92, 119, 102, 101, 125, 96, 121, 50, 126, 123, 124, 121, 50, 116, 115, 123, 126, 119, 118, 60}));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any exception during streaming throws away both the temp and cache files, so
                    // the next attempt starts from zero instead of resuming over possibly corrupt
                    // data.
                    deleteFiles();
                    dispatchError(request, response != null ? response.code() : 601, e.getMessage());
                } finally {
                    closeQuietly(randomAccessFile);
                    closeQuietly(inputStream);
                    closeQuietly(body);
                    closeQuietly(response);
                    VideoLogger.verbose(decrypt_string.decrypt(new int[]{29334, 192, 255, 242, 243, 249, 198, 228, 243, 250, 249, 247, 242}),
                            decrypt_string.decrypt(new int[]{14678, 6, 36, 51, 118, 48, 63, 56, 55, 58, 58, 47, 118}), request.getPlayUrl(),
                            decrypt_string.decrypt(new int[]{64799, 63, 79, 109, 122, 115, 112, 126, 123, 63, 108, 118, 101, 122, 34}), request.getBufferSize());
                    // Runs on every path through onResponse, including early returns and
                    // cancellation, so the manager releases this task once the response is
                    // handled.
                    PreloadManager.cancelPreload(request);
                }
            }
        });
    }

    private void deleteFiles() {
        try {
            cacheFile.delete();
            tempFile.delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed rename is turned into an exception and only logged. Listeners still receive
     * onSuccess afterwards, and the temp file remains for a later run.
     */
    private void commitTempFile() {
        try {
            if (!tempFile.renameTo(cacheFile)) {
                throw new IOException(decrypt_string.decrypt(new int[]{40776, 13, 58, 58, 39, 58, 104, 58, 45, 38, 41, 37, 33, 38, 47, 104, 46, 33, 36, 45, 104}) + tempFile + decrypt_string.decrypt(new int[]{50691, 35, 119, 108, 35}) + cacheFile + decrypt_string.decrypt(new int[]{25969, 81, 23, 30, 3, 81, 18, 30, 28, 1, 29, 20, 5, 24, 30, 31, 80}));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            VideoLogger.info(decrypt_string.decrypt(new int[]{30267, 109, 82, 95, 94, 84, 107, 73, 94, 87, 84, 90, 95}), e.getMessage());
        }
    }

    /**
     * Despite its name, this method calls onCanceled on each listener. The read loop uses it when
     * the canceled flag is seen.
     */
    private void dispatchCompleted(VideoTask task, int state) {
        synchronized (PreloadListener.class) {
            for (PreloadListener listener : listeners) {
                if (listener != null) {
                    listener.onCanceled(task, state);
                }
            }
        }
    }

    /**
     * Delivers onSuccess with the given code, which here is 200 for an already cached task or the
     * HTTP status after a download.
     */
    private void dispatchProgress(VideoTask task, int progress) {
        synchronized (PreloadListener.class) {
            for (PreloadListener listener : listeners) {
                if (listener != null) {
                    listener.onSuccess(task, progress);
                }
            }
        }
    }

    /**
     * Delivers onFailed with either an HTTP status and message, or 601 for transport or
     * missing-response failures.
     */
    private void dispatchError(VideoTask task, int code, String message) {
        synchronized (PreloadListener.class) {
            for (PreloadListener listener : listeners) {
                if (listener != null) {
                    listener.onFailed(task, code, message);
                }
            }
        }
    }

    /**
     * Close errors are swallowed so one failing close does not skip the remaining closes and the
     * cancelPreload call in the finally block.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ex) {
            //ignore
        }
    }
}
