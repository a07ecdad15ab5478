/*
 * Keeps numeric state counters in small text files and hands them on to reporting code. Recording,
 * processing and deleting requests do no file reading or writing themselves. Each builds a
 * MessageTask with a code from 751 to 756 and passes it, with a file path and the shared
 * FILE_LOCK, to CrashStateManager.runWithFileLock; dispatch maps those codes back to the private
 * workers. A file holds a header naming a process, followed by records made of an entry name, a
 * separator, a decimal count and a terminator, all located with plain indexOf searches. Entry
 * names come from CODE_NAMES, a lazily filled map from integer codes. Recording adds to a count,
 * while flushing and dispatching report each positive count, reset it to zero and write the file
 * back.
 */
package com.uc.crashsdk;

import android.util.SparseArray;

import com.common.decrypt_string;
import com.uc.crashsdk.crypto.ConfigReloader;
import com.uc.crashsdk.crypto.FileUtil2;
import com.uc.crashsdk.crypto.Logger2;
import com.uc.crashsdk.crypto.MessageTask;
import com.uc.crashsdk.crypto.ThreadDispatcher;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

public class StateFileManager {
    /**
     * Single monitor passed with every task to runWithFileLock, so all tasks from this class share
     * it whatever file they target.
     */
    private static final Object FILE_LOCK = new Object();
    /**
     * Maps integer state codes to the entry names used as record keys in the files. It stays empty
     * until initCodeNames fills it, and it is guarded by its own monitor rather than FILE_LOCK.
     */
    private static final SparseArray<String> CODE_NAMES = new SparseArray<>();
    /**
     * Guards initOnce.
     */
    private static final Object INIT_LOCK = new Object();
    /**
     * Set true only after the startup counts have been queued, so a skipped or throwing run leaves
     * it false and a later call tries again.
     */
    private static boolean initialized = false;

    /**
     * Adds one to the counter for code i, through the same queued path as recordStateOrQueue.
     */
    public static void recordState(int i) {
        recordStateOrQueue(i, 1);
    }

