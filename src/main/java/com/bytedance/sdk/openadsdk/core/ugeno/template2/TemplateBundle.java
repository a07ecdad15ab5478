/*
 * Converts a template description between JSON text and a TemplateModel that holds a version, a
 * category and a list of resource items. parse builds a JSONObject and hands it to fromJson, which
 * fills the fields and returns the bundle only when isComplete() is true. toJsonString writes the
 * same fields back out, and a constructor copies the fields of another model.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateBundle extends TemplateModel {

    /**
     * Returns null for null or empty text, and for malformed JSON after printing the stack trace.
     */
    public static TemplateBundle parse(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return fromJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TemplateBundle fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TemplateBundle template = new TemplateBundle();

        // optString gives an empty string for a missing key, which later makes isComplete() fail.
        String version = jsonObject.optString(decrypt_string.decrypt(new int[]{22124, 2, 13, 1, 9}));
        template.setVersion(version);

        String category = jsonObject.optString(decrypt_string.decrypt(new int[]{34456, 238, 253, 234, 235, 241, 247, 246}));
        template.setCategory(category);

        JSONArray jsonArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{56577, 115, 100, 114, 110, 116, 115, 98, 100, 114}));
        // Stays an empty list, not null, when the array is missing or empty.
        List<ResourceItem> items = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {

            ResourceItem item;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, not turned into empty items.
                if (itemObject == null) {
                    continue;
                }
                item = new ResourceItem();
                item.setUrl(itemObject.optString(decrypt_string.decrypt(new int[]{63421, 200, 207, 209})));
                item.setName(itemObject.optString(decrypt_string.decrypt(new int[]{50485, 88, 81, 0})));
                // A missing or non-numeric type reads as 0 through optInt.
                item.setType(itemObject.optInt(decrypt_string.decrypt(new int[]{6270, 18, 27, 8, 27, 18})));
                items.add(item);
            }
        }

        template.setResources(items);

        // Resources do not count toward completeness: a bundle with version and category but no
        // resources is still returned.
        return template.isComplete() ?
                template : null;
    }

    @Override
    public boolean isComplete() {
        // Only version and category must be non-empty; the resource list may be null or empty.
        return !TextUtils.isEmpty(getCategory()) && !TextUtils.isEmpty(getVersion());
    }

    @Override
    public String toJsonString() {
        // An incomplete bundle serializes to null, matching fromJson's rejection of the same
        // input.
        if (isComplete()) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt(decrypt_string.decrypt(new int[]{10587, 53, 58, 54, 62}), getVersion());
                json.putOpt(decrypt_string.decrypt(new int[]{33959, 209, 194, 213, 212, 206, 200, 201}), getCategory());

                JSONObject tempJson;
                JSONArray jsonArray = new JSONArray();
                if (getResources() != null) {
                    for (ResourceItem item : getResources()) {
                        if (item == null) {
                            continue;
                        }
                        tempJson = new JSONObject();
                        // putOpt skips null values, so an item with a null url or name gets no
                        // such key in its object.
                        tempJson.putOpt(decrypt_string.decrypt(new int[]{777, 124, 123, 101}), item.getUrl());
                        tempJson.putOpt(decrypt_string.decrypt(new int[]{32991, 178, 187, 234}), item.getName());
                        tempJson.putOpt(decrypt_string.decrypt(new int[]{36524, 192, 201, 218, 201, 192}), item.getType());

                        jsonArray.put(tempJson);
                    }
                }
                // Written even when there are no resources, as an empty array.
                json.putOpt(decrypt_string.decrypt(new int[]{51981, 127, 104, 126, 98, 120, 127, 110, 104, 126}), jsonArray);

                return json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null base leaves every field unset, so isComplete() is false. The resource list is passed
     * on by reference from the base.
     */
    public TemplateBundle(TemplateModel base) {
        if (base != null) {
            setVersion(base.getVersion());
            setCategory(base.getCategory());
            setResources(base.getResources());
        }
    }

    public TemplateBundle() {
    }
}
