/*
 * Queries a remote endpoint for whether the SDK may run, and stores the answer in a shared lock
 * file that other processes and later runs reuse for three days. scheduleCheck posts task 500,
 * which reaches handleTask, which calls checkState. checkState reads the lock file and decides
 * enabled; only when no fresh state exists does it call buildPayload, which encrypts a key=value
 * request, posts it to the URL from loadCachedConfig and decrypts the reply. The reply sets the
 * new lock state and may update remote values in CrashEnvironment, ConfigReloader and the cached
 * config URL. stateLock serialises handleTask runs, and configLock guards cachedConfig and its
 * file.
 */
package com.uc.crashsdk.crypto;

import com.common.decrypt_string;
import com.uc.crashsdk.CrashEnvironment;
import com.uc.crashsdk.CrashRuntime;
import com.uc.crashsdk.CrashStateManager;
import com.uc.crashsdk.CrashConfig;

import java.io.File;
import java.util.Locale;

/**
 * 从业务后台获取SDK状态信息。
 */
public class SdkStatusManager {
    private static final boolean assertionsOff = true;
    /**
     * Set by any non-forced checkState call and never cleared here, so after the first non-forced
     * check every later checkState returns false at once.
     */
    private static boolean checkPending;
    /**
     * Holds the result of the last lock-file or server decision; isEnabled returns it.
     */
    private static boolean enabled = true;
    /**
     * Short status code from the last handleTask run; it is reset to null at the start of each run
     * and sent to ConfigReloader.reportStatus when non-empty.
     */
    private static String currentStatus;
    private static String statusText = "alid ";
    private static String tag = "hsdk";
    private static final Object stateLock = new Object();
    /**
     * Endpoint URL for buildPayload, filled lazily from the shared config file or from a server
     * reply.
     */
    private static String cachedConfig;
    private static final Object configLock = new Object();

    public static void scheduleCheck() {
        // The delay is in milliseconds: 900000 is 15 minutes when the native flag is on, otherwise
        // 90000 is 90 seconds. The task runs on handler 0.
        long delay = CrashStateManager.isNativeFlagEnabled() ? 900000L : 90000L;
        ThreadDispatcher.postDelayed(0, new MessageTask(500), delay);
    }

    public static String getSdkInfo() {
        try {
            StringBuilder sb = new StringBuilder();
            // Joins fixed text with statusText and tag; on any failure the exception is logged and
            // a fixed fallback string is returned.
            sb.append(decrypt_string.decrypt(new int[]{23770, 179, 180, 172}));
            sb.append(statusText);
            sb.append(decrypt_string.decrypt(new int[]{12791, 148, 133, 150, 132}));
            sb.append(tag);
            return sb.toString();
        } catch (Throwable e) {
            FileUtil2.printException(e);
        }
        return decrypt_string.decrypt(new int[]{12818});
    }

    public static void clearCachedConfig() {
        synchronized (configLock) {
            cachedConfig = null;
        }
    }

    /**
     * Key segment placed at offset 8 of the request key.
     */
    public static byte[] getKeyBytes() {
        return new byte[]{0, 0, 0, 0};
    }

    public static boolean isEnabled() {
        try {
            // Forced and native-flag modes count as enabled without reading any stored state.
            if (CrashEnvironment.isForcedEnabled() || CrashStateManager.isNativeFlagEnabled()) {
                return true;
            }
            // A forced check refreshes enabled from the lock file only and never contacts the
            // server; exceptions are swallowed and the last known value is returned.
            checkState(true);
        } catch (Throwable ignored) {
        }
        return enabled;
    }