    /**
     * Worker for task 751: adds i2 to the record for code i in the tagged stats file and rewrites
     * the file. An unknown code is logged and returns false without touching the file. Returns
     * writeFile's result; any other failure is logged and yields false.
     */
    private static boolean addStatToFile(int i, int i2) {
        try {
            // A failure to create the directory is only logged; a later file creation or write
            // then fails on its own and is handled there.
            CrashStateManager.ensureCrashDir();
        } catch (Throwable th) {
            FileUtil2.logException(th);
        }
        try {
            String codeName = getCodeName(i);
            if (codeName == null) {
                Logger2.error(decrypt_string.decrypt(new int[]{18619, 216, 201, 218, 200, 211, 200, 223, 208}), new StringBuilder(decrypt_string.decrypt(new int[]{3230, 205, 234, 255, 234, 190, 234, 231, 238, 251, 190, 240, 241, 234, 190, 251, 230, 247, 237, 234, 237, 164, 190})).append(i).toString(), null);
                return false;
            }
            String pendingPath = CrashStateManager.getTaggedStatsPath();
            File file = new File(pendingPath);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Throwable th2) {
                FileUtil2.logException(th2);
            }
            StringBuffer buffer = readFile(file);
            // A missing or blank file is started with a header carrying the current process name,
            // so the first record of a new file always follows a header.
            if (FileUtil2.isBlankBuffer(buffer)) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                buffer.append(decrypt_string.decrypt(new int[]{36594, 169})).append(CrashEnvironment.getProcessName());
                buffer.append(decrypt_string.decrypt(new int[]{55190, 203, 156}));
            }
            // Read-modify-write: the old value is parsed and the sum written back, so a stored 4
            // with i2 = 3 becomes 7. An absent record parses as 0 and is appended only when the
            // sum is positive.
            updateCount(buffer, codeName, parseCount(buffer, codeName) + i2);
            return writeFile(file, buffer);
        } catch (Throwable th3) {
            FileUtil2.logException(th3);
            return false;
        }
    }

    /**
     * Queues task 755 for one path. A blank path or a file that does not exist returns false at
     * once, without queueing anything.
     */
    private static boolean processFile(String str) {
        if (FileUtil2.isBlank(str) || (!new File(str).exists())) {
            return false;
        }
        return dispatchTask(str, new MessageTask(755, new Object[]{str}));
    }

    /**
     * Worker for task 755: reads the file, reports each known code with a positive count to
     * CrashCallbackDispatcher together with the header, then zeroes those records. Returns true
     * only if at least one count was reported. A blank file or a missing header returns false and
     * leaves the file untouched.
     */
    private static boolean dispatchStatsFile(String str) {
        try {
            assert str != null;
            File file = new File(str);
            StringBuffer buffer = readFile(file);
            if (FileUtil2.isBlankBuffer(buffer)) {
                return false;
            }
            String header = parseHeader(buffer);
            boolean changed = false;
            if (header == null || header.length() <= 0) {
                Logger2.error(decrypt_string.decrypt(new int[]{47553, 162, 179, 160, 178, 169, 178, 165, 170}), decrypt_string.decrypt(new int[]{14316, 130, 131, 152, 133, 138, 149, 191, 152, 141, 152, 159, 168, 137, 152, 141, 133, 128, 165, 129, 156, 128, 214, 204, 156, 158, 131, 143, 137, 159, 159, 204, 130, 141, 129, 137, 204, 133, 159, 204, 133, 130, 154, 141, 128, 133, 136}), null);
                return false;
            }
            // Iterates a copy, so the CODE_NAMES lock is not held while parsing and calling out.
            // SparseArray.keyAt yields keys in ascending order, so codes are reported from lowest
            // to highest.
            SparseArray<String> codeNames = cloneCodeNames();
            StringBuffer stringBuffer = null;
            boolean verbose = CrashConfig.isDebug();
            if (verbose) {
                stringBuffer = new StringBuffer();
                stringBuffer.append(decrypt_string.decrypt(new int[]{27319, 217, 216, 195, 222, 209, 206, 228, 195, 214, 195, 196, 243, 210, 195, 214, 222, 219, 254, 218, 199, 219, 141, 151, 199, 197, 216, 212, 210, 196, 196, 249, 214, 218, 210, 141, 151}));
                stringBuffer.append(header + decrypt_string.decrypt(new int[]{42430, 180}));
            }
            try {
                for (int i2 = 0; i2 != codeNames.size(); i2++) {
                    int keyAt = codeNames.keyAt(i2);
                    String str2 = codeNames.get(keyAt);
                    int parseCount = parseCount(buffer, str2);
                    if (parseCount > 0) {
                        if (verbose) {
                            stringBuffer.append(decrypt_string.decrypt(new int[]{56568, 150, 153, 149, 157, 194, 216}));
                            stringBuffer.append(str2);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{17298, 190, 178, 249, 247, 235, 168, 178}));
                            stringBuffer.append(keyAt);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{35619, 15, 3, 64, 76, 86, 77, 87, 25, 3}));
                            stringBuffer.append(parseCount);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{42430, 180}));
                        }
                        // The record is zeroed only after notifyCrashStats returns, so a count
                        // whose report throws stays in the file, while earlier zeroed records are
                        // still written back.
                        CrashCallbackDispatcher.notifyCrashStats(header, keyAt, parseCount);
                        updateCount(buffer, str2, 0);
                        changed = true;
                    }
                }
                if (verbose) {
                    Logger2.debug(stringBuffer.toString());
                }
                if (changed) {
                    // One more call with key 1000000 and count 0 follows the per-code calls, made
                    // only when something was reported.
                    CrashCallbackDispatcher.notifyCrashStats(header, 1000000, 0);
                }
            } finally {
                // Counts already reported are written back even if a later step fails.
                if (changed) {
                    writeFile(file, buffer);
                }
            }
            return changed;
        } catch (Throwable th) {
            // rethrow passes any Throwable, checked or not, on unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Queues task 756 for one path, with the same blank-path and existence pre-checks as
     * processFile.
     */
    private static boolean deleteDataFile(String str) {
        if (FileUtil2.isBlank(str) || (!new File(str).exists())) {
            return false;
        }
        return dispatchTask(str, new MessageTask(756, new Object[]{str}));
    }

    /**
     * Fills CODE_NAMES on first use; the size check under the lock makes later and concurrent
     * calls do nothing. The keys cover 1 to 4, 7 to 32, 40 to 43, 100 to 102 and 200 to 201. Any
     * other code has no name, and addStatToFile rejects it.
     */
    private static void initCodeNames() {
        SparseArray<String> sparseArray = CODE_NAMES;
        synchronized (sparseArray) {
            if (sparseArray.size() == 0) {
                sparseArray.put(100, decrypt_string.decrypt(new int[]{51253, 70, 65, 84, 71, 65, 106, 69, 67}));
                sparseArray.put(102, decrypt_string.decrypt(new int[]{7143, 148, 147, 134, 149, 147, 184, 143, 151, 145}));
                sparseArray.put(1, decrypt_string.decrypt(new int[]{42199, 182, 187, 187, 136, 182, 187, 187}));
                sparseArray.put(2, decrypt_string.decrypt(new int[]{52875, 234, 231, 231, 212, 237, 236}));
                sparseArray.put(101, decrypt_string.decrypt(new int[]{39780, 5, 8, 8, 59, 6, 3}));
                sparseArray.put(3, decrypt_string.decrypt(new int[]{39739, 81, 90, 77, 90, 100, 93, 92}));
                sparseArray.put(4, decrypt_string.decrypt(new int[]{59514, 16, 27, 12, 27, 37, 24, 29}));
                sparseArray.put(7, decrypt_string.decrypt(new int[]{33961, 199, 200, 221, 192, 223, 204, 246, 207, 206}));
                sparseArray.put(8, decrypt_string.decrypt(new int[]{6939, 117, 122, 111, 114, 109, 126, 68, 121, 124}));
                sparseArray.put(27, decrypt_string.decrypt(new int[]{2390, 56, 55, 34, 63, 32, 51, 9, 55, 56, 36, 9, 48, 49}));
                sparseArray.put(28, decrypt_string.decrypt(new int[]{16051, 221, 210, 199, 218, 197, 214, 236, 210, 221, 193, 236, 209, 212}));
                sparseArray.put(9, decrypt_string.decrypt(new int[]{34452, 250, 245, 224, 253, 226, 241, 203, 251, 255}));
                sparseArray.put(10, decrypt_string.decrypt(new int[]{60434, 103, 124, 119, 106, 98, 77, 115, 124, 96}));
                sparseArray.put(29, decrypt_string.decrypt(new int[]{58634, 127, 100, 111, 114, 122, 85, 102, 101, 125, 103, 111, 103}));
                sparseArray.put(30, decrypt_string.decrypt(new int[]{4764, 233, 242, 249, 228, 236, 195, 247, 245, 240, 240, 249, 248}));
                sparseArray.put(31, decrypt_string.decrypt(new int[]{14961, 4, 31, 20, 9, 1, 46, 20, 9, 24, 5}));
                sparseArray.put(32, decrypt_string.decrypt(new int[]{61488, 69, 94, 85, 72, 64, 111, 66, 85, 67, 68, 81, 66, 68}));
                sparseArray.put(11, decrypt_string.decrypt(new int[]{9281, 52, 47, 36, 57, 49, 30, 39, 38}));
                sparseArray.put(12, decrypt_string.decrypt(new int[]{8436, 129, 154, 145, 140, 132, 171, 150, 147}));
                sparseArray.put(40, decrypt_string.decrypt(new int[]{63805, 92, 83, 79, 98, 91, 90}));
                sparseArray.put(41, decrypt_string.decrypt(new int[]{9831, 6, 9, 21, 56, 5, 0}));
                sparseArray.put(42, decrypt_string.decrypt(new int[]{29343, 254, 241, 237, 192, 252, 237, 192, 249, 248}));
                sparseArray.put(43, decrypt_string.decrypt(new int[]{34947, 226, 237, 241, 220, 224, 241, 220, 225, 228}));
                sparseArray.put(13, decrypt_string.decrypt(new int[]{46273, 173, 174, 166, 158, 180, 177, 158, 178, 180, 162, 162}));
                sparseArray.put(14, decrypt_string.decrypt(new int[]{41923, 175, 172, 164, 156, 182, 179, 156, 165, 162, 170, 175}));
                sparseArray.put(15, decrypt_string.decrypt(new int[]{49081, 213, 214, 222, 230, 220, 212, 201, 205, 192}));
                sparseArray.put(200, decrypt_string.decrypt(new int[]{29631, 211, 208, 216, 224, 203, 210, 207}));
                sparseArray.put(16, decrypt_string.decrypt(new int[]{45435, 23, 20, 28, 36, 26, 25, 31, 36, 26, 23, 23}));
                sparseArray.put(22, decrypt_string.decrypt(new int[]{49472, 44, 47, 39, 31, 33, 34, 36, 31, 34, 53, 41, 44, 52, 41, 46}));
                sparseArray.put(23, decrypt_string.decrypt(new int[]{64487, 139, 136, 128, 184, 134, 133, 131, 184, 132, 146, 148, 147, 136, 138}));
                sparseArray.put(17, decrypt_string.decrypt(new int[]{54689, 205, 206, 198, 254, 205, 192, 211, 198, 196}));
                sparseArray.put(18, decrypt_string.decrypt(new int[]{49207, 91, 88, 80, 104, 66, 71, 104, 86, 91, 91}));
                sparseArray.put(19, decrypt_string.decrypt(new int[]{32151, 251, 248, 240, 200, 226, 231, 200, 245, 238, 227, 242, 228}));
                sparseArray.put(20, decrypt_string.decrypt(new int[]{2861, 65, 66, 74, 114, 88, 93, 114, 78, 95, 76, 94, 69}));
                sparseArray.put(21, decrypt_string.decrypt(new int[]{26069, 185, 186, 178, 138, 160, 165, 138, 182, 160, 166, 161, 186, 184}));
                sparseArray.put(24, decrypt_string.decrypt(new int[]{47809, 173, 174, 166, 158, 187, 168, 177, 177, 164, 165}));
                sparseArray.put(201, decrypt_string.decrypt(new int[]{40267, 39, 36, 44, 20, 46, 37, 40, 46, 47}));
                sparseArray.put(25, decrypt_string.decrypt(new int[]{46493, 241, 242, 250, 194, 239, 248, 243, 252, 240, 248, 249}));
                sparseArray.put(26, decrypt_string.decrypt(new int[]{16272, 252, 255, 247, 207, 227, 241, 246, 245, 207, 227, 251, 249, 224}));
            }
        }
    }

    /**
     * Queues task 751 on the tagged stats path to add i2 to code i. A zero i2 is only logged as a
     * warning and queues nothing, while a negative i2 is queued as given. Whether the code is
     * known is checked later, inside the worker.
     */
    public static void recordStateOrQueue(int i, int i2) {
        if (i2 == 0) {
            Logger2.warn(new StringBuilder(decrypt_string.decrypt(new int[]{32631, 54, 19, 19, 87, 4, 3, 22, 3, 87, 17, 24, 5, 87, 3, 14, 7, 18, 87})).append(i).append(decrypt_string.decrypt(new int[]{46750, 190, 233, 247, 234, 246, 190, 253, 241, 235, 240, 234, 190, 174, 191})).toString());
        } else {
            dispatchTask(CrashStateManager.getTaggedStatsPath(), new MessageTask(751, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}));
        }
    }

    /**
     * Returns null for a code with no entry name.
     */
    private static String getCodeName(int i) {
        initCodeNames();
        SparseArray<String> sparseArray = CODE_NAMES;
        synchronized (sparseArray) {
            return sparseArray.get(i);
        }
    }

    /**
     * Returns a copy taken under the lock, so callers can loop over it while other threads use the
     * shared map.
     */
    private static SparseArray<String> cloneCodeNames() {
        initCodeNames();
        SparseArray<String> sparseArray = CODE_NAMES;
        synchronized (sparseArray) {
            return sparseArray.clone();
        }
    }

    /**
     * Returns null when the file is missing or no buffer could be allocated, otherwise a buffer
     * that may be empty. Content comes from a single read call into a buffer of at most 1024
     * chars, so at most the buffer's length is taken from the file. A read error is logged and the
     * empty buffer is returned; other failures are rethrown unchanged.
     */
    private static StringBuffer readFile(File file) {
        StringBuffer stringBuffer = null;
        try {
            if (!file.exists()) {
                return null;
            }
            char[] allocCharBuffer = allocCharBuffer();
            if (allocCharBuffer == null) {
                Logger2.error(decrypt_string.decrypt(new int[]{54225, 178, 163, 176, 162, 185, 162, 181, 186}), decrypt_string.decrypt(new int[]{5089, 147, 132, 128, 133, 162, 147, 128, 146, 137, 178, 149, 128, 149, 165, 128, 149, 128, 193, 128, 141, 141, 142, 130, 193, 131, 148, 135, 135, 132, 147, 193, 135, 128, 136, 141, 132, 133, 192}), null);
                return null;
            }
            stringBuffer = new StringBuffer();
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(file);
                int read = fileReader.read(allocCharBuffer);
                // read returns -1 at end of stream, so only a positive count is appended.
                if (read > 0) {
                    stringBuffer.append(allocCharBuffer, 0, read);
                }
            } catch (Exception e) {
                FileUtil2.logException(e);
            } finally {
                FileUtil2.closeQuietly(fileReader);
            }
            return stringBuffer;
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Queues the startup counts once. It records code 2 or code 101 depending on which earlier
     * state CrashStateManager reports, followed by 42 or 43 respectively when a state marker
     * exists, then code 1 whenever either matched, and code 100 on every completed run. The flag
     * is checked before and again inside the lock, so calls after the first skip locking. If
     * ConfigReloader.shouldSkip says so, it returns with initialized still false.
     */
    public static void initOnce(boolean z) {
        if (!initialized) {
            synchronized (INIT_LOCK) {
                if (!initialized) {
                    if (ConfigReloader.shouldSkip(z, decrypt_string.decrypt(new int[]{5949, 94, 79, 92, 78, 85, 29, 89, 88, 73, 92, 84, 81}))) {
                        return;
                    }
                    boolean z2 = false;
                    if (CrashStateManager.isLastStatePrimary()) {
                        recordStateOrQueue(2, 1);
                        if (CrashStateManager.hasStateMarker()) {
                            recordStateOrQueue(42, 1);
                        }
                        z2 = true;
                    } else if (CrashStateManager.isLastStateSecondary()) {
                        recordStateOrQueue(101, 1);
                        if (CrashStateManager.hasStateMarker()) {
                            recordStateOrQueue(43, 1);
                        }
                        z2 = true;
                    }
                    if (z2) {
                        recordStateOrQueue(1, 1);
                    }
                    recordStateOrQueue(100, 1);
                    initialized = true;
                }
            }
        }
    }

    /**
     * Sets the record for str to i in place, treating the first occurrence of str anywhere in the
     * buffer as the record. When the name is found, the text from the name up to, but not
     * including, the next terminator is replaced, so the terminator is kept. With no terminator
     * after it, everything to the end is replaced. When the name is absent, a full record is
     * appended only for positive i, so writing zero for an absent name leaves the buffer
     * unchanged.
     */
    private static void updateCount(StringBuffer stringBuffer, String str, int i) {
        int indexOf = stringBuffer.indexOf(str);
        String decrypt = decrypt_string.decrypt(new int[]{65009, 204});
        String decrypt2 = decrypt_string.decrypt(new int[]{5710, 68});
        if (indexOf < 0) {
            if (i > 0) {
                stringBuffer.append(str);
                stringBuffer.append(decrypt);
                stringBuffer.append(i);
                stringBuffer.append(decrypt2);
                return;
            }
            return;
        }
        int indexOf2 = stringBuffer.indexOf(decrypt2, indexOf);
        int length = indexOf2 < 0 ? stringBuffer.length() : indexOf2;
        stringBuffer.replace(indexOf, length, str + decrypt + String.valueOf(i));
    }

    /**
     * Overwrites the whole file with the buffer, since FileWriter is opened without append.
     * Returns true only when the write call completed; IO errors are logged and return false, and
     * other Throwables are rethrown.
     */
    private static boolean writeFile(File file, StringBuffer stringBuffer) {
        try {
            FileWriter fileWriter = null;
            boolean z = false;
            try {
                fileWriter = new FileWriter(file);
                String content = stringBuffer.toString();
                fileWriter.write(content, 0, content.length());
                z = true;
            } catch (Exception e) {
                FileUtil2.logException(e);
            } finally {
                FileUtil2.closeQuietly(fileWriter);
            }
            return z;
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Queues task 754 on the target path str2 to add the map's counts to that file under header
     * str. An empty map returns silently; a blank header or target path is logged and nothing is
     * queued.
     */
    private static void queueMerge(String str, HashMap<String, Integer> hashMap, String str2) {
        if (hashMap.size() <= 0) {
            return;
        }
        if (FileUtil2.isBlank(str)) {
            Logger2.error(decrypt_string.decrypt(new int[]{55310, 109, 124, 111, 125, 102, 125, 106, 101}), decrypt_string.decrypt(new int[]{18060, 239, 237, 239, 228, 233, 222, 233, 252, 227, 254, 248, 233, 232, 223, 248, 237, 248, 255, 202, 227, 254, 207, 237, 224, 224, 238, 237, 239, 231, 182, 172, 252, 254, 227, 239, 233, 255, 255, 194, 237, 225, 233, 172, 229, 255, 172, 226, 249, 224, 224}), null);
        } else if (FileUtil2.isBlank(str2)) {
            Logger2.error(decrypt_string.decrypt(new int[]{55310, 109, 124, 111, 125, 102, 125, 106, 101}), decrypt_string.decrypt(new int[]{55489, 162, 160, 162, 169, 164, 147, 164, 177, 174, 179, 181, 164, 165, 146, 181, 160, 181, 178, 135, 174, 179, 130, 160, 173, 173, 163, 160, 162, 170, 251, 225, 162, 160, 173, 173, 163, 160, 162, 170, 130, 160, 162, 169, 164, 135, 168, 173, 164, 145, 160, 181, 169, 143, 160, 172, 164, 225, 168, 178, 225, 175, 180, 173, 173}), null);
        } else {
            dispatchTask(str2, new MessageTask(754, new Object[]{str, hashMap, str2}));
        }
    }

    /**
     * With z, queues processing of the shared stats file only and returns 1 or 0. Otherwise it
     * does the same for every file from listReportFiles and counts the calls that returned true,
     * giving 0 for a null listing.
     */
    public static int processFilesCount(boolean z) {
        int i = 0;
        if (z) {
            if (processFile(CrashStateManager.getSharedStatsPath())) {
                return 1;
            }
            return 0;
        }
        File[] listDataFiles = CrashStateManager.listReportFiles();
        if (listDataFiles != null) {
            int length = listDataFiles.length;
            int i2 = 0;
            while (i < length) {
                if (processFile(listDataFiles[i].getAbsolutePath())) {
                    i2++;
                }
                i++;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Worker for task 754: adds each positive map value to the matching record in file str2, so a
     * stored 5 plus a map value 2 gives 7. When the file is missing or blank, it is created with a
     * header built from str. The file is written only if some value was positive. All failures are
     * logged and swallowed, so dispatch returns true for this task regardless.
     */
    private static void saveMapEntries(String str, HashMap<String, Integer> hashMap, String str2) {
        try {
            CrashStateManager.ensureCrashDir();
        } catch (Throwable th) {
            FileUtil2.logException(th);
        }
        try {
            File file = new File(str2);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Throwable th3) {
                FileUtil2.logException(th3);
            }
            StringBuffer buffer = readFile(file);
            if (FileUtil2.isBlankBuffer(buffer)) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                buffer.append(decrypt_string.decrypt(new int[]{28940, 87})).append(str);
                buffer.append(decrypt_string.decrypt(new int[]{40885, 232, 191}));
            }
            boolean z = false;
            for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
                int intValue = entry.getValue().intValue();
                if (intValue > 0) {
                    String str3 = entry.getKey();
                    updateCount(buffer, str3, intValue + parseCount(buffer, str3));
                    z = true;
                }
            }
            if (z) {
                writeFile(file, buffer);
            }
        } catch (Throwable th2) {
            FileUtil2.logException(th2);
        }
    }

    /**
     * The result is whatever runWithFileLock returns for this path and task.
     */
    private static boolean dispatchTask(String str, MessageTask messageTask) {
        return CrashStateManager.runWithFileLock(FILE_LOCK, str, messageTask);
    }

    /**
     * Queues task 752 to flush one file unless ConfigReloader.shouldSkip rejects the call for the
     * given flag, in which case it returns false. Unlike processFile, it makes no blank-path or
     * existence check before queueing.
     */
    public static boolean processFileChecked(String str, boolean z) {
        if (ConfigReloader.shouldSkip(z, decrypt_string.decrypt(new int[]{3153, 50, 35, 48, 34, 57, 113, 53, 52, 37, 48, 56, 61, 113, 35, 52, 33, 62, 35, 37}))) {
            return false;
        }
        return dispatchTask(str, new MessageTask(752, new Object[]{str}));
    }

    /**
     * Queues a flush with flag false for each pending file and returns how many calls returned
     * true; a null listing gives 0.
     */
    public static int processAllFiles() {
        int i = 0;
        File[] pendingFiles = CrashStateManager.listPendingFiles();
        if (pendingFiles != null) {
            int length = pendingFiles.length;
            int i2 = 0;
            while (i < length) {
                if (processFileChecked(pendingFiles[i].getAbsolutePath(), false)) {
                    i2++;
                }
                i++;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Queues task 753; whether the file exists is checked only inside the worker.
     */
    public static boolean deleteFile(String str) {
        return dispatchTask(str, new MessageTask(753, new Object[]{str}));
    }

    // Runs the work behind a task code queued through dispatchTask.
    @SuppressWarnings("unchecked")
    public static boolean dispatch(int i, Object[] objArr) {
        boolean z;
        // Each case pulls its arguments out of objArr by position, so the array must match what
        // the queueing method built. That is (code, delta) for 751; a path for 752, 753, 755 and
        // 756; and (header, map, target path) for 754. Unknown codes return false.
        switch (i) {
            case 751:
                assert objArr != null;
                return addStatToFile(((Integer) objArr[0]).intValue(), ((Integer) objArr[1]).intValue());
            case 752:
                assert objArr != null;
                return flushStatsFile((String) objArr[0]);
            case 753: {
                assert objArr != null;
                String str = (String) objArr[0];
                File file = new File(str);
                // Returns true whenever the file existed, whatever delete itself returned.
                if (file.exists()) {
                    file.delete();
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            case 754:
                assert objArr != null;
                saveMapEntries((String) objArr[0], (HashMap<String, Integer>) objArr[1], (String) objArr[2]);
                return true;
            case 755:
                assert objArr != null;
                return dispatchStatsFile((String) objArr[0]);
            case 756: {
                assert objArr != null;
                String str2 = (String) objArr[0];
                File file2 = new File(str2);
                // Same rule as task 753: true whenever the file existed, regardless of delete's
                // result.
                if (file2.exists()) {
                    file2.delete();
                    z = true;
                } else {
                    z = false;
                }
                return z;
            }
            default:
                return false;
        }
    }

    /**
     * Mirrors processFilesCount but queues deletion (task 756) of the shared stats file or of each
     * report file, counting the calls that returned true.
     */
    public static int removeFilesCount(boolean z) {
        int i = 0;
        if (z) {
            if (deleteDataFile(CrashStateManager.getSharedStatsPath())) {
                return 1;
            }
            return 0;
        }
        File[] listDataFiles = CrashStateManager.listReportFiles();
        if (listDataFiles != null) {
            int length = listDataFiles.length;
            int i2 = 0;
            while (i < length) {
                if (deleteDataFile(listDataFiles[i].getAbsolutePath())) {
                    i2++;
                }
                i++;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Queues deletion of each pending file and counts the true results; a null listing gives 0.
     */
    public static int deleteAllFiles() {
        int i = 0;
        File[] pendingFiles = CrashStateManager.listPendingFiles();
        if (pendingFiles != null) {
            int length = pendingFiles.length;
            int i2 = 0;
            while (i < length) {
                if (deleteFile(pendingFiles[i].getAbsolutePath())) {
                    i2++;
                }
                i++;
            }
            i = i2;
        }
        return i;
    }

    /**
     * Acts only on code 700, running initOnce with flag false; scheduleCheck posts that same code.
     */
    public static void handleTask(int i) {
        if (i == 700) {
            initOnce(false);
        }
    }

    /**
     * Returns the count stored after the first occurrence of str, or 0 when str is absent. It
     * finds the separator after the name, steps one character past where it starts, and reads up
     * to the next terminator or the end of the buffer. With the separator at index 10 and the
     * terminator at 13, the text from 11 to 13 is parsed, so "42" gives 42. A missing separator
     * logs a warning and gives 0, non-numeric text logs and gives 0, and a negative value is
     * floored to 0.
     */
    private static int parseCount(StringBuffer stringBuffer, String str) {
        int i = 0;
        int indexOf = stringBuffer.indexOf(str);
        if (indexOf < 0) {
            return 0;
        }
        int length = str.length() + indexOf;
        int indexOf2 = stringBuffer.indexOf(decrypt_string.decrypt(new int[]{26396, 33}), length);
        if (indexOf2 < 0) {
            Logger2.warn(new StringBuilder().append(str).append(decrypt_string.decrypt(new int[]{30797, 109, 33, 36, 35, 40, 109, 35, 34, 57, 109, 46, 34, 35, 57, 44, 36, 35, 109, 106, 112, 106, 108})).toString());
            return 0;
        }
        indexOf2++;
        int indexOf3 = stringBuffer.indexOf(decrypt_string.decrypt(new int[]{16594, 216}), indexOf2);
        if (indexOf3 < 0) {
            indexOf3 = stringBuffer.length();
        }
        String substring = stringBuffer.substring(indexOf2, indexOf3);
        try {
            int parseInt = Integer.parseInt(substring);
            if (parseInt < 0) {
                parseInt = 0;
            }
            i = parseInt;
        } catch (NumberFormatException e) {
            FileUtil2.logException(e);
        }
        return i;
    }

    /**
     * Returns the text between the header's start marker and the next end marker. A null buffer
     * gives null, and so do a missing start marker, a missing end marker or an empty name, each of
     * these three with a logged error. The search for the end begins one character past the start
     * marker's position.
     */
    private static String parseHeader(StringBuffer stringBuffer) {
        if (stringBuffer == null) {
            return null;
        }
        String decrypt = decrypt_string.decrypt(new int[]{45449, 210});
        int indexOf = stringBuffer.indexOf(decrypt);
        String decrypt2 = decrypt_string.decrypt(new int[]{12068, 71, 86, 69, 87, 76, 87, 64, 79});
        if (indexOf < 0) {
            Logger2.error(decrypt2, decrypt_string.decrypt(new int[]{58839, 176, 178, 163, 135, 165, 184, 180, 178, 164, 164, 153, 182, 186, 178, 237, 247, 148, 182, 185, 247, 185, 184, 163, 247, 177, 184, 162, 185, 179, 247, 167, 165, 184, 180, 178, 164, 164, 247, 185, 182, 186, 178, 247, 164, 163, 182, 165, 163, 246}), null);
            return null;
        }
        indexOf++;
        int indexOf2 = stringBuffer.indexOf(decrypt_string.decrypt(new int[]{44650, 55}), indexOf);
        if (indexOf2 < 0) {
            Logger2.error(decrypt2, decrypt_string.decrypt(new int[]{64004, 99, 97, 112, 84, 118, 107, 103, 97, 119, 119, 74, 101, 105, 97, 62, 36, 71, 101, 106, 36, 106, 107, 112, 36, 98, 107, 113, 106, 96, 36, 116, 118, 107, 103, 97, 119, 119, 36, 106, 101, 105, 97, 36, 97, 106, 96, 37}), null);
            return null;
        }
        decrypt = stringBuffer.substring(indexOf, indexOf2);
        if (decrypt.length() > 0) {
            return decrypt;
        }
        Logger2.error(decrypt2, decrypt_string.decrypt(new int[]{47020, 203, 201, 216, 252, 222, 195, 207, 201, 223, 223, 226, 205, 193, 201, 150, 140, 220, 222, 195, 207, 201, 223, 223, 140, 194, 205, 193, 201, 140, 197, 223, 140, 201, 193, 220, 216, 213}), null);
        return null;
    }

    /**
     * Worker for task 752: for each known code with a positive count, it passes the count to
     * ConfigReloader.addStat under the file's header, collects it in a map and zeroes the record.
     * When anything was taken, the finally block writes the zeroed file and queues the collected
     * counts through queueMerge into the file that convertFileName derives from this path. Returns
     * true whenever a header was found, even if no count was positive, and false for a blank file
     * or missing header.
     */
    private static boolean flushStatsFile(String str) {
        try {
            File file = new File(str);
            StringBuffer buffer = readFile(file);
            if (FileUtil2.isBlankBuffer(buffer)) {
                return false;
            }
            String header = parseHeader(buffer);
            if (header == null || header.length() <= 0) {
                Logger2.error(decrypt_string.decrypt(new int[]{38910, 157, 140, 159, 141, 150, 141, 154, 149}), decrypt_string.decrypt(new int[]{62245, 87, 64, 85, 74, 87, 81, 102, 87, 68, 86, 77, 118, 81, 68, 81, 108, 72, 85, 73, 31, 5, 85, 87, 74, 70, 64, 86, 86, 5, 75, 68, 72, 64, 5, 76, 86, 5, 76, 75, 83, 68, 73, 76, 65}), null);
                return false;
            }
            SparseArray<String> codeNames = cloneCodeNames();
            boolean changed = false;
            HashMap<String, Integer> hashMap = new HashMap<>();
            StringBuffer stringBuffer = null;
            boolean verbose = CrashConfig.isDebug();
            if (verbose) {
                stringBuffer = new StringBuffer();
                stringBuffer.append(decrypt_string.decrypt(new int[]{44036, 118, 97, 116, 107, 118, 112, 71, 118, 101, 119, 108, 87, 112, 101, 112, 77, 105, 116, 104, 62, 36, 116, 118, 107, 103, 97, 119, 119, 74, 101, 105, 97, 62, 36}));
                stringBuffer.append(header + decrypt_string.decrypt(new int[]{48641, 11}));
            }
            try {
                for (int i = 0; i != codeNames.size(); i++) {
                    int keyAt = codeNames.keyAt(i);
                    String str2 = codeNames.get(keyAt);
                    int parseCount = parseCount(buffer, str2);
                    if (parseCount > 0) {
                        if (verbose) {
                            stringBuffer.append(decrypt_string.decrypt(new int[]{22320, 94, 81, 93, 85, 10, 16}));
                            stringBuffer.append(str2);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{15874, 46, 34, 105, 103, 123, 56, 34}));
                            stringBuffer.append(keyAt);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{17594, 150, 154, 217, 213, 207, 212, 206, 128, 154}));
                            stringBuffer.append(parseCount);
                            stringBuffer.append(decrypt_string.decrypt(new int[]{48641, 11}));
                        }
                        ConfigReloader.addStat(header, keyAt, parseCount);
                        hashMap.put(str2, Integer.valueOf(parseCount));
                        updateCount(buffer, str2, 0);
                        changed = true;
                    }
                }
                if (verbose) {
                    Logger2.debug(stringBuffer.toString());
                }
            } finally {
                // Counts already reported are written back and merged even if a later step fails.
                if (changed) {
                    writeFile(file, buffer);
                    if (hashMap.size() > 0) {
                        queueMerge(header, hashMap, CrashStateManager.convertFileName(str));
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Lets a checked Throwable leave a method that does not declare it. The cast to T is unchecked
     * and erased, so the original object is thrown as is. The RuntimeException return type lets
     * callers write throw rethrow(th) to end a path, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Posts task code 700 through ThreadDispatcher.postDelayed with a 3000 ms delay.
     */
    public static void scheduleCheck() {
        ThreadDispatcher.postDelayed(1, new MessageTask(700), 3000L);
    }

    /**
     * Tries a 1024-char array and, if that allocation throws, halves the size and tries again
     * while the size stays at least 512. If 1024 fails, 512 is tried; if 512 also fails, the size
     * drops to 256, which is below 512, so null is returned. There are at most two attempts.
     */
    private static char[] allocCharBuffer() {
        int i = 1024;
        char[] cArr = null;
        while (cArr == null) {
            try {
                if (i <= 0) {
                    return cArr;
                }
                cArr = new char[i];
            } catch (Throwable th) {
                i /= 2;
                if (i < 512) {
                    return cArr;
                }
            }
        }
        return cArr;
    }

    /**
     * Does nothing when stat reporting is disabled or in an isolated process. Otherwise it makes
     * sure the environment is set up and the config is loaded. In the main process only, it then
     * queues the startup counts, flushes the tagged stats file and saves the config, in that
     * order.
     */
    public static void runPendingChecks(boolean z) {
        if (!CrashConfig.isEnableStatReport()) {
            return;
        }
        if (!CrashStateManager.isIsolatedProcess()) {
            CrashEnvironment.ensureInitialized();
            if (!ConfigReloader.isLoaded()) {
                ConfigReloader.load(z);
            }
            if (CrashStateManager.isMainProcess()) {
                initOnce(z);
                processFileChecked(CrashStateManager.getTaggedStatsPath(), z);
                ConfigReloader.save(z);
            }
        }
    }
}
