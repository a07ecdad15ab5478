// Stand-in for the crash SDK's public settings holder (outside code, not in this source).
package com.uc.crashsdk.export;

import java.lang.reflect.Field;

public class CustomInfo {
    public String mAppId;
    public String mTagFilesFolderName = "crashsdk/tags";
    public String mCrashLogsFolderName = "crashsdk/logs";
    public String mLogsBackupPathName;
    public String mJavaCrashLogFileName;
    public String mNativeCrashLogFileName;
    public String mUnexpCrashLogFileName;
    public String mZippedLogExtension = ".gz";
    public String mCrashLogUploadUrl;
    public String mCrashRateUploadUrl;
    public String mCrashSDKAuthUrl;
    public String mUserId;
    public String mChannel;
    public String mLibcMallocDetailConfig;
    public boolean mCallJavaDefaultHandler = true;
    public boolean mCallNativeDefaultHandler = true;
    public boolean mDumpUserSolibBuildId;
    public boolean mEnableMemoryGroup;
    public boolean mEnableLibcMallocDetail;
    public boolean mOmitJavaCrash;
    public boolean mOmitNativeCrash;
    public boolean mEnableKillProcessAfterCrash = true;
    public boolean mDumpHprofDataForJavaOOM;
    public boolean mRenameFileToDefaultName;
    public boolean mBackupLogs;
    public boolean mSyncUploadSetupCrashLogs;
    public boolean mSyncUploadLogs;
    public boolean mPrintStackInfos;
    public boolean mDebug;
    public boolean mIsInternational;
    public boolean mAutoDeleteOldVersionStats = true;
    public boolean mZipLog = true;
    public boolean mEncryptLog;
    public boolean mMonitorBattery;
    public boolean mEnableCrpStat;
    public boolean mEnableStatToWPKDirect;
    public boolean mAddPvForNewDay;
    public boolean mEnableStatReport = true;
    public boolean mAutoDetectLifeCycle = true;
    public int mCrashRestartInterval = -1;
    public int mMaxBuiltinLogFilesCount = 200;
    public int mMaxCustomLogFilesCount = 100;
    public int mLogMaxBytesLimit = 1048576;
    public int mLogMaxUploadBytesLimit = 1048576;
    public int mMaxUploadBuiltinLogCountPerDay = 30;
    public int mMaxUploadCustomLogCountPerDay = 30;
    public int mMaxCustomLogCountPerTypePerDay = 10;
    public int mMaxAnrLogCountPerProcess = 10;
    public int mMaxJavaLogcatLineCount = 100;
    public int mMaxNativeLogcatLineCount = 100;
    public int mMaxUnexpLogcatLineCount = 100;
    public int mMaxAnrLogcatLineCount = 100;
    public int mUnexpDelayMillSeconds = 0;
    public int mUnexpSubTypes = 0;
    public int mAnrTraceStrategy = 1;
    public int mInfoUpdateInterval = 0;
    public int mInfoSaveFrequency = 0;
    public int mReservedJavaFileHandleCount = 0;
    public int mReservedNativeFileHandleCount = 0;
    public int mFdDumpMinLimit = 900;
    public int mThreadsDumpMinLimit = 300;
    public int mDisableSignals = 0;
    public int mDisableBackgroundSignals = 0;
    public long mMaxUploadBytesPerDay = 1048576L;
    public long mReservedNativeMemoryBytes = 0L;

    public CustomInfo() {
    }

    public CustomInfo(CustomInfo other) {
        if (other == null) {
            return;
        }
        for (Field field : CustomInfo.class.getFields()) {
            try {
                field.set(this, field.get(other));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