    private static String loadCachedConfig() {
        // Unsynchronized fast path: a non-blank cached value is returned without taking
        // configLock.
        String data = cachedConfig;
        if (!FileUtil2.isBlank(data)) {
            return data;
        }
        synchronized (configLock) {
            // Builds a fallback address, chosen by CrashConfig.isInternational, and passes it with
            // the shared config path to readFileOrDefault. The result is cached until
            // clearCachedConfig runs or a server reply replaces it.
            String s1 = decrypt_string.decrypt(new int[]{42490, 146, 142, 142, 138, 137, 192, 213, 213, 159, 136, 136, 150, 149, 157, 212, 143, 151, 159, 148, 157, 212, 153, 149, 151});
            if (CrashConfig.isInternational()) {
                s1 = decrypt_string.decrypt(new int[]{44760, 176, 172, 172, 168, 171, 226, 247, 247, 189, 170, 170, 180, 183, 191, 183, 171, 246, 173, 181, 189, 182, 191, 246, 187, 183, 181});
            }
            s1 += decrypt_string.decrypt(new int[]{41200, 223, 145, 128, 153, 223, 147, 130, 145, 131, 152, 131, 148, 155, 223, 134, 145, 156, 153, 148, 145, 132, 149});
            data = FileUtil2.readFileOrDefault(CrashStateManager.getSharedConfigPath(), s1, true);
            cachedConfig = data;
            return data;
        }
    }

    private static String buildPayload() {
        StringBuilder sb = new StringBuilder();
        String str1 = CrashConfig.getAppId();
        appendField(sb, decrypt_string.decrypt(new int[]{566, 70, 90, 87, 66, 80, 89, 68, 91}), str1);
        String str2 = CrashRuntime.versionName;
        appendField(sb, decrypt_string.decrypt(new int[]{60370, 162, 185, 181, 188, 179, 191, 183}), str2);
        String str3 = CrashEnvironment.getEnvironmentInfo();
        appendField(sb, decrypt_string.decrypt(new int[]{17332, 196, 198, 219, 215, 209, 199, 199}), str3);
        String str4 = CrashRuntime.getRuntimeInfo();
        appendField(sb, decrypt_string.decrypt(new int[]{32532, 98, 113, 102, 103, 125, 123, 122}), str4);
        appendField(sb, decrypt_string.decrypt(new int[]{32350, 61, 40, 59, 44}), decrypt_string.decrypt(new int[]{12865, 114, 111, 114, 111, 115, 111, 115}));
        appendField(sb, decrypt_string.decrypt(new int[]{46420, 55, 32, 53, 51}), decrypt_string.decrypt(new int[]{7334, 211, 203, 195, 200, 193}));
        String productType = CrashConfig.isInternational() ? decrypt_string.decrypt(new int[]{60007, 19, 21, 18, 2}) : decrypt_string.decrypt(new int[]{15097, 159, 152, 149, 138, 156});
        appendField(sb, decrypt_string.decrypt(new int[]{51970, 107, 108, 118, 103, 112}), productType);
        appendField(sb, decrypt_string.decrypt(new int[]{8588, 227, 255}), decrypt_string.decrypt(new int[]{15376, 113, 126, 116, 98, 127, 121, 116}));
        String stringData = sb.toString();
        // The 16-byte key is made of four 4-byte segments at offsets 0, 4, 8 and 12. The same key
        // encrypts the request and decrypts the reply.
        byte[] accumulator = new byte[16];
        CryptoUploader.writeBytesAt(accumulator, 0, ConfigReloader.getKeyPart());
        CryptoUploader.writeBytesAt(accumulator, 4, CryptoUploader.getHeaderBytes());
        CryptoUploader.writeBytesAt(accumulator, 8, getKeyBytes());
        CryptoUploader.writeBytesAt(accumulator, 12, CrashRuntime.getKeyPart());
        byte[] encrypted = null;
        try {
            // Any failure makes the method return null, which checkState treats as a failed
            // request: encryption failing, no URL, a failed post or decryption failing.
            encrypted = CryptoUploader.crypt(stringData.getBytes(), accumulator, true);
        } catch (Throwable e) {
            FileUtil2.logException(e);
        }
        if (encrypted == null) {
            return null;
        }
        String configUrl = loadCachedConfig();
        if (configUrl == null) {
            return null;
        }
        byte[] response = CryptoUploader.postData(configUrl, encrypted);
        if (response == null) {
            return null;
        }
        byte[] decrypted = null;
        try {
            decrypted = CryptoUploader.crypt(response, accumulator, false);
        } catch (Throwable e) {
            FileUtil2.logException(e);
        }
        if (decrypted != null) {
            return new String(decrypted);
        }
        return null;
    }

