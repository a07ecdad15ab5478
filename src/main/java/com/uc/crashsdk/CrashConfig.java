/*
 * Keeps the crash reporter's process-wide settings and passes them to the native crash handler.
 * setup stores new CustomInfo and VersionInfo instances built from the caller's objects,
 * normalizes the settings and creates the log directories; the many getters then read those stored
 * objects without a lock. Most getters dereference customInfo or versionInfo directly, so setup or
 * updateConfig must have run first. The three push*ToNative methods send batches of values to
 * native code through JNIBridge, each keyed by a numeric id. Later changes made by updateConfig or
 * updateVersionInfo resend only the affected ids, and only once CrashStateManager.nativeReady is
 * set.
 */
package com.uc.crashsdk;

import android.os.Build;
import android.os.Bundle;

import com.common.decrypt_string;
import com.uc.crashsdk.crypto.ConfigReloader;
import com.uc.crashsdk.crypto.FileUtil2;
import com.uc.crashsdk.crypto.Logger2;
import com.uc.crashsdk.crypto.SdkStatusManager;
import com.uc.crashsdk.export.CustomInfo;
import com.uc.crashsdk.export.VersionInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.zip.ZipFile;

public class CrashConfig {
    /**
     * The active settings object, null until setup or updateConfig assigns it. setup replaces it
     * outright; updateConfig edits its fields in place while holding configLock.
     */
    private static CustomInfo customInfo;
    /**
     * Active version data. setup and updateVersionInfo each replace it with a new VersionInfo
     * built from their argument; readVersionInfoFromBundle only reads it.
     */
    private static VersionInfo versionInfo;
    /**
     * Assigned when zipped logging is off after setup's normalization, or when updateConfig
     * switches it off. Because the exception is created at that moment, it records the stack of
     * the code that turned zipping off.
     */
    public static RuntimeException zipLogError;
    /**
     * Assigned when log encryption is on at setup, or when updateConfig switches it on, so it
     * records the stack of the code that enabled encryption.
     */
    public static RuntimeException encryptLogError;
    /**
     * Constant true, so the AssertionError branches in validateFolderNames are never taken.
     */
    private static final boolean assertionsDisabled = true;
    /**
     * Serializes updateVersionInfo. The version getters read versionInfo without taking this lock.
     */
    private static final Object versionLock = new Object();
    /**
     * Serializes updateConfig. The customInfo getters do not take it, so a reader can see some
     * fields of an update before others.
     */
    private static final Object configLock = new Object();
    /**
     * Memo for computeBuildId. It holds either the CRC-derived value or the fallback literal, and
     * once set it is never recomputed.
     */
    private static String buildIdCache = null;
    /**
     * Lazily built path caches. Each is computed from customInfo on first use and never reset.
     * updateConfig does not copy the folder-name fields, so the cached paths stay consistent with
     * customInfo.
     */
    private static String tagFilesPath = null;
    private static String crashLogsPath = null;
    private static String logsBackupPath = null;

