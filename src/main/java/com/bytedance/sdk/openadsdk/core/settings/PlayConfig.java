/*
 * Parses an optional nested JSON object of play settings, normalising each value through its
 * setter. Static getters read the result through an AdInfo's getEndCardInfoValue. When the nested
 * object is absent, the instance stays disabled and toJson writes nothing. The getters return
 * fixed defaults when there is no config at all.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayConfig {
  /**
   * Becomes true only when the nested object exists. shouldSkip and isVideoMode treat a disabled
   * config like a missing one.
   */
  private boolean enabled = false;

  private int mode;
  private int level;
  private String message;
  private int interval;
  private int minCount;

  public PlayConfig(JSONObject data) {
    JSONObject config = data.optJSONObject(decrypt_string.decrypt(new int[]{5573, 183, 160, 178, 164, 183, 161, 154, 169, 172, 179, 160}));
    if (config == null) {
      return;
    }
    
    this.enabled = true;
    
    // A missing or non-numeric member takes the optInt fallback: mode 1, level 1, interval 5 and
    // minimum count 10.
    setMode(config.optInt(decrypt_string.decrypt(new int[]{36743, 245, 226, 240, 230, 245, 227, 216, 235, 238, 241, 226, 216, 243, 254, 247, 226}), 1));
    setLevel(config.optInt(decrypt_string.decrypt(new int[]{32259, 113, 102, 116, 98, 113, 103, 92, 111, 106, 117, 102, 92, 112, 119, 122, 111, 102}), 1));
    // Order matters here: setLevel must run first, because setMessage reads this.level to choose
    // its default text.
    setMessage(config.optString(decrypt_string.decrypt(new int[]{22387, 1, 22, 4, 18, 1, 23, 44, 31, 26, 5, 22, 44, 7, 22, 11, 7})));
    setInterval(config.optInt(decrypt_string.decrypt(new int[]{27677, 111, 120, 106, 124, 111, 121, 66, 110, 105, 124, 111, 105, 66, 105, 116, 112, 120}), 5));
    setMinCount(config.optInt(decrypt_string.decrypt(new int[]{6812, 238, 249, 235, 253, 238, 248, 195, 255, 240, 243, 239, 249, 195, 232, 245, 241, 249}), 10));
  }

  public static boolean isEnabled(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return false;
    }
    return pc.enabled;
  }

  public static int getLevel(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return 1;
    }
    return pc.level;
  }

  public static int getMode(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return 1;
    }
    return pc.mode;
  }

  public static String getMessage(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      // Built-in text returned when the wrapper or its config is missing.
      return decrypt_string.decrypt(new int[]{21283, 65688, 78261, 115920, 121569, 74792, 75223, 79758, 41, 65740, 78067, 65902, 22, 80, 118932, 68788, 68213, 65938, 67525});
    }
    return pc.message;
  }

  public static int getInterval(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return 5;
    }
    // setInterval stores negative values unchanged; they are raised to 0 only here. A missing
    // config gives 5.
    return Math.max(pc.interval, 0);
  }

  public static int getMinCount(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return 10;
    }
    // setMinCount already raises values to 3, so this max repeats that floor. For example, a
    // stored 1 reads back as 3.
    return Math.max(pc.minCount, 3);
  }

  public static boolean isVideoMode(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    
    if (pc == null) {
      return false;
    }
    
    if (!pc.enabled) {
      return false;
    }
    
    // Even an enabled config in mode 3 or 4 reports false when EventTracker says the wrapper is
    // not available.
    if (!EventTracker.getInstance().isAvailable(adWrapper)) {
      return false;
    }
    
    return pc.mode == 3 || pc.mode == 4;
  }

  public static boolean shouldSkip(AdInfo adWrapper) {
    PlayConfig pc = getConfig(adWrapper);
    if (pc == null) {
      return true;
    }
    
    if (!pc.enabled) {
      return true;
    }
    
    // Only mode 1 skips. setMode turns any unknown value into 1, so a parsed 7 also skips.
    return pc.mode == 1;
  }

  private static PlayConfig getConfig(AdInfo adWrapper) {
    if (adWrapper == null) {
      return null;
    }
    return adWrapper.getEndCardInfoValue();
  }

  public void toJson(JSONObject parent) {
    // A disabled config adds no member, so parent keeps no trace of it.
    if (!this.enabled) {
      return;
    }
    
    try {
      JSONObject playConfig = new JSONObject();
      playConfig.put(decrypt_string.decrypt(new int[]{44697, 235, 252, 238, 248, 235, 253, 198, 245, 240, 239, 252, 198, 237, 224, 233, 252}), this.mode);
      playConfig.put(decrypt_string.decrypt(new int[]{29, 111, 120, 106, 124, 111, 121, 66, 113, 116, 107, 120, 66, 110, 105, 100, 113, 120}), this.level);
      playConfig.put(decrypt_string.decrypt(new int[]{60191, 109, 122, 104, 126, 109, 123, 64, 115, 118, 105, 122, 64, 107, 122, 103, 107}), this.message);
      playConfig.put(decrypt_string.decrypt(new int[]{54044, 110, 121, 107, 125, 110, 120, 67, 111, 104, 125, 110, 104, 67, 104, 117, 113, 121}), this.interval);
      playConfig.put(decrypt_string.decrypt(new int[]{22864, 34, 53, 39, 49, 34, 52, 15, 51, 60, 63, 35, 53, 15, 36, 57, 61, 53}), this.minCount);
      parent.put(decrypt_string.decrypt(new int[]{40533, 39, 48, 34, 52, 39, 49, 10, 57, 60, 35, 48}), playConfig);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void setMode(int mode) {
    // Values other than 2, 3 or 4 become 1, so a parsed mode is always between 1 and 4.
    if (mode == 2 || mode == 3 || mode == 4) {
      this.mode = mode;
    } else {
      this.mode = 1;
    }
  }

  private void setLevel(int level) {
    // Any value outside 1 to 3 becomes 1.
    if (level == 1 || level == 2 || level == 3) {
      this.level = level;
    } else {
      this.level = 1;
    }
  }

  private void setMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      // An empty or missing message takes one of two built-in texts: one for level 3 and one for
      // every other level.
      if (this.level == 3) {
        message = decrypt_string.decrypt(new int[]{23394, 87, 17, 69484, 67428, 71000, 70658, 121480, 68042, 80177, 66658, 80372, 117905, 104, 68682, 80372, 117905, 119456, 76905, 77206, 81871, 104, 67725, 80050, 67887, 87, 17, 121045, 66805, 66100, 68051, 69508});
      } else {
        message = decrypt_string.decrypt(new int[]{2456, 88611, 92942, 106091, 98394, 97939, 98156, 93493, 146, 88695, 92744, 89045, 173, 235, 100911, 87567, 86222, 88873, 89470});
      }
    }
    this.message = message;
  }

  public void setInterval(int interval) {
    this.interval = interval;
  }

  private void setMinCount(int minCount) {
    // Example: 0 or 2 becomes 3, and 5 stays 5.
    if (minCount <= 3) {
      minCount = 3;
    }
    this.minCount = minCount;
  }
}
