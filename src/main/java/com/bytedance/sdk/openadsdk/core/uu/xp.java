/*
 * Maps a JSON object into a holder of string, boolean, int and array fields plus two nested
 * holders, and writes the holder back out as JSON. The static p(JSONObject) fills every field with
 * opt reads, so absent keys become defaults rather than errors. It passes the nested objects to
 * p.p and yp.p, and each of those returns null when its sub-object is absent. The instance p()
 * builds a fresh JSONObject from the current fields and asks each nested holder to serialize
 * itself through b() or e(), skipping any that is null.
 */
package com.bytedance.sdk.openadsdk.core.uu;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class xp {
    private String name;
    private String label;
    private JSONArray tags;
    private int type;
    private p meta;
    private yp size;

    private String title;
    private boolean enabled;
    private boolean clickable;
    private String url;

    public String av() {
        return label;
    }
    public String b() {
        return url;
    }
    public boolean e() {
        return enabled;
    }
    public yp mr() {
        return size;
    }
    public boolean o() {
        // This is true only when type equals 2 and clickable is set; type 2 with clickable false
        // gives false, and any other type gives false whatever clickable holds.
        return type == 2 && clickable;
    }
    public String q() {
        return name;
    }
    public JSONArray t() {
        return tags;
    }
    public boolean ut() {
        return clickable;
    }
    public String yp() {
        return title;
    }
    public p z() {
        return meta;
    }

    public static xp p(JSONObject jo) {
        // Null input gives null rather than an empty holder, so callers must check the result.
        if (jo == null) return null;
        xp info = new xp();
        info.title = jo.optString(decrypt_string.decrypt(new int[]{13654, 38, 36, 57, 59, 57, 34, 63, 57, 56, 9, 63, 50}));
        // optBoolean falls back to the false given here when the key is missing or not a boolean.
        info.enabled = jo.optBoolean(decrypt_string.decrypt(new int[]{7682, 107, 113, 93, 113, 107, 110, 103, 108, 118, 93, 99, 119, 118, 106}), false);
        info.clickable = jo.optBoolean(decrypt_string.decrypt(new int[]{16005, 224, 235, 228, 231, 233, 224, 218, 245, 233, 228, 252, 228, 231, 233, 224, 218, 228, 240, 241, 237}), false);
        info.url = jo.optString(decrypt_string.decrypt(new int[]{53149, 252, 234, 248, 240, 248, 194, 252, 250, 239, 248, 248, 240, 248, 243, 233, 238}));
        info.name = jo.optString(decrypt_string.decrypt(new int[]{48401, 112, 102, 116, 124, 116, 78, 97, 99, 120, 103, 112, 114, 104}));
        info.label = jo.optString(decrypt_string.decrypt(new int[]{63358, 18, 23, 8, 27, 33, 29, 13, 20, 33, 18, 23, 28, 12, 31, 33, 14, 31, 12, 31, 19}));
        // optJSONArray returns null when the key is missing or not an array, and that null is
        // stored as is.
        info.tags = jo.optJSONArray(decrypt_string.decrypt(new int[]{9708, 152, 141, 159, 135, 159}));
        // optInt gives 0 for a missing or non-numeric key, so a missing type never satisfies o().
        info.type = jo.optInt(decrypt_string.decrypt(new int[]{23359, 83, 86, 73, 90, 96, 79, 83, 94, 70, 94, 93, 83, 90}));
        // A missing sub-object leaves meta or size null; p() checks for this before serializing
        // them.
        info.meta = p.p(jo.optJSONObject(decrypt_string.decrypt(new int[]{3346, 98, 96, 125, 118, 103, 113, 102})));
        info.size = yp.p(jo.optJSONObject(decrypt_string.decrypt(new int[]{27293, 254, 242, 232, 237, 242, 243})));
        return info;
    }

    /**
     * Holds two strings and two doubles read from a nested object by p(JSONObject).
     */
    public static class p {
        public String p;
        public String yp;
        public double ut;
        public double e;
        public String p() {
            return p;
        }
        public String yp() {
            return yp;
        }
        public double ut() {
            return ut;
        }
        public double e() {
            return e;
        }
        public static p p(JSONObject jo) {
            if (jo == null) return null;
            p meta = new p();
            meta.p = jo.optString(decrypt_string.decrypt(new int[]{43077, 49, 44, 49, 41, 32}));
            meta.yp = jo.optString(decrypt_string.decrypt(new int[]{5830, 175, 171, 167, 161, 163}));
            // optDouble gives NaN for a missing or non-numeric key, so ut and e may hold NaN.
            meta.ut = jo.optDouble(decrypt_string.decrypt(new int[]{54793, 121, 123, 96, 106, 108}));
            meta.e = jo.optDouble(decrypt_string.decrypt(new int[]{39321, 246, 235, 240, 254, 240, 247, 198, 233, 235, 240, 250, 252}));
            return meta;
        }
        public JSONObject b() {
            JSONObject jo = new JSONObject();
            try {
                jo.put(decrypt_string.decrypt(new int[]{43188, 192, 221, 192, 216, 209}), p);
                jo.put(decrypt_string.decrypt(new int[]{12579, 74, 78, 66, 68, 70}), yp);
                // JSONObject rejects NaN and infinite doubles with a JSONException, so a NaN ut
                // ends the try here and returns an object holding only the first two keys.
                jo.put(decrypt_string.decrypt(new int[]{21380, 244, 246, 237, 231, 225}), ut);
                jo.put(decrypt_string.decrypt(new int[]{55439, 224, 253, 230, 232, 230, 225, 208, 255, 253, 230, 236, 234}), e);
            } catch (JSONException ignored) {
                // keep whatever was written before the failure
            }
            return jo;
        }
    }

    /**
     * Holds two ints read from a nested object; either one is 0 when its key is absent.
     */
    public static class yp {
        public int yp;
        public int p;
        public int yp() {
            return yp;
        }
        public int p() {
            return p;
        }
        public static yp p(JSONObject jo) {
            if (jo == null) return null;
            yp range = new yp();
            range.p = jo.optInt(decrypt_string.decrypt(new int[]{40718, 111, 99, 97, 123, 96, 122}));
            range.yp = jo.optInt(decrypt_string.decrypt(new int[]{44487, 179, 175, 181, 162, 180, 175, 168, 171, 163}));
            return range;
        }
        public JSONObject e() {
            JSONObject jo = new JSONObject();
            try {
                jo.put(decrypt_string.decrypt(new int[]{63249, 112, 124, 126, 100, 127, 101}), p);
                jo.put(decrypt_string.decrypt(new int[]{43245, 153, 133, 159, 136, 158, 133, 130, 129, 137}), yp);
            } catch (JSONException ignored) {
                // keep whatever was written before the failure
            }
            return jo;
        }
    }

    /**
     * Each call builds a new object from the current field values. A null tags passed to put
     * removes the key, so no entry is written for it.
     */
    public JSONObject p() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(decrypt_string.decrypt(new int[]{24371, 67, 65, 92, 94, 92, 71, 90, 92, 93, 108, 90, 87}), title);
            jo.put(decrypt_string.decrypt(new int[]{33010, 155, 129, 173, 129, 155, 158, 151, 156, 134, 173, 147, 135, 134, 154}), enabled);
            jo.put(decrypt_string.decrypt(new int[]{25622, 115, 120, 119, 116, 122, 115, 73, 102, 122, 119, 111, 119, 116, 122, 115, 73, 119, 99, 98, 126}), clickable);
            jo.put(decrypt_string.decrypt(new int[]{4572, 189, 171, 185, 177, 185, 131, 189, 187, 174, 185, 185, 177, 185, 178, 168, 175}), url);
            jo.put(decrypt_string.decrypt(new int[]{48988, 61, 43, 57, 49, 57, 3, 44, 46, 53, 42, 61, 63, 37}), name);
            jo.put(decrypt_string.decrypt(new int[]{50153, 133, 128, 159, 140, 182, 138, 154, 131, 182, 133, 128, 139, 155, 136, 182, 153, 136, 155, 136, 132}), label);
            jo.put(decrypt_string.decrypt(new int[]{53489, 133, 144, 130, 154, 130}), tags);
            jo.put(decrypt_string.decrypt(new int[]{3747, 207, 202, 213, 198, 252, 211, 207, 194, 218, 194, 193, 207, 198}), type);
            // Nested holders are written only when present, each through its own serializer.
            if (meta != null) jo.put(decrypt_string.decrypt(new int[]{27478, 38, 36, 57, 50, 35, 53, 34}), meta.b());
            if (size != null) jo.put(decrypt_string.decrypt(new int[]{45641, 42, 38, 60, 57, 38, 39}), size.e());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }
}
