/*
 * Keeps per-path counters and two capped, time-ordered sets of log entries in a key-value store
 * opened under the name from getCacheName, behind a lazily created singleton. checkState reads the
 * counter stored under a path and answers with it as text, with a fixed substitute for zero on
 * four specific paths. addRecord serves two groups of two path values: it loads that group's entry
 * set, trims it when it holds 100 or more, adjusts counters for removed entries by their last
 * character, increments a counter, adds the new entry and writes the set back. Each entry is a
 * millisecond timestamp followed by exactly one trailing character.
 */
package com.bytedance.sdk.openadsdk.core.stats2;

import com.bytedance.sdk.component.store.impl.sp.KvStoreFactory;
import com.bytedance.sdk.component.store.KvStore;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.stats.CacheStore;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class EventCache implements CacheStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built instance.
     */
    private volatile static EventCache instance;

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    /**
     * Orders entries by the number left after dropping each entry's last character, oldest first;
     * an entry whose remainder is not a valid long makes parseLong throw NumberFormatException.
     */
    private static LinkedHashSet<String> sortByTime(Set<String> logs) {
        ArrayList<String> list = new ArrayList<>(logs);
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(Long.parseLong(a.substring(0, a.length() - 1)),
                        Long.parseLong(b.substring(0, b.length() - 1)));
            }
        });
        // A LinkedHashSet keeps the sorted order for the trimming iterator, which a plain set
        // would not.
        return new LinkedHashSet<>(list);
    }

    @Override
    public String getCacheName() {
        return decrypt_string.decrypt(new int[]{46541, 184, 170, 168, 163, 146, 191, 168, 163, 169, 168, 191});
    }

    @Override
    public String checkState(String filePath) {
        // Opened on each call rather than held in a field.
        KvStore sp = KvStoreFactory.get(getCacheName(), AppContext.getContext());
        // A path with no stored value reads as 0 because of the default.
        int count = sp.getInt(filePath, 0);
        // The substitute applies only when the count is 0 and the path is one of the four listed
        // values; every other case returns the count, for example 3 becomes "3".
        if (count == 0) {
            if (filePath.equals(decrypt_string.decrypt(new int[]{31287, 95, 2, 104, 69, 82, 89, 83, 82, 69, 104, 68, 66, 84, 84, 82, 68, 68}))
                    || filePath.equals(decrypt_string.decrypt(new int[]{60015, 7, 90, 48, 29, 10, 1, 11, 10, 29, 48, 9, 14, 6, 3}))
                    || filePath.equals(decrypt_string.decrypt(new int[]{20364, 226, 237, 248, 229, 250, 233, 211, 254, 233, 226, 232, 233, 254, 211, 255, 249, 239, 239, 233, 255, 255}))
                    || filePath.equals(decrypt_string.decrypt(new int[]{40614, 200, 199, 210, 207, 208, 195, 249, 212, 195, 200, 194, 195, 212, 249, 192, 199, 207, 202}))) {
                return decrypt_string.decrypt(new int[]{5473, 81});
            }
        }
        return String.valueOf(count);
    }

    @Override
    public void addRecord(String filePath, String fileName) {
        KvStore sp = KvStoreFactory.get(getCacheName(), AppContext.getContext());
        // Locks on the store object, so concurrent calls that receive the same store instance do
        // their read-modify-write of the set and counters one at a time.
        synchronized (sp) {
            if (filePath.equals(decrypt_string.decrypt(new int[]{33015, 159, 194, 168, 133, 146, 153, 147, 146, 133, 168, 132, 130, 148, 148, 146, 132, 132}))
                    || filePath.equals(decrypt_string.decrypt(new int[]{32181, 221, 128, 234, 199, 208, 219, 209, 208, 199, 234, 211, 212, 220, 217}))) {
                String key = decrypt_string.decrypt(new int[]{65174, 253, 243, 239, 201, 254, 163, 201, 228, 243, 248, 242, 243, 228, 201, 228, 243, 229, 227, 250, 226, 201, 250, 255, 229, 226});
                Set<String> mvLogs = sp.getStringSet(key, new HashSet<String>());
                // Copied into a new set so the set returned by the store is not modified in place.
                LinkedHashSet<String> logs = new LinkedHashSet<>(mvLogs);

                int maxSize = 100;
                // Trimming starts only at 100 or more entries. The stored set has no order, so it
                // is sorted first and removal runs oldest first.
                if (logs.size() >= maxSize) {
                    logs = sortByTime(logs);
                    Iterator<String> iterator = logs.iterator();
                    while (iterator.hasNext()) {
                        String mvLog = iterator.next();
                        String mvTimeStamp = mvLog.substring(0, mvLog.length() - 1);
                        long timeStampSec = Long.parseLong(mvTimeStamp);

                        // The timestamp is in milliseconds despite its variable name, so dividing
                        // the age by 3600000.0 gives hours; an entry from 8 days ago is 192 hours
                        // old.
                        double hoursDiff = (System.currentTimeMillis() - timeStampSec) / 3600000.0; // 将毫秒转换为小时
                        // Removes entries older than 168 hours, or any entry while the set still
                        // holds 100 or more. With 100 entries where the oldest is 3 days old, that
                        // entry goes, the size drops to 99, and the next 3-day-old entry ends the
                        // loop. At least one entry is removed on each trim.
                        if (hoursDiff > 24 * 7||logs.size()>=maxSize) { //超过7天或已满
                            iterator.remove();
                            // The removed entry's last character picks which of two counters to
                            // decrement, keeping the counters in step with the entries still held;
                            // an entry ending in neither character changes no counter.
                            if (mvLog.endsWith(decrypt_string.decrypt(new int[]{40890, 138}))) {
                                int nativeResult = sp.getInt(decrypt_string.decrypt(new int[]{44979, 219, 134, 236, 193, 214, 221, 215, 214, 193, 236, 192, 198, 208, 208, 214, 192, 192}), 0);
                                sp.putInt(decrypt_string.decrypt(new int[]{11618, 10, 87, 61, 16, 7, 12, 6, 7, 16, 61, 17, 23, 1, 1, 7, 17, 17}), --nativeResult);
                            } else if (mvLog.endsWith(decrypt_string.decrypt(new int[]{57354, 59}))) {
                                int nativeResult = sp.getInt(decrypt_string.decrypt(new int[]{12805, 109, 48, 90, 119, 96, 107, 97, 96, 119, 90, 99, 100, 108, 105}), 0);
                                sp.putInt(decrypt_string.decrypt(new int[]{12354, 42, 119, 29, 48, 39, 44, 38, 39, 48, 29, 36, 35, 43, 46}), --nativeResult);
                            }
                        } else {
                            // Sorting makes every later entry at least as new, so once one entry
                            // is kept no later entry can be over the age limit.
                            break;
                        }
                    }
                }

                // Of the two paths in this group, one increments one counter and the other
                // increments a second counter.
                if (filePath.equals(decrypt_string.decrypt(new int[]{10410, 194, 159, 245, 216, 207, 196, 206, 207, 216, 245, 217, 223, 201, 201, 207, 217, 217}))) {
                    int count = sp.getInt(decrypt_string.decrypt(new int[]{54833, 89, 4, 110, 67, 84, 95, 85, 84, 67, 110, 66, 68, 82, 82, 84, 66, 66}), 0);
                    sp.putInt(decrypt_string.decrypt(new int[]{2188, 228, 185, 211, 254, 233, 226, 232, 233, 254, 211, 255, 249, 239, 239, 233, 255, 255}), count + 1);
                } else {
                    int count = sp.getInt(decrypt_string.decrypt(new int[]{57361, 121, 36, 78, 99, 116, 127, 117, 116, 99, 78, 119, 112, 120, 125}), 0);
                    sp.putInt(decrypt_string.decrypt(new int[]{52568, 48, 109, 7, 42, 61, 54, 60, 61, 42, 7, 62, 57, 49, 52}), count + 1);
                }

                // A fileName already in the set is not added again, but the counter above has
                // still been incremented.
                logs.add(fileName);
                ArrayList<String> list = new ArrayList<>(logs);
                // Written back as a HashSet, which drops the sorted order; the next trim sorts
                // again.
                sp.putStringSet(decrypt_string.decrypt(new int[]{45489, 218, 212, 200, 238, 217, 132, 238, 195, 212, 223, 213, 212, 195, 238, 195, 212, 194, 196, 221, 197, 238, 221, 216, 194, 197}), new HashSet<>(list));
            } else if (filePath.equals(decrypt_string.decrypt(new int[]{32704, 174, 161, 180, 169, 182, 165, 159, 178, 165, 174, 164, 165, 178, 159, 179, 181, 163, 163, 165, 179, 179}))
                    || filePath.equals(decrypt_string.decrypt(new int[]{4828, 178, 189, 168, 181, 170, 185, 131, 174, 185, 178, 184, 185, 174, 131, 186, 189, 181, 176}))) {
                String key = decrypt_string.decrypt(new int[]{24668, 50, 61, 40, 53, 42, 57, 3, 55, 57, 37, 3, 46, 57, 50, 56, 57, 46, 3, 46, 57, 47, 41, 48, 40, 3, 48, 53, 47, 40});
                Set<String> nativeLogs = sp.getStringSet(key, new HashSet<String>());
                LinkedHashSet<String> logs = new LinkedHashSet<>(nativeLogs);

                int maxSize = 100;
                // Same limit and oldest-first trim as the branch above.
                if (logs.size() >= maxSize) {
                    logs = sortByTime(logs);
                    Iterator<String> iterator = logs.iterator();
                    while (iterator.hasNext()) {
                        String mvLog = iterator.next();
                        String mvTimeStamp = mvLog.substring(0, mvLog.length() - 1);
                        long timeStampSec = Long.parseLong(mvTimeStamp);

                        double hoursDiff = (System.currentTimeMillis() - timeStampSec) / 3600000.0; // 将毫秒转换为小时
                        // Same rule as above: remove entries older than 168 hours, or any entry
                        // while 100 or more remain.
                        if (hoursDiff > 24 * 7||logs.size()>=maxSize) { //超过7天或已满
                            iterator.remove();
                            // The last character again selects which of this group's counters to
                            // decrement for each removed entry.
                            if (mvLog.endsWith(decrypt_string.decrypt(new int[]{5827, 243}))) {
                                int nativeResult = sp.getInt(decrypt_string.decrypt(new int[]{54495, 177, 190, 171, 182, 169, 186, 128, 173, 186, 177, 187, 186, 173, 128, 172, 170, 188, 188, 186, 172, 172}), 0);
                                sp.putInt(decrypt_string.decrypt(new int[]{3887, 65, 78, 91, 70, 89, 74, 112, 93, 74, 65, 75, 74, 93, 112, 92, 90, 76, 76, 74, 92, 92}), --nativeResult);
                            } else if (mvLog.endsWith(decrypt_string.decrypt(new int[]{8977, 32}))) {
                                int nativeResult = sp.getInt(decrypt_string.decrypt(new int[]{1509, 139, 132, 145, 140, 147, 128, 186, 151, 128, 139, 129, 128, 151, 186, 131, 132, 140, 137}), 0);
                                sp.putInt(decrypt_string.decrypt(new int[]{51014, 40, 39, 50, 47, 48, 35, 25, 52, 35, 40, 34, 35, 52, 25, 32, 39, 47, 42}), --nativeResult);
                            }
                        } else {
                            break;
                        }
                    }
                }

                // One path of this group increments one counter and the other path increments a
                // second.
                if (filePath.equals(decrypt_string.decrypt(new int[]{44344, 86, 89, 76, 81, 78, 93, 103, 74, 93, 86, 92, 93, 74, 103, 75, 77, 91, 91, 93, 75, 75}))) {
                    int count = sp.getInt(decrypt_string.decrypt(new int[]{38163, 125, 114, 103, 122, 101, 118, 76, 97, 118, 125, 119, 118, 97, 76, 96, 102, 112, 112, 118, 96, 96}), 0);
                    sp.putInt(decrypt_string.decrypt(new int[]{26703, 33, 46, 59, 38, 57, 42, 16, 61, 42, 33, 43, 42, 61, 16, 60, 58, 44, 44, 42, 60, 60}), count + 1);
                } else {
                    int count = sp.getInt(decrypt_string.decrypt(new int[]{16862, 176, 191, 170, 183, 168, 187, 129, 172, 187, 176, 186, 187, 172, 129, 184, 191, 183, 178}), 0);
                    sp.putInt(decrypt_string.decrypt(new int[]{21196, 162, 173, 184, 165, 186, 169, 147, 190, 169, 162, 168, 169, 190, 147, 170, 173, 165, 160}), count + 1);
                }

                logs.add(fileName);
                ArrayList<String> list = new ArrayList<>(logs);
                // Stored unordered under this group's key; ordering is restored only by sortByTime
                // during the next trim.
                sp.putStringSet(decrypt_string.decrypt(new int[]{16742, 8, 7, 18, 15, 16, 3, 57, 13, 3, 31, 57, 20, 3, 8, 2, 3, 20, 57, 20, 3, 21, 19, 10, 18, 57, 10, 15, 21, 18}), new HashSet<>(list));
            }
        }
    }
}
