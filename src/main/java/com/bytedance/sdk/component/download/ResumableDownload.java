/*
 * Downloads the request URL into a temporary file beside a target file, resuming from the bytes
 * already stored there, and renames the temporary file to the target once its length matches the
 * expected total. setFilePaths must run first: execute returns null and download reports a failure
 * while either path is unset. execute does the work synchronously and returns an ApiResponse, or
 * null on any failure. download sends the same request asynchronously and reports through a
 * DownloadListener2. Both paths ask parseContentLength, supportsByteRanges and hasGzipEncoding how
 * to treat the response headers, and use deleteFiles for cleanup.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.CallFactory;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.diagnostics.LogHelper;
import com.bytedance.sdk.component.network.listener.DownloadListener2;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class ResumableDownload extends BaseRequest {
    /**
     * Holds the partial data while a transfer is running. Set only by setFilePaths, and its
     * current length is the offset a new attempt resumes from.
     */
    public File tempFile;
    /**
     * Receives the finished data by a rename from tempFile. If it already exists with a nonzero
     * length, no request is sent.
     */
    public File targetFile;

    /**
     * The options go unchanged to BaseRequest.
     */
    public ResumableDownload(RequestOptions option) {
        super(option);
    }

    /**
     * Call this before execute or download: both methods stop early while targetFile or tempFile
     * is null.
     */
    public void setFilePaths(String dir, String fileName) {
        File targetDir = new File(dir);
        // A plain file occupying the directory path is removed so that mkdirs can create the
        // directory in its place. The boolean results of delete and mkdirs are ignored.
        if (targetDir.isFile()) {
            targetDir.delete();
        }
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // The temporary name is fileName plus a fixed suffix, so each target has exactly one
        // matching partial file.
        this.targetFile = new File(dir, fileName);
        // Partial data is written next to the target file and renamed once complete
        this.tempFile = new File(dir, fileName + decrypt_string.decrypt(new int[]{51494, 8, 82, 67, 75, 86}));
    }

    /**
     * Returns 0 when neither key is present, the value is empty, or it does not parse as a long.
     * For example, a value "abc" makes Long.valueOf throw, and that is caught and becomes 0. A
     * value such as "-5" parses and is returned as -5.
     */
    private static long parseContentLength(Map<String, String> headers) {
        String key = decrypt_string.decrypt(new int[]{21066, 41, 37, 36, 62, 47, 36, 62, 103, 38, 47, 36, 45, 62, 34});
        String value;
        // The first key takes precedence. The second key is consulted only when the first is
        // absent from the map, not merely empty.
        if (headers.containsKey(key)) {
            value = headers.get(key);
        } else {
            String fallbackKey = decrypt_string.decrypt(new int[]{65161, 202, 230, 231, 253, 236, 231, 253, 164, 197, 236, 231, 238, 253, 225});
            value = headers.containsKey(fallbackKey) ? headers.get(fallbackKey) : null;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing fallback key also ends
        // up here.
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.valueOf(value).longValue();
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    /**
     * Returns true if either of the first two keys maps exactly to the expected value. Failing
     * that, it returns true if a third key, or a fourth one when the third is empty, holds a value
     * that starts with the expected value.
     */
    private static boolean supportsByteRanges(Map<String, String> map) {
        String key = decrypt_string.decrypt(new int[]{13445, 196, 230, 230, 224, 245, 241, 168, 215, 228, 235, 226, 224, 246});
        String expected = decrypt_string.decrypt(new int[]{49809, 243, 232, 229, 244, 226});
        // map.get returns null for an absent key, and TextUtils.equals(null, expected) is false,
        // so a missing header simply falls through to the next check.
        if (TextUtils.equals(map.get(key), expected)) {
            return true;
        }
        if (TextUtils.equals(map.get(decrypt_string.decrypt(new int[]{64384, 225, 227, 227, 229, 240, 244, 173, 242, 225, 238, 231, 229, 243})), expected)) {
            return true;
        }
        String value = map.get(decrypt_string.decrypt(new int[]{5487, 44, 0, 1, 27, 10, 1, 27, 66, 61, 14, 1, 8, 10}));
        // The fourth key is read only when the third is missing or empty.
        if (TextUtils.isEmpty(value)) {
            value = map.get(decrypt_string.decrypt(new int[]{55594, 73, 69, 68, 94, 79, 68, 94, 7, 88, 75, 68, 77, 79}));
        }
        // A prefix match is accepted here, unlike the exact comparison used for the first two
        // keys.
        return value != null && value.startsWith(expected);
    }

    /**
     * Matching is exact on both the key and the value: HashMap lookups are case-sensitive, and
     * TextUtils.equals compares the whole string.
     */
    private static boolean hasGzipEncoding(Map<String, String> map) {
        String value = map.get(decrypt_string.decrypt(new int[]{42551, 116, 88, 89, 67, 82, 89, 67, 26, 114, 89, 84, 88, 83, 94, 89, 80}));
        return TextUtils.equals(value, decrypt_string.decrypt(new int[]{24454, 225, 252, 239, 246}));
    }

    /**
     * Removes both the finished file and the partial one. Each delete is wrapped on its own, so a
     * failure on the first does not prevent the second.
     */
    private void deleteFiles() {
        try {
            this.targetFile.delete();
        } catch (Throwable ignored) {
        }
        try {
            this.tempFile.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Does nothing when no listener is given. Both download paths call it with bytes so far and
     * the expected total.
     */
    public void reportProgress(long currentSize, long totalSize, DownloadListener2 listener) {
        if (listener != null) {
            listener.onProgress(this, currentSize, totalSize);
        }
    }

    /**
     * Returns a response whose file is set to targetFile on success. It returns null when paths or
     * URL are missing, the URL is rejected, the response is unsuccessful, the returned range does
     * not match, a rename fails, the final length is wrong, or streaming throws. IOException from
     * the call itself deletes both files.
     */
    @Override
    public ApiResponse execute() {
        String closeFileError = decrypt_string.decrypt(new int[]{2029, 168, 159, 159, 130, 159, 205, 130, 142, 142, 152, 159, 136, 137, 205, 154, 133, 136, 131, 205, 142, 140, 129, 129, 132, 131, 138, 205, 153, 128, 157, 171, 132, 129, 136, 195, 142, 129, 130, 158, 136});
        String closeStreamError = decrypt_string.decrypt(new int[]{11210, 143, 184, 184, 165, 184, 234, 165, 169, 169, 191, 184, 175, 174, 234, 189, 162, 175, 164, 234, 169, 171, 166, 166, 163, 164, 173, 234, 131, 164, 186, 191, 190, 153, 190, 184, 175, 171, 167, 228, 169, 166, 165, 185, 175});
        File target = this.targetFile;
        // Both paths are needed further down. Without setFilePaths they are null.
        if (target == null || this.tempFile == null) {
            return null;
        }
        // The target file is already complete
        if (target.exists() && this.targetFile.length() != 0) {
            // The sent and received times are both set to now, and no headers are attached,
            // because no network call happens on this path.
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse apiResponse = new ApiResponse(true, 200, decrypt_string.decrypt(new int[]{57146, 105, 79, 89, 89, 95, 73, 73}), null, null, currentTimeMillis, currentTimeMillis);
            apiResponse.setFile(this.targetFile);
            return apiResponse;
        }
        // File.length() returns 0 for a missing file. The clamp below guards against negative
        // values.
        long length = this.tempFile.length();
        if (length < 0) {
            length = 0;
        }
        Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
        builder.tag(getRequestId());
        String prefix = decrypt_string.decrypt(new int[]{39811, 225, 250, 247, 230, 240, 190});
        String separator = decrypt_string.decrypt(new int[]{23634, 127});
        // The value is the prefix, then the current temp length, then the separator. For example,
        // a 1000-byte temp file yields prefix + "1000" + separator.
        String headerValue = prefix + length + separator;
        // The header is set before applyHeaders copies the request headers onto the builder below.
        // Setting it after that call would leave it off this request.
        setHeader(decrypt_string.decrypt(new int[]{34563, 81, 98, 109, 100, 102}), headerValue);
        String tag = decrypt_string.decrypt(new int[]{59705, 125, 86, 78, 87, 85, 86, 88, 93, 124, 65, 92, 90, 76, 77, 86, 75});
        // The tag string is only used for log output in this method.
        if (TextUtils.isEmpty(this.url)) {
            Log.e(tag, decrypt_string.decrypt(new int[]{22334, 91, 70, 91, 93, 75, 74, 91, 4, 30, 107, 76, 82, 30, 87, 77, 30, 123, 83, 78, 74, 71}));
            return null;
        }
        // builder.url throws IllegalArgumentException for a malformed URL. That is turned into a
        // logged null result.
        try {
            builder.url(this.url);
        } catch (IllegalArgumentException e) {
            Log.e(tag, decrypt_string.decrypt(new int[]{19282, 55, 42, 55, 49, 39, 38, 55, 104, 114, 7, 32, 62, 114, 59, 33, 114, 60, 61, 38, 114, 51, 114, 36, 51, 62, 59, 54, 114, 26, 6, 6, 2, 114, 61, 32, 114, 26, 6, 6, 2, 1, 114, 7, 0, 30}));
            return null;
        }
        applyHeaders(builder);
        Request2 request = builder.get().build();
        try {
            // The call blocks the current thread until the response headers arrive. Any
            // IOException it raises is handled by the outer catch.
            HttpResponse2 response = this.client.newCall(request).execute();
            // An unsuccessful response yields null, not an ApiResponse carrying the error code.
            if (response == null || !response.isSuccessful()) {
                return null;
            }
            // Headers are copied into a HashMap. If a name repeats, the later value overwrites the
            // earlier one, and later lookups are case-sensitive.
            Map<String, String> headerMap = new HashMap<>();
            Headers headers = response.headers();
            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    headerMap.put(headers.name(i), headers.value(i));
                }
            }
            ApiResponse apiResponse = new ApiResponse(response.isSuccessful(), response.code(), response.message(), headerMap, null, response.sentAt(), response.receivedAt());
            // A body length of zero or less falls back to the parsed header value, which itself
            // can be 0.
            long contentLength = response.body().contentLength();
            if (contentLength <= 0) {
                contentLength = parseContentLength(headerMap);
            }
            // Reads the temp length again, after the request was sent. This value feeds the total,
            // while length, captured earlier, is used as the seek offset.
            long existingLength = this.tempFile.length();
            boolean supportsByteRanges = supportsByteRanges(headerMap);
            // With range support, the body is only the remainder, so the stored bytes are added.
            // For example, 1000 stored bytes plus a 500-byte body gives contentLength 1500.
            if (supportsByteRanges) {
                contentLength += existingLength;
                String receivedValue = headerMap.get(decrypt_string.decrypt(new int[]{24428, 47, 3, 2, 24, 9, 2, 24, 65, 62, 13, 2, 11, 9}));
                if (!TextUtils.isEmpty(receivedValue)) {
                    // With existingLength 1000 and contentLength 1500, the expected text holds
                    // 1000, the separator, and 1499 (the last byte index). It must appear
                    // somewhere in the received value.
                    String expectedValue = decrypt_string.decrypt(new int[]{53991, 133, 158, 147, 130, 148, 199}) + existingLength + separator + (contentLength - 1);
                    // The server answered with another range than requested
                    if (TextUtils.indexOf(receivedValue, expectedValue) == -1) {
                        LogHelper.logInfo(tag, decrypt_string.decrypt(new int[]{1536, 101, 120, 101, 99, 117, 116, 101, 58, 32, 84, 104, 101, 32, 67, 111, 110, 116, 101, 110, 116, 45, 82, 97, 110, 103, 101, 32, 72, 101, 97, 100, 101, 114, 32, 105, 115, 32, 105, 110, 118, 97, 108, 105, 100, 32, 65, 115, 115, 117, 109, 101, 91}) + expectedValue + decrypt_string.decrypt(new int[]{54233, 132, 249, 175, 170, 249, 139, 188, 184, 181, 130}) + receivedValue + decrypt_string.decrypt(new int[]{43015, 90, 43, 39, 119, 107, 98, 102, 116, 98, 39, 117, 98, 106, 104, 113, 98, 39, 115, 111, 98, 39, 115, 98, 106, 119, 104, 117, 102, 117, 126, 39, 97, 110, 107, 98, 39, 92}) + this.tempFile + decrypt_string.decrypt(new int[]{19678, 131, 240}));
                        deleteFiles();
                        return null;
                    }
                }
            }
            // The temp file can already be complete before the body is read. For example, with
            // 1500 stored bytes, range support and an unknown body length, contentLength becomes 0
            // + 1500, which matches, so the file is renamed without streaming.
            if (contentLength > 0 && this.tempFile.exists() && this.tempFile.length() == contentLength) {
                // renameTo returns false on failure instead of throwing. That case is only logged
                // and returns null.
                if (this.tempFile.renameTo(this.targetFile)) {
                    apiResponse.setFile(this.targetFile);
                    return apiResponse;
                }
                LogHelper.logInfo(tag, decrypt_string.decrypt(new int[]{21980, 142, 185, 178, 189, 177, 185, 252, 186, 189, 181, 176}));
                return null;
            }
            // position tracks where the next buffered chunk is written in the temp file.
            RandomAccessFile randomAccessFile = null;
            long position = 0;
            try {
                // If opening or seeking throws, the error is ignored and randomAccessFile may stay
                // null. The first write in the loop then throws, and the catch below handles it.
                randomAccessFile = new RandomAccessFile(this.tempFile, decrypt_string.decrypt(new int[]{35354, 104, 109}));
                // Resume after the bytes already in the temp file, or start over
                if (supportsByteRanges) {
                    // The seek uses length, captured before the request, and the stored bytes are
                    // kept.
                    randomAccessFile.seek(length);
                    position = length;
                } else {
                    // Without range support, the response holds the whole resource, so the old
                    // partial data is truncated and writing starts at offset 0.
                    randomAccessFile.setLength(0L);
                }
            } catch (Throwable ignored) {
            }
            InputStream inputStream = null;
            try {
                inputStream = response.body().byteStream();
                // The stream is wrapped only if it is not already a GZIPInputStream, so the body
                // is never decompressed twice.
                if (hasGzipEncoding(headerMap) && !(inputStream instanceof GZIPInputStream)) {
                    inputStream = new GZIPInputStream(inputStream);
                }
                // Bytes collect in a 16 KiB buffer and are written in chunks, not once per read.
                byte[] buffer = new byte[16384];
                // buffered counts bytes currently in the buffer, and received counts all body
                // bytes read so far.
                int buffered = 0;
                long received = 0;
                int read;
                while (true) {
                    // The buffer is written out as soon as it is full (or at the expected end), so
                    // the requested length never drops to zero.
                    read = inputStream.read(buffer, buffered, 16384 - buffered);
                    // The loop only ends when the stream reports end of data. Exceptions leave
                    // through the catch below.
                    if (read == -1) {
                        break;
                    }
                    buffered += read;
                    received += read;
                    // Write whenever the buffer is full or the expected end is reached
                    if (buffered == 16384 || received == contentLength - length) {
                        // Every write seeks to position first, so chunks land right after the
                        // stored bytes. With length 1000, the first chunk goes at offset 1000.
                        randomAccessFile.seek(position);
                        randomAccessFile.write(buffer, 0, buffered);
                        position += buffered;
                        buffered = 0;
                    }
                }
                // The loop exits only when read is -1, so the leftover buffered bytes, possibly
                // none, are written at position here.
                if (read != 0) {
                    randomAccessFile.seek(position);
                    randomAccessFile.write(buffer, 0, buffered);
                }
                // Without range support, or when nothing was stored before, the expected total
                // becomes the file's own length. The final check then only requires a nonempty
                // temp file.
                if (!supportsByteRanges || length == 0) {
                    contentLength = this.tempFile.length();
                }
                // After streaming, the total must equal the temp length exactly. For example, 1000
                // stored plus 500 received against contentLength 1500 passes.
                if (contentLength > 0 && this.tempFile.exists() && this.tempFile.length() == contentLength) {
                    if (this.tempFile.renameTo(this.targetFile)) {
                        apiResponse.setFile(this.targetFile);
                        return apiResponse;
                    }
                    return null;
                }
                // The logged boolean records whether the lengths matched when this branch is
                // reached, which helps tell a zero total apart from a length mismatch.
                LogHelper.logInfo(tag, decrypt_string.decrypt(new int[]{12622, 110, 58, 43, 35, 62, 8, 39, 34, 43, 96, 34, 43, 32, 41, 58, 38, 102, 103, 110, 115, 115, 110, 40, 39, 34, 43, 29, 39, 52, 43, 110, 39, 61}) + (this.tempFile.length() == contentLength));
                return null;
            } catch (Throwable e) {
                // Any failure while writing or decompressing ends up here and yields null.
                LogHelper.logVerbose(decrypt_string.decrypt(new int[]{56688, 53, 2, 2, 31, 2, 80, 31, 19, 19, 5, 2, 21, 20, 80, 7, 24, 21, 30, 80, 54, 25, 28, 21, 34, 21, 1, 5, 21, 3, 4, 94, 0, 17, 2, 3, 21, 56, 4, 4, 0, 34, 21, 3, 0, 31, 30, 3, 21}));
                e.printStackTrace();
                // With range support, the partial temp file is kept so a later call can resume
                // from its length. Otherwise, both files are deleted.
                if (!supportsByteRanges) {
                    deleteFiles();
                }
                return null;
            } finally {
                // Runs on every exit from the streaming block, including the early returns. Close
                // failures are only logged.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                        LogHelper.logVerbose(closeStreamError);
                    }
                }
                // randomAccessFile may be null if opening failed. The resulting exception is
                // caught and logged like a close failure.
                try {
                    randomAccessFile.close();
                } catch (Throwable ignored) {
                    LogHelper.logVerbose(closeFileError);
                }
            }
        } catch (IOException e) {
            // An IOException from the call itself, or from the header and body access before
            // streaming, deletes both files.
            e.printStackTrace();
            deleteFiles();
            return null;
        }
    }

    /**
     * Sends the request asynchronously and returns at once. The outcome arrives through the
     * listener's onProgress, onResponse or onFailure, on whatever thread the client's enqueue
     * uses.
     */
    public void download(final DownloadListener2 listener) {
        // Missing paths are reported to the listener, if any, and nothing is sent.
        if (this.targetFile == null || this.tempFile == null) {
            if (listener != null) {
                listener.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{40204, 74, 101, 96, 105, 44, 101, 98, 106, 99, 44, 101, 127, 44, 98, 121, 96, 96, 32, 44, 124, 96, 105, 109, 127, 105, 44, 105, 116, 105, 111, 44, 127, 105, 120, 74, 101, 96, 105, 69, 98, 106, 99, 36, 95, 120, 126, 101, 98, 107, 44, 104, 101, 126, 32, 44, 95, 120, 126, 101, 98, 107, 44, 106, 101, 96, 105, 66, 109, 97, 105, 37})));
            }
            return;
        }
        // The target file is already complete
        if (this.targetFile.exists() && this.targetFile.length() != 0 && listener != null) {
            // Like execute, this response has equal sent and received times and no headers, since
            // no request is made.
            long currentTimeMillis = System.currentTimeMillis();
            ApiResponse apiResponse = new ApiResponse(true, 200, decrypt_string.decrypt(new int[]{37095, 180, 146, 132, 132, 130, 148, 148}), null, null, currentTimeMillis, currentTimeMillis);
            apiResponse.setFile(this.targetFile);
            listener.onResponse(this, apiResponse);
            return;
        }
        // The temp length is captured here, before enqueueing. The callback uses this final offset
        // for both the seek and the range arithmetic.
        long length = this.tempFile.length();
        // A negative length is clamped to 0, so offset is never negative.
        final long offset = length >= 0 ? length : 0L;
        Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
        builder.tag(getRequestId());
        String prefix = decrypt_string.decrypt(new int[]{41528, 90, 65, 76, 93, 75, 5});
        String separator = decrypt_string.decrypt(new int[]{7346, 159});
        // Same construction as in execute. For example, offset 2048 gives prefix + "2048" +
        // separator.
        String headerValue = prefix + offset + separator;
        // As in execute, the header is set before applyHeaders runs on the builder.
        setHeader(decrypt_string.decrypt(new int[]{53833, 27, 40, 39, 46, 44}), headerValue);
        // An empty URL or a rejected URL is reported as an IOException through the listener, and
        // no call is made.
        if (TextUtils.isEmpty(this.url)) {
            listener.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{40234, 127, 88, 70, 10, 67, 89, 10, 111, 71, 90, 94, 83})));
            return;
        }
        try {
            builder.url(this.url);
        } catch (IllegalArgumentException e) {
            listener.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{15790, 251, 220, 194, 142, 199, 221, 142, 192, 193, 218, 142, 207, 142, 216, 207, 194, 199, 202, 142, 230, 250, 250, 254, 142, 193, 220, 142, 230, 250, 250, 254, 253, 142, 251, 252, 226})));
            return;
        }
        // After this point, every outcome reaches the listener from the enqueued callback.
        applyHeaders(builder);
        Request2 request = builder.get().build();
        // The anonymous callback reads tempFile and targetFile through ResumableDownload.this, so
        // changing those fields before the callback runs changes where data is written.
        this.client.newCall(request).enqueue(new CallFactory() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Call-level failures are forwarded first, and then both files are deleted,
                // including any partial data.
                if (listener != null) {
                    listener.onFailure(ResumableDownload.this, e);
                }
                // deleteTempFiles calls deleteFiles, which deletes targetFile as well as tempFile.
                ResumableDownload.deleteTempFiles(ResumableDownload.this);
            }

            // Handles the response on the callback thread. All work happens only when a listener
            // exists and the response is not null.
            @Override
            public void onResponse(Call call, HttpResponse2 response) throws IOException {
                String closeFileError = decrypt_string.decrypt(new int[]{60439, 82, 101, 101, 120, 101, 55, 120, 116, 116, 98, 101, 114, 115, 55, 96, 127, 114, 121, 55, 116, 118, 123, 123, 126, 121, 112, 55, 99, 122, 103, 81, 126, 123, 114, 57, 116, 123, 120, 100, 114});
                String closeStreamError = decrypt_string.decrypt(new int[]{16188, 121, 78, 78, 83, 78, 28, 83, 95, 95, 73, 78, 89, 88, 28, 75, 84, 89, 82, 28, 95, 93, 80, 80, 85, 82, 91, 28, 117, 82, 76, 73, 72, 111, 72, 78, 89, 93, 81, 18, 95, 80, 83, 79, 89});
                // Without a listener, the response body is neither read nor written to disk.
                if (listener != null) {
                    Map<String, String> headerMap = new HashMap<>();
                    // A null response produces no callback at all.
                    if (response != null) {
                        Headers headers = response.headers();
                        if (headers != null) {
                            for (int i = 0; i < headers.size(); i++) {
                                headerMap.put(headers.name(i), headers.value(i));
                            }
                        }
                        // The ApiResponse is built before the success check, so unsuccessful
                        // responses still carry their code, message and headers.
                        ApiResponse apiResponse = new ApiResponse(response.isSuccessful(), response.code(), response.message(), headerMap, null, response.sentAt(), response.receivedAt());
                        // Non-success responses skip all file handling and go to
                        // listener.onResponse without a file.
                        if (response.isSuccessful()) {
                            // The length logic matches execute. It uses the public static
                            // wrappers, which delegate to the private helpers.
                            long contentLength = response.body().contentLength();
                            if (contentLength <= 0) {
                                contentLength = ResumableDownload.getContentLength(headerMap);
                            }
                            // The range decision is made once here. It controls the seek, the
                            // total and whether files are deleted on error.
                            boolean supportsByteRanges = ResumableDownload.isRangeSupported(headerMap);
                            // For example, offset 1000 and a 500-byte body give contentLength
                            // 1500.
                            if (supportsByteRanges) {
                                contentLength += offset;
                                // The received header is checked only when present and nonempty. A
                                // response without it is accepted as is.
                                String receivedValue = headerMap.get(decrypt_string.decrypt(new int[]{57016, 251, 215, 214, 204, 221, 214, 204, 149, 234, 217, 214, 223, 221}));
                                if (!TextUtils.isEmpty(receivedValue)) {
                                    // With offset 1000 and contentLength 1500, the required text
                                    // holds 1000, the separator, and 1499. If it is missing, both
                                    // files are deleted and the failure message includes both
                                    // values.
                                    String expectedValue = decrypt_string.decrypt(new int[]{52940, 174, 181, 184, 169, 191, 236}) + offset + decrypt_string.decrypt(new int[]{25002, 135}) + (contentLength - 1);
                                    // The server answered with another range than requested
                                    if (TextUtils.indexOf(receivedValue, expectedValue) == -1) {
                                        ResumableDownload.deleteTempFiles(ResumableDownload.this);
                                        listener.onFailure(ResumableDownload.this, new IOException(decrypt_string.decrypt(new int[]{7837, 201, 245, 248, 189, 222, 242, 243, 233, 248, 243, 233, 176, 207, 252, 243, 250, 248, 189, 213, 248, 252, 249, 248, 239, 189, 244, 238, 189, 244, 243, 235, 252, 241, 244, 249, 189, 220, 238, 238, 232, 240, 248, 198}) + expectedValue + decrypt_string.decrypt(new int[]{23719, 250, 135, 209, 212, 135, 245, 194, 198, 203, 252}) + receivedValue + decrypt_string.decrypt(new int[]{35375, 114, 3, 15, 95, 67, 74, 78, 92, 74, 15, 93, 74, 66, 64, 89, 74, 15, 91, 71, 74, 15, 91, 74, 66, 95, 64, 93, 78, 93, 86, 15, 73, 70, 67, 74, 15, 116}) + ResumableDownload.this.tempFile + decrypt_string.decrypt(new int[]{16981, 8, 123})));
                                        return;
                                    }
                                }
                            }
                            // A single message object is used for both rename failures below.
                            String renameError = decrypt_string.decrypt(new int[]{9266, 96, 87, 92, 83, 95, 87, 18, 84, 83, 91, 94});
                            // The temp file may already be complete before the body is read. It is
                            // then renamed, and a final progress of total/total is reported before
                            // onResponse.
                            if (contentLength > 0 && ResumableDownload.this.tempFile.exists() && ResumableDownload.this.tempFile.length() == contentLength) {
                                if (ResumableDownload.this.tempFile.renameTo(ResumableDownload.this.targetFile)) {
                                    // Progress is reported before the response, so listeners see
                                    // 100 percent first.
                                    ResumableDownload.this.reportProgress(contentLength, contentLength, listener);
                                    apiResponse.setFile(ResumableDownload.this.targetFile);
                                    listener.onResponse(ResumableDownload.this, apiResponse);
                                } else {
                                    listener.onFailure(ResumableDownload.this, new IOException(renameError));
                                }
                                return;
                            }
                            // position is where the next buffered chunk is written.
                            RandomAccessFile randomAccessFile = null;
                            long position = 0;
                            try {
                                // If opening or seeking throws, the error is ignored. A null
                                // randomAccessFile then fails on the first write and lands in the
                                // catch below.
                                randomAccessFile = new RandomAccessFile(ResumableDownload.this.tempFile, decrypt_string.decrypt(new int[]{4062, 172, 169}));
                                // Resume after the bytes already in the temp file, or start over
                                if (supportsByteRanges) {
                                    // The seek uses the offset captured before enqueueing, so a
                                    // temp file that grew or shrank in the meantime is not taken
                                    // into account.
                                    randomAccessFile.seek(offset);
                                    position = offset;
                                } else {
                                    // Without range support, the full resource is being sent, so
                                    // stale partial bytes are removed first.
                                    randomAccessFile.setLength(0L);
                                }
                            } catch (Throwable ignored) {
                            }
                            InputStream inputStream = null;
                            try {
                                // The body stream is closed in the finally block on every exit.
                                inputStream = response.body().byteStream();
                                // The stream is wrapped only if not already decompressing, as in
                                // execute.
                                if (ResumableDownload.isGzipEncoded(headerMap) && !(inputStream instanceof GZIPInputStream)) {
                                    inputStream = new GZIPInputStream(inputStream);
                                }
                                // The same 16 KiB buffering as in execute is used here.
                                byte[] buffer = new byte[16384];
                                long received = 0;
                                int buffered = 0;
                                while (true) {
                                    // The requested length stays above zero because a full buffer
                                    // is flushed at once below.
                                    int read = inputStream.read(buffer, buffered, 16384 - buffered);
                                    if (read == -1) {
                                        break;
                                    }
                                    buffered += read;
                                    received += read;
                                    // Write whenever the buffer is full or the expected end is reached
                                    if (buffered == 16384 || received == contentLength - offset) {
                                        // Each flush seeks to position, so a resumed transfer
                                        // appends after offset. For example, offset 1000 puts the
                                        // first chunk at byte 1000.
                                        randomAccessFile.seek(position);
                                        randomAccessFile.write(buffer, 0, buffered);
                                        position += buffered;
                                        buffered = 0;
                                    }
                                    // Progress is reported after every read, counting the stored
                                    // offset. For example, offset 1000 and 300 bytes read reports
                                    // 1300 of 1500.
                                    ResumableDownload.this.reportProgress(offset + received, contentLength, listener);
                                }
                                // The loop exits only on end of stream. Any bytes still buffered
                                // are written here.
                                if (buffered > 0) {
                                    randomAccessFile.seek(position);
                                    randomAccessFile.write(buffer, 0, buffered);
                                }
                                // Without range support, the written length becomes the expected
                                // total, so the check below only needs a nonempty file.
                                if (!supportsByteRanges) {
                                    contentLength = ResumableDownload.this.tempFile.length();
                                }
                                // Success requires a positive total equal to the temp length. The
                                // rename then yields a final progress event and onResponse with
                                // targetFile.
                                if (contentLength > 0 && ResumableDownload.this.tempFile.exists() && ResumableDownload.this.tempFile.length() == contentLength) {
                                    if (ResumableDownload.this.tempFile.renameTo(ResumableDownload.this.targetFile)) {
                                        ResumableDownload.this.reportProgress(contentLength, contentLength, listener);
                                        apiResponse.setFile(ResumableDownload.this.targetFile);
                                        listener.onResponse(ResumableDownload.this, apiResponse);
                                        return;
                                    }
                                    listener.onFailure(ResumableDownload.this, new IOException(renameError));
                                    return;
                                }
                                // The message ends with whether the lengths matched. False
                                // typically means fewer or more bytes arrived than expected.
                                listener.onFailure(ResumableDownload.this, new IOException(decrypt_string.decrypt(new int[]{59515, 91, 15, 30, 22, 11, 61, 18, 23, 30, 85, 23, 30, 21, 28, 15, 19, 83, 82, 91, 70, 70, 91, 29, 18, 23, 30, 40, 18, 1, 30, 91, 18, 8}) + (ResumableDownload.this.tempFile.length() == contentLength)));
                            } catch (Throwable e) {
                                // Streaming errors reach the listener as an IOException carrying
                                // the original message.
                                LogHelper.logVerbose(decrypt_string.decrypt(new int[]{29550, 43, 28, 28, 1, 28, 78, 1, 13, 13, 27, 28, 11, 10, 78, 25, 6, 11, 0, 78, 40, 7, 2, 11, 60, 11, 31, 27, 11, 29, 26, 64, 30, 15, 28, 29, 11, 38, 26, 26, 30, 60, 11, 29, 30, 1, 0, 29, 11}));
                                e.printStackTrace();
                                listener.onFailure(ResumableDownload.this, new IOException(e.getMessage()));
                                // Partial data is kept only when ranges were supported, so a later
                                // download can resume from it.
                                if (!supportsByteRanges) {
                                    ResumableDownload.deleteTempFiles(ResumableDownload.this);
                                }
                            } finally {
                                // Close failures are only logged and never reach the listener.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (Throwable ignored) {
                                        LogHelper.logVerbose(closeStreamError);
                                    }
                                }
                                try {
                                    randomAccessFile.close();
                                } catch (Throwable ignored) {
                                    LogHelper.logVerbose(closeFileError);
                                }
                            }
                        } else {
                            // An unsuccessful response is delivered as a normal onResponse with
                            // its code and message, not as onFailure.
                            listener.onResponse(ResumableDownload.this, apiResponse);
                        }
                    }
                }
            }
        });
    }

    /**
     * Delegates to supportsByteRanges. The raw Map is passed through unchanged.
     */
    public static boolean isRangeSupported(Map map) {
        return supportsByteRanges(map);
    }

    /**
     * Delegates to hasGzipEncoding without further checks.
     */
    public static boolean isGzipEncoded(Map map) {
        return hasGzipEncoding(map);
    }

    /**
     * Delegates to parseContentLength, so absent or unparsable values give 0.
     */
    public static long getContentLength(Map map) {
        return parseContentLength(map);
    }

    /**
     * Deletes both targetFile and tempFile of the given instance through deleteFiles, not just the
     * temporary file.
     */
    public static void deleteTempFiles(ResumableDownload resumableDownload) {
        resumableDownload.deleteFiles();
    }
}
