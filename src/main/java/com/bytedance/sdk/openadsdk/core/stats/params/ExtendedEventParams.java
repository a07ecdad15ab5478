/*
 * Extends the parent's JSON with one extra entry, a live-state value read from the EventTracker
 * singleton when serializing; if that lookup or put fails, the parent's output is returned
 * unchanged.
 */
package com.bytedance.sdk.openadsdk.core.stats.params;

import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 扩展参数
 */
public class ExtendedEventParams extends EventParams<ExtendedEventParams> {

    @Override
    public JSONObject toJson() {
        JSONObject result = super.toJson();
        try {
            result.put(decrypt_string.decrypt(new int[]{51485, 109, 113, 104, 122, 116, 115, 66, 107, 120, 111, 110, 116, 114, 115}), EventTracker.getInstance().getLiveState());
        } catch (Exception ignored) {

        }
        return result;
    }

}
