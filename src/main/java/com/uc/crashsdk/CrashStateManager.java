/*
 * Tracks how this process's previous run ended and records the current run state for crash
 * reporting. On first query it reads a small state file and up to three marker files from the
 * tag-files directory, then deletes the markers and writes the current state (exit,
 * foreground-active or other) through the native bridge or a RandomAccessFile. Foreground changes
 * reach setForeground from lifecycle callbacks or from a reflective activity scan run as task 100.
 * Each change reloads state, clears markers and schedules a state write on the dispatcher. Values
 * are mirrored into native code only while nativeReady is set.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.common.decrypt_string;
import com.uc.crashsdk.crypto.FileUtil2;
import com.uc.crashsdk.crypto.Logger2;
import com.uc.crashsdk.crypto.MessageTask;
import com.uc.crashsdk.crypto.ThreadDispatcher;
import com.uc.crashsdk.util.StatsReporter;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class CrashStateManager {
    /**
     * Results filled in by loadLastState: whether the saved state matched the first or second
     * recognised value, whether the run looked abnormal, and which of the three markers existed at
     * load time.
     */
    private static boolean lastStatePrimary;
    private static boolean lastStateSecondary;
    private static boolean lastRunAbnormal;
    private static boolean primaryMarkerExisted;
    private static boolean secondaryMarkerExisted;
    private static boolean stateMarkerExisted;
    private static String processTag;
    /**
     * Bitmask tested by hasCrashType and pushed to native code by syncCrashTypeMask.
     */
    private static int crashTypeMask;
    /**
     * Cache for hasStateMarker; once checked, the presence answer is never refreshed for this
     * process.
     */
    private static boolean stateMarkerChecked;
    private static boolean stateMarkerPresent;
    private static boolean nativeOptionEnabled = true;
    /**
     * Kept open across writes on the Java path so each state write only rewrites offset 0; closed
     * and nulled as soon as a write goes through the native path.
     */
    private static RandomAccessFile stateRandomFile;
    /**
     * Set by task 101 when the state file is gone; it forces writeState to reopen or recreate the
     * file and stops setForeground from scheduling its own write.
     */
    private static boolean stateFileMissing;
    /**
     * Last state string written; clearMarkersAndUpdateState writes synchronously only when the new
     * state differs from this.
     */
    private static String lastStateName;
    /**
     * Marks that a write was deferred; task 101 writes when this is set even if the state file
     * exists.
     */
    private static boolean pendingStateDirty;
    /**
     * Non-null while writeState is running; volatile because scheduleStateWrite and
     * clearMarkersAndUpdateState read it without holding stateWriteLock.
     */
    private static volatile Object[] pendingStateInfo;
    public static boolean statusFlag;
    public static boolean modeFlag;
    public static boolean optionFlag;
    public static boolean nativeReady;
    public static boolean checkFlag;
    public static boolean enabledFlag = true;
    public static boolean extraFlag;
    private static String stateFilePath;
    private static String crashMarkerPath;
    private static String secondaryMarkerPath;
    private static String stateMarkerPath;
    private static String taggedStatePath;
    private static String taggedStatsPath;
    private static String restartTimePath;
    private static String sharedStatePath;
    private static String sharedStatsPath;
    private static String sharedInfoPath;
    private static String sharedLogPath;
    private static String sharedDataPath;
    private static String taggedInfoPath;
    private static String taggedLogPath;
    /**
     * True between enterExitState and the next switch to foreground; while set, createStateInfo
     * reports the exit state and setForeground stops before reloading or writing state.
     */
    private static boolean inExitState;
    /**
     * Once set by clearCrashFiles, loadLastState returns at once, so the reset last-run flags stay
     * false.
     */
    private static boolean crashFilesCleared;
    /**
     * Volatile so the unsynchronised first check in loadLastState sees a load finished by another
     * thread.
     */
    private static volatile boolean stateLoaded;
    public static final Object sharedLock = new Object();
    private static final Object stateLoadLock = new Object();
    private static final Object stateWriteLock = new Object();
    /**
     * One shared task instance so scheduleStateWrite can ask the dispatcher whether it is already
     * queued and cancel it.
     */
    private static Runnable stateWriteTask = new MessageTask(101);
    /**
     * Makes the marker deletion in clearMarkersAndUpdateState happen at most once per process.
     */
    private static boolean markersCleared = false;
    /**
     * Highest sequence written so far; writeState drops any state carrying a lower sequence.
     */
    private static long lastWrittenSequence = 0L;
    private static final Object stateCounterLock = new Object();
    /**
     * Incremented under stateCounterLock on every createStateInfo call, including calls whose
     * result is only compared and thrown away.
     */
    private static long stateCounter = 0L;
    private static boolean wasEverForeground = false;
    private static boolean foreground = false;
    private static boolean firstForegroundHandled = false;
    private static long lastForegroundChangeTime = 0L;
    /**
     * Weak keys let finished activities be collected; task 100 writes it while synchronised on the
     * map itself.
     */
    private static final WeakHashMap<Activity, Integer> activityStates = new WeakHashMap<>();
    private static boolean ready = false;
    private static String targetRecord = null;
    private static boolean mainProcessChecked = false;
    private static boolean mainProcess = false;
    private static boolean nativeFlagEnabled = false;
    private static boolean isolatedProcess = false;
    private static boolean isolatedChecked = false;
    private static final Object isolatedLock = new Object();
    /**
     * Built once by preparePendingIntent and reused by scheduleRestart; stays null if building it
     * failed.
     */
    private static PendingIntent pendingIntent = null;

    /**
     * Calls hasProcessHint, which reads a file on every call, whenever the process is not in the
     * foreground.
     */
    public static boolean isForegroundOrNoHint() {
        return foreground || !hasProcessHint();
    }

    public static boolean isForegroundActive() {
        return foreground && !inExitState;
    }

    /**
     * Queues task 100 on dispatcher 2; handleTask runs the reflective activity scan there.
     */
    public static void postActivityScan() {
        ThreadDispatcher.post(2, new MessageTask(100));
    }

    /**
     * A null record is never pushed, and a record set before native code is ready is only pushed
     * if this is called again later.
     */
    public static void syncTargetRecord() {
        if (nativeReady) {
            String record = targetRecord;
            if (record != null) {
                JNIBridge.set(129, record);
            }
        }
    }

    /**
     * Returns a fixed fallback string while no record has been set.
     */
    public static String getTargetRecord() {
        String record = targetRecord;
        return record == null ? decrypt_string.decrypt(new int[]{34684}) : record;
    }

    /**
     * Computed once; the native key 2 is set only if native code was ready at that first call, and
     * a blank main process name always yields false.
     */
    public static boolean isMainProcess() {
        if (!mainProcessChecked) {
            if (!FileUtil2.isBlank(AppState.mainProcessName) && AppState.mainProcessName.equals(CrashCore.getProcessName())) {
                mainProcess = true;
                if (nativeReady) {
                    JNIBridge.set(2, true);
                }
            }
            mainProcessChecked = true;
        }
        return mainProcess;
    }

    public static void enableNativeFlag() {
        nativeFlagEnabled = true;
        if (nativeReady) {
            JNIBridge.set(34, true);
        }
    }

    public static boolean isNativeFlagEnabled() {
        return nativeFlagEnabled;
    }

    /**
     * Maps the previous run to a code. The second state takes priority over the first. Second
     * state gives 3 when abnormal and 6 when not; first state gives 2 or 5; neither gives 4 or 1.
     * Abnormal with neither state happens when a marker file existed but the state file held
     * something else.
     */
    public static int getLastExitType() {
        boolean abnormal = isLastRunAbnormal();
        if (isLastStateSecondary()) {
            if (abnormal) {
                return 3;
            }
            return 6;
        }
        if (isLastStatePrimary()) {
            if (abnormal) {
                return 2;
            }
            return 5;
        }
        if (abnormal) {
            return 4;
        }
        return 1;
    }

    /**
     * Checks markers in priority order: primary, then secondary, then state marker. Second state
     * gives 12, 14, 16, or 98 with no marker. First state gives 11, 13, 15 or 97. Neither state
     * gives 1. The state-marker flag is only set when no marker file existed.
     */
    public static int getLastCrashType() {
        boolean primaryMarker = hadPrimaryMarker();
        boolean secondaryMarker = hadSecondaryMarker();
        boolean stateMarker = isStateMarkerFound();
        if (isLastStateSecondary()) {
            if (primaryMarker) {
                return 12;
            }
            if (secondaryMarker) {
                return 14;
            }
            if (stateMarker) {
                return 16;
            }
            return 98;
        }
        if (isLastStatePrimary()) {
            if (primaryMarker) {
                return 11;
            }
            if (secondaryMarker) {
                return 13;
            }
            if (stateMarker) {
                return 15;
            }
            return 97;
        }
        return 1;
    }

    /**
     * Pushes both the mask and the native option together, so it must be called again after
     * nativeReady becomes true for earlier values to reach native code.
     */
    public static void syncCrashTypeMask() {
        if (nativeReady) {
            JNIBridge.nativeSet(27, crashTypeMask, decrypt_string.decrypt(new int[]{5956, 117, 118}), null);
            JNIBridge.set(30, nativeOptionEnabled);
        }
    }

    /**
     * Double-checked under isolatedLock so the reflective check in checkIsolatedProcess runs once.
     */
    public static boolean isIsolatedProcess() {
        if (!isolatedChecked) {
            synchronized (isolatedLock) {
                if (!isolatedChecked) {
                    isolatedProcess = checkIsolatedProcess();
                    isolatedChecked = true;
                }
            }
        }
        return isolatedProcess;
    }

    /**
     * Skipped for restricted or isolated processes, when an intent already exists, or when the
     * restart interval is negative. If the package has no launch intent, addFlags throws, the
     * error is logged, and pendingIntent stays null.
     */
    public static void preparePendingIntent() {
        if (!CrashCore.isRestricted() && !isIsolatedProcess()) {
            if (pendingIntent != null) {
                return;
            }
            if (CrashConfig.getCrashRestartInterval() < 0) {
                return;
            }
            try {
                Context context = FileUtil2.getContext();
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName());
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
            } catch (Throwable t) {
                FileUtil2.logException(t);
            }
        }
    }

    /**
     * Returns false without an alarm when preparePendingIntent never produced an intent, or when
     * any lookup or alarm call throws.
     */
    public static boolean scheduleRestart() {
        if (pendingIntent == null) {
            Logger2.warn(decrypt_string.decrypt(new int[]{17823, 205, 250, 236, 235, 254, 237, 235, 191, 246, 241, 235,
                    250, 241, 235, 191, 246, 236, 191, 241, 234, 243, 243, 190}));
            return false;
        }
        String message = decrypt_string.decrypt(new int[]{52466, 128, 151, 129, 134, 147, 128, 134, 155, 156, 149, 210,
                220, 220, 220});
        String logTag = decrypt_string.decrypt(new int[]{59308, 207, 222, 205, 223, 196, 223, 200, 199});
        Context context;
        try {
            Logger2.info(logTag, message);
            context = FileUtil2.getContext();
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return false;
        }
        String serviceName = decrypt_string.decrypt(new int[]{8312, 25, 20, 25, 10, 21});
        try {
            // Relaunch the app shortly after this process goes away.
            ((AlarmManager) context.getSystemService(serviceName)).set(1, System.currentTimeMillis() + 200L,
                    pendingIntent);
            return true;
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return false;
        }
    }

    /**
     * Always returns true.
     */
    public static boolean markReady() {
        ready = true;
        return true;
    }

    public static WeakHashMap<Activity, Integer> getActivityStates() {
        return activityStates;
    }

    /**
     * Built lazily and cached: the path depends on getTag and getTagFilesPath as they were at the
     * first call, so later changes to either are not reflected.
     */
    private static String getStateFilePath() {
        if (stateFilePath == null) {
            stateFilePath = getTaggedPath(decrypt_string.decrypt(new int[]{46662, 53, 53}));
        }
        return stateFilePath;
    }

    private static String getSecondaryMarkerPath() {
        if (secondaryMarkerPath == null) {
            secondaryMarkerPath = getTaggedPath(decrypt_string.decrypt(new int[]{7710, 125, 106, 112}));
        }
        return secondaryMarkerPath;
    }

    private static String getStateMarkerPath() {
        if (stateMarkerPath == null) {
            stateMarkerPath = getTaggedPath(decrypt_string.decrypt(new int[]{32060, 95, 72, 93}));
        }
        return stateMarkerPath;
    }

    /**
     * Double-checked under stateLoadLock, and skipped entirely once clearCrashFiles has run. The
     * state file is read before the markers are deleted, so the previous run's values are captured
     * first.
     */
    private static void loadLastState() {
        if (!stateLoaded && !crashFilesCleared) {
            synchronized (stateLoadLock) {
                if (!stateLoaded) {
                    ensureDirectory(CrashConfig.getTagFilesPath());
                    String lastState = readLastState();
                    File primaryMarker = new File(getCrashMarkerPath());
                    File secondaryMarker = new File(getSecondaryMarkerPath());
                    // Only an exact match counts; an empty, missing or longer state string leaves
                    // both flags false.
                    lastStatePrimary = decrypt_string.decrypt(new int[]{27252, 18}).equals(lastState);
                    lastStateSecondary = decrypt_string.decrypt(new int[]{6355, 177}).equals(lastState);
                    primaryMarkerExisted = primaryMarker.exists();
                    secondaryMarkerExisted = secondaryMarker.exists();
                    lastRunAbnormal = primaryMarkerExisted || secondaryMarkerExisted;
                    // The state marker is consulted only when neither marker file existed and the
                    // saved state was one of the two recognised values. Otherwise
                    // stateMarkerExisted stays false.
                    if (!lastRunAbnormal && (lastStatePrimary || lastStateSecondary)) {
                        lastRunAbnormal = stateMarkerExisted = hasStateMarker();
                    }
                    try {
                        // Markers are cleared and the current state written only if the process
                        // was ever foreground or shows no process hint. Otherwise they stay until
                        // setForeground runs. stateLoaded is set even if this step throws.
                        if (wasForegroundOrNoHint()) {
                            clearMarkersAndUpdateState();
                        }
                    } catch (Throwable t) {
                        FileUtil2.logException(t);
                    }
                    stateLoaded = true;
                }
            }
        }
    }

    /**
     * Each of these accessors triggers the one-time load before returning its flag.
     */
    private static boolean isLastRunAbnormal() {
        loadLastState();
        return lastRunAbnormal;
    }

    private static boolean hadPrimaryMarker() {
        loadLastState();
        return primaryMarkerExisted;
    }

    private static boolean hadSecondaryMarker() {
        loadLastState();
        return secondaryMarkerExisted;
    }

    private static boolean isStateMarkerFound() {
        loadLastState();
        return stateMarkerExisted;
    }

    private static void syncExitState() {
        if (nativeReady) {
            JNIBridge.set(26, inExitState);
        }
    }

    /**
     * Each deletion is tried on its own, so one failure does not stop the others. When native code
     * is ready, command 16 replaces deleting the state-marker file.
     */
    private static void clearMarkersAndUpdateState() {
        if (!markersCleared) {
            markersCleared = true;
            try {
                new File(getCrashMarkerPath()).delete();
            } catch (Throwable t) {
                FileUtil2.logException(t);
            }
            try {
                new File(getSecondaryMarkerPath()).delete();
            } catch (Throwable t) {
                FileUtil2.logException(t);
            }
            try {
                if (nativeReady) {
                    JNIBridge.cmd(16);
                } else {
                    new File(getStateMarkerPath()).delete();
                }
            } catch (Throwable t) {
                FileUtil2.logException(t);
            }
        }
        // A fresh sequence is taken here. The state is written at once only if it differs from the
        // last written state and no write is in progress. Otherwise the work is flagged dirty and
        // left to task 101. Example: two foreground calls in a row give the same state, so the
        // second is deferred.
        Object[] stateInfo = createStateInfo();
        if (!stateInfo[0].equals(lastStateName) && pendingStateInfo == null) {
            writeState(stateInfo);
            return;
        }
        pendingStateDirty = true;
        scheduleStateWrite();
    }

    /**
     * Cached after the first call; a blank process name gets a fixed tag. Names over 48 characters
     * keep their first 48, and the cut count is appended: a 52-character name ends with "4".
     */
    public static String getTag() {
        String tag = processTag;
        if (tag != null) {
            return tag;
        }
        String processName = CrashCore.getProcessName();
        if (FileUtil2.isBlank(processName)) {
            processTag = decrypt_string.decrypt(new int[]{20002, 110, 110, 119, 108});
        } else {
            int truncated = 0;
            if (processName.length() > 48) {
                truncated = processName.length() - 48;
                processName = processName.substring(0, 48);
            }
            StringBuilder builder = new StringBuilder();
            // getBytes uses the platform default charset, so a non-ASCII character can give
            // several bytes. These are negative as Java bytes, so each becomes '2'. The 48 limit
            // counts chars, not bytes.
            byte[] bytes = processName.getBytes();
            // Encode the process name backwards: '.' -> '0', ':' -> '1', letters upper-cased, digits kept, others '2'.
            for (int i = bytes.length - 1; i >= 0; i--) {
                int ch = bytes[i];
                if (ch == 46) {
                    builder.append('0');
                } else if (ch == 58) {
                    builder.append('1');
                } else if (ch >= 97 && ch <= 122) {
                    // Adding 65 and then subtracting 97 shifts a lower-case letter down by 32 to
                    // its upper-case form.
                    ch += 65;
                    builder.append((char) (ch - 97));
                } else if (ch >= 65 && ch <= 90) {
                    builder.append((char) ch);
                } else if (ch >= 48 && ch <= 57) {
                    builder.append((char) ch);
                } else {
                    builder.append('2');
                }
            }
            if (truncated > 0) {
                builder.append(String.valueOf(truncated));
            }
            processTag = builder.toString();
        }
        return processTag;
    }

    /**
     * Queues task 101 if it is not already queued. If it is queued and no write is running, or the
     * running write's state differs from a freshly built one, the task is cancelled and reposted,
     * which pushes the write back.
     */
    private static void scheduleStateWrite() {
        if (!ThreadDispatcher.isPending(stateWriteTask)) {
            ThreadDispatcher.post(1, stateWriteTask);
            return;
        }
        Object[] pending = pendingStateInfo;
        if (pending == null || !createStateInfo()[0].equals(pending[0])) {
            ThreadDispatcher.cancel(stateWriteTask);
            ThreadDispatcher.post(1, stateWriteTask);
        }
    }

    /**
     * The exit state takes priority over foreground. The later branches read the counter field
     * rather than the local, which is the same value because the lock is still held.
     */
    private static Object[] createStateInfo() {
        synchronized (stateCounterLock) {
            long sequence = stateCounter += 1L;
            if (inExitState) {
                return new Object[]{decrypt_string.decrypt(new int[]{25516, 201}), sequence};
            }
            if (isForegroundActive()) {
                return new Object[]{decrypt_string.decrypt(new int[]{22251, 141}), stateCounter};
            }
            return new Object[]{decrypt_string.decrypt(new int[]{20490, 104}), stateCounter};
        }
    }

    /**
     * First reads one named field of the Application and a second named field of that holder. If
     * either is missing, it loads a named class and invokes a named static method. Any reflective
     * failure is logged and yields null.
     */
    private static Object findActivityHost() {
        Object holder = getFieldValue((Application) FileUtil2.getContext(), Application.class,
                decrypt_string.decrypt(new int[]{22191, 194, 227, 192, 206, 203, 202, 203, 238, 223, 196}));
        if (holder != null) {
            Object host = getFieldValue(holder, null,
                    decrypt_string.decrypt(new int[]{19544, 53, 25, 59, 44, 49, 46, 49, 44, 33, 12, 48, 42, 61, 57, 60}));
            if (host != null) {
                return host;
            }
        }
        String className = decrypt_string.decrypt(new int[]{61288, 9, 6, 12, 26, 7, 1, 12, 70, 9, 24, 24, 70, 41, 11,
                28, 1, 30, 1, 28, 17, 60, 0, 26, 13, 9, 12});
        Class<?> hostClass;
        try {
            hostClass = Class.forName(className);
            if (hostClass == null) {
                return null;
            }
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return null;
        }
        String methodName = decrypt_string.decrypt(new int[]{29231, 76, 90, 93, 93, 74, 65, 91, 110, 76, 91, 70, 89, 70,
                91, 86, 123, 71, 93, 74, 78, 75});
        try {
            Method method = hostClass.getDeclaredMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(null);
            }
            return null;
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return null;
        }
    }

    /**
     * Reads a fixed file with a limit of 512 and returns true only if it contains either of two
     * fixed substrings. An unreadable or blank file gives false.
     */
    private static boolean hasProcessHint() {
        String content = FileUtil2.readFileLimited(new File(decrypt_string.decrypt(new int[]{20491, 36, 123, 121, 100, 104, 36,
                120, 110, 103, 109, 36, 104, 108, 121, 100, 126, 123})), 512, false);
        if (FileUtil2.isBlank(content)) {
            return false;
        }
        return content.contains(decrypt_string.decrypt(new int[]{32128, 175, 226, 231, 223, 238, 239, 238, 223, 233,
                238, 244, 229, 242, 225, 227, 244, 233, 246, 229})) || content.contains(decrypt_string.decrypt(
                new int[]{58362, 213, 152, 155, 153, 145, 157, 136, 149, 143, 148, 158}));
    }

    /**
     * Prefers a reflective static method on android.os.Process and uses its result only when it is
     * a Boolean; otherwise falls back to the uid range check.
     */
    private static boolean checkIsolatedProcess() {
        String methodName = decrypt_string.decrypt(new int[]{45805, 132, 158, 164, 158, 130, 129, 140, 153, 136, 137});
        try {
            Method method = android.os.Process.class.getDeclaredMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                Object result = method.invoke(null);
                if (result != null && result instanceof Boolean) {
                    return (Boolean) result;
                }
            }
        } catch (Throwable t) {
            FileUtil2.logException(t);
        }
        // Isolated processes run with app ids 99000..99999.
        int appId = android.os.Process.myUid() % 100000;
        return appId >= 99000 && appId <= 99999;
    }

    public static String getCrashMarkerPath() {
        if (crashMarkerPath == null) {
            crashMarkerPath = getTaggedPath(decrypt_string.decrypt(new int[]{38253, 14, 25, 7}));
        }
        return crashMarkerPath;
    }

    public static String setTargetRecord(String record) {
        targetRecord = record;
        return record;
    }

    /**
     * Joins tag directory, process tag, a fixed separator and the name with no path separator
     * added. The ending of getTagFilesPath therefore decides where the directory boundary falls.
     */
    private static String getTaggedPath(String name) {
        return CrashConfig.getTagFilesPath() + getTag() + decrypt_string.decrypt(new int[]{52809, 103}) + name;
    }

    /**
     * Matches against the whole path's ending. Returns null when the directory cannot be listed
     * and an empty array when nothing matches. The assert only acts with assertions enabled.
     */
    private static File[] listFilesWithSuffix(String suffix) {
        assert suffix.length() > 0;
        File[] files = new File(CrashConfig.getTagFilesPath()).listFiles();
        if (files != null) {
            ArrayList<File> list = new ArrayList<>();
            for (File file : files) {
                if (file.getPath().endsWith(suffix)) {
                    list.add(file);
                }
            }
            return list.toArray(new File[list.size()]);
        }
        return null;
    }

    public static File[] listPendingFiles() {
        return listFilesWithSuffix(decrypt_string.decrypt(new int[]{27005, 83, 14, 9, 30, 31}));
    }

    public static String getTaggedInfoPath() {
        if (taggedInfoPath == null) {
            taggedInfoPath = getTaggedPath(decrypt_string.decrypt(new int[]{13410, 0, 3, 22, 11}));
        }
        return taggedInfoPath;
    }

    public static String getTaggedLogPath() {
        if (taggedLogPath == null) {
            taggedLogPath = getTaggedPath(decrypt_string.decrypt(new int[]{30137, 209, 221, 203}));
        }
        return taggedLogPath;
    }

    /**
     * Unlike the tagged paths, these shared names have no process tag, so all processes of the app
     * use the same files.
     */
    public static String getSharedStatePath() {
        if (sharedStatePath == null) {
            sharedStatePath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{42941, 200, 205});
        }
        return sharedStatePath;
    }

    public static String getSharedStatsPath() {
        if (sharedStatsPath == null) {
            sharedStatsPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{6979, 34, 54, 55, 43, 54});
        }
        return sharedStatsPath;
    }

    public static String getSharedInfoPath() {
        if (sharedInfoPath == null) {
            sharedInfoPath = CrashConfig.getTagFilesPath()
                    + decrypt_string.decrypt(new int[]{40443, 136, 143, 154, 143, 142});
        }
        return sharedInfoPath;
    }

    public static String getSharedLogPath() {
        if (sharedLogPath == null) {
            sharedLogPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{2868, 68, 91, 88, 93});
        }
        return sharedLogPath;
    }

    public static String getSharedDataPath() {
        if (sharedDataPath == null) {
            sharedDataPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{47015, 209, 194, 213});
        }
        return sharedDataPath;
    }

    /**
     * Not cached, so the path is rebuilt on every call.
     */
    public static String getSharedExtraPath() {
        return CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{29630, 220, 200, 203});
    }

    public static String getSharedConfigPath() {
        return CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{39515, 61, 63, 40});
    }

    /**
     * Reads the per-process state file with a limit of 8 through FileUtil2.readFileLimited.
     */
    public static String readLastState() {
        String path = getStateFilePath();
        return FileUtil2.readFileLimited(new File(path), 8, false);
    }

    public static boolean isCrashFilesCleared() {
        return crashFilesCleared;
    }

    /**
     * With native code ready, command 15 returning 1 means present; otherwise the state-marker
     * file's existence decides. Either way the answer is cached.
     */
    public static boolean hasStateMarker() {
        if (!stateMarkerChecked) {
            if (nativeReady) {
                stateMarkerPresent = JNIBridge.cmd(15) == 1L;
            } else {
                stateMarkerPresent = new File(getStateMarkerPath()).exists();
            }
            stateMarkerChecked = true;
        }
        return stateMarkerPresent;
    }

    public static boolean isLastStatePrimary() {
        loadLastState();
        return lastStatePrimary;
    }

    public static boolean isLastStateSecondary() {
        loadLastState();
        return lastStateSecondary;
    }

    public static boolean isInExitState() {
        return inExitState;
    }

    /**
     * Sets crashFilesCleared first, so loadLastState never runs afterwards, and resets every
     * last-run flag to false. It deletes each entry matching a suffix or an exact name, then
     * writes the current state.
     */
    public static void clearCrashFiles() {
        ensureDirectory(CrashConfig.getTagFilesPath());
        crashFilesCleared = true;
        lastStatePrimary = false;
        lastStateSecondary = false;
        lastRunAbnormal = false;
        primaryMarkerExisted = false;
        secondaryMarkerExisted = false;
        stateMarkerExisted = false;
        String[] suffixes = {decrypt_string.decrypt(new int[]{30459, 213, 136, 143}),
                decrypt_string.decrypt(new int[]{33310, 48, 105, 127}),
                decrypt_string.decrypt(new int[]{44770, 204, 129, 131, 142, 142, 128, 131, 129, 137}),
                decrypt_string.decrypt(new int[]{18058, 164, 233, 254, 228}),
                decrypt_string.decrypt(new int[]{29578, 164, 233, 254, 224}),
                decrypt_string.decrypt(new int[]{40745, 7, 74, 93, 72}),
                decrypt_string.decrypt(new int[]{45963, 165, 248, 226, 236, 229, 234, 231})};
        String[] names = {decrypt_string.decrypt(new int[]{24783, 186, 191}),
                decrypt_string.decrypt(new int[]{5891, 98, 118, 119, 107, 118}),
                decrypt_string.decrypt(new int[]{26255, 252, 251, 238, 251, 250}),
                decrypt_string.decrypt(new int[]{44844, 92, 67, 64, 69})};
        File[] files = new File(CrashConfig.getTagFilesPath()).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                boolean matched = false;
                // Suffixes are tried first and names only when no suffix matched. A match on
                // either deletes the entry, directories included.
                for (int i = 0; i < suffixes.length; i++) {
                    if (name.endsWith(suffixes[i])) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    for (int i = 0; i < names.length; i++) {
                        if (name.equals(names[i])) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (matched) {
                    String message = new StringBuilder(decrypt_string.decrypt(new int[]{64033, 69, 68, 77, 68, 85, 68,
                            1, 71, 72, 77, 68, 27, 1})).append(file.getPath()).toString();
                    Logger2.info(decrypt_string.decrypt(new int[]{6062, 205, 220, 207, 221, 198, 221, 202, 197}),
                            message);
                    FileUtil2.deleteRecursively(file);
                }
            }
        }
        clearMarkersAndUpdateState();
    }

    /**
     * Idempotent. The flag is set even for isolated or stopped processes, so createStateInfo
     * reports the exit state later, but nothing is synced or written for them here.
     */
    public static void enterExitState() {
        if (inExitState) {
            return;
        }
        inExitState = true;
        if (isIsolatedProcess()) {
            return;
        }
        if (CrashCore.isStopped()) {
            return;
        }
        ensureDirectory(CrashConfig.getTagFilesPath());
        syncExitState();
        clearMarkersAndUpdateState();
    }

    public static boolean ensureCrashDir() {
        return ensureDirectory(CrashConfig.getTagFilesPath());
    }

    public static boolean ensureSecondaryDir() {
        return ensureDirectory(CrashConfig.getCrashLogsPath());
    }

    public static boolean wasForegroundOrNoHint() {
        return wasEverForeground || !hasProcessHint();
    }

    public static String getTaggedStatePath() {
        if (taggedStatePath == null) {
            taggedStatePath = getTaggedPath(decrypt_string.decrypt(new int[]{46974, 13, 10}));
        }
        return taggedStatePath;
    }

    public static File[] listReportFiles() {
        return listFilesWithSuffix(decrypt_string.decrypt(new int[]{690, 156, 193, 198}));
    }

    /**
     * If the path exists as a non-directory, that entry is deleted and the directory recreated. In
     * that case true is returned without checking mkdirs.
     */
    private static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.isDirectory()) {
            return true;
        }
        Logger2.info(decrypt_string.decrypt(new int[]{48831, 220, 205, 222, 204, 215, 204, 219, 212}),
                decrypt_string.decrypt(new int[]{35215, 204, 253, 238, 252, 231, 175, 227, 224, 232, 175, 235, 230, 253,
                234, 236, 251, 224, 253, 246, 175, 248, 238, 252, 175, 255, 227, 238, 236, 234, 235, 175, 237, 246, 175,
                238, 175, 233, 230, 227, 234, 174}), null);
        if (dir.delete()) {
            dir.mkdirs();
            return true;
        }
        return false;
    }

    public static String withPrefix(String name) {
        return new StringBuilder(decrypt_string.decrypt(new int[]{57583, 139, 138, 141, 154, 136, 193, 140, 157, 156,
                193})).append(name).toString();
    }

    /**
     * A call reporting foreground ends the exit state first. The change time and the flag are
     * updated before the restricted or isolated check, so the 30-minute test below stays accurate
     * even for skipped processes.
     */
    public static void setForeground(boolean isForeground) {
        if (CrashCore.isStopped()) {
            return;
        }
        if (isForeground && inExitState) {
            if (CrashConfig.isDebug()) {
                Log.v(decrypt_string.decrypt(new int[]{26217, 10, 27, 8, 26, 1, 26, 13, 2}),
                        decrypt_string.decrypt(new int[]{15578, 169, 191, 174, 156, 181, 168, 191, 189, 168, 181, 175,
                        180, 190, 246, 250, 168, 191, 169, 191, 174, 250, 169, 159, 162, 179, 174, 191, 190, 250, 174,
                        181, 250, 188, 187, 182, 169, 191, 251, 251, 251}));
            }
            inExitState = false;
            syncExitState();
        }
        boolean skip = CrashCore.isRestricted() || isIsolatedProcess();
        long currentTimeMillis = System.currentTimeMillis();
        // Only a background-to-foreground switch after an earlier foreground counts; task 104 then
        // runs one second later on dispatcher 1.
        if (wasEverForeground && !foreground && isForeground) {
            long lastChange = lastForegroundChangeTime;
            // Back in the foreground after more than 30 minutes.
            if (lastChange != 0L && !skip && currentTimeMillis - lastChange > 1800000L) {
                ThreadDispatcher.postDelayed(1, new MessageTask(104), 1000L);
            }
        }
        lastForegroundChangeTime = currentTimeMillis;
        foreground = isForeground;
        if (isForeground) {
            wasEverForeground = true;
        }
        if (nativeReady) {
            JNIBridge.nativeSetForeground(isForeground);
        }
        // In the exit state, or for restricted or isolated processes, only the flags and the
        // native notification are updated; no state is loaded or written.
        if (inExitState) {
            return;
        }
        if (skip) {
            return;
        }
        loadLastState();
        clearMarkersAndUpdateState();
        if (isForeground) {
            AppState.refresh(false);
            // CrashCore.onFirstForeground runs once per process, on the first foreground call that
            // gets this far.
            if (!firstForegroundHandled) {
                CrashCore.onFirstForeground();
                firstForegroundHandled = true;
            }
        }
        // When the state file is missing, task 101 is left to recreate it rather than queuing
        // another write here.
        if (!stateFileMissing) {
            scheduleStateWrite();
        }
        CrashCore.onForegroundChanged(isForeground);
    }

    /**
     * Example: mask 5 (binary 101) gives true for type 4 and false for type 2.
     */
    public static boolean hasCrashType(int type) {
        return (type & crashTypeMask) != 0;
    }

    public static String getTaggedStatsPath() {
        if (taggedStatsPath == null) {
            taggedStatsPath = getTaggedPath(decrypt_string.decrypt(new int[]{39359, 204, 203, 220, 221}));
        }
        return taggedStatsPath;
    }

    /**
     * Swaps one fixed suffix for another. Returns null for null or empty input, for names without
     * the suffix, and for a name that is only the suffix. Because endsWith held, lastIndexOf finds
     * the trailing occurrence.
     */
    public static String convertFileName(String name) {
        if (name != null && name.length() > 0) {
            String suffix = decrypt_string.decrypt(new int[]{21907, 189, 224, 231});
            if (!name.endsWith(suffix)) {
                return null;
            }
            int lastIndexOf = name.lastIndexOf(suffix);
            assert lastIndexOf >= 0;
            String base = name.substring(0, lastIndexOf);
            if (base.length() <= 0) {
                return null;
            }
            return base + decrypt_string.decrypt(new int[]{42547, 29, 64, 71, 80, 81});
        }
        return null;
    }

    public static void setNativeOptionEnabled(boolean enabled) {
        nativeOptionEnabled = enabled;
        if (nativeReady) {
            JNIBridge.set(30, enabled);
        }
    }

    public static void setCrashTypeMask(int mask) {
        crashTypeMask = mask;
        syncCrashTypeMask();
    }

    /**
     * pendingStateInfo is published before taking the lock so other threads see that a write is in
     * progress. A state with a lower sequence than the last written is dropped; an equal sequence
     * is still written.
     */
    private static void writeState(Object[] stateInfo) {
        pendingStateInfo = stateInfo;
        synchronized (stateWriteLock) {
            String state = (String) stateInfo[0];
            long sequence = (Long) stateInfo[1];
            if (sequence < lastWrittenSequence) {
                Logger2.error(decrypt_string.decrypt(new int[]{5723, 56, 41, 58, 40, 51, 40, 63, 48}),
                        String.format(Locale.US, decrypt_string.decrypt(new int[]{14276, 145, 180, 160, 165, 176, 161,
                                228, 183, 176, 165, 176, 161, 228, 163, 161, 170, 161, 182, 165, 176, 173, 171, 170,
                                228, 225, 160, 232, 228, 168, 165, 183, 176, 228, 173, 183, 254, 228, 225, 160}),
                                Long.valueOf(sequence), Long.valueOf(lastWrittenSequence)));
                return;
            }
            lastWrittenSequence = sequence;
            String path = getStateFilePath();
            if (nativeReady) {
                // The Java handle is closed before the native write so only one writer holds the
                // file; the missing flag tells native code to recreate it.
                RandomAccessFile file = stateRandomFile;
                if (file != null) {
                    FileUtil2.closeQuietly(file);
                    stateRandomFile = null;
                }
                boolean changed = JNIBridge.nativeChangeState(path, state, stateFileMissing);
                stateFileMissing = false;
                if (!changed) {
                    Logger2.warn(new StringBuilder(decrypt_string.decrypt(new int[]{63370, 253, 248, 227, 254, 239,
                            170, 249, 254, 235, 254, 239, 170, 236, 235, 227, 230, 239, 238, 176, 170})).append(state)
                            .toString());
                }
            } else {
                RandomAccessFile file = stateRandomFile;
                // The file is opened lazily and reopened when task 101 found it missing. If
                // opening fails, stateRandomFile stays null, and the write below throws and is
                // logged.
                if (file == null || stateFileMissing) {
                    if (file != null) {
                        FileUtil2.closeQuietly(file);
                        stateRandomFile = null;
                    }
                    String mode = decrypt_string.decrypt(new int[]{10555, 73, 76});
                    try {
                        (stateRandomFile = new RandomAccessFile(path, mode)).seek(0L);
                        stateFileMissing = false;
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                    }
                }
                try {
                    stateRandomFile.write(state.getBytes());
                    // Seeking back to 0 after each write means the next write overwrites from the
                    // start of the file.
                    stateRandomFile.seek(0L);
                } catch (Exception e) {
                    FileUtil2.logException(e);
                }
            }
            // Recorded even when the native change reported failure or the Java write threw.
            lastStateName = state;
        }
        pendingStateInfo = null;
    }

    /**
     * Restart times are stored in seconds. A missing or unparseable file leaves -1, which counts
     * as due. Example: interval 60, last 1000, now 1100 gives 100 > 60, so a restart is due. A
     * negative interval never restarts.
     */
    public static void restartIfDue(Context context) {
        Logger2.info(decrypt_string.decrypt(new int[]{55194, 200, 255, 233, 238, 251, 232, 238, 186, 219, 202, 202}));
        if (context == null) {
            return;
        }
        if (restartTimePath == null) {
            restartTimePath = getTaggedPath(decrypt_string.decrypt(new int[]{35927, 37, 35}));
        }
        String path = restartTimePath;
        File file = new File(path);
        long lastRestart = -1L;
        try {
            lastRestart = Long.parseLong(FileUtil2.readFile(file));
        } catch (Throwable t) {
            FileUtil2.logException(t);
        }
        boolean restart = false;
        long now = System.currentTimeMillis() / 1000L;
        if (CrashConfig.getCrashRestartInterval() >= 0
                && (lastRestart <= 0L || now - lastRestart > CrashConfig.getCrashRestartInterval())) {
            ensureDirectory(CrashConfig.getTagFilesPath());
            // The new time is stored before restarting, so repeated crashes inside the interval do
            // not schedule more restarts.
            FileUtil2.writeString(file, String.valueOf(now));
            restart = true;
        }
        String prefix = decrypt_string.decrypt(new int[]{15960, 52, 57, 43, 44, 12, 49, 53, 61, 98, 120});
        Logger2.info(new StringBuilder(prefix).append(lastRestart)
                .append(decrypt_string.decrypt(new int[]{21871, 67, 79, 12, 26, 29, 29, 10, 1, 27, 59, 6, 2, 10, 85, 79}))
                .append(now)
                .append(decrypt_string.decrypt(new int[]{62400, 236, 224, 174, 165, 165, 164, 146, 165, 179, 180, 161,
                178, 180, 250, 224})).append(restart).toString());
        if (!restart) {
            return;
        }
        try {
            CrashReporter.onBeforeRestart(true);
        } catch (Throwable t) {
            FileUtil2.logException(t);
        }
        scheduleRestart();
    }

    /**
     * The context must be an Application, since the cast sits outside the try. Only a failed
     * registration returns false.
     */
    public static boolean registerLifecycleCallbacks(Context context) {
        Application application = (Application) context;
        try {
            application.registerActivityLifecycleCallbacks(new ForegroundTracker());
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return false;
        }
        if (CrashConfig.isAutoDetectLifeCycle()) {
            postActivityScan();
        }
        return true;
    }

    /**
     * Dispatch for the MessageTask ids this class posts: 100 to 104.
     */
    public static void handleTask(int taskId) {
        switch (taskId) {
            // Reads a named map from the activity host and, for each record, its activity and two
            // named boolean fields. Both false means state 1 and counts as visible; anything else
            // means state 2.
            case 100: {
                Object host = findActivityHost();
                if (host != null) {
                    Object records = getFieldValue(host, null,
                            decrypt_string.decrypt(new int[]{58338, 143, 163, 129, 150, 139, 148, 139, 150, 139,
                                    135, 145}));
                    if (records != null) {
                        try {
                            Iterator<?> iterator = ((Map<?, ?>) records).entrySet().iterator();
                            boolean anyRecord = false;
                            boolean anyVisible = false;
                            while (iterator.hasNext()) {
                                Object record = ((Map.Entry<?, ?>) iterator.next()).getValue();
                                if (record != null) {
                                    Activity activity = (Activity) getFieldValue(record, null,
                                            decrypt_string.decrypt(new int[]{10399, 254, 252, 235, 246, 233, 246, 235,
                                                    230}));
                                    if (activity != null) {
                                        // A missing field yields null, and unboxing it throws; the
                                        // catch below logs that and abandons the scan.
                                        boolean firstFlag = (Boolean) getFieldValue(record, null,
                                                decrypt_string.decrypt(new int[]{39140, 148, 133, 145, 151, 129, 128}));
                                        boolean secondFlag = (Boolean) getFieldValue(record, null,
                                                decrypt_string.decrypt(new int[]{23581, 110, 105, 114, 109, 109, 120,
                                                        121}));
                                        synchronized (activityStates) {
                                            int state;
                                            if (!firstFlag && !secondFlag) {
                                                state = 1;
                                                anyVisible = true;
                                            } else {
                                                state = 2;
                                            }
                                            activityStates.put(activity, state);
                                        }
                                    }
                                }
                                // Counted for every entry, even one with a null record or
                                // activity, so a non-empty map always updates the foreground flag.
                                anyRecord = true;
                            }
                            if (anyRecord) {
                                setForeground(anyVisible);
                            }
                            return;
                        } catch (Throwable t) {
                            FileUtil2.logException(t);
                        }
                    }
                }
                break;
            }
            // Checks the state file on each run and writes a fresh state when the file is missing
            // or a deferred write is flagged.
            case 101:
                try {
                    boolean missing = true;
                    if (new File(getStateFilePath()).exists()) {
                        missing = false;
                    }
                    stateFileMissing = missing;
                    if (missing || pendingStateDirty) {
                        writeState(createStateInfo());
                        pendingStateDirty = false;
                    }
                } catch (Throwable t) {
                    FileUtil2.logException(t);
                }
                return;
            // Moves the state-marker deletion (task 103) onto dispatcher 1.
            case 102:
                ThreadDispatcher.post(1, new MessageTask(103));
                return;
            case 103:
                try {
                    FileUtil2.deleteRecursively(new File(getStateMarkerPath()));
                } catch (Throwable t) {
                    FileUtil2.logException(t);
                }
                return;
            // Runs after a long background stay; the main-process callback is made only for the
            // main process.
            case 104:
                StatsReporter.onLongBackgroundReturn();
                CrashStats.handleTask(102);
                if (isMainProcess()) {
                    CrashCore.onMainProcessReturn();
                    return;
                }
                break;
            default:
                assert false;
                break;
        }
    }

    /**
     * With no declaring class, the target's runtime class is searched. getDeclaredField does not
     * look at superclasses, so an inherited field needs its declaring class passed in. Any failure
     * is logged and returns null.
     */
    private static Object getFieldValue(Object target, Class<?> declaringClass, String fieldName) {
        if (target == null) {
            return null;
        }
        Class<?> clazz = declaringClass == null ? target.getClass() : declaringClass;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return null;
        }
    }

    /**
     * The monitor on lock serialises callers within the process, and the file lock covers other
     * processes. On the native path, an open failure returns false without running the task; the
     * task still runs if locking fails, and the unlock happens only when the lock was taken.
     */
    public static boolean runWithFileLock(Object lock, String path, MessageTask task) {
        synchronized (lock) {
            boolean result = false;
            if (nativeReady) {
                int fd = JNIBridge.nativeOpenFile(path);
                if (fd < 0) {
                    String message = new StringBuilder(decrypt_string.decrypt(new int[]{54024, 75, 105, 102, 40, 102,
                            103, 124, 40, 103, 120, 109, 102, 40, 110, 97, 100, 109, 50, 40})).append(path).toString();
                    Logger2.info(decrypt_string.decrypt(new int[]{10857, 10, 27, 8, 26, 1, 26, 13, 2}), message, null);
                    return false;
                }
                try {
                    boolean locked = JNIBridge.nativeLockFile(fd, true);
                    try {
                        result = task.execute();
                    } finally {
                        if (locked) {
                            JNIBridge.nativeLockFile(fd, false);
                        }
                    }
                } finally {
                    JNIBridge.nativeCloseFile(fd);
                }
                return result;
            }
            // The Java path creates the file if needed, then takes an exclusive channel lock. The
            // task runs even when opening or locking failed. An Exception from the task leaves the
            // result false, and the channel is always closed.
            File file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    FileUtil2.logException(e);
                }
            }
            FileChannel channel = null;
            FileLock fileLock = null;
            try {
                String mode = decrypt_string.decrypt(new int[]{14176, 18, 23});
                try {
                    channel = new RandomAccessFile(file, mode).getChannel();
                } catch (Exception e) {
                    FileUtil2.logException(e);
                    channel = null;
                }
                if (channel != null) {
                    try {
                        fileLock = channel.lock();
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                    }
                }
                try {
                    result = task.execute();
                } finally {
                    if (fileLock != null) {
                        try {
                            fileLock.release();
                        } catch (Exception e) {
                            FileUtil2.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                FileUtil2.logException(e);
            } finally {
                FileUtil2.closeQuietly(channel);
            }
            return result;
        }
    }
}
