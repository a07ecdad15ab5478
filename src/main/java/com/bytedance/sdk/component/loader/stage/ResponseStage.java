/*
 * Routes a byte payload by item type after recording its length on the item. Type 2 decodes WebP
 * bytes; other bytes are either fetched again or reported as error 1001. Type 3 always passes the
 * raw bytes on with a GIF flag. Any other type decodes WebP that is not GIF and returns everything
 * else as bytes.
 */
package com.bytedance.sdk.component.loader.stage;

import com.bytedance.sdk.component.loader.Response;
import com.bytedance.sdk.component.loader.core.DownloadPackageUtils;
import com.bytedance.sdk.component.loader.core.format.ImageFormatUtils;
import com.common.decrypt_string;

public class ResponseStage implements Step {
    private Response response;
    private byte[] data;

    public ResponseStage(byte[] data, Response response) {
        this.data = data;
        this.response = response;
    }

    @Override
    public void process(DownloadPackageUtils item) {
        int type = item.getType();
        item.setLength(data.length);
        Stage dispatcher = null;

        switch (type) {
            case 2:
                if (ImageFormatUtils.isWebp(data)) {
                    dispatcher = new DecodeStage(data, response);
                } else {
                    // A null Response means these bytes came from a cache, so they are downloaded
                    // again instead of failing.
                    if (response == null) {
                        dispatcher = new ExecuteStage();
                    } else {
                        dispatcher = new DownloadRecordManager(1001, decrypt_string.decrypt(new int[] {
                                29114, 212, 213, 206, 154, 211, 215, 219, 221, 223, 154, 220, 213, 200, 215, 219, 206
                        }), null);
                    }
                }
                break;
            case 3:
                dispatcher = new ResultStage(data, data, response, ImageFormatUtils.isGif(data));
                break;
            default:
                boolean isGif = ImageFormatUtils.isGif(data);
                if (!isGif && ImageFormatUtils.isWebp(data)) {
                    dispatcher = new DecodeStage(data, response);
                } else {
                    dispatcher = new ResultStage(data, data, response, isGif);
                }
                break;
        }
        item.addStage(dispatcher);
    }

    @Override
    public String name() {
        return decrypt_string.decrypt(new int[] {
                47054, 167, 163, 175, 169, 171, 145, 186, 183, 190, 171
        });
    }
}
