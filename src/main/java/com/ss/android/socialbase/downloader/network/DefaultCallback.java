/*
 * Gives a base NetworkCallback whose error, progress and result handlers do nothing, so a subclass
 * overrides only the events it cares about, while category and label return fixed constant
 * strings.
 */
package com.ss.android.socialbase.downloader.network;

import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class DefaultCallback implements NetworkCallback {
    public String getCategory() {
        return decrypt_string.decrypt(new int[]{28507});
    }

    @Override
    public String getLabel() {
        return decrypt_string.decrypt(new int[]{38996});
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onResult(JSONObject json, boolean success) {
    }

    public void setThrottleNetSpeed(long throttleNetSpeed) {
    }
}
