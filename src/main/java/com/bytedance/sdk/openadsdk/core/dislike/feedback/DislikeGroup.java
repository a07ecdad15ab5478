/*
 * Holds one group of dislike choices read from a JSON object: an int status, an expanded flag, a
 * key, a tag and a list of options. The constructor turns each valid entry of a JSON array into a
 * DislikeOption through DislikeOption.parse. It then appends the caller's option unless a parsed
 * entry already has the same id. fillJson writes the status, the serialized items and the expanded
 * flag into a given object, but not the key or tag. Title and hint are never read from JSON and
 * stay null until their setters are called.
 */
package com.bytedance.sdk.openadsdk.core.dislike.feedback;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.dislike.model.DislikeItem;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeGroup {

    private final String key;
    private final String tag;
    private final List<DislikeItem> items = new ArrayList<>();
    private final int status;
    private final boolean expanded;
    private String title;
    private String hint;



    /**
     * A null object throws right away; a null option just means nothing is appended after parsing.
     */
    public DislikeGroup(JSONObject object, DislikeOption option) {
        status = object.optInt(decrypt_string.decrypt(new int[]{41581, 9, 4, 30, 1, 4, 6, 8, 50, 14, 2, 3, 25, 31, 2, 1}), 0);
        expanded = object.optBoolean(decrypt_string.decrypt(new int[]{9491, 112, 127, 124, 96, 118, 76, 124, 125, 76, 119, 122, 96, 127, 122, 120, 118}), false);
        boolean containsAttachRoot = false;
        // With no option, the id falls back to a constant, and the append step below is skipped
        // anyway because it also checks option for null.
        String id = option != null ? option.getId() : decrypt_string.decrypt(new int[]{44718});
        JSONArray items = object.optJSONArray(decrypt_string.decrypt(new int[]{1134, 8, 7, 2, 26, 11, 28, 49, 25, 1, 28, 10, 29}));
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                DislikeOption child = DislikeOption.parse(items.optJSONObject(i));
                // Entries with an empty id or name are dropped, so a group built from bad data can
                // have fewer items than the array has entries.
                if (child != null && child.isValid()) {
                    this.items.add(child);
                    // Comparison stops after the first match; TextUtils.equals also counts two
                    // nulls as equal.
                    if (!containsAttachRoot) {
                        containsAttachRoot = TextUtils.equals(child.getId(), id);
                    }
                }
            }
        }
        // The given option is appended only if no parsed item already carries its id.
        if (option != null && !containsAttachRoot) {
            this.items.add(option);
        }
        // optString returns an empty string rather than null when the key is missing, so getKey
        // and getTag never return null.
        key = object.optString(decrypt_string.decrypt(new int[]{50735, 78, 75, 112, 70, 75}));
        tag = object.optString(decrypt_string.decrypt(new int[]{60064, 197, 216, 212}));
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isEnabled() {
        // Only a status of exactly 1 counts as enabled; a missing status defaults to 0 and reads
        // as disabled.
        return status == 1;
    }

    public String getKey() {
        return key;
    }

    public void fillJson(JSONObject object) throws JSONException {
        object.put(decrypt_string.decrypt(new int[]{14965, 17, 28, 6, 25, 28, 30, 16, 42, 22, 26, 27, 1, 7, 26, 25}), status);
        JSONArray array = itemsToJson();
        object.put(decrypt_string.decrypt(new int[]{48221, 59, 52, 49, 41, 56, 47, 2, 42, 50, 47, 57, 46}), array);
        object.put(decrypt_string.decrypt(new int[]{54678, 245, 250, 249, 229, 243, 201, 249, 248, 201, 242, 255, 229, 250, 255, 253, 243}), isExpanded());
    }

    public JSONArray itemsToJson() {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (DislikeItem item : items) {
                // Only DislikeOption items are written, and any whose toJson returns null (invalid
                // id or name) is left out, so the array can be shorter than the list.
                if (item instanceof DislikeOption) {
                    JSONObject object = ((DislikeOption) item).toJson();
                    if (object != null) {
                        array.put(object);
                    }
                }
            }
        }
        return array;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getTag() {
        return tag;
    }

    public String getHint() {
        return hint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live internal list, so changes made by callers show up in later itemsToJson and
     * fillJson output.
     */
    public List<DislikeItem> getItems() {
        return items;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
