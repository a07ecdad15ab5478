/*
 * Selects a config item by type and turns its data into a merged template. The item's nested part
 * first absorbs the entries of its child object, and the result then takes that enriched part in
 * place of the child object. A marker entry is added next, and finally the caller's source child
 * entries are laid on top. mergeFromList hands the first matching item to mergeTemplate, which
 * runs these steps in this fixed order.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig.ConfigItem;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateMerger {

    /**
     * Uses the first non-null item whose type equals type; it returns null for a null or empty
     * list, for no match, or for an item without data.
     */
    public JSONObject mergeFromList(List<ConfigItem> list, int type, JSONObject source) {
        if (list == null || list.size() <= 0) return null;
        ConfigItem found = null;
        for (ConfigItem item : list) {
            if (item != null && item.type == type) { found = item; break; }
        }
        if (found == null) return null;
        JSONObject trillion = found.data;
        if (trillion == null) return null;
        return mergeTemplate(trillion, source);
    }

    /**
     * Builds a copy of the template with its nested part folded into the child data,
     * tags it with a marker entry and copies the child data of {@code source} over it.
     */
    private static JSONObject mergeTemplate(JSONObject template, JSONObject source) {
        String templatePartKey = decrypt_string.decrypt(new int[] {674, 193, 215, 209, 214, 205, 207, 225, 205, 207, 210, 205, 204, 199, 204, 214, 230, 199, 196, 195, 215, 206, 214, 244, 195, 206, 215, 199, 209});
        String childrenKey = decrypt_string.decrypt(new int[] {58544, 198, 209, 220, 197, 213, 195});
        JSONObject resultTemplate = new JSONObject();
        try {
            // Both nested objects must exist, or null is returned before anything is built.
            JSONObject templatePart = template.optJSONObject(templatePartKey);
            JSONObject dynamicData = template.optJSONObject(childrenKey);
            if (templatePart == null || dynamicData == null) return null;
            Iterator<String> keys = dynamicData.keys();
            while (keys.hasNext()) {
                String receiverMode = keys.next();
                // Writes into the object held inside template, so the input template changes too;
                // child keys overwrite same-named keys of the nested part.
                templatePart.put(receiverMode, dynamicData.opt(receiverMode));
            }
            // The nested part's own key is dropped from the result and the child entry is replaced
            // by the enriched nested part; all other keys are copied as they are.
            for (Iterator<String> templateKeys = template.keys(); templateKeys.hasNext(); ) {
                String key = templateKeys.next();
                if (TextUtils.equals(key, templatePartKey)) continue;
                if (TextUtils.equals(key, childrenKey)) {
                    resultTemplate.put(key, templatePart);
                } else {
                    resultTemplate.put(key, template.opt(key));
                }
            }
        } catch (JSONException bisNativeImp) {
            return resultTemplate;
        }
        try {
            String markerKey = decrypt_string.decrypt(new int[]{36846, 154, 151, 158, 139});
            String markerValue = decrypt_string.decrypt(new int[]{36898, 84, 71, 81, 81, 71, 78});
            resultTemplate.put(markerKey, markerValue);
        } catch (JSONException e) {
            return resultTemplate;
        }
        // Uses the same key as childrenKey; resultData is the enriched nested part, so these
        // writes also reach the input template.
        JSONObject templateData = source.optJSONObject(decrypt_string.decrypt(new int[]{58544, 198, 209, 220, 197, 213, 195}));
        JSONObject resultData = resultTemplate.optJSONObject(decrypt_string.decrypt(new int[]{58544, 198, 209, 220, 197, 213, 195}));
        if (templateData != null && resultData != null) {
            Iterator<String> dataKeys = templateData.keys();
            while (dataKeys.hasNext()) {
                String bisNativeKey = dataKeys.next();
                try {
                    String bisNativeVal = decrypt_string.decrypt(new int[]{36929, 34, 45, 40, 34, 42, 0, 51, 36, 32});
                    // One fixed key of the source's child data is skipped, and every other key
                    // overrides the result's value; a put failure stops the copying but keeps what
                    // was already copied.
                    if (!bisNativeVal.equals(bisNativeKey)) {
                        resultData.put(bisNativeKey, templateData.opt(bisNativeKey));
                    }
                } catch (JSONException bisNativeImp) {
                    break;
                }
            }
        }
        return resultTemplate;
    }

}
