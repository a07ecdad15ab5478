/*
 * Decodes bytes into a Bitmap with the decoder the engine picks for the item, and reports progress
 * codes 10 before and 11 after decoding to any listener. A successful decode adds ResultStage and
 * stores the Bitmap under the item's cache key, so later BitmapCacheStage lookups can hit. A null
 * result or a thrown error goes through fail.
 */
package com.bytedance.sdk.component.loader.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.loader.ProgressListener;
import com.bytedance.sdk.component.loader.Response;
import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.bytedance.sdk.component.loader.core.decode.BitmapDecoder;
import com.common.decrypt_string;

public class DecodeStage extends Stage {
    private byte[] data;
    /**
     * Null when the bytes came from a cache rather than from ExecuteStage; fail branches on this.
     */
    private Response response;

    public DecodeStage(byte[] data, Response response) {
        this.data = data;
        this.response = response;
    }

    @Override
    public void process(DownloadPackageUtils item) {
        DownloadEngine engine = item.getEngine();
        BitmapDecoder decoder = engine.getDecoder(item);

        Bitmap result;
        try {
            ProgressListener listener = item.getProgressListener();
            if (listener != null) {
                listener.report(10, null);
            }
            result = decoder.decode(data);
            if (result == null) {
                String message = decrypt_string.decrypt(new int[] {
                        60333, 201, 200, 206, 194, 201, 200, 141, 203, 204, 196, 193, 200, 201, 141, 207, 196, 217, 192, 204, 221, 141, 195, 216, 193, 193
                });
                fail(1002, message, null, item);
            } else {
                item.addStage(new ResultStage(result, data, response, false));

                String key = item.getCacheKey();
                engine.getBitmapCache(item.getRequest()).put(key, result);
            }
            if (listener != null) {
                // Runs after both outcomes, so on a null decode the listener receives 11 with a
                // null Bitmap.
                listener.report(11, result);
            }
        } catch (Throwable throwable) {
            fail(1002, decrypt_string.decrypt(new int[] {
                    32763, 159, 158, 152, 148, 159, 158, 219, 157, 154, 146, 151, 158, 159, 193
            }) + throwable.getMessage(),
                    throwable, item);
        }
    }

    /**
     * Bytes without a Response came from a cache, so a failed decode downloads fresh bytes through
     * ExecuteStage. Bytes that already came from the network are reported as an error with the
     * given code.
     */
    private void fail(int errorCode, String errorMessage, Throwable e, DownloadPackageUtils item) {
        if (response == null) {
            item.addStage(new ExecuteStage());
        } else {
            item.addStage(new DownloadRecordManager(errorCode, errorMessage, e));
        }
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                2573, 105, 104, 110, 98, 105, 104
        });
    }
}
