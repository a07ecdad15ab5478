package com.uc.crashsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.uc.crashsdk.crypto.FileUtil2;
import com.uc.crashsdk.export.CustomInfo;
import com.uc.crashsdk.export.VersionInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashConfigTest {

    /** setup applies the rules to a copy and makes the folders; the last run's marker and the stat file are handled. */
    @Test
    public void setupThenStateAndStatFiles() {
        FileUtil2.init(RuntimeEnvironment.getApplication());
        CustomInfo info = new CustomInfo();
        info.mOmitJavaCrash = true;
        info.mCallJavaDefaultHandler = true;
        info.mBackupLogs = true;
        CrashConfig.setup(info, new VersionInfo());

        assertFalse(CrashConfig.isCallJavaDefaultHandler());
        assertTrue(info.mCallJavaDefaultHandler);
        assertTrue(new File(CrashConfig.getTagFilesPath()).isDirectory());
        assertTrue(new File(CrashConfig.getCrashLogsPath()).isDirectory());
        assertTrue(new File(CrashConfig.getLogsBackupPath()).isDirectory());

        // A crash marker left by the previous run makes it an abnormal exit, and is cleared.
        File marker = new File(CrashStateManager.getCrashMarkerPath());
        assertTrue(FileUtil2.writeString(marker, "1"));
        assertEquals(4, CrashStateManager.getLastExitType());
        assertFalse(marker.exists());

        StateFileManager.recordStateOrQueue(2, 987654321);
        File pending = new File(CrashStateManager.getTaggedStatsPath());
        assertTrue(FileUtil2.readFile(pending).contains("987654321"));
    }
}