    // Derives a build id from the CRC of an entry in the installed package; falls back to a fixed value on failure.
    private static String computeBuildId() {
        // Fast path: a value cached by an earlier call is returned, and this includes a cached
        // fallback after a failure.
        String str = buildIdCache;
        if (str != null) {
            return str;
        }
        ZipFile zipFile = null;
        try {
            // Opens the installed package file, found through FileUtil2.getSourceDir, as a zip
            // archive.
            zipFile = new ZipFile(FileUtil2.getSourceDir());
            // If the entry is missing, getEntry returns null and getCrc throws a
            // NullPointerException, which the catch below handles. Long.toHexString gives
            // lowercase hex with no leading zeros; for example, a CRC of 0x00A1B2C3 becomes
            // "a1b2c3".
            buildIdCache = Long.toHexString(zipFile.getEntry(decrypt_string.decrypt(new int[]{108, 15, 0, 13, 31, 31, 9, 31, 66, 8, 9, 20})).getCrc());
            Logger2.info(decrypt_string.decrypt(new int[]{47459, 0, 17, 2, 16, 11, 16, 7, 8}), decrypt_string.decrypt(new int[]{14413, 59, 40, 63, 62, 36, 34, 35, 109, 56, 35, 36, 60, 56, 40, 109, 47, 56, 36, 33, 41, 109, 36, 41, 119, 109}) + buildIdCache);
        } catch (Throwable th) {
            // The fallback is cached as well, so a failed package read is not retried on later
            // calls.
            buildIdCache = decrypt_string.decrypt(new int[]{14899});
            FileUtil2.logException(th);
        } finally {
            // The zip file is closed in every case, and any error from close is ignored so that it
            // cannot replace the result.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable unused) {
                }
            }
        }
        return buildIdCache;
    }

    /**
     * Sends CrashRuntime.solibBuildId only when native code is ready. Before that point the value
     * stays in CrashRuntime and is sent later, when pushRuntimeConfigToNative calls this method.
     */
    private static void pushSolibBuildIdToNative() {
        if (CrashStateManager.nativeReady) {
            JNIBridge.nativeSet(24, 1L, CrashRuntime.solibBuildId, null);
        }
    }

    /**
     * Sends the identity and path values (ids 103–118) and the fixed native options from
     * customInfo. This needs both setup objects to be present. It also fills the logs-backup path
     * cache, and it may read the package file through getBuildId when no build id was configured.
     */
    public static void pushStaticInfoToNative() {
        JNIBridge.set(103, FileUtil2.getDataDir());
        JNIBridge.set(104, customInfo.mTagFilesFolderName);
        JNIBridge.set(105, customInfo.mCrashLogsFolderName);
        JNIBridge.set(106, getLogsBackupPath());
        JNIBridge.set(107, CrashLogHandler.getProcessLabel());
        JNIBridge.set(108, CrashStateManager.getTag());
        JNIBridge.set(109, getVersion());
        JNIBridge.set(110, getSubVersion());
        JNIBridge.set(111, getBuildId());
        // Sends a fixed literal under id 112. updateVersionInfo sends id 112 again, using its own
        // literal.
        JNIBridge.set(112, decrypt_string.decrypt(new int[]{37369, 203, 205, 201, 204, 200, 204, 200, 201, 203, 201, 205, 200}));
        JNIBridge.set(116, Build.MODEL);
        JNIBridge.set(117, Build.VERSION.RELEASE);
        JNIBridge.set(118, CrashLogHandler.getDeviceInfo());
        // The ids in this group carry only customInfo settings. Several of them are also resent
        // one at a time by updateConfig when the matching field changes.
        JNIBridge.set(5, customInfo.mCallNativeDefaultHandler);
        JNIBridge.set(6, customInfo.mDumpUserSolibBuildId);
        JNIBridge.set(7, customInfo.mReservedNativeMemoryBytes);
        JNIBridge.set(100, customInfo.mNativeCrashLogFileName);
        JNIBridge.set(101, customInfo.mUnexpCrashLogFileName);
        JNIBridge.set(35, customInfo.mEnableMemoryGroup);
        JNIBridge.set(36, customInfo.mEnableLibcMallocDetail);
        JNIBridge.set(131, customInfo.mLibcMallocDetailConfig);
        JNIBridge.set(102, customInfo.mAppId);
        JNIBridge.set(38, customInfo.mCrashRateUploadUrl);
        JNIBridge.set(39, customInfo.mCrashSDKAuthUrl);
    }

    /**
     * Edits the given object in place. It supplies a default zip extension when none is set,
     * rejects one reserved extension, turns off default-handler chaining for crash types that are
     * omitted, and then applies overrides by debug level. Because updateConfig calls this before
     * comparing fields, these overrides count as changes there.
     */
    private static void normalizeConfig(CustomInfo customInfo2) {
        if (customInfo2.mZippedLogExtension == null) {
            customInfo2.mZippedLogExtension = decrypt_string.decrypt(new int[]{19535});
        }
        // mZippedLogExtension is non-null at this point because of the default set just above. A
        // match throws IllegalArgumentException out of setup or updateConfig.
        if (customInfo2.mZippedLogExtension.equals(decrypt_string.decrypt(new int[]{16500, 90, 0, 25, 4}))) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{47673, 84, 99, 80, 73, 73, 92, 93, 117, 86, 94, 124, 65, 77, 92, 87, 74, 80, 86, 87, 25, 90, 88, 87, 25, 87, 86, 77, 25, 91, 92, 25, 30, 23, 77, 84, 73, 30, 24}));
        }
        // Omitting a crash type also stops the system's default handler from being called for it,
        // whatever the caller asked for.
        if (customInfo2.mOmitJavaCrash) {
            customInfo2.mCallJavaDefaultHandler = false;
        }
        if (customInfo2.mOmitNativeCrash) {
            customInfo2.mCallNativeDefaultHandler = false;
        }
        // The levels add up. Level 1 raises the file, upload and ANR quotas. Level 2 also makes
        // uploads synchronous. Level 3 also turns on backups, stack printing and debug mode. For
        // example, at level 2 mMaxBuiltinLogFilesCount becomes 200 and mSyncUploadLogs becomes
        // true, but mDebug keeps the caller's value. Any level below 1 leaves everything as the
        // caller set it.
        long b2 = CrashLogHandler.getDebugLevel();
        if (b2 >= 1) {
            customInfo2.mMaxBuiltinLogFilesCount = 200;
            customInfo2.mMaxCustomLogFilesCount = 100;
            customInfo2.mMaxUploadBytesPerDay = 268435456L;
            customInfo2.mMaxUploadBuiltinLogCountPerDay = 2000;
            customInfo2.mMaxUploadCustomLogCountPerDay = 2000;
            customInfo2.mMaxCustomLogCountPerTypePerDay = 100;
            customInfo2.mMaxAnrLogCountPerProcess = 100;
            customInfo2.mAnrTraceStrategy = 2;
            if (b2 >= 2) {
                customInfo2.mSyncUploadSetupCrashLogs = true;
                customInfo2.mSyncUploadLogs = true;
                if (b2 >= 3) {
                    customInfo2.mBackupLogs = true;
                    customInfo2.mPrintStackInfos = true;
                    customInfo2.mDebug = true;
                }
            }
        }
    }

    /**
     * Sends the runtime values and syncs the state that CrashRuntime and CrashStateManager hold.
     * The calls run in order, so the values set before JNIBridge.cmd(1) are already present when
     * that command runs, and the ones after it arrive later. This also flushes any solib build id
     * that was held back while native code was not ready.
     */
    public static void pushRuntimeConfigToNative() {
        JNIBridge.set(23, customInfo.mIsInternational);
        // Only a true value is sent for ids 34 and 1. When the condition is false, nothing is sent
        // and native code keeps whatever value it already had.
        if (CrashStateManager.isNativeFlagEnabled()) {
            JNIBridge.set(34, true);
        }
        if (CrashLogHandler.isNativeLogEnabled()) {
            JNIBridge.set(1, true);
        }
        JNIBridge.set(10, customInfo.mFdDumpMinLimit);
        // The reserved native file-handle count goes out as command 3, not as a set call.
        JNIBridge.nativeCmd(3, customInfo.mReservedNativeFileHandleCount, null, null);
        JNIBridge.nativeSetForeground(CrashStateManager.isForegroundActive());
        JNIBridge.set(2, CrashStateManager.isMainProcess());
        // These CrashRuntime syncs push data collected on the Java side, which covers dump files,
        // callbacks, cached infos and custom infos.
        CrashRuntime.syncDumpFiles();
        CrashRuntime.syncCallbacks();
        CrashRuntime.syncCachedInfos();
        CrashRuntime.syncCustomInfos();
        JNIBridge.set(113, CrashRuntime.nativeStartupInfo);
        JNIBridge.cmd(1);
        JNIBridge.set(22, customInfo.mThreadsDumpMinLimit);
        JNIBridge.set(122, CrashRuntime.getDefaultVersion());
        JNIBridge.set(33, CrashRuntime.getNativeOptionFlag());
        pushSolibBuildIdToNative();
        CrashStateManager.syncCrashTypeMask();
        CrashStateManager.syncTargetRecord();
        FileUtil2.syncToNative();
    }

    public static String getAppId() {
        return customInfo.mAppId;
    }

    /**
     * Returns true when at least one of the Java, native or unexpected crash log file names is
     * non-empty, checking them in that order and stopping at the first hit.
     */
    public static boolean hasAnyCrashLogFileName() {
        if (FileUtil2.isNotEmpty(customInfo.mJavaCrashLogFileName)) {
            return true;
        }
        if (FileUtil2.isNotEmpty(customInfo.mNativeCrashLogFileName)) {
            return true;
        }
        return FileUtil2.isNotEmpty(customInfo.mUnexpCrashLogFileName);
    }

    public static String getJavaCrashLogFileName() {
        return customInfo.mJavaCrashLogFileName;
    }

    public static int getCrashRestartInterval() {
        return customInfo.mCrashRestartInterval;
    }

    public static boolean isCallJavaDefaultHandler() {
        return customInfo.mCallJavaDefaultHandler;
    }

    public static boolean isEnableKillProcessAfterCrash() {
        return customInfo.mEnableKillProcessAfterCrash;
    }

    public static boolean isDumpHprofDataForJavaOOM() {
        return customInfo.mDumpHprofDataForJavaOOM;
    }

    public static boolean isRenameFileToDefaultName() {
        return customInfo.mRenameFileToDefaultName;
    }

    public static int getMaxBuiltinLogFilesCount() {
        return customInfo.mMaxBuiltinLogFilesCount;
    }

    public static int getMaxCustomLogFilesCount() {
        return customInfo.mMaxCustomLogFilesCount;
    }

    public static int getLogMaxBytesLimit() {
        return customInfo.mLogMaxBytesLimit;
    }

    public static int getLogMaxUploadBytesLimit() {
        return customInfo.mLogMaxUploadBytesLimit;
    }

    public static long getMaxUploadBytesPerDay() {
        return customInfo.mMaxUploadBytesPerDay;
    }

    public static int getMaxUploadBuiltinLogCountPerDay() {
        return customInfo.mMaxUploadBuiltinLogCountPerDay;
    }

    public static int getMaxUploadCustomLogCountPerDay() {
        return customInfo.mMaxUploadCustomLogCountPerDay;
    }

    public static int getMaxCustomLogCountPerTypePerDay() {
        return customInfo.mMaxCustomLogCountPerTypePerDay;
    }

    public static int getMaxJavaLogcatLineCount() {
        return customInfo.mMaxJavaLogcatLineCount;
    }

    public static int getUnexpDelayMillSeconds() {
        return customInfo.mUnexpDelayMillSeconds;
    }

    public static int getUnexpSubTypes() {
        return customInfo.mUnexpSubTypes;
    }

    public static boolean isBackupLogs() {
        return customInfo.mBackupLogs;
    }

    public static boolean isSyncUploadSetupCrashLogs() {
        return customInfo.mSyncUploadSetupCrashLogs;
    }

    public static boolean isSyncUploadLogs() {
        return customInfo.mSyncUploadLogs;
    }

    public static boolean isOmitJavaCrash() {
        return customInfo.mOmitJavaCrash;
    }

    public static int getInfoUpdateInterval() {
        return customInfo.mInfoUpdateInterval;
    }

    public static int getInfoSaveFrequency() {
        return customInfo.mInfoSaveFrequency;
    }

    public static boolean isEnableStatReport() {
        return customInfo.mEnableStatReport;
    }

    public static String getCrashRateUploadUrl() {
        return customInfo.mCrashRateUploadUrl;
    }

    public static boolean isAutoDetectLifeCycle() {
        return customInfo.mAutoDetectLifeCycle;
    }

    public static int getReservedJavaFileHandleCount() {
        return customInfo.mReservedJavaFileHandleCount;
    }

    public static int getFdDumpMinLimit() {
        return customInfo.mFdDumpMinLimit;
    }

    public static int getThreadsDumpMinLimit() {
        return customInfo.mThreadsDumpMinLimit;
    }

    /**
     * When no settings object exists yet, this returns true, so debug-dependent behavior is on
     * until setup runs.
     */
    public static boolean isDebug() {
        CustomInfo customInfo2 = customInfo;
        return customInfo2 == null || customInfo2.mDebug;
    }

    public static boolean isInternational() {
        return customInfo.mIsInternational;
    }

    public static boolean isPrintStackInfos() {
        // Like isDebug, this returns true when customInfo is still null.
        CustomInfo customInfo2 = customInfo;
        return customInfo2 == null || customInfo2.mPrintStackInfos;
    }

    public static int getAnrTraceStrategy() {
        return customInfo.mAnrTraceStrategy;
    }

    public static boolean isAutoDeleteOldVersionStats() {
        return customInfo.mAutoDeleteOldVersionStats;
    }

    public static boolean isZipLog() {
        return customInfo.mZipLog;
    }

    public static String getZippedLogExtension() {
        return customInfo.mZippedLogExtension;
    }

    public static boolean isEncryptLog() {
        return customInfo.mEncryptLog;
    }

    public static boolean isMonitorBattery() {
        return customInfo.mMonitorBattery;
    }

    public static String getCrashLogUploadUrl() {
        return customInfo.mCrashLogUploadUrl;
    }

    public static boolean isEnableCrpStat() {
        return customInfo.mEnableCrpStat;
    }

    public static boolean isEnableStatToWPKDirect() {
        return customInfo.mEnableStatToWPKDirect;
    }

    public static boolean isAddPvForNewDay() {
        return customInfo.mAddPvForNewDay;
    }

    public static String getUserId() {
        return customInfo.mUserId;
    }

    public static String getChannel() {
        return customInfo.mChannel;
    }

    /**
     * Rejects a tag-files folder name equal to the crash-logs folder name. Both are resolved under
     * the same data directory, so equal names would give getTagFilesPath and getCrashLogsPath the
     * same path. The comparison is case-sensitive, so "Logs" and "logs" pass.
     */
    public static void validateFolderNames(CustomInfo customInfo2) {
        if (!assertionsDisabled && customInfo2.mTagFilesFolderName == null) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && customInfo2.mCrashLogsFolderName == null) {
            throw new AssertionError();
        }
        if (customInfo2.mTagFilesFolderName.equals(customInfo2.mCrashLogsFolderName)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{51185, 156, 165, 144, 150, 183, 152, 157, 148, 130, 183, 158, 157, 149, 148, 131, 191, 144, 156, 148, 209, 144, 159, 149, 209, 156, 178, 131, 144, 130, 153, 189, 158, 150, 130, 183, 158, 157, 149, 148, 131, 191, 144, 156, 148, 209, 146, 144, 159, 209, 159, 158, 133, 209, 147, 148, 209, 130, 148, 133, 209, 133, 158, 209, 133, 153, 148, 209, 130, 144, 156, 148, 208}));
        }
    }

    public static String getVersion() {
        // A blank version falls back to CrashRuntime's default version. A non-blank one goes
        // through sanitizeVersion.
        if (FileUtil2.isBlank(versionInfo.mVersion)) {
            return CrashRuntime.getDefaultVersion();
        }
        return sanitizeVersion(versionInfo.mVersion);
    }

    public static String getSubVersion() {
        // A blank sub-version gives a fixed literal. Unlike version and build id, a non-blank
        // sub-version is returned without sanitizing.
        if (FileUtil2.isBlank(versionInfo.mSubVersion)) {
            return decrypt_string.decrypt(new int[]{30072, 10, 29, 20, 29, 25, 11, 29});
        }
        return versionInfo.mSubVersion;
    }

    public static String getBuildId() {
        // A blank build id falls back to the CRC-derived value from the package file, which is
        // cached after the first call.
        if (FileUtil2.isBlank(versionInfo.mBuildId)) {
            return computeBuildId();
        }
        return sanitizeVersion(versionInfo.mBuildId);
    }

    /**
     * Stores a new VersionInfo built from the argument and notifies CrashLogHandler. If native
     * code is ready, it resends ids 109–112 and issues command 2. If not, the new values reach
     * native code when pushStaticInfoToNative runs, because that method reads the same getters.
     */
    public static void updateVersionInfo(VersionInfo versionInfo2) {
        synchronized (versionLock) {
            versionInfo = new VersionInfo(versionInfo2);
            CrashLogHandler.onVersionChanged();
            if (CrashStateManager.nativeReady) {
                JNIBridge.set(109, getVersion());
                JNIBridge.set(110, getSubVersion());
                JNIBridge.set(111, getBuildId());
                JNIBridge.set(112, decrypt_string.decrypt(new int[]{3445, 71, 65, 69, 64, 68, 64, 68, 69, 71, 69, 65, 68}));
                JNIBridge.cmd(2);
            }
        }
    }

    public static String getTagFilesPath() {
        // Example: with data dir "/d" and folder name "t", the path is "/d/t/". The trailing
        // separator lets callers append a file name directly.
        if (tagFilesPath == null) {
            tagFilesPath = FileUtil2.getDataDir() + File.separatorChar + customInfo.mTagFilesFolderName + File.separatorChar;
        }
        return tagFilesPath;
    }

    public static String getCrashLogsPath() {
        if (crashLogsPath == null) {
            crashLogsPath = FileUtil2.getDataDir() + File.separatorChar + customInfo.mCrashLogsFolderName + File.separatorChar;
        }
        return crashLogsPath;
    }

    public static String getLogsBackupPath() {
        // This runs only on the first call. Whichever branch it takes is fixed for the rest of the
        // process.
        if (logsBackupPath == null) {
            if (!FileUtil2.isBlank(customInfo.mLogsBackupPathName)) {
                // A configured path is trimmed and given a trailing separator when it lacks one;
                // for example, " /sdcard/bk " becomes "/sdcard/bk/".
                logsBackupPath = customInfo.mLogsBackupPathName.trim();
                if (!logsBackupPath.endsWith(File.separator)) {
                    logsBackupPath += File.separator;
                }
            } else {
                // Without a configured path, the backup directory is placed under the data
                // directory. With data dir "/d", the literal segment shown as <x> and crash-logs
                // folder "c", the two steps give "/d/<x>/" and then "/d/<x>//c/".
                logsBackupPath = FileUtil2.getDataDir() + File.separatorChar + decrypt_string.decrypt(new int[]{33422, 227, 253, 234, 236}) + File.separatorChar;
                logsBackupPath += File.separatorChar + customInfo.mCrashLogsFolderName + File.separatorChar;
            }
        }
        return logsBackupPath;
    }

    /**
     * Builds the active settings from copies of the caller's objects and normalizes only that
     * stored copy. If normalizeConfig throws, customInfo remains assigned but versionInfo is not
     * updated and no directories are created.
     */
    public static void setup(CustomInfo customInfo2, VersionInfo versionInfo2) {
        customInfo = new CustomInfo(customInfo2);
        normalizeConfig(customInfo);
        if (!customInfo.mZipLog) {
            // The check uses the normalized value, but the message appends the caller's original
            // mZipLog value.
            zipLogError = new RuntimeException(decrypt_string.decrypt(new int[]{45042, 155, 156, 155, 134, 155, 147, 158, 155, 136, 151, 210, 129, 151, 134, 210, 159, 168, 155, 130, 190, 157, 149, 210, 134, 157, 210, 148, 147, 158, 129, 151, 222, 210, 155, 156, 148, 157, 220, 159, 168, 155, 130, 190, 157, 149, 200, 210}) + customInfo2.mZipLog);
        }
        if (customInfo.mEncryptLog) {
            encryptLogError = new RuntimeException(decrypt_string.decrypt(new int[]{18871, 222, 217, 222, 195, 222, 214, 219, 222, 205, 210, 151, 196, 210, 195, 151, 218, 242, 217, 212, 197, 206, 199, 195, 251, 216, 208, 151, 195, 216, 151, 195, 197, 194, 210, 155, 151, 222, 217, 209, 216, 153, 218, 242, 217, 212, 197, 206, 199, 195, 251, 216, 208, 141, 151}) + customInfo2.mEncryptLog);
        }
        versionInfo = new VersionInfo(versionInfo2);
        // Directories are created only outside isolated processes. Any failure is logged and
        // swallowed, so directory problems never make setup throw.
        if (!CrashStateManager.isIsolatedProcess()) {
            try {
                initBackupDirectory();
            } catch (Throwable th) {
                FileUtil2.logException(th);
            }
        }
    }

    /**
     * Makes sure the crash directory and the secondary directory exist. The backup directory is
     * created only when backups are enabled, and the result of mkdirs is not checked. Calling this
     * also fixes the logs-backup path cache.
     */
    public static void initBackupDirectory() {
        CrashStateManager.ensureCrashDir();
        CrashStateManager.ensureSecondaryDir();
        if (customInfo.mBackupLogs) {
            File file = new File(getLogsBackupPath());
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Sends the log and signal settings. The zip flag and the extension go together in one
     * nativeSet under id 3, as 1 or 0 plus the extension string. updateConfig resends that same
     * pair when either of the two changes.
     */
    public static void pushLogConfigToNative() {
        // Uses isPrintStackInfos and, below, isDebug rather than the raw fields, so their
        // null-safe defaults apply.
        JNIBridge.set(11, isPrintStackInfos());
        JNIBridge.set(12, customInfo.mBackupLogs);
        JNIBridge.set(13, customInfo.mCrashRestartInterval);
        JNIBridge.set(14, customInfo.mMaxBuiltinLogFilesCount);
        JNIBridge.set(15, customInfo.mMaxNativeLogcatLineCount);
        JNIBridge.set(16, customInfo.mMaxUnexpLogcatLineCount);
        JNIBridge.set(31, customInfo.mMaxAnrLogcatLineCount);
        JNIBridge.set(18, isDebug());
        JNIBridge.set(20, Build.VERSION.SDK_INT);
        JNIBridge.set(21, customInfo.mOmitNativeCrash);
        JNIBridge.set(32, customInfo.mMaxAnrLogCountPerProcess);
        JNIBridge.set(8, customInfo.mDisableSignals);
        JNIBridge.set(9, customInfo.mDisableBackgroundSignals);
        JNIBridge.nativeSet(3, customInfo.mZipLog ? 1L : 0L, customInfo.mZippedLogExtension, null);
        JNIBridge.set(4, customInfo.mLogMaxBytesLimit);
        JNIBridge.set(119, Build.FINGERPRINT);
    }

    /**
     * Replaces every occurrence of one literal substring with another. The contains check skips
     * the regex-based replaceAll when there is nothing to replace. null passes through unchanged.
     */
    private static String sanitizeVersion(String str) {
        if (str != null) {
            String decrypt = decrypt_string.decrypt(new int[]{46453, 42});
            // replaceAll treats the search literal as a regular expression and the replacement as
            // a replacement pattern.
            if (str.contains(decrypt)) {
                str = str.replaceAll(decrypt, decrypt_string.decrypt(new int[]{35034, 247}));
            }
        }
        return str;
    }

    // Applies the given settings to the current config and returns how many fields changed.
    public static int updateConfig(CustomInfo customInfo2) {
        // The count stays 0 when the argument is null or when nothing differs, and in those cases
        // no state is touched.
        int i2 = 0;
        synchronized (configLock) {
            if (customInfo2 != null) {
                boolean z = false;
                // Normalizes the caller's object in place before diffing, so debug-level overrides
                // and forced handler flags are compared as if the caller had set them.
                normalizeConfig(customInfo2);
                if (customInfo == null) {
                    // If updateConfig runs before setup, it diffs against a default CustomInfo.
                    // The folder names and backup path name in that default are never filled in
                    // from the argument.
                    customInfo = new CustomInfo();
                }
                // The first check can only raise the count from 0, so it sets it to 1 directly.
                if (!equalsNullSafe(customInfo2.mAppId, customInfo.mAppId)) {
                    CustomInfo customInfo3 = customInfo;
                    customInfo3.mAppId = customInfo2.mAppId;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(102, customInfo3.mAppId);
                    }
                    i2 = 1;
                    // z records whether the app id or the native or unexpected log file name
                    // changed, so that onVersionChanged and command 2 run once however many of
                    // them changed. A change to the Java log file name alone does not set it.
                    z = true;
                }
                if (!equalsNullSafe(customInfo2.mJavaCrashLogFileName, customInfo.mJavaCrashLogFileName)) {
                    customInfo.mJavaCrashLogFileName = customInfo2.mJavaCrashLogFileName;
                    i2++;
                }
                if (!equalsNullSafe(customInfo2.mNativeCrashLogFileName, customInfo.mNativeCrashLogFileName)) {
                    CustomInfo customInfo4 = customInfo;
                    customInfo4.mNativeCrashLogFileName = customInfo2.mNativeCrashLogFileName;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(100, customInfo4.mNativeCrashLogFileName);
                    }
                    i2++;
                    z = true;
                }
                if (!equalsNullSafe(customInfo2.mUnexpCrashLogFileName, customInfo.mUnexpCrashLogFileName)) {
                    CustomInfo customInfo5 = customInfo;
                    customInfo5.mUnexpCrashLogFileName = customInfo2.mUnexpCrashLogFileName;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(101, customInfo5.mUnexpCrashLogFileName);
                    }
                    i2++;
                    z = true;
                }
                if (z) {
                    CrashLogHandler.onVersionChanged();
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.cmd(2);
                    }
                }
                // From here on, each changed field is copied and counted. Those native code also
                // knows about are resent under the same id used by the push*ToNative methods, but
                // only when native code is ready.
                if (customInfo.mPrintStackInfos != customInfo2.mPrintStackInfos) {
                    customInfo.mPrintStackInfos = customInfo2.mPrintStackInfos;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(11, customInfo.mPrintStackInfos);
                    }
                    i2++;
                }
                if (customInfo.mDebug != customInfo2.mDebug) {
                    customInfo.mDebug = customInfo2.mDebug;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(18, customInfo.mDebug);
                    }
                    i2++;
                }
                if (customInfo.mBackupLogs != customInfo2.mBackupLogs) {
                    customInfo.mBackupLogs = customInfo2.mBackupLogs;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(12, customInfo.mBackupLogs);
                    }
                    i2++;
                }
                if (customInfo.mOmitNativeCrash != customInfo2.mOmitNativeCrash) {
                    customInfo.mOmitNativeCrash = customInfo2.mOmitNativeCrash;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(21, customInfo.mOmitNativeCrash);
                    }
                    i2++;
                }
                if (customInfo.mCrashRestartInterval != customInfo2.mCrashRestartInterval) {
                    customInfo.mCrashRestartInterval = customInfo2.mCrashRestartInterval;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(13, customInfo.mCrashRestartInterval);
                    }
                    // The pending intent is prepared only when the new interval is 0 or more. For
                    // example, changing the interval to -1 stores it and sends it, but does not
                    // call preparePendingIntent.
                    if (customInfo.mCrashRestartInterval >= 0) {
                        CrashStateManager.preparePendingIntent();
                    }
                    i2++;
                }
                if (customInfo.mMaxBuiltinLogFilesCount != customInfo2.mMaxBuiltinLogFilesCount) {
                    customInfo.mMaxBuiltinLogFilesCount = customInfo2.mMaxBuiltinLogFilesCount;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(14, customInfo.mMaxBuiltinLogFilesCount);
                    }
                    i2++;
                }
                if (customInfo.mMaxNativeLogcatLineCount != customInfo2.mMaxNativeLogcatLineCount) {
                    customInfo.mMaxNativeLogcatLineCount = customInfo2.mMaxNativeLogcatLineCount;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(15, customInfo.mMaxNativeLogcatLineCount);
                    }
                    i2++;
                }
                if (customInfo.mMaxJavaLogcatLineCount != customInfo2.mMaxJavaLogcatLineCount) {
                    customInfo.mMaxJavaLogcatLineCount = customInfo2.mMaxJavaLogcatLineCount;
                    i2++;
                }
                if (customInfo.mMaxUnexpLogcatLineCount != customInfo2.mMaxUnexpLogcatLineCount) {
                    customInfo.mMaxUnexpLogcatLineCount = customInfo2.mMaxUnexpLogcatLineCount;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(16, customInfo.mMaxUnexpLogcatLineCount);
                    }
                    i2++;
                }
                if (customInfo.mMaxAnrLogcatLineCount != customInfo2.mMaxAnrLogcatLineCount) {
                    customInfo.mMaxAnrLogcatLineCount = customInfo2.mMaxAnrLogcatLineCount;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(31, customInfo.mMaxAnrLogcatLineCount);
                    }
                    i2++;
                }
                // zipChanged carries the zip-flag change into the extension check below. z is
                // reused there to mean "send id 3 again".
                boolean zipChanged;
                if (customInfo.mZipLog != customInfo2.mZipLog) {
                    customInfo.mZipLog = customInfo2.mZipLog;
                    // Only switching zipping off logs a warning and records a new zipLogError.
                    // Switching it on just stores the flag.
                    if (!customInfo.mZipLog) {
                        Logger2.warn(decrypt_string.decrypt(new int[]{50759, 3, 2, 5, 18, 0}), decrypt_string.decrypt(new int[]{59608, 173, 168, 188, 185, 172, 189, 155, 173, 171, 172, 183, 181, 145, 182, 190, 183, 145, 181, 168, 180, 248, 171, 189, 172, 248, 181, 130, 177, 168, 148, 183, 191, 248, 172, 183, 248, 190, 185, 180, 171, 189}));
                        zipLogError = new RuntimeException(decrypt_string.decrypt(new int[]{44972, 217, 220, 200, 205, 216, 201, 239, 217, 223, 216, 195, 193, 229, 194, 202, 195, 229, 193, 220, 192, 140, 223, 201, 216, 140, 193, 246, 197, 220, 224, 195, 203, 140, 216, 195, 140, 202, 205, 192, 223, 201}));
                    }
                    i2++;
                    zipChanged = true;
                } else {
                    zipChanged = false;
                }
                if (!equalsNullSafe(customInfo2.mZippedLogExtension, customInfo.mZippedLogExtension)) {
                    customInfo.mZippedLogExtension = customInfo2.mZippedLogExtension;
                    i2++;
                    z = true;
                } else {
                    // z is overwritten here, so the earlier meaning about app id and file names no
                    // longer applies. For example, if only the extension changed, the current zip
                    // flag is sent with the new extension in a single nativeSet.
                    z = zipChanged;
                }
                if (z && CrashStateManager.nativeReady) {
                    JNIBridge.nativeSet(3, customInfo.mZipLog ? 1L : 0L, customInfo.mZippedLogExtension, null);
                }
                if (customInfo.mLogMaxBytesLimit != customInfo2.mLogMaxBytesLimit) {
                    customInfo.mLogMaxBytesLimit = customInfo2.mLogMaxBytesLimit;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(4, customInfo.mLogMaxBytesLimit);
                    }
                    i2++;
                }
                if (customInfo.mEncryptLog != customInfo2.mEncryptLog) {
                    customInfo.mEncryptLog = customInfo2.mEncryptLog;
                    // Only switching encryption on logs a warning and records a new
                    // encryptLogError.
                    if (customInfo.mEncryptLog) {
                        Logger2.warn(decrypt_string.decrypt(new int[]{47646, 90, 91, 92, 75, 89}), decrypt_string.decrypt(new int[]{14645, 64, 69, 81, 84, 65, 80, 118, 64, 70, 65, 90, 88, 124, 91, 83, 90, 124, 88, 69, 89, 21, 70, 80, 65, 21, 88, 112, 91, 86, 71, 76, 69, 65, 121, 90, 82, 21, 65, 90, 21, 65, 71, 64, 80}));
                        encryptLogError = new RuntimeException(decrypt_string.decrypt(new int[]{50516, 33, 36, 48, 53, 32, 49, 23, 33, 39, 32, 59, 57, 29, 58, 50, 59, 29, 57, 36, 56, 116, 39, 49, 32, 116, 57, 17, 58, 55, 38, 45, 36, 32, 24, 59, 51, 116, 32, 59, 116, 32, 38, 33, 49}));
                    }
                    i2++;
                }
                if (customInfo.mSyncUploadSetupCrashLogs != customInfo2.mSyncUploadSetupCrashLogs) {
                    customInfo.mSyncUploadSetupCrashLogs = customInfo2.mSyncUploadSetupCrashLogs;
                    i2++;
                }
                if (customInfo.mSyncUploadLogs != customInfo2.mSyncUploadLogs) {
                    customInfo.mSyncUploadLogs = customInfo2.mSyncUploadLogs;
                    i2++;
                }
                if (customInfo.mMaxCustomLogFilesCount != customInfo2.mMaxCustomLogFilesCount) {
                    customInfo.mMaxCustomLogFilesCount = customInfo2.mMaxCustomLogFilesCount;
                    i2++;
                }
                if (customInfo.mOmitJavaCrash != customInfo2.mOmitJavaCrash) {
                    customInfo.mOmitJavaCrash = customInfo2.mOmitJavaCrash;
                    i2++;
                }
                if (customInfo.mLogMaxUploadBytesLimit != customInfo2.mLogMaxUploadBytesLimit) {
                    customInfo.mLogMaxUploadBytesLimit = customInfo2.mLogMaxUploadBytesLimit;
                    i2++;
                }
                if (customInfo.mMaxUploadBytesPerDay != customInfo2.mMaxUploadBytesPerDay) {
                    customInfo.mMaxUploadBytesPerDay = customInfo2.mMaxUploadBytesPerDay;
                    i2++;
                }
                if (customInfo.mMaxUploadBuiltinLogCountPerDay != customInfo2.mMaxUploadBuiltinLogCountPerDay) {
                    customInfo.mMaxUploadBuiltinLogCountPerDay = customInfo2.mMaxUploadBuiltinLogCountPerDay;
                    i2++;
                }
                if (customInfo.mMaxUploadCustomLogCountPerDay != customInfo2.mMaxUploadCustomLogCountPerDay) {
                    customInfo.mMaxUploadCustomLogCountPerDay = customInfo2.mMaxUploadCustomLogCountPerDay;
                    i2++;
                }
                if (customInfo.mMaxCustomLogCountPerTypePerDay != customInfo2.mMaxCustomLogCountPerTypePerDay) {
                    customInfo.mMaxCustomLogCountPerTypePerDay = customInfo2.mMaxCustomLogCountPerTypePerDay;
                    i2++;
                }
                if (customInfo.mMaxAnrLogCountPerProcess != customInfo2.mMaxAnrLogCountPerProcess) {
                    customInfo.mMaxAnrLogCountPerProcess = customInfo2.mMaxAnrLogCountPerProcess;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(32, customInfo.mMaxAnrLogCountPerProcess);
                    }
                    i2++;
                }
                if (customInfo.mCallJavaDefaultHandler != customInfo2.mCallJavaDefaultHandler) {
                    customInfo.mCallJavaDefaultHandler = customInfo2.mCallJavaDefaultHandler;
                    i2++;
                }
                if (customInfo.mEnableKillProcessAfterCrash != customInfo2.mEnableKillProcessAfterCrash) {
                    customInfo.mEnableKillProcessAfterCrash = customInfo2.mEnableKillProcessAfterCrash;
                    i2++;
                }
                if (customInfo.mCallNativeDefaultHandler != customInfo2.mCallNativeDefaultHandler) {
                    customInfo.mCallNativeDefaultHandler = customInfo2.mCallNativeDefaultHandler;
                    i2++;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(5, customInfo.mCallNativeDefaultHandler);
                    }
                }
                if (customInfo.mDumpUserSolibBuildId != customInfo2.mDumpUserSolibBuildId) {
                    customInfo.mDumpUserSolibBuildId = customInfo2.mDumpUserSolibBuildId;
                    i2++;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(6, customInfo.mDumpUserSolibBuildId);
                    }
                }
                if (customInfo.mDumpHprofDataForJavaOOM != customInfo2.mDumpHprofDataForJavaOOM) {
                    customInfo.mDumpHprofDataForJavaOOM = customInfo2.mDumpHprofDataForJavaOOM;
                    i2++;
                }
                if (customInfo.mRenameFileToDefaultName != customInfo2.mRenameFileToDefaultName) {
                    customInfo.mRenameFileToDefaultName = customInfo2.mRenameFileToDefaultName;
                    i2++;
                }
                if (customInfo.mAutoDeleteOldVersionStats != customInfo2.mAutoDeleteOldVersionStats) {
                    customInfo.mAutoDeleteOldVersionStats = customInfo2.mAutoDeleteOldVersionStats;
                    i2++;
                }
                if (customInfo.mFdDumpMinLimit != customInfo2.mFdDumpMinLimit) {
                    customInfo.mFdDumpMinLimit = customInfo2.mFdDumpMinLimit;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(10, customInfo.mFdDumpMinLimit);
                    }
                    i2++;
                }
                if (customInfo.mThreadsDumpMinLimit != customInfo2.mThreadsDumpMinLimit) {
                    customInfo.mThreadsDumpMinLimit = customInfo2.mThreadsDumpMinLimit;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(22, customInfo.mThreadsDumpMinLimit);
                    }
                    i2++;
                }
                if (customInfo.mInfoUpdateInterval != customInfo2.mInfoUpdateInterval) {
                    // The info update is scheduled only when the interval goes from disabled (0 or
                    // below) to positive; for example, 0 to 30000 schedules it and 10000 to 30000
                    // does not. scheduleInfoUpdate is called before the new interval is stored at
                    // the next line.
                    if (customInfo.mInfoUpdateInterval <= 0 && customInfo2.mInfoUpdateInterval > 0) {
                        CrashRuntime.scheduleInfoUpdate(false);
                    }
                    customInfo.mInfoUpdateInterval = customInfo2.mInfoUpdateInterval;
                    i2++;
                }
                if (customInfo.mInfoSaveFrequency != customInfo2.mInfoSaveFrequency) {
                    customInfo.mInfoSaveFrequency = customInfo2.mInfoSaveFrequency;
                    i2++;
                }
                if (customInfo.mDisableBackgroundSignals != customInfo2.mDisableBackgroundSignals) {
                    customInfo.mDisableBackgroundSignals = customInfo2.mDisableBackgroundSignals;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(9, customInfo.mDisableBackgroundSignals);
                    }
                    i2++;
                }
                if (customInfo.mEnableStatReport != customInfo2.mEnableStatReport) {
                    customInfo.mEnableStatReport = customInfo2.mEnableStatReport;
                    // Stat reporting is scheduled only when it is switched on. Switching it off
                    // only stores the flag.
                    if (customInfo.mEnableStatReport) {
                        CrashLogHandler.scheduleStatReport();
                    }
                    i2++;
                }
                if (customInfo.mEnableCrpStat != customInfo2.mEnableCrpStat) {
                    customInfo.mEnableCrpStat = customInfo2.mEnableCrpStat;
                    i2++;
                }
                if (customInfo.mEnableStatToWPKDirect != customInfo2.mEnableStatToWPKDirect) {
                    customInfo.mEnableStatToWPKDirect = customInfo2.mEnableStatToWPKDirect;
                    i2++;
                }
                // A region change is sent to native code, then CrashLogHandler's region hook runs,
                // SdkStatusManager's cached config is cleared, and ConfigReloader reloads.
                if (customInfo.mIsInternational != customInfo2.mIsInternational) {
                    customInfo.mIsInternational = customInfo2.mIsInternational;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(23, customInfo.mIsInternational);
                    }
                    CrashLogHandler.onRegionChanged();
                    SdkStatusManager.clearCachedConfig();
                    ConfigReloader.reload();
                    i2++;
                }
                if (customInfo.mAutoDetectLifeCycle != customInfo2.mAutoDetectLifeCycle) {
                    customInfo.mAutoDetectLifeCycle = customInfo2.mAutoDetectLifeCycle;
                    // The activity scan is posted only when lifecycle detection is switched on.
                    if (customInfo.mAutoDetectLifeCycle) {
                        CrashStateManager.postActivityScan();
                    }
                    i2++;
                }
                if (customInfo.mMonitorBattery != customInfo2.mMonitorBattery) {
                    customInfo.mMonitorBattery = customInfo2.mMonitorBattery;
                    // The battery monitor is updated in both directions, using the current
                    // foreground state.
                    CrashLogHandler.updateBatteryMonitor(CrashStateManager.isForegroundActive());
                    i2++;
                }
                if (customInfo.mUnexpSubTypes != customInfo2.mUnexpSubTypes) {
                    customInfo.mUnexpSubTypes = customInfo2.mUnexpSubTypes;
                    i2++;
                }
                if (customInfo.mEnableMemoryGroup != customInfo2.mEnableMemoryGroup) {
                    customInfo.mEnableMemoryGroup = customInfo2.mEnableMemoryGroup;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(35, customInfo.mEnableMemoryGroup);
                    }
                    i2++;
                }
                if (customInfo.mEnableLibcMallocDetail != customInfo2.mEnableLibcMallocDetail) {
                    customInfo.mEnableLibcMallocDetail = customInfo2.mEnableLibcMallocDetail;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(36, customInfo.mEnableLibcMallocDetail);
                    }
                    i2++;
                }
                if (customInfo.mLibcMallocDetailConfig != customInfo2.mLibcMallocDetailConfig) {
                    customInfo.mLibcMallocDetailConfig = customInfo2.mLibcMallocDetailConfig;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(131, customInfo.mLibcMallocDetailConfig);
                    }
                    i2++;
                }
                if (!equalsNullSafe(customInfo2.mUserId, customInfo.mUserId)) {
                    customInfo.mUserId = customInfo2.mUserId;
                    i2++;
                }
                if (!equalsNullSafe(customInfo2.mChannel, customInfo.mChannel)) {
                    customInfo.mChannel = customInfo2.mChannel;
                    i2++;
                }
                // These two checks pass the arguments in the opposite order to the earlier ones.
                // equalsNullSafe gives the same answer either way.
                if (!equalsNullSafe(customInfo.mCrashLogUploadUrl, customInfo2.mCrashLogUploadUrl)) {
                    customInfo.mCrashLogUploadUrl = customInfo2.mCrashLogUploadUrl;
                    i2++;
                }
                if (!equalsNullSafe(customInfo.mCrashRateUploadUrl, customInfo2.mCrashRateUploadUrl)) {
                    customInfo.mCrashRateUploadUrl = customInfo2.mCrashRateUploadUrl;
                    i2++;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(38, customInfo.mCrashRateUploadUrl);
                    }
                }
                if (!equalsNullSafe(customInfo.mCrashSDKAuthUrl, customInfo2.mCrashSDKAuthUrl)) {
                    customInfo.mCrashSDKAuthUrl = customInfo2.mCrashSDKAuthUrl;
                    i2++;
                    if (CrashStateManager.nativeReady) {
                        JNIBridge.set(39, customInfo.mCrashSDKAuthUrl);
                    }
                }
            }
        }
        return i2;
    }

    /**
     * Two nulls, or the same reference, count as equal. Exactly one null counts as unequal; for
     * example, (null, "") returns false. Otherwise String.equals decides.
     */
    private static boolean equalsNullSafe(String str, String str2) {
        if (str == str2) {
            return true;
        }
        if (str == null || str2 == null) {
            return false;
        }
        return str.equals(str2);
    }

    /**
     * Fills public fields of a CustomInfo from bundle entries whose keys exactly match a field
     * name. Keys with no matching field are ignored. A given target is changed in place. A null
     * target is replaced by a new copy of the active settings, or by defaults when there are none
     * yet. The result is neither normalized nor applied.
     */
    public static CustomInfo mergeBundleIntoInfo(CustomInfo customInfo2, Bundle bundle) {
        if (customInfo2 == null) {
            CustomInfo customInfo3 = customInfo;
            if (customInfo3 == null) {
                customInfo2 = new CustomInfo();
            } else {
                customInfo2 = new CustomInfo(customInfo3);
            }
        }
        // getFields returns only public fields, inherited ones included, so non-public fields
        // cannot be set from a bundle.
        Field[] fields = customInfo2.getClass().getFields();
        for (String str : bundle.keySet()) {
            for (Field field : fields) {
                if (field.getName().equals(str)) {
                    Object obj = bundle.get(str);
                    try {
                        // Field.set unboxes wrapper values for primitive fields. A value of the
                        // wrong type, or a null for a primitive field, throws
                        // IllegalArgumentException; for example, the String "true" for a boolean
                        // field fails.
                        field.set(customInfo2, obj);
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                        // The error is logged and then rethrown with the key, the field's type and
                        // the value's class name, or a marker when the value is null. The fields
                        // already set before the failure keep their new values.
                        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{15898, 92, 115, 127, 118, 126, 58}) + str + decrypt_string.decrypt(new int[]{44286, 222, 147, 139, 141, 138, 222, 156, 155, 222, 159, 222}) + field.getType().getName() + decrypt_string.decrypt(new int[]{28299, 167, 171, 233, 254, 255, 171, 236, 226, 253, 238, 171, 234, 171}) + (obj != null ? obj.getClass().getName() : decrypt_string.decrypt(new int[]{828, 20, 82, 73, 80, 80, 21})));
                    }
                }
            }
        }
        return customInfo2;
    }

    /**
     * Builds a VersionInfo from the active one, or from an empty one, and overlays three string
     * keys from the bundle. Missing, non-string or blank values are skipped, so a bundle cannot
     * clear an existing value. The returned object is not stored.
     */
    public static VersionInfo readVersionInfoFromBundle(Bundle bundle) {
        VersionInfo versionInfo2 = versionInfo;
        if (versionInfo2 == null) {
            versionInfo2 = new VersionInfo();
        } else {
            versionInfo2 = new VersionInfo(versionInfo2);
        }
        String string = bundle.getString(decrypt_string.decrypt(new int[]{64503, 154, 161, 146, 133, 132, 158, 152, 153}));
        if (!FileUtil2.isBlank(string)) {
            versionInfo2.mVersion = string;
        }
        String string2 = bundle.getString(decrypt_string.decrypt(new int[]{8779, 38, 24, 62, 41, 29, 46, 57, 56, 34, 36, 37}));
        if (!FileUtil2.isBlank(string2)) {
            versionInfo2.mSubVersion = string2;
        }
        String string3 = bundle.getString(decrypt_string.decrypt(new int[]{12038, 107, 68, 115, 111, 106, 98, 79, 98}));
        if (!FileUtil2.isBlank(string3)) {
            versionInfo2.mBuildId = string3;
        }
        // Unlike the other three keys, this one takes effect immediately. It updates
        // CrashRuntime.solibBuildId and sends it to native code if native code is ready, even
        // though the returned VersionInfo is never applied.
        String string4 = bundle.getString(decrypt_string.decrypt(new int[]{4708, 7, 22, 18, 1, 22}));
        if (!FileUtil2.isBlank(string4)) {
            CrashRuntime.solibBuildId = string4;
            pushSolibBuildIdToNative();
        }
        return versionInfo2;
    }
}