    public static void handleTask(int taskCode) {
        // Only code 500 is handled; anything else returns with no action because assertionsOff is
        // true.
        if (taskCode != 500) {
            if (!assertionsOff) {
                throw new AssertionError();
            }
            return;
        }
        synchronized (stateLock) {
            currentStatus = null;
            // Outside the main process the check is forced, so it only reads the lock file; only
            // the main process can go on to contact the server.
            checkState(!CrashStateManager.isMainProcess());
            if (FileUtil2.isNotEmpty(currentStatus)) {
                ConfigReloader.reportStatus(currentStatus);
            }
        }
    }

    private static boolean checkState(boolean forceCheck) {
        if (checkPending) {
            return false;
        }
        checkPending = !forceCheck;
        // Returns false without touching enabled when the run mode matches and the given
        // crash-type flag is set, or when isForegroundOrNoHint is false.
        if (CrashRuntime.runMode.equals(decrypt_string.decrypt(new int[]{13740, 158, 130, 156})) && CrashStateManager.hasCrashType(536870912)) {
            return false;
        }
        if (!CrashStateManager.isForegroundOrNoHint()) {
            return false;
        }
        String lockPath = CrashStateManager.getSharedExtraPath();
        String lockContent = FileUtil2.readFileLimited(new File(lockPath), 512, false);
        String lockType = null;
        long lockTime = 0L;
        int lockPid = 0;
        if (FileUtil2.isNotEmpty(lockContent)) {
            // Expects exactly three fields: type, time and pid. Because the limit is 4, a fourth
            // field yields four parts and the content is rejected. Missing or malformed content
            // leaves lockTime at 0, so the age test fails and the stored state is ignored.
            String[] parts = lockContent.split(decrypt_string.decrypt(new int[]{20995, 35}), 4);
            if (parts.length == 3) {
                lockType = parts[0];
                lockTime = FileUtil2.parseLongOrZero(parts[1]);
                lockPid = (int) FileUtil2.parseLongOrZero(parts[2]);
            }
        }
        boolean needsCheck = true;
        // Reset before the stored type is read, so an expired or unknown state counts as enabled.
        enabled = true;
        long now = System.currentTimeMillis();
        // A stored lock state is honoured for three days.
        if (now - lockTime < 259200000L) {
            if (decrypt_string.decrypt(new int[]{21129, 230}).equals(lockType)) {
                needsCheck = false;
            } else if (decrypt_string.decrypt(new int[]{12615, 117}).equals(lockType)) {
                needsCheck = false;
                enabled = false;
            } else if (decrypt_string.decrypt(new int[]{28946, 35}).equals(lockType)) {
                enabled = false;
            }
        }
        // Forced calls stop here with the stored decision, and so does any fresh state that needs
        // no check.
        if (!needsCheck || forceCheck) {
            return true;
        }
        // A state written under this same process id is not requested again from here.
        if (lockPid == android.os.Process.myPid()) {
            return false;
        }
        currentStatus = decrypt_string.decrypt(new int[]{59220, 36, 49, 38});
        String response = buildPayload();
        // A reply without the expected marker counts as failure. currentStatus records whether the
        // reply was missing or malformed, and the lock file is left unchanged.
        if (response == null || !response.contains(decrypt_string.decrypt(new int[]{21403, 233, 254, 239, 248, 244, 255, 254, 166}))) {
            String errorMsg = (response == null) ? decrypt_string.decrypt(new int[]{18342, 200, 195, 212}) : decrypt_string.decrypt(new int[]{44745, 186, 172, 187});
            currentStatus = errorMsg;
            return false;
        }
        String newState = null;

        if (response.contains(decrypt_string.decrypt(new int[]{46031, 189, 170, 187, 172, 160, 171, 170, 242, 255}))) {
            newState = decrypt_string.decrypt(new int[]{31563, 36});
            enabled = true;
            currentStatus = decrypt_string.decrypt(new int[]{52354, 227, 247, 241});
        } else {
            newState = decrypt_string.decrypt(new int[]{907, 186});
            enabled = false;
            // A denial that follows a stored state of this type records a different status and
            // state than a denial after any other type.
            if (decrypt_string.decrypt(new int[]{10819, 114}).equals(lockType)) {
                currentStatus = decrypt_string.decrypt(new int[]{19628, 205, 217, 202, 158});
                newState = decrypt_string.decrypt(new int[]{15243, 185});
            } else {
                currentStatus = decrypt_string.decrypt(new int[]{63902, 255, 235, 248, 175});
            }
        }
        // Writes the state, current time and pid joined by the format's separator. Locale.US keeps
        // the numbers in a form the parsing at the top of checkState reads back.
        String stateString = String.format(Locale.US, decrypt_string.decrypt(new int[]{40413, 248, 174, 253, 248, 185, 253, 248, 185}), newState, System.currentTimeMillis(), android.os.Process.myPid());
        FileUtil2.writeString(new File(lockPath), stateString);
        if (FileUtil2.isNotEmpty(response)) {
            // The reply is read as at most 30 entries, each split at its first separator into a
            // trimmed key and value.
            String[] entries = response.split(decrypt_string.decrypt(new int[]{65248, 128}), 30);
            for (String entry : entries) {
                String[] pair = entry.split(decrypt_string.decrypt(new int[]{21324, 113}), 2);
                if (pair.length == 2) {
                    String key = pair[0].trim();
                    String value = pair[1].trim();
                    // The first three keys accept a value only if it starts with the required
                    // prefix; the last key's value is passed on unchecked, even when empty.
                    boolean shouldStore = FileUtil2.isNotEmpty(value) && value.startsWith(decrypt_string.decrypt(new int[]{11654, 238, 242, 242, 246}));
                    if (decrypt_string.decrypt(new int[]{8662, 186, 185, 177, 163, 164, 186}).equals(key)) {
                        if (shouldStore) {
                            CrashEnvironment.setRemoteValue(value);
                        }
                    } else if (decrypt_string.decrypt(new int[]{22278, 117, 114, 103, 114, 115, 116, 106}).equals(key)) {
                        if (shouldStore) {
                            ConfigReloader.setRemoteValue(value);
                        }
                    } else if (decrypt_string.decrypt(new int[]{34926, 30, 1, 2, 7, 13, 23, 27, 28, 2}).equals(key)) {
                        if (shouldStore) {
                            // Updates the in-memory URL and its file together under configLock, so
                            // loadCachedConfig and later processes see the same value.
                            synchronized (configLock) {
                                cachedConfig = value;
                                String snapshotPath = CrashStateManager.getSharedConfigPath();
                                FileUtil2.writeString(new File(snapshotPath), value + decrypt_string.decrypt(new int[]{46222, 132}));
                            }
                        }
                    } else if (decrypt_string.decrypt(new int[]{29114, 214, 213, 221, 202, 213, 214, 211, 217, 195}).equals(key)) {
                        CrashEnvironment.setRemoteOption(value);
                    }
                }
            }
        }
        return true;
    }

    private static StringBuilder appendField(StringBuilder sb, String key, String value) {
        // The separator goes only between fields, so the payload never starts with one.
        if (sb.length() > 0) {
            sb.append(decrypt_string.decrypt(new int[]{6198, 86}));
        }
        sb.append(key);
        sb.append(decrypt_string.decrypt(new int[]{30427, 230}));
        sb.append(value);
        return sb;
    }
}
