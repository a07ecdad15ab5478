/*
 * Routes crash events to one optional ICrashClient and to four capped lists of Bundle callbacks:
 * main-process logs, other-process logs, restart notices and stats. Registration creates each list
 * lazily and refuses additions once it holds maxCallbacks entries. Each notify method calls the
 * client first, if one is set, and then walks the matching list while holding that list's monitor,
 * so registration and dispatch on one list never interleave. Callback exceptions are logged per
 * entry, so one failing callback does not stop later ones.
 */
package com.uc.crashsdk;

import android.os.Bundle;
import android.webkit.ValueCallback;

import com.common.decrypt_string;
import com.uc.crashsdk.crypto.FileUtil2;
import com.uc.crashsdk.crypto.Logger2;
import com.uc.crashsdk.export.ICrashClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分发回调事件。
 * 
 */
public final class CrashCallbackDispatcher {

    /**
     * The single receiver for every event; while null, only the callback lists are notified.
     */
    private static ICrashClient crashClient;
    /**
     * Each list stays null until its first registration, and notify methods treat null as no
     * listeners.
     */
    private static volatile List<ValueCallback<Bundle>> logCallbacks;
    private static volatile List<ValueCallback<Bundle>> clientLogCallbacks;
    private static volatile List<ValueCallback<Bundle>> restartCallbacks;
    private static volatile List<ValueCallback<Bundle>> statsCallbacks;
    /**
     * Guards only the lazy creation of the four lists; adding and iterating lock the list object
     * itself.
     */
    private static final Object lock = new Object();
    /**
     * Per-list limit: with 3, a fourth add to the same list returns false and that callback is
     * dropped.
     */
    private static int maxCallbacks = 3;
    
    public static void setCrashClient(ICrashClient client) {
        CrashCallbackDispatcher.crashClient = client;
    }
    
