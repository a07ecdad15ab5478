/*
 * Keeps a small in-memory cache of decoded bitmaps keyed by a long id, and holds one pending
 * callback per id for whoever asked before the image arrived. requestBitmap answers at once from
 * the cache or parks a soft-referenced callback. loadBitmapFromUrl then fetches the image on a
 * TaskExecutor chain. It downsamples the image to about 60dp, caches it and logs its size. A
 * follow-up task hands the cached result to the parked callback. The callback map is the state
 * shared by both methods: whichever of them runs last after the bitmap is cached removes and fires
 * the callback.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.TaskExecutor;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.LruCache;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * BitmapLruCache
 * 按 id 缓存图片，并保存等待加载完成的回调
 */
public class BitmapLruCache extends LruCache<Long, Bitmap> {

    /**
     * Holder idiom: the JVM creates the single instance when this nested class is first
     * initialized, which happens on the first getInstance call.
     */
    public static class InstanceHolder {

        private static BitmapLruCache instance = new BitmapLruCache();

        public static BitmapLruCache getInstance() {
            return instance;
        }

    }

    public static BitmapLruCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * At most one waiting callback per id. The soft reference lets the collector drop a callback
     * under memory pressure; a dropped callback is silently skipped when the bitmap arrives.
     */
    private final Map<Long, SoftReference<BitmapCallback>> softCallbacks = new HashMap<>();

    private BitmapLruCache() {
        super(8, 8);
    }

    /**
     * Delivers synchronously on the caller's thread on a cache hit. Otherwise the callback waits
     * for loadBitmapFromUrl to run for the same id, which may have happened before or may happen
     * later.
     */
    public void requestBitmap(long id, @NonNull BitmapCallback callback) {
        if (get(id) != null) {
            callback.onBitmapLoaded(get(id));
        } else {
            // HashMap.put replaces any callback already waiting for this id, so only the most
            // recent requester is notified.
            softCallbacks.put(id, new SoftReference<BitmapCallback>(callback));
        }
    }

