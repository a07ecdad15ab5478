/*
 * Delivers a finished Bitmap or byte value to callbacks, optionally with raw bytes and a network
 * Response whose headers go into the result. Like DownloadRecordManager, it calls back every item
 * queued under the same map key in the engine's queue map, then clears and removes that queue.
 * Each callback gets a result shaped by that item's own type.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.Callback;
import com.bytedance.sdk.component.loader.Response;
import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.bytedance.sdk.component.loader.core.ResultBuilder;
import com.bytedance.sdk.component.loader.core.decode.BitmapDecoder;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ResultStage<T> extends Stage {
    private T value;
    /**
     * Set from the constructor's last argument, which the shown callers pass as a GIF flag or
     * false, and forwarded to ResultBuilder unchanged.
     */
    private boolean fromCache;
    private byte[] bytes;
    private Response response;

    public ResultStage(T value, byte[] bytes, Response response, boolean cropLocal) {
        this.value = value;
        this.response = response;
        this.fromCache = cropLocal;
        this.bytes = bytes;
    }

    private Map<String, String> getHeaders() {
        return response != null ? response.getHeaders() : null;
    }

    @Override
    public void process(DownloadPackageUtils item) {
        String key = item.getMapKey();
        Map<String, List<DownloadPackageUtils>> queueMap = item.getEngine().getQueueMap();
        List<DownloadPackageUtils> queue = queueMap.get(key);
        if (queue == null) {
            dispatch(item);
        } else {
            synchronized (queue) {
                for (DownloadPackageUtils e : queue) {
                    dispatch(e);
                }
                queue.clear();
                queueMap.remove(key);
            }
        }
    }

    private void dispatch(DownloadPackageUtils item) {
        Callback callback = item.getCallback();
        int type = item.getType();
        if (callback != null) {
            Object result = value;
            if (type == 3) {
                // When no bytes were supplied, they are read from the byte cache by file key and
                // kept in the field, so later queued items reuse them.
                if (bytes == null) {
                    DownloadEngine engine = item.getEngine();
                    bytes = engine.getByteCache(item.getRequest()).get(item.getFileKey());
                }
                if (bytes != null) {
                    result = bytes;
                }

                // If no bytes were found and the value is not a byte array, a type 3 caller gets
                // error 2000 instead of a result.
                if (!(result instanceof byte[])) {
                    String message = decrypt_string.decrypt(new int[] {
                            64287, 121, 118, 113, 126, 115, 63, 123, 126, 107, 126, 63, 118, 108, 63, 113, 112, 107, 63, 109, 126, 104
                    });
                    callback.onError(2000, message, new RuntimeException(message));
                    return;
                }
            } else if (type == 2) {
                // Type 2 callers get a decoded Bitmap even when the value is raw bytes; a decode
                // exception is reported as error 2000 and ends delivery for this item only.
                if (result instanceof byte[]) {
                    try {
                        DownloadEngine engine = item.getEngine();
                        BitmapDecoder decoder = engine.getDecoder(item);
                        result = decoder.decode((byte[]) result);
                    } catch (Throwable e) {
                        callback.onError(2000, decrypt_string.decrypt(new int[] {
                                54188, 200, 201, 207, 195, 200, 201, 140, 202, 205, 197, 192, 201, 200
                        }), e);
                        return;
                    }
                }
            }
            ResultBuilder builder = new ResultBuilder();
            callback.onResult(builder.build(item, result, getHeaders(), fromCache));
        }
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                9384, 219, 221, 203, 203, 205, 219, 219
        });
    }
}
