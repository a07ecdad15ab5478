/*
 * Static helpers for a local video proxy: closing resources without throwing, parsing numbers,
 * formatting byte ranges, and building raw HTTP response header blocks from either an upstream
 * response or a cached entry. getContentLength reads the total length from a 200 or 206 response,
 * and describeRequest, validateResponse and getOrCreateEntry all rely on it. getOrCreateEntry
 * returns the database entry for a url and priority, or builds and inserts one from the response
 * when none exists. Two thread helpers move work onto or off the main looper. The only shared
 * state is a Handler bound to the main looper, created when the class loads.
 */
package com.bykv.vk.openvk.component.video.proxy.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache2.Playlist.KeyValue;
import com.bykv.vk.openvk.component.video.cache2.ProxyManager;
import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.cache2.http.BaseRequest;
import com.bykv.vk.openvk.component.video.http.BaseResponse;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ProxyUtils {

    /**
     * Bound to the main looper, so runOnMainThread can post work from any thread; it is created
     * once, at class load.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Resolved once by name at class load; an unsupported name would make class initialization
     * fail.
     */
    public static final Charset charset = Charset.forName(decrypt_string.decrypt(new int[]{22413,216,217,203,160,181}));

    /**
     * True when the url starts with one fixed prefix or equals either of two fixed strings; null
     * yields false. validateResponse applies it to a response header value.
     */
    public static boolean isProxyUrl(final String url) {
        return null != url &&
                (url.startsWith(decrypt_string.decrypt(new int[]{10682,204,211,222,223,213,149}))
                        || decrypt_string.decrypt(new int[]{13599,126,111,111,115,118,124,126,107,118,112,113,48,112,124,107,122,107,50,108,107,109,122,126,114}).equals(url)
                        || decrypt_string.decrypt(new int[]{43943,197,206,201,198,213,222,136,200,196,211,194,211,138,212,211,213,194,198,202}).equals(url)
                );
    }

    /**
     * Swallows any Throwable, runtime errors included, so cleanup in a finally block cannot
     * replace the exception already in flight; null is ignored.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            closeable.close();
        } catch (final Throwable e) {
        }
    }

    /**
     * Uses the default 0, so null, empty and non-numeric text all give 0, the same result as the
     * text "0".
     */
    public static int parseInt(final String s) {
        return parseIntOrDefault(s, 0);
    }

    /**
     * Same rule as the Closeable overload: null is ignored and every Throwable from close is
     * swallowed.
     */
    public static void closeQuietly(final ServerSocket socket) {
        if (null == socket) {
            return;
        }
        try {
            socket.close();
        } catch (final Throwable e) {
        }
    }

    /**
     * Joins start and end with a fixed separator. If start >= 0 and end > 0, both bounds are kept,
     * e.g. (0, 99). If start > 0 and end <= 0, only start is kept, e.g. (500, 0). If start < 0 and
     * end > 0, only end is kept, e.g. (-1, 99). Any other pair, such as (0, 0) or (-1, -1),
     * returns null. So a start of 0 with no end gives null, not an open range from zero.
     */
    public static String formatRange(final int start, final int end) {
        final String separator = decrypt_string.decrypt(new int[]{55123,126});
        if (start >= 0 && end > 0) {
            return start + separator + end;
        }
        if (start > 0) {
            return start + separator;
        }
        if (start < 0 && end > 0) {
            return separator + end;
        }
        return null;
    }

    public static void closeQuietly(final Socket socket) {
        if (null == socket) {
            return;
        }
        try {
            socket.close();
        } catch (final Throwable e) {
        }
    }

    /**
     * Syncs the descriptor to the storage device before closing, so bytes written through this
     * file are persisted. Any failure is swallowed.
     */
    public static void closeQuietly(final RandomAccessFile file) {
        if (null == file) {
            return;
        }
        try {
            file.getFD().sync();
            file.close();
        } catch (final Throwable e) {
        }
    }

    /**
     * Compares the current thread with the main looper's thread; both dispatch helpers below
     * branch on this.
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * True only when the url begins with one of two fixed prefixes, compared case-sensitively;
     * null gives false. filterHttpUrls relies on it.
     */
    public static boolean isHttpUrl(final String url) {
        return null != url && (url.startsWith(decrypt_string.decrypt(new int[]{50412,132,152,152,156,214,195,195})) || url.startsWith(decrypt_string.decrypt(new int[]{30892,196,216,216,220,223,150,131,131})));
    }

    /**
     * Writes each non-null pair in list order as key, a fixed separator, value, then a fixed
     * terminator; null entries are skipped. A null or empty list returns a fixed string without
     * building anything. getOrCreateEntry stores the result as request and response header text.
     */
    public static String joinHeaders(final List<KeyValue> kvs) {
        if (null == kvs || kvs.size() == 0) {
            return decrypt_string.decrypt(new int[]{1644});
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0, size = kvs.size(); i < size; i++) {
            final KeyValue kv = kvs.get(i);
            if (null == kv) {
                continue;
            }
            sb.append(kv.key);
            sb.append(decrypt_string.decrypt(new int[]{33384,82,72}));
            sb.append(kv.value);
            sb.append(decrypt_string.decrypt(new int[]{62338,143,136}));
        }
        return sb.toString();
    }

    /**
     * Returns defValue for null or empty text, or when Integer.parseInt rejects it, e.g. "12a" or
     * "3000000000", which is beyond int range. A leading sign, as in "-5", is accepted.
     */
    public static int parseIntOrDefault(final String s, final int defValue) {
        if (TextUtils.isEmpty(s)) {
            return defValue;
        }
        try {
            return Integer.parseInt(s);
        } catch (final NumberFormatException e) {
        }
        return defValue;
    }

    /**
     * Rebuilds a raw response head from a successful upstream response: the status line, then
     * every non-null header in its original order, then optional range lines and a fixed closing
     * header. Returns null when the response is null or not successful.
     */
    public static String describeRequest(final BaseResponse response, final int requestOffset) {
        if (null == response || !response.isSuccessful()) {
            return null;
        }

        final StringBuilder sb = new StringBuilder();
        final String endOfLine = decrypt_string.decrypt(new int[]{44047,2,5});
        // The protocol is written as HTTP/1.1 whatever the upstream response used.
        sb.append("HTTP/1.1").append(' ').append(response.getStatusCode()).append(' ').append(response.getStatusMessage()).append(endOfLine);

        if (ProxyManager.DEBUG) {
            Log.i(decrypt_string.decrypt(new int[]{41137,229,240,246,238,225,227,254,233,232,238,217,212,208,213,212,195,194}), response.getUrl().toUpperCase() + decrypt_string.decrypt(new int[]{11359,127}) + response.getStatusCode() + decrypt_string.decrypt(new int[]{11359,127}) + response.getStatusMessage());
        }

        final List<KeyValue> headers = response.getHeaders();
        // deduce stays true unless a header matching one fixed name appears, or one matching a
        // second fixed name carries a fixed value. While it is true, a range line is built below
        // from the content length.
        boolean deduce = true;
        if (null != headers) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                final KeyValue kv = headers.get(i);
                if (null == kv) {
                    continue;
                }
                final String k = kv.key;
                final String v = kv.value;
                // Headers are copied verbatim, duplicates included.
                sb.append(k).append(decrypt_string.decrypt(new int[]{33022,196,222})).append(v).append(endOfLine);
                if (decrypt_string.decrypt(new int[]{65056,99,79,78,84,69,78,84,13,114,65,78,71,69}).equalsIgnoreCase(k)) {
                    deduce = false;
                } else if (decrypt_string.decrypt(new int[]{5494,55,21,21,19,6,2,91,36,23,24,17,19,5}).equalsIgnoreCase(k) && decrypt_string.decrypt(new int[]{50646,180,175,162,179,165}).equalsIgnoreCase(v)) {
                    deduce = false;
                }
            }
        }
        // The range line uses max(requestOffset, 0) as start, length - 1 as end and length as
        // total. For example, offset 100 and length 1000 give 100, 999 and 1000, and a negative
        // offset counts as 0. Nothing is added when the length is unknown (-1) or 0.
        if (deduce) {
            final int length = getContentLength(response);
            if (length > 0) {
                sb.append(decrypt_string.decrypt(new int[]{92,31,51,50,40,57,50,40,113,14,61,50,59,57,102,124,62,37,40,57,47,124})).append(Math.max(requestOffset, 0)).append(decrypt_string.decrypt(new int[]{6951,10})).append(length - 1).append(decrypt_string.decrypt(new int[]{8677,202})).append(length).append(endOfLine);
            }
        }

        // endOfLine is appended twice: once to end the last header line and once more to end the
        // header block.
        final String result = sb.append(decrypt_string.decrypt(new int[]{8431,172,128,129,129,138,140,155,134,128,129,213,207,140,131,128,156,138})).append(endOfLine).append(endOfLine).toString();
        if (ProxyManager.DEBUG) {
            Log.i(decrypt_string.decrypt(new int[]{37863,179,166,160,184,183,181,168,191,190,184,176,181,174,179,162,184,179,168,184,170,183}), result);
        }
        return result;
    }

    /**
     * Same format as joinHeaders, but in the map's iteration order, so the output order depends on
     * the Map implementation. StringBuilder writes a null key or value as "null".
     */
    public static String joinMapEntries(final Map<String, String> kvs) {
        if (null == kvs || kvs.size() == 0) {
            return decrypt_string.decrypt(new int[]{60609});
        }
        final StringBuilder sb = new StringBuilder();
        for (final Entry<String, String> entry : kvs.entrySet()) {
            sb.append(entry.getKey()).append(decrypt_string.decrypt(new int[]{6212,126,100})).append(entry.getValue()).append(decrypt_string.decrypt(new int[]{9544,69,66}));
        }
        return sb.toString();
    }

    /**
     * Prefixes formatRange's output with a fixed header text; returns null whenever formatRange
     * does, e.g. for (0, 0).
     */
    public static String buildRangeHeader(final int start, final int end) {
        final String range = formatRange(start, end);
        if (null == range) {
            return null;
        }
        return decrypt_string.decrypt(new int[]{31609,27,0,13,28,10,68}) + range;
    }

    /**
     * Keeps only the entries isHttpUrl accepts, in their original order, and drops nulls. Returns
     * null instead of an empty list when the input is null or empty or nothing passes, so callers
     * must check for null.
     */
    public static List<String> filterHttpUrls(final String... urls) {
        if (null == urls || urls.length == 0) {
            return null;
        }
        final List<String> result = new ArrayList<String>(urls.length);
        for (final String url : urls) {
            if (isHttpUrl(url)) {
                result.add(url);
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Builds a response head for bytes served from a cached entry rather than the network. A
     * requestOffset <= 0 selects the first fixed status line and a full-length line. A positive
     * offset selects the other status line and adds a range line plus the remaining length. entry
     * is dereferenced without a null check.
     */
    public static String describeRangeResponse(final CacheEntry entry, final int requestOffset) {
        final StringBuilder sb = new StringBuilder();
        final String endOfLine = decrypt_string.decrypt(new int[]{631,122,125});
        if (requestOffset <= 0) {
            sb.append(decrypt_string.decrypt(new int[]{6408,64,92,92,88,39,57,38,57,40,58,56,56,40,71,67})).append(endOfLine);
        } else {
            sb.append(decrypt_string.decrypt(new int[]{36139,99,127,127,123,4,26,5,26,11,25,27,29,11,123,74,89,95,66,74,71,11,104,68,69,95,78,69,95})).append(endOfLine);
        }
        sb.append(decrypt_string.decrypt(new int[]{15084,173,143,143,137,156,152,193,190,141,130,139,137,159,214,204,142,149,152,137,159})).append(endOfLine);
        // The header value saved in the entry when it was created is repeated here.
        sb.append(decrypt_string.decrypt(new int[]{40454,69,105,104,114,99,104,114,43,82,127,118,99,60,38})).append(entry.headerValue).append(endOfLine);
        final String load = decrypt_string.decrypt(new int[]{34669,46,2,3,25,8,3,25,64,33,8,3,10,25,5,87,77});
        if (requestOffset <= 0) {
            sb.append(load).append(entry.length).append(endOfLine);
        } else {
            // For example, entry length 1000 and offset 300 give range start 300, end 999 and
            // total 1000, and a remaining length of 700.
            sb.append(decrypt_string.decrypt(new int[]{45414,37,9,8,18,3,8,18,75,52,7,8,1,3,92,70,4,31,18,3,21,70})).append(requestOffset).append(decrypt_string.decrypt(new int[]{33101,96})).append(entry.length - 1).append(decrypt_string.decrypt(new int[]{32161,142})).append(entry.length).append(endOfLine).append(load).append(entry.length - requestOffset).append(endOfLine);
        }
        final String result = sb.append(decrypt_string.decrypt(new int[]{35039,156,176,177,177,186,188,171,182,176,177,229,255,188,179,176,172,186})).append(endOfLine).append(endOfLine).toString();
        if (ProxyManager.DEBUG) {
            Log.i(decrypt_string.decrypt(new int[]{22578,102,115,117,109,98,96,125,106,107,109,101,96,123,102,119,109,102,125,109,127,98}), result);
        }
        return result;
    }

    /**
     * On API 17 and above, returns availableProcessors, at least 1. On older versions, counts the
     * entries in a fixed directory whose names match a fixed pattern. A missing directory, a null
     * listing or any Throwable leaves the count at 1.
     */
    public static int getCpuCount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }
        int count = 1;
        final String path = decrypt_string.decrypt(new int[]{34943,80,12,6,12,80,27,26,9,22,28,26,12,80,12,6,12,11,26,18,80,28,15,10,80});
        try {
            final File file = new File(path);
            if (file.exists()) {
                final File[] listFiles = file.listFiles(new FilenameFilter() {

                    // Compiled once per filter instance and reused for every file name listFiles
                    // offers.
                    private Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{9177,135,186,169,172,130,233,244,224,132,242,253}));

                    @Override
                    public boolean accept(final File dir, final String filename) {
                        return pattern.matcher(filename).matches();
                    }

                });
                if (null != listFiles) {
                    count = Math.max(listFiles.length, 1);
                }
            }
        } catch (final Throwable e) {
        }
        return count;
    }

    /**
     * Returns the total content length, or -1 when it is unknown. For status 200, it parses one
     * fixed header. For 206, it parses the text after the last occurrence of a fixed separator in
     * another header. Any other status gives -1, as do absent, empty or non-numeric values.
     */
    public static int getContentLength(final BaseResponse response) {
        if (null == response) {
            return -1;
        }
        if (response.getStatusCode() == 200) {
            return parseIntOrDefault(response.getHeaderOrDefault(decrypt_string.decrypt(new int[]{52557,14,34,35,57,40,35,57,96,1,40,35,42,57,37}), null), -1);
        }
        if (response.getStatusCode() == 206) {
            final String contentRange = response.getHeaderOrDefault(decrypt_string.decrypt(new int[]{51206,69,105,104,114,99,104,114,43,84,103,104,97,99}), null);
            if (!TextUtils.isEmpty(contentRange)) {
                final int index = contentRange.lastIndexOf(decrypt_string.decrypt(new int[]{62118,137}));
                // Requiring index < length - 1 guarantees at least one character after the
                // separator, so a value ending in the separator gives -1 instead of parsing an
                // empty string.
                if (index >= 0 && index < contentRange.length() - 1) {
                    return parseIntOrDefault(contentRange.substring(index + 1), -1);
                }
            }
        }
        return -1;
    }

    /**
     * Runs checks in order and returns the message for the first one that fails, or null when all
     * pass. The checks are: null response; unsuccessful status (code appended); a fixed header
     * that isProxyUrl rejects; a content length that is not positive; optionally, a content type
     * lacking a fixed substring; optionally, a null body. Messages are logged only in debug
     * builds.
     */
    public static String validateResponse(final BaseResponse response, final boolean checkMimeType, final boolean checkBody) {
        final String tag = decrypt_string.decrypt(new int[]{21538,118,99,101,125,114,112,109,122,123,125,112,71,81,82,77,76,81,71});
        if (null == response) {
            final String message = decrypt_string.decrypt(new int[]{24886,68,83,69,70,89,88,69,83,22,88,67,90,90});
            if (ProxyManager.DEBUG) {
                Log.e(tag, message);
            }
            return message;
        }
        if (!response.isSuccessful()) {
            final String message = decrypt_string.decrypt(new int[]{63546,72,95,73,74,85,84,73,95,26,89,85,94,95,0,26}) + response.getStatusCode();
            if (ProxyManager.DEBUG) {
                Log.e(tag, message);
            }
            return message;
        }

        final String videoUrl = response.getHeaderOrDefault(decrypt_string.decrypt(new int[]{58373,70,106,107,113,96,107,113,40,81,124,117,96}), null);
        // A missing header arrives as null, which isProxyUrl rejects, so such a response fails
        // here.
        if (!ProxyUtils.isProxyUrl(videoUrl)) {
            final String message = decrypt_string.decrypt(new int[]{63775,92,112,113,107,122,113,107,50,75,102,111,122,37,63}) + videoUrl;
            if (ProxyManager.DEBUG) {
                Log.e(tag, message);
            }
            return message;
        }

        // Follows getContentLength's -1 convention, so an unknown length counts as a failure, as
        // does a length of 0.
        final int contentLength = getContentLength(response);
        if (contentLength <= 0) {
            final String message = decrypt_string.decrypt(new int[]{22601,10,38,39,61,44,39,61,100,5,44,39,46,61,33,115,105}) + contentLength;
            if (ProxyManager.DEBUG) {
                Log.e(tag, message);
            }
            return message;
        }

        if (checkMimeType) {
            final String contentType = response.getHeaderOrDefault(decrypt_string.decrypt(new int[]{3742,223,253,253,251,238,234,179,204,255,240,249,251,237}), null);
            // A missing header counts as a mismatch and returns a message ending in "null".
            if (null == contentType || !contentType.contains(decrypt_string.decrypt(new int[]{16040,202,209,220,205,219}))) {
                final String message = decrypt_string.decrypt(new int[]{20817,16,50,50,52,33,37,124,3,48,63,54,52,34,107,113}) + contentType;
                if (ProxyManager.DEBUG) {
                    Log.e(tag, message);
                }
                return message;
            }
        }

        if (checkBody && null == response.getBody()) {
            final String message = decrypt_string.decrypt(new int[]{62533,55,32,54,53,42,43,54,32,101,39,42,33,60,101,43,48,41,41});
            if (ProxyManager.DEBUG) {
                Log.e(tag, message);
            }
            return message;
        }
        return null;
    }

    /**
     * The mirror of runOnMainThread. On the main thread, the task goes to the pool executor and
     * the call returns at once. On any other thread, it runs synchronously, so the caller blocks
     * until it finishes. A null task is ignored.
     */
    public static void runOffMainThread(final CacheTask task) {
        if (null == task) {
            return;
        }
        final String tag = decrypt_string.decrypt(new int[]{19440,164,177,183,175,160,162,191,168,169,175,165,164,185,188});
        if (isMainThread()) {
            PoolConstants.execute(task);
            if (ProxyManager.DEBUG) {
                Log.e(tag, decrypt_string.decrypt(new int[]{10021,76,75,83,74,78,64,5,76,75,5,85,74,74,73,5,81,77,87,64,68,65}));
            }
        } else {
            task.run();
            if (ProxyManager.DEBUG) {
                Log.e(tag, decrypt_string.decrypt(new int[]{53626,19,20,12,21,17,31,90,25,27,22,22,19,20,29,90,14,18,8,31,27,30}));
            }
        }
    }

    /**
     * Runs at once when already on the main thread, in order with the caller's own code. Otherwise
     * it is posted to mainHandler and runs later on the main thread. A null runnable is ignored.
     */
    public static void runOnMainThread(final Runnable r) {
        if (null != r) {
            if (isMainThread()) {
                r.run();
                return;
            }
            mainHandler.post(r);
        }
    }

    // Removes the listed headers from the given list in place and returns it.
    public static List<KeyValue> removeIgnoredHeaders(final List<KeyValue> headers) {
        // A null or empty list gives null rather than the list itself.
        if (null == headers || headers.size() == 0) {
            return null;
        }

        // Used only in debug logs, to join each header's key and value in one line.
        final String tag = decrypt_string.decrypt(new int[]{23942,188,166});
        if (ProxyManager.DEBUG) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                final KeyValue header = headers.get(i);
                if (null == header) {
                    continue;
                }
                final String print = header.key + tag + header.value;
                Log.i(decrypt_string.decrypt(new int[]{14013,233,252,250,226,237,239,242,229,228,226,237,239,248,226,251,244,241,233,248,239}), print);
            }
        }

        // Matches are collected first and removed with one removeAll call, since removing inside
        // the for-each loop would throw ConcurrentModificationException. Keys are compared
        // case-sensitively against four fixed names. Unlike the logging loops, this loop reads
        // header.key without a null check, so a null element throws NullPointerException.
        final List<KeyValue> ignoredHeaders = new ArrayList<>();
        for (final KeyValue header : headers) {
            final String key = header.key;
            boolean ignore = false;
            if (decrypt_string.decrypt(new int[]{43412,220,251,231,224}).equals(key)) {
                ignore = true;
            } else if (decrypt_string.decrypt(new int[]{13149,22,56,56,45,112,28,49,52,43,56}).equals(key)) {
                ignore = true;
            } else if (decrypt_string.decrypt(new int[]{30919,132,168,169,169,162,164,179,174,168,169}).equals(key)) {
                ignore = true;
            } else if (decrypt_string.decrypt(new int[]{403,195,225,252,235,234,190,208,252,253,253,246,240,231,250,252,253}).equals(key)) {
                ignore = true;
            }
            if (ignore) {
                ignoredHeaders.add(header);
            }
        }
        // Mutates the caller's list, so the list must support removal; an unmodifiable or
        // fixed-size list throws UnsupportedOperationException.
        headers.removeAll(ignoredHeaders);

        if (ProxyManager.DEBUG) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                final KeyValue header = headers.get(i);
                if (null == header) {
                    continue;
                }
                final String print = header.key + tag + header.value;
                Log.i(decrypt_string.decrypt(new int[]{54975,235,254,248,224,239,237,240,231,230,224,239,240,236,235,224,249,246,243,235,250,237}), print);
            }
        }
        return headers;
    }

    /**
     * Copies the entries into KeyValue pairs in the map's iteration order. A null or empty map
     * gives null. Any Throwable during the copy is printed, and null is returned.
     */
    public static List<KeyValue> toHeaderList(final Map<String, String> headers) {
        if (null == headers || headers.isEmpty()) {
            return null;
        }
        try {
            final Set<Entry<String, String>> entrySet = headers.entrySet();
            final List<KeyValue> list = new ArrayList<>();
            for (final Entry<String, String> entry : entrySet) {
                list.add(new KeyValue(entry.getKey(), entry.getValue()));
            }
            return list;
        } catch (final Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * The database lookup by url and priority comes first, and a hit is returned without reading
     * the response. On a miss, baseResponse is dereferenced directly. A new entry needs a positive
     * content length and a non-empty fixed header; if either is missing, null is returned and
     * nothing is inserted.
     */
    public static CacheEntry getOrCreateEntry(final BaseResponse baseResponse, final DatabaseManager database, final String url, final int priority) {
        CacheEntry entry = database.query(url, priority);
        if (null != entry) {
            return entry;
        }
        final int contentLength = getContentLength(baseResponse);
        final String headerValue = baseResponse.getHeaderOrDefault(decrypt_string.decrypt(new int[]{58606,173,129,128,154,139,128,154,195,186,151,158,139}), null);
        if (contentLength > 0 && !TextUtils.isEmpty(headerValue)) {
            // The request url and headers fall back to a fixed string when the response carries no
            // request.
            final String empty = decrypt_string.decrypt(new int[]{48750});
            String requestUrl = empty;
            String requestHeaders = empty;
            final BaseRequest request = baseResponse.getRequest();
            if (null != request) {
                requestUrl = request.url;
                requestHeaders = joinHeaders(request.headers);
            }
            final String responseHeaders = joinHeaders(baseResponse.getHeaders());
            String additional;
            // Packs the request url, request headers and response headers under three fixed keys.
            // If building the JSON fails, the fallback string is stored instead, so the entry is
            // still inserted.
            try {
                final JSONObject additionObj = new JSONObject();
                additionObj.put(decrypt_string.decrypt(new int[]{39751,53,34,54,50,34,52,51,18,53,43}), requestUrl);
                additionObj.put(decrypt_string.decrypt(new int[]{44871,53,34,54,50,34,52,51,15,34,38,35,34,53,52}), requestHeaders);
                additionObj.put(decrypt_string.decrypt(new int[]{14269,207,216,206,205,210,211,206,216,245,216,220,217,216,207,206}), responseHeaders);
                additional = additionObj.toString();
            } catch (final Throwable e) {
                additional = empty;
            }
            // Inserted before returning, so a later query with the same url and priority finds
            // this entry rather than building another.
            entry = new CacheEntry(url, headerValue, contentLength, priority, additional);
            database.insert(entry);
            return entry;
        }
        return null;
    }

}
