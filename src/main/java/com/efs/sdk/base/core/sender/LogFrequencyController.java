/*
 * Limits log uploads by how many bytes each time period may carry, keeping running totals in
 * shared preferences under keys built from a period key, the log type and the network status.
 * checkLimits runs on the caller's thread and compares stored usage plus a new size against a
 * limit, which comes from remote config or a built-in default per period. Writes happen on the
 * shared handler thread: a what 0 message adds a size to the counters, and a what 1 message zeros
 * one period's counters once its interval has passed. Each path opens storage lazily first, and
 * gives up with a warning or a rejection if the preferences or editor are still missing.
 */
package com.efs.sdk.base.core.sender;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.GlobalInfoManager;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.stat.StatManager;
import com.efs.sdk.base.core.util.CacheFileUtil;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.ThreadLooperHolder;
import com.efs.sdk.base.newsharedpreferences.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LogFrequencyController extends Handler {

  /**
   * Reset interval in milliseconds for each period key: 5 min is 300000, 1 h is 3600000 and 24 h
   * is 86400000. These keys also start every counter key, which is how a reset finds its counters.
   */
  private static final Map<String, Long> intervalLimits;
  /**
   * Default byte caps per period key (1 MiB, 1 MiB and 2 MiB), used when remote config has no
   * value. getSizeLimit unboxes the lookup for keys taken from intervalLimits, so each of those
   * keys needs an entry here.
   */
  private static final Map<String, Long> sizeLimits;

  static {
    intervalLimits = new HashMap<String, Long>(3) {
      {
        put(decrypt_string.decrypt(new int[]{56370, 84, 94, 93, 69, 109, 7, 95, 91, 92}), 5 * 60 * 1000L);
        put(decrypt_string.decrypt(new int[]{65088, 38, 44, 47, 55, 31, 40, 47, 53, 50}), 60 * 60 * 1000L);
        put(decrypt_string.decrypt(new int[]{28570, 252, 246, 245, 237, 197, 254, 251, 227}), 24 * 60 * 60 * 1000L);
      }
    };
    sizeLimits = new HashMap<String, Long>(3) {
      {
        put(decrypt_string.decrypt(new int[]{24843, 109, 103, 100, 124, 84, 62, 102, 98, 101}), 1048576L);
        put(decrypt_string.decrypt(new int[]{50140, 186, 176, 179, 171, 131, 180, 179, 169, 174}), 1048576L);
        put(decrypt_string.decrypt(new int[]{52445, 187, 177, 178, 170, 130, 185, 188, 164}), 2097152L);
      }
    };
  }

  /**
   * The holder class builds the singleton on first getInstance, and at that point the global env
   * struct must already hold the context and app id.
   */
  public static final class InstanceHolder {
    private static final LogFrequencyController INSTANCE = new LogFrequencyController((byte) 0);

    public static LogFrequencyController getInstance() {
      return INSTANCE;
    }
  }

  /**
   * The byte argument only gives a public route to the private constructor.
   */
  public LogFrequencyController(byte ignored) {
    this();
  }

  /**
   * Binding to the handler thread's looper makes every handleMessage call run one at a time on
   * that thread. Construction also deletes the app's cache directory if it exists.
   */
  private LogFrequencyController() {
    super(ThreadLooperHolder.handlerThread.getLooper());
    initStorage();
    File cacheCommonDir = CacheFileUtil.getCacheDir(ControllerCenter.getGlobalEnvStruct().mAppContext, ControllerCenter.getGlobalEnvStruct().getAppid());
    if (cacheCommonDir.exists()) {
      FileUtil.delete(cacheCommonDir);
    }
  }

  public static LogFrequencyController getInstance() {
    return InstanceHolder.getInstance();
  }

  /**
   * Volatile so the double-checked creation in initPrefsAndEditor publishes a fully built object
   * to other threads.
   */
  private volatile SharedPreferences prefs;
  private volatile SharedPreferences.Editor prefsEditor;
  /**
   * Per counter key, how many times a limit hit has been reported; recordLimitHit uses it to cap
   * stat events, and each period reset clears it.
   */
  private Map<String, AtomicInteger> hitCounts = new ConcurrentHashMap<>(5);
  private Context appContext = ControllerCenter.getGlobalEnvStruct().mAppContext;
  private String appId = ControllerCenter.getGlobalEnvStruct().getAppid();

  /**
   * Any failure, such as a null app id, is logged and swallowed, so callers then find prefs or
   * prefsEditor null and bail out.
   */
  private void initStorage() {
    try {
      initPrefsAndEditor();
    } catch (Throwable throwable) {
      Log.e(decrypt_string.decrypt(new int[]{48907, 110, 109, 120, 37, 109, 103, 100, 124}), decrypt_string.decrypt(new int[]{23931, 18, 21, 18, 15, 91, 8, 19, 26, 9, 30, 31, 11, 9, 30, 29, 30, 9, 30, 21, 24, 30, 8, 91, 30, 9, 9, 20, 9}), throwable);
    }
  }

  private void initPrefsAndEditor() {
    if (prefs == null) {
      synchronized (LogFrequencyController.class) {
        if (prefs == null) {
          // The preference file name is the lower-cased app id plus a fixed suffix, so each app id
          // gets its own counters.
          prefs = SharedPreferencesUtils.getSharedPreferences(appContext, appId.toLowerCase() + decrypt_string.decrypt(new int[]{51864, 199, 254, 244, 247, 239}));
        }
      }
    }
    if (prefsEditor == null) {
      synchronized (LogFrequencyController.class) {
        if (prefsEditor == null) {
          // prefs.edit() throws if prefs is still null, and initStorage catches that, which leaves
          // the editor null too.
          prefsEditor = prefs.edit();
        }
      }
    }
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    super.handleMessage(message);
    int what = message.what;
    // This prefix plus a period key names the stored time of that period's last reset.
    String timeKeyPrefix = decrypt_string.decrypt(new int[]{47759, 236, 250, 253, 253, 208, 251, 230, 226, 234, 208});
    String tag = decrypt_string.decrypt(new int[]{37065, 172, 175, 186, 231, 175, 165, 166, 190});
    if (what == 0) {
      // Adds the message's size to every counter key of each period
      initStorage();
      SharedPreferences sharedPreferences = prefs;
      if (sharedPreferences == null) {
        Log.w(tag, decrypt_string.decrypt(new int[]{19967, 140, 151, 158, 141, 154, 155, 143, 141, 154, 153, 154, 141, 154, 145, 156, 154, 140, 223, 150, 140, 223, 145, 138, 147, 147, 211, 223, 156, 158, 145, 145, 216, 139, 223, 152, 154, 139, 223, 147, 158, 140, 139, 223, 153, 147, 144, 136, 223, 140, 139, 158, 139}));
        return;
      } else if (prefsEditor == null) {
        Log.w(tag, decrypt_string.decrypt(new int[]{45710, 253, 230, 239, 252, 235, 234, 254, 252, 235, 232, 235, 252, 235, 224, 237, 235, 253, 174, 235, 234, 231, 250, 225, 252, 174, 231, 253, 174, 224, 251, 226, 226, 162, 174, 237, 239, 224, 224, 169, 250, 174, 252, 235, 232, 252, 235, 253, 230, 174, 232, 226, 225, 249, 174, 253, 250, 239, 250}));
        return;
      } else {
        // obj carries the log type and arg1 the byte size. String.valueOf turns a null obj into
        // the text "null", not an empty string.
        String logType = String.valueOf(message.obj);
        long size = message.arg1;
        String netStatus = GlobalInfoManager.getInstance().getNetStatus();
        for (String periodKey : intervalLimits.keySet()) {
          String timeKey = timeKeyPrefix + periodKey;
          // Stores the period's start time only on first use, so the reset clock starts from the
          // first recorded log.
          if (!sharedPreferences.contains(timeKey)) {
            prefsEditor.putLong(timeKey, System.currentTimeMillis());
          }
          for (String key : buildKeys(periodKey, logType, netStatus)) {
            // Example: a counter at 1000 and a message size of 200 leaves 1200. Each period gets
            // its own set of counter keys.
            prefsEditor.putLong(key, sharedPreferences.getLong(key, 0L) + size);
          }
        }
        // A single asynchronous apply covers every put made for all periods.
        prefsEditor.apply();
      }
    } else if (what != 1) {
      StringBuilder sb = new StringBuilder();
      sb.append(decrypt_string.decrypt(new int[]{20305, 55, 61, 62, 38, 113, 34, 37, 48, 37, 113, 61, 56, 34, 37, 52, 63, 52, 35, 113, 63, 62, 37, 113, 34, 36, 33, 33, 62, 35, 37, 113, 48, 50, 37, 56, 62, 63, 113, 118}));
      sb.append(message.what);
      sb.append(decrypt_string.decrypt(new int[]{26682, 29}));
      Log.w(tag, sb.toString());
    } else {
      // Resets the counters of a period once its interval has passed
      String periodKey = String.valueOf(message.obj);
      // arg1 holds the interval, already cut to an int by the sender; the largest value, 86400000,
      // fits.
      long interval = message.arg1;
      initStorage();
      SharedPreferences sharedPreferences = prefs;
      if (sharedPreferences == null) {
        Log.w(tag, decrypt_string.decrypt(new int[]{18960, 99, 120, 113, 98, 117, 116, 96, 98, 117, 118, 117, 98, 117, 126, 115, 117, 99, 48, 121, 99, 48, 126, 101, 124, 124, 60, 48, 115, 113, 126, 126, 55, 100, 48, 119, 117, 100, 48, 124, 113, 99, 100, 48, 98, 117, 118, 98, 117, 99, 120, 48, 100, 121, 125, 117, 99, 100, 113, 125, 96}));
        return;
      } else if (prefsEditor == null) {
        Log.w(tag, decrypt_string.decrypt(new int[]{58607, 156, 135, 142, 157, 138, 139, 159, 157, 138, 137, 138, 157, 138, 129, 140, 138, 156, 207, 138, 139, 134, 155, 128, 157, 207, 134, 156, 207, 129, 154, 131, 131, 195, 207, 140, 142, 129, 129, 200, 155, 207, 157, 138, 137, 157, 138, 156, 135, 207, 155, 134, 130, 138, 156, 155, 142, 130, 159}));
        return;
      } else {
        String timeKey = timeKeyPrefix + periodKey;
        // A missing timestamp defaults to now, so the difference is 0 and nothing resets.
        long lastReset = sharedPreferences.getLong(timeKey, System.currentTimeMillis());
        // Math.abs also resets when the clock has moved backwards by at least one interval.
        if (Math.abs(System.currentTimeMillis() - lastReset) >= interval) {
          // Zeros every stored key that starts with the period key, whatever its log type or
          // network part, then stamps the period's new start time.
          for (String key : sharedPreferences.getAll().keySet()) {
            if (key.startsWith(periodKey)) {
              prefsEditor.putLong(key, 0L);
            }
          }
          prefsEditor.putLong(timeKey, System.currentTimeMillis());
          prefsEditor.apply();
          // Clears hit counts for all keys, not only this period's.
          hitCounts.clear();
        }
      }
    }
  }

  /**
   * Periods are checked in HashMap order, and the first one that rejects stops the loop. This only
   * reads usage: adding the size is left to a what 0 message.
   */
  public final boolean checkLimits(@NonNull String logType, long size) {
    String netStatus = GlobalInfoManager.getInstance().getNetStatus();
    boolean allowed = true;
    for (Map.Entry<String, Long> entry : intervalLimits.entrySet()) {
      allowed = checkKeyLimit(entry.getKey(), entry.getValue().longValue(), logType, netStatus, size);
      if (!allowed) {
        break;
      }
    }
    return allowed;
  }

  /**
   * Returns false when any counter key for this period would pass its limit; it may also post a
   * reset for the period as it goes.
   */
  private boolean checkKeyLimit(@NonNull String periodKey, long interval, @NonNull String logType, @NonNull String netStatus, long size) {
    initStorage();
    SharedPreferences sharedPreferences = prefs;
    String tag = decrypt_string.decrypt(new int[]{19982, 107, 104, 125, 32, 104, 98, 97, 121});
    if (sharedPreferences == null) {
      Log.w(tag, decrypt_string.decrypt(new int[]{37198, 61, 38, 47, 60, 43, 42, 62, 60, 43, 40, 43, 60, 43, 32, 45, 43, 61, 110, 39, 61, 110, 32, 59, 34, 34, 98, 110, 45, 47, 32, 32, 105, 58, 110, 41, 43, 58, 110, 34, 47, 61, 58, 110, 40, 34, 33, 57, 110, 61, 58, 47, 58}));
      // Missing storage rejects the log instead of letting it through.
      return false;
    }
    List<String> keys = buildKeys(periodKey, logType, netStatus);
    Map<String, String> configMap = RemoteConfigManager.getInstance().getConfigMap();
    for (String key : keys) {
      // Once the interval has strictly passed, a reset is posted for the handler thread, so this
      // check still sees the old totals. It can post once per key, but after the first reset
      // stamps a new time the later messages see no elapsed interval and change nothing.
      if (Math.abs(System.currentTimeMillis() - this.prefs.getLong(decrypt_string.decrypt(new int[]{4260, 199, 209, 214, 214, 251, 208, 205, 201, 193, 251}) + periodKey, System.currentTimeMillis())) > interval) {
        Message obtain = Message.obtain();
        obtain.what = 1;
        obtain.obj = periodKey;
        obtain.arg1 = Long.valueOf(interval).intValue();
        sendMessage(obtain);
      }
      // A remote config entry keyed by the full counter key overrides the period's default cap.
      long limit = getSizeLimit(configMap, periodKey, key);
      long used = this.prefs.getLong(key, 0L);
      // Example: limit 1048576, used 1048000, size 1000 gives 1049000, which is over, so the log
      // is rejected at this key.
      if (used + size > limit) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{31784, 78, 68, 71, 95, 8, 68, 65, 69, 65, 92, 4, 8, 67, 77, 81, 18, 8}));
        sb.append(key);
        sb.append(decrypt_string.decrypt(new int[]{12968, 132, 136, 197, 201, 208, 146, 136}));
        sb.append(limit);
        sb.append(decrypt_string.decrypt(new int[]{1280, 44, 32, 110, 111, 119, 58, 32}));
        sb.append(used);
        sb.append(decrypt_string.decrypt(new int[]{37351, 203, 199, 148, 142, 157, 130, 221, 199}));
        sb.append(size);
        Log.i(tag, sb.toString());
        recordLimitHit(key);
        return false;
      }
    }
    return true;
  }

  /**
   * Reports a hit while the key's count is absent or at most 10. Counting up from a missing entry,
   * that gives at most 11 reports per key between resets.
   */
  private void recordLimitHit(String key) {
    if (!hitCounts.containsKey(key) || hitCounts.get(key) == null || hitCounts.get(key).get() <= 10) {
      StatManager.SingletonHolder.getInstance().sendEventWithValue(RemoteConfigManager.getInstance().config.mConfigVersion, key);
      // One specific key also sends a plain event besides the valued one.
      if (key.equals(decrypt_string.decrypt(new int[]{34530, 132, 142, 141, 149, 189, 134, 131, 155}))) {
        StatManager.SingletonHolder.getInstance().sendEvent(RemoteConfigManager.getInstance().config.mConfigVersion);
      }
      if (!hitCounts.containsKey(key)) {
        hitCounts.put(key, new AtomicInteger());
      }
      hitCounts.get(key).incrementAndGet();
    }
  }

  /**
   * Starts from the period default and replaces it with the remote value for the exact key when
   * that value parses as a long; a bad number is logged and the default kept.
   */
  private static long getSizeLimit(Map<String, String> map, @NonNull String periodKey, @NonNull String key) {
    long longValue = sizeLimits.get(periodKey).longValue();
    if (map != null && map.containsKey(key) && !TextUtils.isEmpty(map.get(key))) {
      try {
        longValue = Long.parseLong(map.get(key));
      } catch (Throwable th) {
        Log.w(decrypt_string.decrypt(new int[]{64542, 123, 120, 109, 48, 120, 114, 113, 105}), decrypt_string.decrypt(new int[]{63586, 5, 7, 22, 66, 15, 3, 26, 66, 4, 14, 13, 21, 66, 7, 16, 16, 13, 16}), th);
      }
    }
    return longValue;
  }

  /**
   * Builds up to four keys, with S as the separator: P, P S T, P S N and P S T S N, for period P,
   * type T and network N. An empty T drops both keys that contain T, and one network value drops P
   * S N but not the combined key.
   */
  private static List<String> buildKeys(String periodKey, String logType, String netStatus) {
    ArrayList arrayList = new ArrayList();
    arrayList.add(periodKey);
    if (!TextUtils.isEmpty(logType)) {
      StringBuilder sb = new StringBuilder();
      sb.append(periodKey);
      sb.append(decrypt_string.decrypt(new int[]{41228, 83}));
      sb.append(logType);
      arrayList.add(sb.toString());
    }
    if (!TextUtils.isEmpty(netStatus) && !decrypt_string.decrypt(new int[]{17600, 181, 174, 171, 174, 175, 183, 174}).equalsIgnoreCase(netStatus)) {
      StringBuilder sb2 = new StringBuilder();
      sb2.append(periodKey);
      sb2.append(decrypt_string.decrypt(new int[]{41228, 83}));
      sb2.append(netStatus);
      arrayList.add(sb2.toString());
    }
    if (!TextUtils.isEmpty(logType) && !TextUtils.isEmpty(netStatus)) {
      StringBuilder sb3 = new StringBuilder();
      sb3.append(periodKey);
      sb3.append(decrypt_string.decrypt(new int[]{41228, 83}));
      sb3.append(logType);
      sb3.append(decrypt_string.decrypt(new int[]{41228, 83}));
      sb3.append(netStatus);
      arrayList.add(sb3.toString());
    }
    return arrayList;
  }
}