    /**
     * The id is the cache key; modelId is only used to tag status and logged events. A cache hit
     * is served immediately, an empty url ends with a status event, and anything else is fetched
     * in the background.
     */
    public void loadBitmapFromUrl(final long id, final long modelId, final String url) {
        // Cache hit: the waiting callback, if any, is removed and notified here, so a repeated
        // load for an id already cached triggers no network request.
        if (get(id) != null) {
            SoftReference<BitmapCallback> bitmapCallbackSoftReference = softCallbacks.remove(id);
            if (bitmapCallbackSoftReference != null && bitmapCallbackSoftReference.get() != null) {
                bitmapCallbackSoftReference.get().onBitmapLoaded(get(id));
            }
            return;
        }
        // Status 12 is reported and the method returns without firing or removing any waiting
        // callback, which stays in the map.
        if (TextUtils.isEmpty(url)) {
            ComplianceEvents.sendStatusForId(12, modelId);
            return;
        }
        // Two chained tasks: the first downloads, decodes and caches; the second notifies the
        // waiting callback. The notification reads the cache rather than a value passed between
        // tasks.
        TaskExecutor
                .create(new TaskExecutor.Task<Object, Object>() {
                    @Override
                    public Object run(Object i) {
                        InputStream inputStream = null;
                        try {
                            // A null response returns before any stream is opened, so nothing is
                            // decoded or cached for this id.
                            HttpResponse response = DownloadManager.downloadConnection(true, 0, url, null);
                            if (response == null) {
                                return null;
                            }
                            inputStream = new BufferedInputStream(response.getInputStream());
                            // The mark lets reset() rewind to the first byte for the second
                            // decode. The mark limit is unbounded, so however far the bounds pass
                            // reads, the buffer keeps those bytes and reset can rewind.
                            inputStream.mark(Integer.MAX_VALUE);
                            // With inJustDecodeBounds set, BitmapFactory reads only the header and
                            // fills outWidth and outHeight without allocating pixels. If the
                            // header can't be read these stay -1, and sampleSize then keeps 1.
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(inputStream, null, options);

                            final int width = options.outWidth;
                            final int height = options.outHeight;

                            // One 60dp target converted to pixels is used for both width and
                            // height. At density 3.0 that is 180px, so a 720x540 image gets sample
                            // size min(round(4.0), round(3.0)) = 3.
                            final int targetSize = AdEventUtils.dipToPx(DownloadGlobals.getContext(), 60.0F);
                            options.inSampleSize = sampleSize(targetSize, targetSize, options);
                            options.inJustDecodeBounds = false;
                            inputStream.reset();
                            // A second, full decode from the rewound stream with the computed
                            // sample size; it returns null if the data can't be decoded.
                            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

                            // Event payload: a constant tag, the original width and height from
                            // the bounds pass, and the decoded bitmap's byte count, or -1 when the
                            // full decode gave null.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.putOpt(decrypt_string.decrypt(new int[]{
                                                61732,
                                                80,
                                                80,
                                                64,
                                                75,
                                                83,
                                                74,
                                                72,
                                                75,
                                                69,
                                                64,
                                                65,
                                                86,
                                                123,
                                                80,
                                                93,
                                                84,
                                                65
                                        }),
                                        decrypt_string.decrypt(new int[]{
                                                41162,
                                                166,
                                                165,
                                                171,
                                                174,
                                                149,
                                                168,
                                                163,
                                                190,
                                                167,
                                                171,
                                                186
                                        }));
                                jsonObject.putOpt(decrypt_string.decrypt(new int[]{
                                                37967,
                                                45,
                                                34,
                                                16,
                                                32,
                                                61,
                                                38,
                                                40,
                                                38,
                                                33,
                                                46,
                                                35,
                                                16,
                                                56
                                        }),
                                        width);
                                jsonObject.putOpt(decrypt_string.decrypt(new int[]{
                                                12956,
                                                254,
                                                241,
                                                195,
                                                243,
                                                238,
                                                245,
                                                251,
                                                245,
                                                242,
                                                253,
                                                240,
                                                195,
                                                244
                                        }),
                                        height);
                                jsonObject.putOpt(decrypt_string.decrypt(new int[]{
                                                58663,
                                                69,
                                                74,
                                                120,
                                                69,
                                                94,
                                                83,
                                                66,
                                                84
                                        }),
                                        bitmap == null ? -1 : bitmap.getByteCount());
                            } catch (Exception e) {
                                // A failure while filling the payload is only printed; the event
                                // below is still sent with whatever fields were added.
                                e.printStackTrace();
                            }
                            final JSONObject extValue = jsonObject;

                            // The event is sent before the bitmap is cached, so listeners of this
                            // event run before the cache holds the new bitmap.
                            DownloadEventLogger.getInstance()
                                    .sendEventById(decrypt_string.decrypt(new int[]{
                                            48771,
                                            247,
                                            247,
                                            231,
                                            220,
                                            243,
                                            241,
                                            230,
                                            229,
                                            220,
                                            238,
                                            236,
                                            237,
                                            234,
                                            247,
                                            236,
                                            241
                                    }), extValue, modelId);
                            // Reached even when decoding returned null; that null is passed to put
                            // as is.
                            put(id, bitmap);
                        } catch (Exception e) {
                            // Any exception from the network or decoding is logged under a fixed
                            // message, and the put above is skipped.
                            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{
                                    5673,
                                    107,
                                    64,
                                    93,
                                    68,
                                    72,
                                    89,
                                    106,
                                    72,
                                    74,
                                    65,
                                    76,
                                    9,
                                    69,
                                    70,
                                    72,
                                    77,
                                    107,
                                    64,
                                    93,
                                    68,
                                    72,
                                    89
                            }));
                        } finally {
                            // Runs on every path, including the early null-response return, where
                            // inputStream is still null.
                            DownloadUtils.safeClose(new Closeable[]{inputStream});
                        }
                        return null;
                    }
                }, null)
                .then(new TaskExecutor.Task<Object, Object>() {
                    @Override
                    public Object run(Object i) {
                        // Removes the waiting callback whether or not the fetch worked. The
                        // callback receives whatever get(id) now holds, so after a failed fetch it
                        // may get null.
                        SoftReference<BitmapCallback> bitmapCallbackSoftReference = softCallbacks.remove(id);
                        if (bitmapCallbackSoftReference != null && bitmapCallbackSoftReference.get() != null) {
                            bitmapCallbackSoftReference.get().onBitmapLoaded(get(id));
                        }
                        return null;
                    }
                }).start();
    }

    /**
     * Public entry to the sample-size rule so other code can apply the same downscaling to bounds
     * it has decoded.
     */
    public static int sampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        return computeSampleSize(reqWidth, reqHeight, options);
    }

    /**
     * Reads the bounds from options, so they must come from a bounds-only decode first. Example:
     * 400x300 against 120x120 gives round(3.33)=3 and round(2.5)=3, so 3. For 100x200 only the
     * height exceeds: round(0.83)=1 and round(1.67)=2, so 1.
     */
    private static int computeSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {

        int originWidth = options.outWidth;
        int originHeight = options.outHeight;

        int sampleSize = 1;
        // Images already within the target on both axes are decoded at full size.
        if (originWidth > reqWidth || originHeight > reqHeight) {
            // Taking the smaller ratio shrinks by the less-oversized axis, so the other axis stays
            // near or above the target. When one axis is well under the target the rounded ratio
            // can be 0; for example, 50x200 against 120 gives round(0.42)=0. BitmapFactory treats
            // values below 1 as 1.
            sampleSize = Math.min(
                    Math.round((float) originWidth / reqWidth),
                    Math.round((float) originHeight / reqHeight));
        }
        return sampleSize;
    }

    /**
     * Receives the bitmap for a requested id, either synchronously from requestBitmap or later
     * from loadBitmapFromUrl.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

}
