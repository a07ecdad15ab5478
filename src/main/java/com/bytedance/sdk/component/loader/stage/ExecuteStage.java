/*
 * Downloads the item's URL through the engine's downloader and turns the outcome into the next
 * stage. With status 200 the body bytes go to ResponseStage. They are also written to the byte
 * cache at once for bitmap-enabled requests, and to the resource cache on the engine's executor
 * for byte-enabled requests. Any other status is logged and reported with that status code, and an
 * exception anywhere in the call is reported with code 1004; both paths end at
 * DownloadRecordManager.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.DownloadRequest;
import com.bytedance.sdk.component.loader.GlobalDownloaderHolder;
import com.bytedance.sdk.component.loader.Response;
import com.bytedance.sdk.component.loader.core.DownloadEngine;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.bytedance.sdk.component.loader.http.HttpRequest;
import com.common.decrypt_string;

public class ExecuteStage extends Stage {
    @Override
    public void process(DownloadPackageUtils item) {
        final DownloadEngine engine = item.getEngine();
        GlobalDownloaderHolder downloader = engine.getDownloader();
        item.setAsync(false);
        Response response;
        try {
            HttpRequest httpRequest = new HttpRequest(item.getUrl(), item.getHeaders(), item.getParams(), item.getProgressListener());
            response = downloader.call(httpRequest);
            int actionCode = response.getStatusCode();
            // Headers are taken from the response before the status check, so error responses also
            // replace the item's headers.
            item.setHeaders(response.getRawHeaders());
            if (response.getStatusCode() == 200) {
                final byte[] data = (byte[]) response.getBody();
                item.addStage(new ResponseStage(data, response));
                final String key = item.getFileKey();
                final DownloadRequest request = item.getRequest();

                if (request != null && request.isBitmapEnabled()) {
                    engine.getByteCache(item.getRequest()).put(key, data);
                }
                // The resource-cache write is handed to the executor so this stage does not wait
                // for it; key, data and request are final locals so the Runnable can capture them.
                engine.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        if (request != null && request.isByteEnabled()) {
                            engine.getResourceCache(item.getRequest()).put(key, data);
                        }
                    }
                });
            } else {
                engine.getLogger().log(String.valueOf(response));
                Throwable throwable = null;
                Object bodyObj = response.getBody();
                // An error response may carry its failure as the body; only a Throwable body is
                // passed on, and anything else leaves the cause null.
                if (bodyObj instanceof Throwable) {
                    throwable = (Throwable) bodyObj;
                }
                fail(actionCode, response.getMessage(), throwable, item);
            }
        } catch (Throwable e) {
            fail(1004, decrypt_string.decrypt(new int[] {
                    21430, 216, 211, 194, 150, 196, 211, 199, 195, 211, 197, 194, 150, 208, 215, 223, 218, 211, 210, 151
            }), e, item);
        }

    }

    private void fail(int errorCode, String errorMessage, Throwable e, DownloadPackageUtils item) {
        item.addStage(new DownloadRecordManager(errorCode, errorMessage, e));
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                7995, 85, 94, 79, 100, 73, 94, 74, 78, 94, 72, 79
        });
    }
}
