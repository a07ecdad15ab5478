/*
 * Wraps a JSONObject that may be null, reading an integer code from it with -1 as the fallback,
 * and printing either the node or a fixed text.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class AdJsonWrapper {

    private JSONObject node;

    public AdJsonWrapper(JSONObject node) {
        this.node = node;
    }

    public int getCode() {
        // optInt also returns -1 when the key is present but not numeric.
        return node != null ? node.optInt(com.common.decrypt_string.decrypt(new int[]{6552, 251, 247, 252, 253}), -1) : -1;
    }

    @NonNull
    @Override
    public String toString() {
        return node != null ? node.toString() : com.common.decrypt_string.decrypt(new int[]{52045, 61, 36, 57, 44, 52, 44, 109, 40, 63, 63, 34, 63, 109, 36, 62, 109, 35, 56, 33, 33});
    }
}
