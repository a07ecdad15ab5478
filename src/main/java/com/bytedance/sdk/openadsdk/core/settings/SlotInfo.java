/*
 * Parses one slot description from a nested JSON object into strings, a list of key/value Items
 * and two setter-only fields (weight and extras), then checks it and writes it back out. The
 * constructor runs a chain of guarded steps, and a Throwable in any step returns at once, so every
 * field after it stays null. isValid needs six fields to be non-empty. toJson writes every field
 * through its own guarded put and returns the result as a string.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotInfo {
    private String desc;
    private JSONArray extras;
    private List<Item> items;
    private String name;
    private String remark;
    private String slotId;
    private String title;
    private String type;
    private String url;
    private String landingUrl;
    private float weight;

    public static class Item {
        private final String key;
        private final String value;

        /**
         * A null jsonObject throws a NullPointerException here; optString gives an empty string
         * for a missing key, so key and value are never null otherwise.
         */
        public Item(JSONObject jsonObject) {
            key = jsonObject.optString(decrypt_string.decrypt(new int[]{19871, 239, 250, 237, 242, 246, 236, 236, 246, 240, 241, 192, 241, 254, 242, 250}));
            value = jsonObject.optString(decrypt_string.decrypt(new int[]{18199, 103, 114, 101, 122, 126, 100, 100, 126, 120, 121, 72, 115, 114, 100, 116}));
        }

        /**
         * Static entry used by SlotInfo.toJson's loop to turn each Item into a JSON object.
         */
        public static JSONObject toJson(Item item) {
            return item.toJsonObject();
        }

        /**
         * Each put sits in its own try, so a failure on the first still lets the second run.
         */
        private JSONObject toJsonObject() {
            JSONObject object = new JSONObject();
            String encrypted = decrypt_string.decrypt(new int[]{48080, 160, 181, 162, 189, 185, 163, 163, 185, 191, 190, 143, 180, 181, 163, 179});
            try {
                object.put(encrypted, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            encrypted = decrypt_string.decrypt(new int[]{3805, 173, 184, 175, 176, 180, 174, 174, 180, 178, 179, 130, 179, 188, 176, 184});
            try {
                object.put(encrypted, key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }

    public SlotInfo(JSONObject jsonObject) {
        JSONObject exetras;
        try {
            // If the nested object is missing, exetras is null and the next optString throws, so
            // the constructor returns with all fields null, including items.
            exetras = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{37185, 49, 32, 34, 42, 32, 38, 36}));
        } catch (Throwable ignore) {
            return;
        }
        try {
            slotId = exetras.optString(decrypt_string.decrypt(new int[]{18340, 197, 212, 212, 251, 202, 197, 201, 193}));
        } catch (Throwable ignore) {
            return;
        }
        try {
            title = exetras.optString(decrypt_string.decrypt(new int[]{32647, 241, 226, 245, 244, 238, 232, 233, 216, 233, 230, 234, 226}));
        } catch (Throwable ignore) {
            return;
        }
        try {
            type = exetras.optString(decrypt_string.decrypt(new int[]{9459, 151, 150, 133, 150, 159, 156, 131, 150, 129, 172, 157, 146, 158, 150}));
            // items is created only after the earlier steps succeed, so an early failure leaves it
            // null, and isValid then returns false.
            items = new ArrayList<>();
        } catch (Throwable ignore) {
            return;
        }
        try {
            // A missing array leaves items as an empty list, which isValid still rejects.
            JSONArray jsonArray = exetras.optJSONArray(decrypt_string.decrypt(new int[]{389, 245, 224, 247, 232, 236, 246, 246, 236, 234, 235, 246}));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element gives optJSONObject null, the Item constructor throws,
                    // and the catch below returns, keeping the items added so far while url, name,
                    // desc and remark stay null.
                    Item item = new Item(jsonArray.optJSONObject(i));
                    items.add(item);
                }
            }
        } catch (Throwable ignore) {
            return;
        }
        try {
            url = exetras.optString(decrypt_string.decrypt(new int[]{34953, 249, 230, 229, 224, 234, 240, 214, 252, 251, 229}));
            landingUrl = exetras.optString(decrypt_string.decrypt(new int[]{37185, 49, 32, 34, 42, 32, 38, 36}));
            // When the first key is empty or missing, landingUrl falls back to a second key.
            if (TextUtils.isEmpty(landingUrl)){
                landingUrl = exetras.optString(decrypt_string.decrypt(new int[]{59436, 92, 77, 79, 71, 77, 75, 73, 115, 66, 77, 65, 73}));
            }
        } catch (Throwable ignore) {
            return;
        }
        try {
            name = exetras.optString(decrypt_string.decrypt(new int[]{27382, 159, 149, 153, 152, 169, 131, 132, 154}));
        } catch (Throwable ignore) {
            return;
        }
        try {
            desc = exetras.optString(decrypt_string.decrypt(new int[]{41819, 63, 62, 40, 56, 4, 46, 41, 55}));
        } catch (Throwable ignore) {
            return;
        }
        try {
            // Last step, so its catch needs no return.
            remark = exetras.optString(decrypt_string.decrypt(new int[]{52550, 52, 35, 33, 25, 40, 51, 43, 36, 35, 52}));
        } catch (Throwable ignore) {
        }
    }

    /**
     * Six fields are required and name, remark, landingUrl, weight and extras are not checked; for
     * example, a slot complete except for an empty desc returns false at the last line.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(slotId)) {
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        if (TextUtils.isEmpty(getType())) {
            return false;
        }
        if (items == null || items.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return !TextUtils.isEmpty(desc);
    }

    public String getName() {
        return name;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * Each field goes through its own try, so one failing put does not stop the rest; with
     * org.json a field still null is put as null, which removes that key, so it is absent from the
     * output.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        String encrypted = decrypt_string.decrypt(new int[]{26416, 81, 64, 64, 111, 94, 81, 93, 85});
        try {
            object.put(encrypted, slotId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{29528, 57, 40, 40, 7, 46, 61, 42, 43, 49, 55, 54});
        try {
            object.put(encrypted, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{18387, 183, 182, 165, 182, 191, 188, 163, 182, 161, 140, 189, 178, 190, 182});
        try {
            object.put(encrypted, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{40753, 65, 80, 82, 90, 80, 86, 84, 110, 95, 80, 92, 84});
        try {
            object.put(encrypted, landingUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray array = new JSONArray();
        // This loop needs items to be non-null, which holds only when the constructor got past the
        // type step.
        for (Item item : items) {
            JSONObject itemObject = Item.toJson(item);
            array.put(itemObject);
        }
        encrypted = decrypt_string.decrypt(new int[]{26075, 171, 190, 169, 182, 178, 168, 168, 178, 180, 181, 168});
        try {
            object.put(encrypted, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{18132, 164, 166, 189, 162, 181, 183, 173, 139, 164, 187, 184, 189, 183, 173, 139, 161, 166, 184});
        try {
            object.put(encrypted, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{317, 78, 94, 82, 79, 88});
        try {
            // The float widens to a double; NaN or infinity makes put throw a JSONException, which
            // is printed, and the key is left out.
            object.put(encrypted, weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{11418, 249, 232, 255, 251, 238, 243, 236, 255, 197, 238, 251, 253, 233});
        try {
            object.put(encrypted, extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{51257, 93, 92, 74, 90, 102, 76, 75, 85});
        try {
            object.put(encrypted, desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{28471, 69, 82, 80, 104, 89, 66, 90, 85, 82, 69});
        try {
            object.put(encrypted, remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encrypted = decrypt_string.decrypt(new int[]{65342, 87, 93, 81, 80, 97, 75, 76, 82});
        try {
            object.put(encrypted, name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    /**
     * The only place weight is set; until it is called, toJson writes 0.0.
     */
    public void setWeight(float f) {
        this.weight = f;
    }

    /**
     * Stores the caller's array reference, which toJson later puts as it is.
     */
    public void setExtras(JSONArray array) {
        this.extras = array;
    }
}
