/*
 * Grades the device by reading CPU frequency and total memory, combines the two readings into one
 * level, caches the results and reports them, and separately fetches and caches one numeric value
 * from a remote endpoint. checkAndReport is the entry point. Each of its two branches is gated by
 * a settings flag and by a 180-day check against a timestamp kept in the SharedPrefs-backed store
 * that this class exposes through its CacheStore methods. The static readers parse system files
 * byte by byte and signal failure with negative values, which the level mappers fold into their
 * lowest bucket.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bytedance.sdk.component.storage.prefs.helper.SharedPrefsHelper;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.stats.CacheStore;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePerformance implements CacheStore {
    /**
     * Lazily created by getInstance; volatile so the double-checked lock there publishes a fully
     * built object.
     */
    private static volatile DevicePerformance instance;

    // Takes the highest value read for all cores; falls back to a key lookup when none was readable.
    public static int getMaxCpuFreq() {
        // -1 means nothing has been read yet, and it stays the result when every source fails.
        int maxFreq = -1;
        try {
            // getCpuCoreCount is evaluated again on each pass; if it returns -1 the loop is
            // skipped and the fallback below runs.
            for (int i = 0; i < getCpuCoreCount(); i++) {
                // The per-core path is a decoded prefix, the core index, then a decoded suffix; a
                // core whose file is missing or unreadable is skipped.
                String path = new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{62445, 194, 158, 148, 158, 194, 137, 136, 155, 132, 142, 136, 158, 194, 158, 148, 158, 153, 136, 128, 194, 142, 157, 152, 194, 142, 157, 152}))
                        .append(i)
                        .append(decrypt_string.decrypt(new int[]{8626, 157, 209, 194, 199, 212, 192, 215, 195, 157, 209, 194, 199, 219, 220, 212, 221, 237, 223, 211, 202, 237, 212, 192, 215, 195}))
                        .toString();
                File file = new File(path);
                if (file.exists() && file.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(file);
                    try {
                        stream.read(buffer);
                        int length;
                        // Counts the leading ASCII digit bytes so that a trailing newline or text
                        // is not parsed; e.g. the bytes of 1804800 followed by a newline give
                        // length 7.
                        for (length = 0; Character.isDigit(buffer[length]) && length < 128; length++) {
                        }
                        // A zero-length run makes parseInt throw NumberFormatException, which is
                        // swallowed, so that core simply does not count.
                        int freq = Integer.parseInt(new String(buffer, 0, length));
                        if (freq > maxFreq) {
                            maxFreq = freq;
                        }
                    } catch (NumberFormatException e) {
                    } finally {
                        stream.close();
                    }
                }
            }
            // Only when no core file gave a number, a decoded key is looked up in one decoded file
            // and the value is multiplied by 1000 before comparing.
            if (maxFreq == -1) {
                FileInputStream stream = new FileInputStream(decrypt_string.decrypt(new int[]{10935, 152, 199, 197, 216, 212, 152, 212, 199, 194, 222, 217, 209, 216}));
                try {
                    int freq = findKeyValue(decrypt_string.decrypt(new int[]{13391, 44, 63, 58, 111, 2, 7, 53}), stream) * 1000;
                    // When the key is absent findKeyValue gives -1, so freq is -1000 and maxFreq
                    // stays -1.
                    if (freq > maxFreq) {
                        maxFreq = freq;
                    }
                } finally {
                    stream.close();
                }
            }
            return maxFreq;
        } catch (IOException e) {
            // Any open or read failure, including one in the fallback, yields -1 rather than a
            // partial maximum.
            return -1;
        }
    }

    /**
     * Scans from start to the end of the current line and returns the first run of digits as an
     * int, or -1 if the line has none; e.g. from a start inside "abc:  512 x" it skips ahead to 5
     * and returns 512.
     */
    private static int parseValueAt(byte[] data, int start) {
        int pos = start;
        while (pos < data.length && data[pos] != '\n') {
            if (Character.isDigit(data[pos])) {
                int end = pos + 1;
                while (end < data.length && Character.isDigit(data[end])) {
                    end++;
                }
                // The byte constructor with high byte 0 maps each byte to one char, which is
                // enough for ASCII digits.
                return Integer.parseInt(new String(data, 0, pos, end - pos));
            }
            pos++;
        }
        return -1;
    }

    // Looks for a line starting with the key and parses the first number after it.
    private static int findKeyValue(String keyName, FileInputStream stream) {
        // Only the bytes from a single read of at most 1024 are searched, so a key beyond that
        // point is reported as -1.
        byte[] buf = new byte[1024];
        try {
            int length = stream.read(buf);
            for (int i = 0; i < length; i++) {
                // A line start is index 0 or the byte after a newline, and the key is compared
                // only there.
                if (buf[i] == '\n' || i == 0) {
                    if (buf[i] == '\n') {
                        i++;
                    }
                    for (int j = i; j < length; j++) {
                        int l = j - i;
                        // Compares bytes against chars, so the key must match exactly and
                        // case-sensitively.
                        if (buf[j] != keyName.charAt(l)) {
                            break;
                        }
                        if (l == keyName.length() - 1) {
                            // j is the last matched key byte, so the number is taken from the rest
                            // of that same line.
                            return parseValueAt(buf, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        // -1 covers no match, an empty or failed read, and an unparseable number.
        return -1;
    }

    @TargetApi(16)
    public static long getTotalMemory(Context context) {
        // From API 16 the system reports total memory in bytes directly, so no file is read.
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{12513, 128, 130, 149, 136, 151, 136, 149, 152}))).getMemoryInfo(memInfo);
            return memInfo.totalMem;
        }
        // On older devices the key value is widened to long before the multiplication by 1024, so
        // large values do not overflow int; a missing key gives -1024 and an open failure gives
        // -1.
        String str2 = decrypt_string.decrypt(new int[]{41794, 109, 50, 48, 45, 33, 109, 47, 39, 47, 43, 44, 36, 45});
        long totalMemory = -1;
        try {
            FileInputStream fileInputStream = new FileInputStream(str2);
            try {
                totalMemory = ((long) findKeyValue(decrypt_string.decrypt(new int[]{12421, 200, 224, 232, 209, 234, 241, 228, 233}), fileInputStream)) * 1024;
            } finally {
                fileInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalMemory;
    }

    /**
     * API 10 and below count as one core. Otherwise two decoded index files are tried in order and
     * the first parseable one wins; last, the matching entries of a decoded directory are counted
     * through cpuDirFilter.
     */
    public static int getCpuCoreCount() {
        if (Build.VERSION.SDK_INT <= 10) {
            return 1;
        }
        String str;
        int index = -1;
        try {
            str = decrypt_string.decrypt(new int[]{49633, 206, 146, 152, 146, 206, 133, 132, 151, 136, 130, 132, 146, 206, 146, 152, 146, 149, 132, 140, 206, 130, 145, 148, 206, 145, 142, 146, 146, 136, 131, 141, 132});
            index = readCpuIndexFile(str);
            if (index != -1) {
                return index;
            }
            str = decrypt_string.decrypt(new int[]{36168, 103, 59, 49, 59, 103, 44, 45, 62, 33, 43, 45, 59, 103, 59, 49, 59, 60, 45, 37, 103, 43, 56, 61, 103, 56, 58, 45, 59, 45, 38, 60});
            index = readCpuIndexFile(str);
            if (index != -1) {
                return index;
            }
            str = decrypt_string.decrypt(new int[]{35643, 20, 72, 66, 72, 20, 95, 94, 77, 82, 88, 94, 72, 20, 72, 66, 72, 79, 94, 86, 20, 88, 75, 78, 20});
            // listFiles returns null when the path is not a readable directory, and the resulting
            // NullPointerException is caught below.
            return new File(str).listFiles(cpuDirFilter).length;
        } catch (SecurityException e) {
            return index;
        } catch (NullPointerException e2) {
            return index;
        }
    }

    /**
     * Reads only the first line; a missing file, a read error or a line that parseCpuIndex rejects
     * each give -1.
     */
    private static int readCpuIndexFile(String refData) {
        try (InputStream inputStream = new FileInputStream(refData)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            reader.close();
            return parseCpuIndex(line);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Accepts only text matching the decoded pattern, then parses from index 2 onward and adds
     * one; e.g. a line whose text from index 2 is 7 gives 8. Null input gives -1.
     */
    private static int parseCpuIndex(String refData) {
        if (refData == null || !refData.matches(decrypt_string.decrypt(new int[]{23084, 28, 1, 119, 112, 72, 113, 7, 8}))) {
            return -1;
        }
        return Integer.valueOf(refData.substring(2)).intValue() + 1;
    }

    /**
     * Converts bytes to MiB by dividing by 1048576 and buckets the result from 0 to 4; e.g.
     * 4294967296 bytes is 4096 MiB, above 4000, so level 3. Negative failure values divide to 0
     * and land in level 0.
     */
    private static int getMemoryLevel(Context context) {
        long totalMemory = getTotalMemory(context) / 1048576;
        if (totalMemory <= 2000) {
            return 0;
        }
        if (totalMemory <= 3000) {
            return 1;
        }
        if (totalMemory <= 4000) {
            return 2;
        }
        if (totalMemory <= 6000) {
            return 3;
        }
        return 4;
    }

    /**
     * The unsynchronised check skips the lock once the instance is set, and the second check
     * inside stops two threads that both saw null from creating two instances.
     */
    public static DevicePerformance getInstance() {
        if (instance == null) {
            synchronized (DevicePerformance.class) {
                if (instance == null) {
                    instance = new DevicePerformance();
                }
            }
        }
        return instance;
    }

    /**
     * Each step has its own settings flag and its own staleness check, so either can run alone;
     * the device report runs first.
     */
    public void checkAndReport() {
        if (AppContext.getSettings().isDeviceLevelEnabled() && needDeviceReport()) {
            reportDeviceInfo();
        }
        if (AppContext.getSettings().isRemoteConfigEnabled() && needRemoteConfig()) {
            requestRemoteConfig();
        }
    }

    /**
     * Memory level 0 or 1, or CPU level 0, keeps 2. Otherwise memory level 2 gives 1, and memory
     * level 3 or 4 gives 0 when the CPU level is above 1, else 1. E.g. memory 3 with CPU 2 gives
     * 0; memory 4 with CPU 1 gives 1.
     */
    private int reportDeviceInfo() {
        int memoryLevel = getMemoryLevel(AppContext.getContext());
        int cpuLevel = getCpuLevel();
        int finalLevel = 2;
        if (memoryLevel != 0 && memoryLevel != 1 && cpuLevel != 0) {
            if (memoryLevel == 2 && cpuLevel >= 1) {
                finalLevel = 1;
            } else if (memoryLevel <= 2) {
                finalLevel = -1000;
            } else if (cpuLevel > 1) {
                finalLevel = 0;
            } else {
                finalLevel = 1;
            }
        }
        LogUtils.log(decrypt_string.decrypt(new int[]{59632, 180, 149, 134, 153, 147, 149, 162, 145, 132, 149, 163, 132, 130, 145, 132, 149, 151, 137}), new StringBuilder().append(decrypt_string.decrypt(new int[]{6466, 48, 35, 47, 98, 46, 39, 52, 39, 46, 98, 43, 49, 98})).append(memoryLevel).append(decrypt_string.decrypt(new int[]{55320, 56, 123, 104, 109, 56, 116, 125, 110, 125, 116, 56, 113, 107, 56})).append(cpuLevel).append(decrypt_string.decrypt(new int[]{21443, 227, 175, 166, 181, 166, 175, 227, 170, 176, 227})).append(finalLevel).toString());
        // The raw levels and the current time are cached next to the combined level that
        // saveDeviceLevel stores.
        putCachedString(decrypt_string.decrypt(new int[]{56992, 210, 193, 205, 255, 204, 197, 214, 197, 204}), String.valueOf(memoryLevel));
        putCachedString(decrypt_string.decrypt(new int[]{292, 71, 84, 81, 123, 72, 65, 82, 65, 72}), String.valueOf(cpuLevel));
        putCachedString(decrypt_string.decrypt(new int[]{41226, 127, 122, 110, 107, 126, 111, 85, 126, 99, 103, 111}), String.valueOf(System.currentTimeMillis()));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{45295, 157, 142, 130}), memoryLevel);
            jsonObject.put(decrypt_string.decrypt(new int[]{29290, 9, 26, 31}), cpuLevel);
            jsonObject.put(decrypt_string.decrypt(new int[]{16040, 196, 205, 222, 205, 196}), finalLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report is always sent; a JSONException only leaves fields out of the object.
        AdLogHelper.getInstance().reportDeviceLevel(jsonObject);
        saveDeviceLevel(finalLevel);
        return finalLevel;
    }

    /**
     * True when the cached timestamp is empty or at least 15552000000 ms (180 days) old; a stored
     * value that is not a number makes parseLong throw NumberFormatException to the caller.
     */
    public boolean needDeviceReport() {
        String lastRecordTime = getCachedString(decrypt_string.decrypt(new int[]{49299, 230, 227, 247, 242, 231, 246, 204, 231, 250, 254, 246}));
        if (lastRecordTime.isEmpty()) {
            return true;
        }
        if (System.currentTimeMillis() - Long.parseLong(lastRecordTime) < 15552000000L) {
            return false;
        }
        return true;
    }

    /**
     * Applies the same 180-day rule as needDeviceReport, to the timestamp under its own decoded
     * key.
     */
    public boolean needRemoteConfig() {
        String str1 = decrypt_string.decrypt(new int[]{46374, 68, 95, 82, 67, 68, 67, 72, 69, 78, 121, 83, 86, 66, 71, 82, 67, 121, 82, 79, 75, 67});
        String lastRecordTime = getCachedString(str1);
        if (lastRecordTime.isEmpty()) {
            return true;
        }
        if (System.currentTimeMillis() - Long.parseLong(lastRecordTime) < 15552000000L) {
            return false;
        }
        return true;
    }

    /**
     * Sends a GET whose query carries an encoded JSON object made of one fixed field and the
     * device model, then caches one numeric field of the reply.
     */
    private void requestRemoteConfig() {
        String str = decrypt_string.decrypt(new int[]{7483, 72, 88, 84, 73, 94});
        try {
            GetRequest get = NetworkClient.getInstance().getClient().newDownloader();
            JSONObject json = new JSONObject();
            json.put(decrypt_string.decrypt(new int[]{27344, 191, 163}), decrypt_string.decrypt(new int[]{15092, 149, 154, 144, 134, 155, 157, 144}));
            json.put(decrypt_string.decrypt(new int[]{6826, 206, 207, 220, 195, 201, 207, 245, 199, 197, 206, 207, 198}), Build.MODEL);
            // The base URL comes from AdUtils by a decoded key; two query parameters are appended,
            // the second being the JSON text passed through StringEncoder.
            get.setUrl(Uri.parse(AdUtils.getStringValueOrDefault(decrypt_string.decrypt(new int[]{44227, 236, 162, 179, 170, 236, 162, 167, 236, 182, 173, 170, 172, 173, 236, 176, 167, 168, 236, 167, 166, 181, 170, 160, 166, 156, 176, 160, 172, 177, 166}))).buildUpon().appendQueryParameter(decrypt_string.decrypt(new int[]{53107, 26, 0, 44, 17, 26, 23, 23, 26, 29, 20}), decrypt_string.decrypt(new int[]{62624, 145})).appendQueryParameter(decrypt_string.decrypt(new int[]{39936, 101, 120, 116, 114, 97}), StringEncoder.encode(json.toString())).toString());
            ApiResponse response = get.execute();
            // A null or unsuccessful response returns with nothing cached or reported, so the
            // timestamp that needRemoteConfig reads is left unchanged.
            if (response == null || !response.isSuccess()) {
                return;
            }
            JSONObject result = new JSONObject(response.getBody());
            // A reply whose code field is not 200 stores -1.0 as the value but no timestamp, and
            // nothing is reported.
            if (result.optInt(decrypt_string.decrypt(new int[]{60282, 25, 21, 30, 31})) != 200) {
                // This key is the same int array as the one written on success, so a failure code
                // overwrites any earlier value.
                putCachedString(decrypt_string.decrypt(new int[]{40728, 122, 97, 108, 125, 122, 125, 118, 123, 112, 71, 110, 121, 116, 109, 125}), String.valueOf(-1.0F));
                return;
            }
            // optDouble yields NaN when the field is absent, and that NaN is what gets cached.
            double remoteValue = result.optDouble(str);
            putCachedString(decrypt_string.decrypt(new int[]{49795, 225, 250, 247, 230, 225, 230, 237, 224, 235, 220, 246, 243, 231, 226, 247, 230, 220, 247, 234, 238, 230}), String.valueOf(System.currentTimeMillis()));
            putCachedString(decrypt_string.decrypt(new int[]{40728, 122, 97, 108, 125, 122, 125, 118, 123, 112, 71, 110, 121, 116, 109, 125}), String.valueOf(remoteValue));
            JSONObject datajson = new JSONObject();
            datajson.put(str, remoteValue);
            AdLogHelper.getInstance().reportRemoteConfig(datajson);
        } catch (Exception e) {
            e.printStackTrace();
            JSONObject datajson1 = new JSONObject();
            try {
                datajson1.put(str, -1);
                AdLogHelper.getInstance().reportRemoteConfig(datajson1);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the combined level in this class's cache and also hands it to ConfigStore.
     */
    private void saveDeviceLevel(int deviceLevel) {
        putCachedString(decrypt_string.decrypt(new int[]{47100, 152, 153, 138, 149, 159, 153, 163, 144, 153, 138, 153, 144}), String.valueOf(deviceLevel));
        ConfigStore.getInstance().setDeviceLevel(deviceLevel);
    }

    /**
     * All three CacheStore methods share this decoded name, so every key in this class lives in
     * one preference store.
     */
    @Override
    public String getCacheName() {
        return decrypt_string.decrypt(new int[]{60835, 231, 198, 213, 202, 192, 198, 241, 194, 215, 198});
    }

    @Override
    public String getCachedString(String key) {
        // A missing key returns a decoded default; the staleness checks treat an empty result as
        // never recorded.
        return SharedPrefsHelper.getInstance(getCacheName(), AppContext.getContext()).getString(key, decrypt_string.decrypt(new int[]{56247}));
    }

    @Override
    public void putCachedString(String key, String value) {
        SharedPrefsHelper.getInstance(getCacheName(), AppContext.getContext()).putString(key, value);
    }

    /**
     * Divides the highest frequency reading by 1000 and buckets it from 0 to 3; e.g. 2208000 gives
     * 2208, above 2000 and not above 2500, so level 2. A failed reading of -1 divides to 0 and
     * gives level 0.
     */
    private static int getCpuLevel() {
        int frequency = getMaxCpuFreq() / 1000;
        if (frequency <= 1600) {
            return 0;
        }
        if (frequency <= 2000) {
            return 1;
        }
        if (frequency <= 2500) {
            return 2;
        }
        return 3;
    }

    /**
     * Used by getCpuCoreCount to count directory entries: it accepts names that start with a
     * decoded prefix and whose characters from index 3 onward are all digits. A name that is
     * exactly three characters and starts with the prefix also passes, because the loop does not
     * run.
     */
    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (!path.startsWith(decrypt_string.decrypt(new int[]{23414, 21, 6, 3}))) {
                return false;
            }
            for (int i = 3; i < path.length(); i++) {
                if (!Character.isDigit(path.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    };
}
