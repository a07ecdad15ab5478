/*
 * Represents one dislike choice with an id, a name, a selected flag and optional nested children,
 * and converts it to and from JSON. parse builds an option tree from a JSON object by recursion
 * and drops children that fail isValid. toJson walks the same tree the other way and returns null
 * for an invalid option. An option is valid only when both id and name are non-empty. The children
 * list is created lazily, so getChildren returns null until a first non-null child is added.
 */
package com.bytedance.sdk.openadsdk.core.dislike.feedback;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.dislike.model.DislikeItem;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeOption extends DislikeItem {

    private List<DislikeItem> children;

    private String id;
    private String name;
    private boolean selected;



    public DislikeOption() {
        super(null);
    }

    public DislikeOption(String key, String title) {
        super(null);
        id = key;
        name = title;
    }

    @Override
    public void addChild(DislikeItem child) {
        // Null children are ignored, so hasChildren stays false after addChild(null).
        if (child == null) {
            return;
        }
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    public static DislikeOption parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        DislikeOption option = null;
        try {
            option = new DislikeOption();
            // Missing id or name keys give empty strings, which makes the option invalid; parse
            // still returns it, and the callers filter it out.
            option.setId(object.optString(decrypt_string.decrypt(new int[]{36528, 217, 212})));
            option.setName(object.optString(decrypt_string.decrypt(new int[]{27232, 14, 1, 13, 5})));
            option.setSelected(object.optBoolean(
                    decrypt_string.decrypt(new int[]{16683, 66, 88, 116, 88, 78, 71, 78, 72, 95, 78, 79})));
            JSONArray children = object.optJSONArray(
                    decrypt_string.decrypt(new int[]{45777, 190, 161, 165, 184, 190, 191, 162}));
            if (children != null && children.length() > 0) {
                for (int i = 0; i < children.length(); i++) {
                    // Recursion depth follows the JSON nesting; an invalid child is dropped
                    // together with its whole subtree.
                    DislikeOption child = parse(children.optJSONObject(i));
                    if (child != null && child.isValid()) {
                        option.addChild(child);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure while parsing, including one in a nested child, throws away the whole
            // option instead of returning a partial one.
            return null;
        }

        return option;
    }

    public JSONObject toJson() {
        JSONObject object = null;
        try {
            // Returning null here lets callers such as DislikeGroup.itemsToJson skip invalid
            // options.
            if (!isValid()) {
                return object;
            }
            object = new JSONObject();
            object.put(decrypt_string.decrypt(new int[]{47183, 38, 43}), getId());
            object.put(decrypt_string.decrypt(new int[]{33095, 41, 38, 42, 34}), getName());
            object.put(decrypt_string.decrypt(new int[]{6448, 89, 67, 111, 67, 85, 92, 85, 83, 68, 85, 84}), isSelected());
            if (hasChildren()) {
                JSONArray children = new JSONArray();
                for (DislikeItem child : getChildren()) {
                    if (child instanceof DislikeOption) {
                        children.put(((DislikeOption) child).toJson());
                    }
                }
                // The children key is written only when the array is non-empty, so parse finds no
                // children to restore.
                if (children.length() > 0) {
                    object.put(decrypt_string.decrypt(new int[]{32571, 84, 75, 79, 82, 84, 85, 72}), children);
                }
            }
        } catch (Throwable e) {
            return null;
        }
        return object;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike; for example, id "5" with name "" is invalid.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public List<DislikeItem> getChildren() {
        return children;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