    /**
     * Double-checked creation: the second null test inside lock stops two threads from each
     * creating a list and losing one callback. There is no duplicate check, so adding the same
     * callback twice takes two of the three slots.
     */
    public static boolean addLogCallback(ValueCallback<Bundle> callback) {
        if (null == logCallbacks) {
            synchronized (lock) {
                if (null == logCallbacks) {
                    logCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        // Locking the list makes the size check and the add one step against other adders and
        // against notifyLogGenerated iterating it.
        synchronized (logCallbacks) {
            if (logCallbacks.size() >= maxCallbacks) {
                return false;
            }
            logCallbacks.add(callback);
            return true;
        }
    }
    
    /**
     * Same scheme as addLogCallback, for logs from processes other than the main one.
     */
    public static boolean addClientLogCallback(ValueCallback<Bundle> callback) {
        if (null == clientLogCallbacks) {
            synchronized (lock) {
                if (null == clientLogCallbacks) {
                    clientLogCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (clientLogCallbacks) {
            if (clientLogCallbacks.size() >= maxCallbacks) {
                return false;
            }
            clientLogCallbacks.add(callback);
            return true;
        }
    }
    
    /**
     * Same scheme, for callbacks told whether a crash restart is under way.
     */
    public static boolean addRestartCallback(ValueCallback<Bundle> callback) {
        if (null == restartCallbacks) {
            synchronized (lock) {
                if (null == restartCallbacks) {
                    restartCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (restartCallbacks) {
            if (restartCallbacks.size() >= maxCallbacks) {
                return false;
            }
            restartCallbacks.add(callback);
            return true;
        }
    }
    
    public static boolean addStatsCallback(ValueCallback<Bundle> callback) {
        if (null == statsCallbacks) {
            synchronized (lock) {
                if (null == statsCallbacks) {
                    statsCallbacks = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        synchronized (statsCallbacks) {
            if (statsCallbacks.size() >= maxCallbacks) {
                return false;
            }
            statsCallbacks.add(callback);
            return true;
        }
    }
    
    /**
     * A blank path is logged as an error, and neither the client nor any callback is told.
     */
    public static void notifyLogGenerated(String logPathName, String processName, String otherPathsJson) {
        if (FileUtil2.isBlank(logPathName)) {
            Logger2.logWithError(decrypt_string.decrypt(new int[]{56981, 246, 231, 244, 230, 253, 230, 241, 254}), decrypt_string.decrypt(new int[]{45940, 27, 26, 56, 27, 19, 51, 17, 26, 17, 6, 21, 0, 17, 16, 84, 18, 29, 24, 17, 84, 26, 21, 25, 17, 84, 29, 7, 84, 26, 1, 24, 24, 85}), null);
            return;
        }
        // Any processName that differs from the main process name, including null, counts as a
        // client process: a log from "app:remote" goes to onClientProcessLogGenerated and to
        // clientLogCallbacks.
        boolean isMainProcess = CrashEnvironment.getMainProcessName().equals(processName);
        if (crashClient != null) {
            File logPath = new File(logPathName);
            try {
                if (isMainProcess) {
                    crashClient.onLogGenerated(logPath, otherPathsJson);
                } else {
                    crashClient.onClientProcessLogGenerated(processName, logPath, otherPathsJson);
                }
            } catch (Throwable e) {
                FileUtil2.logException(e);
            }
        }
        // The list is picked after the client call, so a set client always hears of the log before
        // any Bundle callback.
        List<ValueCallback<Bundle>> l = logCallbacks;
        if (!isMainProcess) {
            l = clientLogCallbacks;
        }
        if (null == l) {
            return;
        }
        synchronized (l) {
            for (ValueCallback<Bundle> callback : l) {
                try {
                    // A fresh Bundle per callback keeps one callback's changes from reaching the
                    // next.
                    Bundle b = new Bundle();
                    b.putString(decrypt_string.decrypt(new int[]{34318, 104, 103, 98, 107, 94, 111, 122, 102, 64, 111, 99, 107}), logPathName);
                    // Only client-process bundles carry the process name; main-process receivers
                    // get the two paths alone.
                    if (!isMainProcess) {
                        b.putString(decrypt_string.decrypt(new int[]{41972, 132, 134, 155, 151, 145, 135, 135, 186, 149, 153, 145}), processName);
                    }
                    b.putString(decrypt_string.decrypt(new int[]{41118, 242, 241, 249, 202, 231, 238, 251}), otherPathsJson);
                    callback.onReceiveValue(b);
                } catch (Throwable e) {
                    FileUtil2.logException(e);
                }
            }
        }
    }
    
    /**
     * Lets the client swap the file to upload. With no client, or if the client throws, the
     * original logPath comes back unchanged. Reading crashClient into a local once means the null
     * check and the call see the same client.
     */
    public static File dispatchBeforeUpload(File logPath) {
        ICrashClient client = crashClient;
        if (null == client) {
            return logPath;
        }
        try {
            return client.onBeforeUploadLog(logPath);
        } catch (Throwable e) {
            FileUtil2.logException(e);
            return logPath;
        }
    }
    
    /**
     * Each restart callback gets its own Bundle holding the single boolean flag.
     */
    public static void notifyCrashRestarting(boolean restarting) {
        ICrashClient client = crashClient;
        if (null != client) {
            try {
                client.onCrashRestarting(restarting);
            } catch (Throwable e) {
                FileUtil2.logException(e);
            }
        }
        if (null == restartCallbacks) {
            return;
        }
        synchronized (restartCallbacks) {
            for (ValueCallback<Bundle> callback : restartCallbacks) {
                try {
                    Bundle b = new Bundle();
                    b.putBoolean(decrypt_string.decrypt(new int[]{31495, 110, 116, 77, 102, 113, 102}), restarting);
                    callback.onReceiveValue(b);
                } catch (Throwable e) {
                    FileUtil2.logException(e);
                }
            }
        }
    }
    
    /**
     * Each stats callback gets a Bundle with the name as a string and value and sum as two ints.
     */
    public static void notifyCrashStats(String name, int value, int sum) {
        ICrashClient client = crashClient;
        if (null != client) {
            client.onAddCrashStats(name, value, sum);
        }
        if (null == statsCallbacks) {
            return;
        }
        synchronized (statsCallbacks) {
            for (ValueCallback<Bundle> callback : statsCallbacks) {
                try {
                    Bundle b = new Bundle();
                    b.putString(decrypt_string.decrypt(new int[]{46832, 128, 130, 159, 147, 149, 131, 131, 190, 145, 157, 149}), name);
                    b.putInt(decrypt_string.decrypt(new int[]{26522, 241, 255, 227}), value);
                    b.putInt(decrypt_string.decrypt(new int[]{19169, 130, 142, 148, 143, 149}), sum);
                    callback.onReceiveValue(b);
                } catch (Throwable e) {
                    FileUtil2.logException(e);
                }
            }
        }
    }
    
    /**
     * Without a client, a fixed fallback string is returned in place of the client's answer.
     */
    public static String getCallbackInfo(String key, boolean isSync) {
        ICrashClient client = crashClient;
        if (null != client) {
            return client.onGetCallbackInfo(key, isSync);
        }
        return decrypt_string.decrypt(new int[]{22031});
    }
    
}
