/*
 * Keeps a per-slot list of JSON-encoded Entry records in a KeyValueStore and answers queries over
 * them. Every public method builds the store key with buildKey, reads that key's string set into a
 * fresh CopyOnWriteArraySet, parses each string with Entry.fromJson and, when it changes anything,
 * writes the whole set back with putStringSet. Whether an entry counts is decided by isStale and
 * isAvailable against the caller's Policy. getBest uses the same rules to pick one entry and
 * return it as a Candidate.
 */
package com.bytedance.sdk.openadsdk.core.eventlog;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.common.decrypt_string;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheStore implements EventDataSource {
  /**
   * One store shared by every instance; each slot's records live under their own key inside it,
   * and clearAll wipes all of them at once.
   */
  private static final KeyValueStore store =
          StorageFactory.getStore(decrypt_string.decrypt(new int[]{4863, 144, 143, 154, 145, 160, 158, 155, 160, 140, 155, 148, 160, 146, 154, 139, 158, 160, 156, 158, 156, 151, 154, 160, 148, 137}));

  public static class Entry {
    public String slot;
    public long createTime;
    public long expireTime;
    public boolean enabled;
    public String tag;
    public long priority;

    /**
     * isStale compares this against a fixed constant when the policy asks for a variant check; the
     * six-argument constructor fills in that same constant.
     */
    public int variant;

    // Constructor with variant parameter
    public Entry(String decodeString, long createTime, long expireTime, boolean enabled, String tag, long priority, int variant) {
      this.createTime = createTime;
      this.expireTime = expireTime;
      this.enabled = enabled;
      this.slot = decodeString;
      this.tag = tag;
      this.priority = priority;
      this.variant = variant;
    }

    /**
     * Never throws on bad input: a malformed string leaves the preset defaults, and with
     * expireTime 0 any current clock reading is later, so isStale treats such an entry as stale.
     */
    public static Entry fromJson(String jsonString) {
      long createTime = 0;
      long expireTime = 0;
      String slot = decrypt_string.decrypt(new int[]{44367});
      boolean enabled = true;
      int variant = 0;
      String tag = decrypt_string.decrypt(new int[]{44367});
      long priority = 0;
      try {
        JSONObject jsonObject = new JSONObject(jsonString);
        createTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{27787, 232, 249, 238, 234, 255, 238, 212, 255, 226, 230, 238}), 0);
        expireTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{10137, 252, 225, 233, 240, 235, 252, 198, 237, 240, 244, 252}), 0);
        // The fallback here is false, not the preset true, so a well-formed record without this
        // field is treated as disabled.
        enabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{51829, 28, 6, 42, 0, 6, 28, 27, 18}), false);
        slot = jsonObject.optString(decrypt_string.decrypt(new int[]{47846, 139, 135, 146, 131, 148, 143, 135, 138, 185, 130, 135, 146, 135}), slot);
        variant = jsonObject.optInt(decrypt_string.decrypt(new int[]{20452, 151, 133, 146, 129, 187, 146, 129, 150, 151, 141, 139, 138}), 0);
        tag = jsonObject.optString(decrypt_string.decrypt(new int[]{20326, 19, 19, 15, 2}), tag);
        priority = jsonObject.optLong(decrypt_string.decrypt(new int[]{54938, 234, 232, 243, 245, 232, 243, 238, 227}), 0);
      } catch (JSONException e) {
        // Malformed record: fall back to the defaults above
      }
      return new Entry(slot, createTime, expireTime, enabled, tag, priority, variant);
    }

    @Override
    public String toString() {
      // Serializes all seven fields, and the result is the form in which entries are stored, so
      // rewriting an entry through this normalizes its string.
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put(decrypt_string.decrypt(new int[]{46922, 41, 56, 47, 43, 62, 47, 21, 62, 35, 39, 47}), createTime);
        jsonObject.put(decrypt_string.decrypt(new int[]{9957, 128, 157, 149, 140, 151, 128, 186, 145, 140, 136, 128}), expireTime);
        jsonObject.put(decrypt_string.decrypt(new int[]{32632, 17, 11, 39, 13, 11, 17, 22, 31}), enabled);
        jsonObject.put(decrypt_string.decrypt(new int[]{62129, 220, 208, 197, 212, 195, 216, 208, 221, 238, 213, 208, 197, 208}), slot);
        jsonObject.put(decrypt_string.decrypt(new int[]{51664, 163, 177, 166, 181, 143, 166, 181, 162, 163, 185, 191, 190}), variant);
        jsonObject.put(decrypt_string.decrypt(new int[]{43428, 209, 209, 205, 192}), tag);
        jsonObject.put(decrypt_string.decrypt(new int[]{51188, 132, 134, 157, 155, 134, 157, 128, 141}), priority);
      } catch (JSONException e) {
      }
      return jsonObject.toString();
    }

    /**
     * An entry is stale once the clock is strictly past expireTime; with expireTime 1000 and a
     * reading of 1000 it still counts as fresh.
     */
    public boolean isStale(EventRecords.Policy policy) {
      if (System.currentTimeMillis() > expireTime) {
        return true;
      }
      if (TextUtils.isEmpty(slot)) {
        return true;
      }
      if (policy.shouldCheckVariant() && 6430 != variant) {
        return true;
      }
      return false;
    }

    /**
     * Usable means not stale and also enabled; staleness is checked first, so a disabled entry
     * that has also expired is reported through isStale.
     */
    public boolean isAvailable(EventRecords.Policy policy) {
      if (isStale(policy)) {
        return false;
      }
      return enabled;
    }

    /**
     * Delegates with the constant variant, so entries built this way always pass the variant check
     * in isStale.
     */
    public Entry(String decodeString, long createTime, long expireTime, boolean enabled, String tag, long priority) {
      this(decodeString, createTime, expireTime, enabled, tag, priority, 6430);
    }
  }

  @Override
  public boolean hasValid(String slot, EventRecords.Policy policy) {
    // The empty set is also the default for getStringSet, so a missing key adds nothing and the
    // method falls through to false.
    CopyOnWriteArraySet<String> candidates = new CopyOnWriteArraySet<>();
    candidates.addAll(store.getStringSet(buildKey(slot), candidates));
    // Stops at the first usable record; an empty or all-unusable set returns false.
    for (String record : candidates) {
      Entry entry = Entry.fromJson(record);
      if (!entry.isAvailable(policy)) {
        continue;
      }
      return true;
    }
    return false;
  }

  @Override
  public void save(String slot, EventRecords.Candidate candidate, boolean enabled, long expireTime, EventRecords.Policy policy) {
    String tagHit = slot + decrypt_string.decrypt(new int[]{12828, 118032, 105, 105, 117, 120, 118022}) + candidate.tag + decrypt_string.decrypt(new int[]{18552, 88, 11, 25, 14, 29, 88, 11, 12, 25, 10, 12});
    LogUtils.log(decrypt_string.decrypt(new int[]{11885, 32, 8, 25, 12, 46, 12, 14, 5, 8, 38, 27, 37, 8, 1, 29, 8, 31}), tagHit);
    CopyOnWriteArraySet<String> records = new CopyOnWriteArraySet<>();
    records.addAll(store.getStringSet(buildKey(slot), records));
    // A non-positive limit returns before anything is written, so the candidate is dropped and the
    // stored set stays as it was.
    if (policy.getMaxCount() <= 0) {
      return;
    }

    int maxSlots = policy.getMaxCount();
    // If the max number of records is reached, evict the one with the earliest create time
    if (maxSlots > 0 && records.size() >= maxSlots) {
      long oldTime = 0;
      String oldRecord = null;
      for (String record : records) {
        Entry oldEntry = Entry.fromJson(record);
        // The first record is always taken; a later one replaces it only with a strictly smaller
        // createTime. For times 5, 2, 2 the first 2 is evicted.
        if (oldRecord != null && oldTime <= oldEntry.createTime) {
          continue;
        }
        oldRecord = record;
        oldTime = oldEntry.createTime;
      }
      // Only one record is removed, so a set already above the limit stays above it after the add.
      // With a limit of 3 and times 5, 2, 9, the 2 goes and the new entry brings the size back to
      // 3.
      records.remove(oldRecord);
    }
    // The method's expireTime argument goes into the entry's priority field. The candidate's own
    // expireTime sets expiry, and variant comes from the six-argument constructor.
    records.add(new Entry(candidate.slot, candidate.createTime, candidate.expireTime, enabled, candidate.tag, expireTime).toString());
    LogUtils.log(decrypt_string.decrypt(new int[]{11885, 32, 8, 25, 12, 46, 12, 14, 5, 8, 38, 27, 37, 8, 1, 29, 8, 31}), slot + decrypt_string.decrypt(new int[]{12828, 118032, 105, 105, 117, 120, 118022}) + candidate.tag + decrypt_string.decrypt(new int[]{8266, 106, 57, 43, 60, 47, 106, 44, 35, 36, 35, 57, 34}));
    store.putStringSet(buildKey(slot), records);
  }

  @Override
  public void removeStale(String str, EventRecords.Policy policy) {
    CopyOnWriteArraySet<String> found = new CopyOnWriteArraySet<>();
    found.addAll(store.getStringSet(buildKey(str), found));
    // Despite its name, this set collects the entries that survive; stale ones are only logged and
    // left out of the rewritten set.
    CopyOnWriteArraySet<String> discarded = new CopyOnWriteArraySet<>();
    for (String video : found) {
      Entry item = Entry.fromJson(video);
      if (item.isStale(policy)) {
        String slotHit = str + decrypt_string.decrypt(new int[]{32561, 98365, 68, 68, 88, 85, 98347}) + item.tag + decrypt_string.decrypt(new int[]{12899, 67, 6, 27, 19, 10, 17, 6});
        LogUtils.log(decrypt_string.decrypt(new int[]{20909, 224, 200, 217, 204, 238, 204, 206, 197, 200, 230, 219, 229, 200, 193, 221, 200, 223}), slotHit);
      } else {
        discarded.add(item.toString());
      }
    }
    store.putStringSet(buildKey(str), discarded);
  }

  /**
   * Null or empty slot names are replaced by a fixed fallback, so all of them share a single key;
   * every key carries the same constant prefix.
   */
  private String buildKey(String str) {
    String game = str;
    if (TextUtils.isEmpty(game)) {
      game = decrypt_string.decrypt(new int[]{23889, 97});
    }
    return decrypt_string.decrypt(new int[]{48626, 129, 130, 173, 128, 151, 133, 147, 128, 150, 173, 132, 155, 150, 151, 157, 173, 145, 147, 145, 154, 151, 173}) + game;
  }

  @Override
  public void disableAll(String game) {

    CopyOnWriteArraySet<String> found = new CopyOnWriteArraySet<>();
    found.addAll(store.getStringSet(buildKey(game), found));
    CopyOnWriteArraySet<String> result = new CopyOnWriteArraySet<>();
    // Every entry is rewritten as disabled, so hasValid returns false and getBest returns null for
    // this slot until setEnabledByTag turns entries back on.
    for (String video : found) {
      Entry item = Entry.fromJson(video);
      String slotHit = game + decrypt_string.decrypt(new int[]{38413, 92417, 120, 120, 100, 105, 92439}) + item.tag + decrypt_string.decrypt(new int[]{36235, 171, 249, 238, 232, 228, 253, 238, 249, 242});
      LogUtils.log(decrypt_string.decrypt(new int[]{52076, 33, 9, 24, 13, 47, 13, 15, 4, 9, 39, 26, 36, 9, 0, 28, 9, 30}), slotHit);
      item.enabled = false;
      result.add(item.toString());
    }
    store.putStringSet(buildKey(game), result);

  }

  @Override
  public EventRecords.Candidate getBest(String adType, EventRecords.Policy policy) {
    CopyOnWriteArraySet<String> discarded = new CopyOnWriteArraySet<>();
    discarded.addAll(store.getStringSet(buildKey(adType), discarded));
    return selectBest(discarded, policy);
  }

  /**
   * Skips unusable entries. Under HIGHEST_PRIORITY or LATEST_CREATED only a strictly larger value
   * replaces the current pick, so ties keep the earlier one: priorities 3, 5, 5 select the first
   * 5. Any other strategy returns the first usable entry at once. With nothing usable the result
   * is null.
   */
  private EventRecords.Candidate selectBest(CopyOnWriteArraySet<String> raw, EventRecords.Policy strategy) {
    Entry found = null;
    for (String str : raw) {
      Entry it = Entry.fromJson(str);
      if (!it.isAvailable(strategy)) {
        continue;
      }
      switch (strategy.getSelectStrategy()) {
        case HIGHEST_PRIORITY:
          if (found != null && found.priority >= it.priority) {
            continue;
          }
          break;
        case LATEST_CREATED:
          if (found != null && found.createTime >= it.createTime) {
            continue;
          }
          break;
        default:
          return new EventRecords.Candidate(it.slot, it.createTime, it.expireTime, it.tag);
      }
      found = it;
    }
    if (found != null) {
      // The Candidate carries slot, times and tag only; priority and the enabled flag are not
      // passed on.
      return new EventRecords.Candidate(found.slot, found.createTime, found.expireTime, found.tag);
    }
    return null;
  }

  @Override
  public void remove(String tag) {
    // Drops the slot's whole record set, whatever the expiry or enabled state of its entries.
    store.remove(buildKey(tag));
  }

  @Override
  public void clearAll(EventRecords.Policy policy) {
    // Ignores the policy and clears every key in the shared store, not only one slot.
    store.clear();
  }

  @Override
  public void removeByTag(String tag, String bindTag) {
    CopyOnWriteArraySet<String> content = new CopyOnWriteArraySet<>();
    content.addAll(store.getStringSet(buildKey(tag), content));
    CopyOnWriteArraySet<String> filter = new CopyOnWriteArraySet<>();
    // Records whose tag differs are kept as their original strings without re-serializing.
    // TextUtils.equals treats two nulls as equal, so a null bindTag removes entries whose tag is
    // null.
    for (String str : content) {
      Entry entry = Entry.fromJson(str);
      if (!TextUtils.equals(entry.tag, bindTag)) {
        filter.add(str);
      } else {
        String slotHit = tag + decrypt_string.decrypt(new int[]{64422, 66730, 211, 211, 207, 194, 66748}) + bindTag + decrypt_string.decrypt(new int[]{13665, 65, 5, 4, 13, 4, 21, 4});
        LogUtils.log(decrypt_string.decrypt(new int[]{37899, 70, 110, 127, 106, 72, 106, 104, 99, 110, 64, 125, 67, 110, 103, 123, 110, 121}), slotHit);
      }
    }
    store.putStringSet(buildKey(tag), filter);
  }

  @Override
  public void setEnabledByTag(String tag, String entryTag, boolean enabled) {
    CopyOnWriteArraySet<String> list = new CopyOnWriteArraySet<>();
    list.addAll(store.getStringSet(buildKey(tag), list));
    CopyOnWriteArraySet<String> valid = new CopyOnWriteArraySet<>();
    // Every entry with a matching tag is updated, not just the first; those are re-serialized,
    // while the rest keep their original strings.
    for (String entry : list) {
      Entry item = Entry.fromJson(entry);
      if (TextUtils.equals(item.tag, entryTag)) {
        String slotHit = tag + decrypt_string.decrypt(new int[]{2483, 128703, 198, 198, 218, 215, 128681}) + item.tag + decrypt_string.decrypt(new int[]{39261, 125, 40, 46, 52, 51, 58, 91719}) + enabled;
        LogUtils.log(decrypt_string.decrypt(new int[]{22473, 132, 172, 189, 168, 138, 168, 170, 161, 172, 130, 191, 129, 172, 165, 185, 172, 187}), slotHit);
        item.enabled = enabled;
        valid.add(item.toString());
      } else {
        valid.add(entry);
      }
    }
    store.putStringSet(buildKey(tag), valid);
  }
}
