/*
 * Mixes one per-instance integer, read from and written to a JSON object, with static settings
 * that every caller shares. load fills those static settings from a nested config object: a switch
 * flag, a sample mode, a retry limit and two lists of inclusive integer ranges. inRange checks a
 * value against either list. getValue reads the instance value through AdInfo.getShakeInfo and
 * gives 0 without a wrapper or config.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.common.decrypt_string;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RangeConfig {
  /**
   * Each element is a two-int pair {from, to}, inclusive at both ends. Each load call with a
   * config replaces the lists seen by all inRange callers.
   */
  private static final ArrayList<int[]> primaryRanges = new ArrayList<>();
  private static final ArrayList<int[]> secondaryRanges = new ArrayList<>();
  private static int switchMode;
  private static int sampleMode;
  private static int retryLimit;
  private int value;

  public RangeConfig(JSONObject json) {
    String unicodeStr = decrypt_string.decrypt(new int[]{64809, 64, 90, 118, 64, 71, 90, 76, 91, 93, 118, 72, 77});
    this.value = json.optInt(unicodeStr, 0);
  }

  public static void load(JSONObject data) {
    // A missing nested object leaves every static field at its previous value.
    JSONObject config = data.optJSONObject(decrypt_string.decrypt(new int[]{50189, 108, 125, 125, 82, 110, 98, 96, 96, 98, 99, 82, 110, 98, 99, 107, 100, 106}));
    if (config == null) {
      return;
    }
    try {
      // A missing switch reads as 0, so isSwitchOn is false. The sample mode defaults to 2 and the
      // retry limit to 5.
      switchMode = config.optInt(decrypt_string.decrypt(new int[]{6323, 218, 221, 192, 214, 193, 199, 236, 210, 215, 236, 208, 220, 221, 199, 193, 220, 223}));
      sampleMode = config.optInt(decrypt_string.decrypt(new int[]{64977, 184, 191, 162, 180, 163, 165, 142, 176, 181, 142, 163, 180, 160, 142, 191, 164, 188}), 2);
      retryLimit = config.optInt(decrypt_string.decrypt(new int[]{23147, 2, 5, 24, 14, 25, 31, 52, 10, 15, 52, 31, 4, 10, 24, 31, 52, 6, 10, 19, 52, 31, 2, 6, 14}), 5);
      
      JSONArray pRanges = config.optJSONArray(decrypt_string.decrypt(new int[]{14905, 80, 87, 74, 92, 75, 77, 102, 88, 93, 102, 73, 77, 102, 74, 81, 86, 78, 102, 77, 80, 84, 92}));
      if (pRanges != null && pRanges.length() > 0) {
        primaryRanges.clear();
        for (int i = 0; i < pRanges.length(); i++) {
          JSONArray rangePair = pRanges.optJSONArray(i);
          // Entries that are not two-element arrays are skipped. A non-empty array whose entries
          // all fail leaves the list empty, and inRange then returns false for every value.
          if (rangePair != null && rangePair.length() == 2) {
            int[] item = new int[]{rangePair.optInt(0), rangePair.optInt(1)};
            primaryRanges.add(item);
          }
        }
      } else {
        // The list is reset to the default pair.
        primaryRanges.clear();
        // With this default, 0 through 15 match and 16 does not.
        primaryRanges.add(new int[]{0, 15});
      }
      
      JSONArray sRanges = config.optJSONArray(decrypt_string.decrypt(new int[]{45776, 185, 190, 163, 181, 162, 164, 143, 177, 180, 143, 166, 180, 143, 163, 184, 191, 167, 143, 164, 185, 189, 181}));
      if (sRanges != null && sRanges.length() > 0) {
        secondaryRanges.clear();
        for (int i = 0; i < sRanges.length(); i++) {
          JSONArray rangePair = sRanges.optJSONArray(i);
          if (rangePair != null && rangePair.length() == 2) {
            int[] item = new int[]{rangePair.optInt(0), rangePair.optInt(1)};
            secondaryRanges.add(item);
          }
        }
      } else {
        secondaryRanges.clear();
        // Example: with these defaults, 2 and 35 match, while 4 and 41 do not.
        secondaryRanges.add(new int[]{0, 3});
        secondaryRanges.add(new int[]{30, 40});
      }
    } catch (Exception e) {
      // stop parsing, keeping whatever was read so far
    }
  }

  public static boolean isSwitchOn() {
    return switchMode == 1;
  }

  public static int getRetryLimit() {
    return retryLimit;
  }

  public static int getSampleMode() {
    return sampleMode;
  }

  public void toJson(JSONObject json) {
    String unicodeStr = decrypt_string.decrypt(new int[]{52777, 64, 90, 118, 64, 71, 90, 76, 91, 93, 118, 72, 77});
    try {
      // A write error is ignored, and json is left without the member.
      json.put(unicodeStr, value);
    } catch (JSONException e) {
    }
  }

  /**
   * useSecondary picks which list to search. The first pair that contains value ends the search
   * with true.
   */
  public static boolean inRange(boolean useSecondary, int value) {
    if (useSecondary) {
      for (int[] item : secondaryRanges) {
        if (value >= item[0] && value <= item[1]) {
          return true;
        }
      }
    } else {
      for (int[] item : primaryRanges) {
        if (value >= item[0] && value <= item[1]) {
          return true;
        }
      }
    }
    return false;
  }

  public static int getValue(AdInfo adWrapper) {
    RangeConfig config = fetchConfig(adWrapper);
    return config == null ? 0 : config.value;
  }

  private static RangeConfig fetchConfig(AdInfo adWrapper) {
    if (adWrapper == null) {
      return null;
    }
    return adWrapper.getShakeInfo();
  }
}
