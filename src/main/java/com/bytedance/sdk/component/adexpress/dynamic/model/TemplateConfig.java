/*
 * Builds a TemplateConfig from a JSON object: a list of typed ConfigItem entries parsed from a
 * string that holds a JSON array, plus url, title and icon strings read with optString. A null
 * input yields null; otherwise items is always a list, possibly empty, never null.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateConfig {
    public List<ConfigItem> items;

    public static class ConfigItem {
        public int type;
        public JSONObject data;


    }

    public static TemplateConfig parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        TemplateConfig templateConfig = new TemplateConfig();
        JSONArray array = null;
        try {
            // The array arrives as text, not as a nested JSONArray. If that text does not parse,
            // the error is printed, array stays null and items ends up empty while url, title and
            // icon are still read.
            array = new JSONArray(object.optString(decrypt_string.decrypt(new int[]{11856, 51, 37, 35, 36, 63, 61, 15, 51, 63, 61, 32, 63, 62, 53, 62, 36, 35})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<ConfigItem> itemList = new ArrayList<>();
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Entries that are not JSON objects are skipped rather than failing the parse.
                    if (item != null) {
                        ConfigItem configItem = new ConfigItem();
                        configItem.type = item.optInt(decrypt_string.decrypt(new int[]{45983, 246, 251}));
                        // data is also stored as a string and parsed here, so one malformed entry
                        // throws and leaves only the items added before it.
                        configItem.data = new JSONObject(item.optString(decrypt_string.decrypt(new int[]{48487, 4, 8, 10, 23, 8, 9, 2, 9, 19, 43, 6, 30, 8, 18, 19})));
                        itemList.add(configItem);
                    }
                }
            } catch (JSONException e) {
                // 遇到无法解析的项时不再解析后续项
                e.printStackTrace();
            }
        }
        templateConfig.items = itemList;
        templateConfig.url = object.optString(decrypt_string.decrypt(new int[]{32829, 89, 84, 91, 91, 98, 89, 92, 73, 92}));
        templateConfig.title = object.optString(decrypt_string.decrypt(new int[]{50177, 114, 117, 120, 109, 100, 94, 101, 104, 103, 103}));
        templateConfig.icon = object.optString(decrypt_string.decrypt(new int[]{7663, 155, 142, 136, 176, 139, 134, 137, 137}));
        return templateConfig;
    }

    public String icon;

    public String title;

    public String url;
}
