/*
 * Keeps three lists of timestamped JSON records in memory, each loaded at construction from one
 * SharedPreferences file and written back after every change. getRecords maps a decoded flag
 * string to one of the lists. addRecord appends to that list, caps its length, drops entries
 * outside the refresh window or stamped in the future, then persists the list through saveRecords.
 * recordHourlyCount and recordFlag merge repeated calls within one clock hour into a single record
 * before passing it to addRecord, and both hold the instance monitor while they do.
 * getRecordsSince reads the primary list filtered by age.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecordStore {
  /**
   * Volatile so that the double-checked locking in getInstance never hands out a partly built
   * store to another thread.
   */
  private static volatile EventRecordStore instance = null;
  private SharedPreferences prefs = null;
  private LinkedList<JSONObject> primaryRecords = null;
  private LinkedList<JSONObject> secondaryRecords = null;
  private LinkedList<JSONObject> tertiaryRecords = null;
  /**
   * Length cap for each list, set once in the constructor by integer division of the refresh
   * interval by the timeout; for example 60000 / 7000 gives 8.
   */
  private long maxRecords = 0;

  public EventRecordStore() {
    prefs =
        SoftDecTool.getSharedPreferences(
            decrypt_string.decrypt(new int[] {13932, 28, 5, 24, 4, 13, 30}));
    primaryRecords =
        loadRecords(
            decrypt_string.decrypt(
                new int[] {17750, 37, 38, 9, 55, 56, 49, 58, 51}));
    secondaryRecords =
        loadRecords(
            decrypt_string.decrypt(
                new int[] {2825, 122, 121, 86, 122, 106, 123, 108, 108, 103}));
    tertiaryRecords =
        loadRecords(
            decrypt_string.decrypt(new int[] {4957, 46, 45, 2, 51, 56, 41}));
    // The config is read only here, so a later config change does not move the cap, while
    // addRecord reads the refresh interval fresh on every call.
    maxRecords =
        MonitorConfig.getInstance().getRefreshIntervalMillis()
            / MonitorConfig.getInstance().getTimeoutMillis();
  }

  private LinkedList<JSONObject> loadRecords(String key) {
    LinkedList<JSONObject> records = new LinkedList<>();
    if (prefs == null) return records; // Early return for null prefs
    // A missing key yields the decoded default, which then goes through the same emptiness check
    // as a stored value.
    String stored = prefs.getString(key, decrypt_string.decrypt(new int[] {19690}));
    if (!TextUtils.isEmpty(stored)) {
      // String.split treats the decoded separator as a regular expression, and empty pieces are
      // skipped below.
      String[] parts =
          stored.split(decrypt_string.decrypt(new int[] {45344, 124, 92}));
      for (String part : parts) {
        if (!TextUtils.isEmpty(part)) {
          try {
            records.add(new JSONObject(part));
          } catch (Exception e) {
            // A piece that fails to parse is logged and skipped, so one bad entry does not discard
            // the rest of the list.
            LogUtils.log(
                decrypt_string.decrypt(new int[] {24042, 137, 137, 152, 134, 133, 141}),
                decrypt_string.decrypt(
                    new int[] {
                      58015, 254, 251, 251, 191, 243, 246, 236, 235, 191, 246, 235, 250, 242, 191, 249,
                      254, 246, 243, 250, 251
                    }));
          }
        }
      }
    }
    return records;
  }

  public static EventRecordStore getInstance() {
    if (instance == null) {
      synchronized (EventRecordStore.class) {
        if (instance == null) {
          instance = new EventRecordStore();
        }
      }
    }
    return instance;
  }

  public void recordHourlyCount(String flag) {
    synchronized (this) {
      long now = System.currentTimeMillis();
      // Only one specific flag value is counted; any other flag, including null, returns without
      // touching the lists.
      if (!decrypt_string.decrypt(
              new int[] {34197, 244, 251, 241, 231, 250, 252, 241, 187, 252, 251,
                225, 240, 251, 225, 187, 244, 246, 225, 252, 250, 251, 187, 198, 214, 199, 208, 208,
                219, 202, 218, 211, 211})
          .equals(flag)) {
        return;
      }
      String recordsKey =
          decrypt_string.decrypt(new int[] {57711, 28, 31, 48, 28, 12, 29, 10, 10, 1});
      LinkedList<JSONObject> records = getRecords(recordsKey);
      int countVal = 1;
      if (records != null && records.size() > 0) {
        JSONObject last = records.getLast();
        // A record without the timestamp field reads as 0, which falls in the first hour of the
        // epoch, so it never merges with a current call.
        long recordedTime =
            last.optLong(decrypt_string.decrypt(new int[] {47500, 248}), 0);
        // merge with the last record when it falls in the same hour
        if (recordedTime / 3600000L == now / 3600000L) {
          // Integer division by 3600000 buckets times by hour since the epoch: 7200000 and
          // 10799999 both give 2, so a call at either time adds the stored count to 1 and replaces
          // the last record.
          countVal =
              countVal
                  + last.optInt(decrypt_string.decrypt(new int[] {44925, 11, 28, 17}), 0);
          records.removeLast();
        }
      }
      JSONObject record = new JSONObject();
      try {
        record.put(decrypt_string.decrypt(new int[] {12975, 219}), now);
        record.put(
            decrypt_string.decrypt(new int[] {10345, 31, 8, 5}), countVal);
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }
      addRecord(
          record,
          decrypt_string.decrypt(
              new int[] {50527, 44, 47, 0, 44, 60, 45, 58, 58, 49}));
    }
  }

  /**
   * Returns the live list, not a copy, so callers that change it change the store; an unknown flag
   * yields null, which addRecord treats as a no-op.
   */
  public LinkedList<JSONObject> getRecords(String flag) {
    if (decrypt_string.decrypt(new int[] {10088, 27, 24, 55, 9, 6, 15, 4, 13})
        .equals(flag)) {
      return primaryRecords;
    } else if (decrypt_string.decrypt(new int[] {49057, 210, 209, 254, 210, 194, 211, 196, 196, 207})
        .equals(flag)) {
      return secondaryRecords;
    } else if (decrypt_string.decrypt(new int[] {35759, 220, 223, 240, 193, 202, 219})
        .equals(flag)) {
      return tertiaryRecords;
    }
    return null;
  }

  /**
   * Not synchronized itself; the two record methods call it while holding this object's monitor.
   */
  public void addRecord(JSONObject record, String flag) {
    LinkedList<JSONObject> lists = getRecords(flag);
    if (lists == null) return;
    lists.add(record);
    // Dropping the oldest entry after each append keeps a list at maxRecords entries once it has
    // reached that size.
    if (lists.size() > maxRecords) {
      lists.removeFirst();
    }
    long now = System.currentTimeMillis();
    // Entries stamped before this threshold fall outside the refresh window and are pruned below.
    long threshold = now - MonitorConfig.getInstance().getRefreshIntervalMillis();
    JSONObject previous = null;
    Iterator<JSONObject> it = lists.iterator();
    while (it.hasNext()) {
      JSONObject current = it.next();
      long timestamp =
          current.optLong(decrypt_string.decrypt(new int[] {65321, 93}), 0);
      // The last stale entry met in list order is kept in previous so that it can be restored.
      if (timestamp < threshold) {
        it.remove();
        previous = current;
      } else if (timestamp > now) {
        it.remove();
      }
    }
    // If pruning leaves fewer than two entries, the last stale one goes back at the front; with a
    // one-hour window, entries at now-2h and now-10min leave one fresh entry, so the now-2h entry
    // is restored.
    if ((previous != null) && lists.size() < 2) {
      lists.addFirst(previous);
    }
    // The pruned list is persisted under the flag string itself as the preference key.
    saveRecords(flag, lists);
  }

  public void recordFlag(int flags) {
    synchronized (this) {
      long now = System.currentTimeMillis();
      int val = 0;
      // Flags of 4 map to 1, any other positive value to 2, and zero or negative values to 0.
      if (flags == 4) {
        val = 1;
      } else if (flags > 0) {
        val = 2;
      }
      String key = decrypt_string.decrypt(new int[] {29451, 120, 123, 84, 101, 110, 127});
      LinkedList<JSONObject> lists = getRecords(key);
      if (lists != null && lists.size() > 0) {
        JSONObject last = lists.getLast();
        long timestamp =
            last.optLong(decrypt_string.decrypt(new int[] {14988, 248}), 0);
        if (timestamp / 3600000L == now / 3600000L) {
          // Values in the same hour are combined with bitwise OR: a 4 followed by a 3 gives 1 then
          // 2, stored as 3.
          val |= last.optInt(decrypt_string.decrypt(new int[] {42093, 27, 12, 1}), 0);
          lists.removeLast();
        }
      }
      JSONObject record = new JSONObject();
      try {
        record.put(decrypt_string.decrypt(new int[] {32476, 168}), now);
        record.put(decrypt_string.decrypt(new int[] {35330, 116, 99, 110}), val);
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }
      addRecord(
          record,
          decrypt_string.decrypt(new int[] {24206, 253, 254, 209, 224, 235, 250}));
    }
  }

  /**
   * Replaces the whole stored string with each record's JSON followed by the decoded separator;
   * apply updates memory at once and writes the file in the background.
   */
  public void saveRecords(String key, LinkedList<JSONObject> records) {
    if ((records == null) || (prefs == null)) return;
    StringBuilder builder = new StringBuilder();
    for (JSONObject record : records) {
      builder.append(record.toString()).append(decrypt_string.decrypt(new int[] {26218, 54, 22}));
    }
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, builder.toString());
    editor.apply();
  }

  public LinkedList<JSONObject> getRecordsSince(long since) {
    // Zero returns the primary list itself rather than a filtered copy.
    if (since == 0) {
      return primaryRecords;
    }
    LinkedList<JSONObject> filtered = new LinkedList<>();
    long now = System.currentTimeMillis();
    JSONObject lastOutOfRange = null;
    Iterator<JSONObject> it = primaryRecords.iterator();
    while (it.hasNext()) {
      JSONObject rec = it.next();
      long timestamp =
          rec.optLong(decrypt_string.decrypt(new int[] {15499, 255}), 0);
      // Keeps records younger than since; with since 60000, a record at now-30000 is kept and one
      // at now-120000 is not.
      if (now - timestamp < since) {
        filtered.add(rec);
      } else {
        lastOutOfRange = rec;
      }
    }
    // Same rule as addRecord: when fewer than two records match, the last older one is added at
    // the front, so the example above returns both records.
    if ((lastOutOfRange != null) && filtered.size() < 2) {
      filtered.addFirst(lastOutOfRange);
    }
    return filtered;
  }
}
