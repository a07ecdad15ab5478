/*
 * Reads a name and a list of tags from a map, where the tags arrive as a string holding a JSON
 * array; a failed read is printed and the defaults stay in place.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StringListConfig {

    private String name = decrypt_string.decrypt(new int[]{43227});
    private List<String> tags = new ArrayList<>();

    public StringListConfig(Map<String, Object> json) {
        try {
            // A missing key sets name to null over the default. A non-String value or a null map
            // throws, and the early return then skips tag parsing, so tags stays empty.
            name = (String) json.get(decrypt_string.decrypt(new int[]{24167, 6, 18, 19, 8, 56, 19, 2, 20, 19, 56, 23, 6, 21, 6, 10}));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            String tagsStr = (String) json.get(decrypt_string.decrypt(new int[]{62784, 33, 53, 52, 47, 31, 52, 37, 51, 52, 31, 40, 47, 51, 52, 51}));
            if (TextUtils.isEmpty(tagsStr))
                return;
            // A malformed array throws before tags is reassigned, so the empty list is kept; each
            // element is turned into a string by optString.
            JSONArray jsonArray = new JSONArray(tagsStr);
            tags = new ArrayList<>();
            String tag;
            for (int i = 0; i < jsonArray.length(); i++) {
                tag = jsonArray.optString(i);
                tags.add(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getTags() {
        return tags;
    }
}
