/*
 * Holds per-key display entries parsed from one nested JSON object, each with a type, title,
 * description and fallback text. The constructor keeps only entries that pass Entry.isValid, and
 * save writes the map back out through Entry.toJson. The static getters reach the map through the
 * AdInfo's getSkipInfo. They return a fixed default string, or 0 for the type, when the wrapper,
 * its map or the key is missing.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigMap {
  /**
   * Keyed by the JSON member names. As filled by the constructor, it holds only entries whose
   * isValid was true when parsed.
   */
  public Map<String, Entry> entries = new HashMap<String, Entry>();

  public AdConfigMap(JSONObject json) {
    String unicodeStr = decrypt_string.decrypt(new int[]{58217, 26, 28, 11, 54, 10, 6, 7, 31, 12, 27, 29, 54, 5, 0, 7, 2});
    try {
      JSONObject items = json.optJSONObject(unicodeStr);
      if (items != null) {
        Iterator<String> iter = items.keys();
        for (; iter.hasNext(); ) {
          String key = iter.next();
          // optJSONObject gives null for a member that is not an object. The Entry constructor
          // then hits a NullPointerException, catches it and leaves type 0 and title null, so
          // isValid fails and the key is dropped.
          Entry entry = new Entry(items.optJSONObject(key));
          if (entry.isValid()) {
            entries.put(key, entry);
          }
        }
      }
    } catch (Exception e) {
      // Any failure ends parsing; entries already added stay in the map.
      e.printStackTrace();
    }
  }

  public void save(JSONObject json) {
    try {
      JSONObject items = new JSONObject();
      for (Map.Entry<String, Entry> e : entries.entrySet()) {
        // toJson wraps a JSONException in a RuntimeException, which the catch below reports. json
        // is left unchanged, because the put on it comes only after the loop.
        items.put(e.getKey(), e.getValue().toJson());
      }
      String unicodeStr = decrypt_string.decrypt(new int[]{4368, 99, 101, 114, 79, 115, 127, 126, 102, 117, 98, 100, 79, 124, 121, 126, 123});
      json.put(unicodeStr, items);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static String getTitle(AdInfo adWrapper, String key) {
    String title = decrypt_string.decrypt(new int[]{39242});
    AdConfigMap skip = getConfigMap(adWrapper);
    if (skip == null) {
      return title;
    }
    Entry entry = skip.entries.get(key);
    if (entry == null) {
      return title;
    }
    return entry.title;
  }

  public static String getDescription(AdInfo adWrapper, String key) {
    String desc = decrypt_string.decrypt(new int[]{22596});
    AdConfigMap skip = getConfigMap(adWrapper);
    if (skip == null) {
      return desc;
    }
    Entry entry = skip.entries.get(key);
    if (entry == null) {
      return desc;
    }
    return entry.description;
  }

  public static String getFallback(AdInfo adWrapper, String key) {
    String fallback = decrypt_string.decrypt(new int[]{28574});
    AdConfigMap skip = getConfigMap(adWrapper);
    if (skip == null) {
      return fallback;
    }
    Entry entry = skip.entries.get(key);
    if (entry == null) {
      return fallback;
    }
    return entry.fallback;
  }

  /**
   * 0 is returned when there is no wrapper, map or key, the same value optInt gives a parsed entry
   * with no type member.
   */
  public static int getType(AdInfo adWrapper, String key) {
    AdConfigMap skip = getConfigMap(adWrapper);
    if (skip == null) {
      return 0;
    }
    Entry entry = skip.entries.get(key);
    if (entry == null) {
      return 0;
    }
    return entry.type;
  }

  private static AdConfigMap getConfigMap(AdInfo adWrapper) {
    if (adWrapper == null) {
      return null;
    }
    return adWrapper.getSkipInfo();
  }

  public static boolean hasEntry(AdInfo adWrapper, String key) {
    AdConfigMap skip = getConfigMap(adWrapper);
    if (skip == null) {
      return false;
    }
    if (!skip.entries.containsKey(key)) {
      return false;
    }
    
    // A non-empty title is required even for type 3 entries, which are stored on a non-empty
    // fallback alone. Such an entry with an empty title is in the map but still reports false
    // here.
    return !TextUtils.isEmpty(getTitle(adWrapper, key));
  }

  public static class Entry {
    public int type;
    
    public String title;
    public String description;
    public String fallback;

    /**
     * Each field is read in its own try; an exception returns early and leaves the remaining
     * fields at 0 or null. optString gives an empty string for a missing member.
     */
    public Entry(JSONObject json) {
      try {
        this.type = json.optInt(decrypt_string.decrypt(new int[]{41649, 197, 200, 193, 212}));
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      
      try {
        this.title = json.optString(decrypt_string.decrypt(new int[]{24691, 6, 1, 31}));
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      
      try {
        this.description = json.optString(decrypt_string.decrypt(new int[]{59959, 71, 94, 83}));
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      
      try {
        this.fallback = json.optString(decrypt_string.decrypt(new int[]{52011, 78, 72, 68, 70, 116, 71, 66, 93, 78, 116, 91, 74, 89, 74, 70, 88}));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public boolean isValid() {
      // Example: type 3 with fallback "x" and an empty title is valid, while type 1 with the same
      // values is not.
      if (3 == this.type) { // fallback mode
        return !TextUtils.isEmpty(this.fallback);
      }
      return !TextUtils.isEmpty(this.title);
    }

    public JSONObject toJson() {
      JSONObject json = new JSONObject();
      try {
        json.put(decrypt_string.decrypt(new int[]{24813, 153, 148, 157, 136}), this.type);
        json.put(decrypt_string.decrypt(new int[]{61653, 160, 167, 185}), this.title);
        json.put(decrypt_string.decrypt(new int[]{13702, 246, 239, 226}), this.description);
        json.put(decrypt_string.decrypt(new int[]{64842, 47, 41, 37, 39, 21, 38, 35, 60, 47, 21, 58, 43, 56, 43, 39, 57}), this.fallback);
      } catch (JSONException e) {
        // Rethrown unchecked so that callers such as save see the failure.
        throw new RuntimeException(e);
      }
      return json;
    }
  }
}
