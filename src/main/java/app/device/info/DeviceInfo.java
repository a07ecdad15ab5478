/*
 * Static helpers that gather device, app and network details, read and write the clipboard, and
 * read text and properties from the app's assets or its own APK. Every literal string, including
 * service names, log prefixes, map keys, regexes and fallback values, is produced at runtime by
 * decrypt_string.decrypt. Failures are written to the PayLogger singleton and turned into a null,
 * false, empty or decoded fallback result rather than thrown. The clipboard helpers hand their
 * work to the activity's UI thread; the reader blocks until the value comes back, while the writer
 * returns at once.
 */
package app.device.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceInfo {

    public static String getClipboardText(final Activity activity) {
        // Decoded prefix for every log message in this method.
        String tag = decrypt_string.decrypt(new int[]{63669,225,218,218,217,198,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,152,139,139,139,139,139,139,139,139});
        // The clipboard is read inside a FutureTask posted to the UI thread, so the calling thread
        // gets the text back through get().
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @SuppressLint("NewApi")
            @Override
            public String call() throws Exception {
                // Below this API level, or when the clipboard has no text, the decoded fallback
                // string is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // A null manager here makes hasText throw, which get() reports as an
                    // ExecutionException that is logged below.
                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(decrypt_string.decrypt(new int[]{11669,246,249,252,229,247,250,244,231,241}));
                    if (clipboardManager.hasText()){
                        return clipboardManager.getText().toString();
                    }
                }
                return decrypt_string.decrypt(new int[]{2725});
            }
        });
        // When the caller is already on the UI thread the task runs immediately; otherwise get()
        // blocks until the UI thread has run it.
        activity.runOnUiThread(futureTask);
        try {
            return futureTask.get();
        } catch (InterruptedException e) {
            PayLogger.getInstance().error(tag + e.getMessage());
        } catch (ExecutionException e) {
            PayLogger.getInstance().error(tag + e.getMessage());
        }
        // Reached only when the wait was interrupted or the task threw.
        return decrypt_string.decrypt(new int[]{48420});
    }

    /**
     * 检查是否有网络连接
     * @param context 上下文对象
     * @return 是否联网
     */
    public static boolean isNetworkAvailable(Context context) {
        // The same decoded string is used both as the system service name and as the log prefix.
        String tag = decrypt_string.decrypt(new int[]{39800,27,23,22,22,29,27,12,17,14,17,12,1});
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(tag);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            }
        } catch (Exception e) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{14963,39,28,28,31,0,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,94,77,77,77,77,77,77,77,77}) + e.getMessage());
        }
        // False covers a missing manager, no active network and any exception.
        return false;
    }

    /**
     * 获取wifi地址
     */
    public static String getWifiMacAddress(Activity activity){
        WifiManager wifiManager = (WifiManager) activity.getSystemService(decrypt_string.decrypt(new int[]{38107,172,178,189,178}));
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Starts with a decoded default that is kept when there is no manager, no connection info,
        // a null address or an address equal to the decoded value checked below.
        String macAddress = decrypt_string.decrypt(new int[]{61113,215,204,213,213});
        if (wifiInfo !=null ){
            String macStr = wifiInfo.getMacAddress();
            if (macStr != null && !macStr.equals(decrypt_string.decrypt(new int[]{61735}))){
                macAddress = macStr;
            }
        }
        return macAddress;
    }

    @SuppressLint("NewApi")
    public static Map<String, String> loadPropertiesFromAssets(Context context, String filename) {
        String tag = decrypt_string.decrypt(new int[]{25258,254,197,197,198,217,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,135,148,148,148,148,148,148,148,148});
        BufferedReader reader = null;
        InputStreamReader isr = null;
        try {
            // Read as UTF-8, unlike readAssetText, which uses the platform default charset.
            isr = new InputStreamReader(context.getAssets().open(filename), StandardCharsets.UTF_8);
            reader = new BufferedReader(isr);

            Properties properties = new Properties();
            properties.load(reader);
            Map<String, String> hashMap = new HashMap<>();
            // Keys and values are trimmed; after trimming, a repeated key keeps whichever entry
            // the set's iteration reaches first.
            for (Object o : properties.stringPropertyNames()) {
                String key = o.toString().trim();
                String value = properties.getProperty(key).trim();
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, value);
                }
            }
            // Null rather than an empty map signals a missing asset or a load failure.
            return hashMap;
        } catch (Exception e) {
            PayLogger.getInstance().error(tag + e.getMessage());
        } finally {
            // The BufferedReader and the InputStreamReader under it are closed on every path; a
            // failed close is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    PayLogger.getInstance().error(tag + e.getMessage());
                }
            }

            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    PayLogger.getInstance().error(tag + e.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * 从asset中读取值
     *
     * @param context  上下文
     * @param filename 文件名
     * @return 字符串
     */
    public static String readAssetText(Context context, String filename) {
        String tag = decrypt_string.decrypt(new int[]{23286,162,153,153,154,133,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,219,200,200,200,200,200,200,200,200});
        BufferedReader reader = null;
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(context.getAssets().open(filename));
            reader = new BufferedReader(isr);

            StringBuilder buffer = new StringBuilder();
            String line;
            // readLine drops line terminators, so the lines are joined with no separator: "a\nb"
            // becomes "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } catch (Exception e) {
            PayLogger.getInstance().error(tag+e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    PayLogger.getInstance().error(tag + e.getMessage());
                }
            }

            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    PayLogger.getInstance().error(tag + e.getMessage());
                }
            }
        }
        // Null is returned only after an exception, for example when the asset does not exist.
        return null;
    }

    /**
     * 复制文字到剪贴板
     *
     * @param content 待复制的内容
     */
    public static void copyToClipboard(final Activity activity, final String content) {
        // Posted to the UI thread, so the copy happens after this method has returned.
        activity.runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(decrypt_string.decrypt(new int[]{56595,112,127,122,99,113,124,114,97,119}));
                clipboardManager.setText(content);
            }
        });
    }

    public static String getMetaDataString(Context context, String metaKey) {
        try {
            // GET_META_DATA is needed for the metaData bundle to be filled in.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != appInfo.metaData && null != appInfo.metaData.get(metaKey)) {
                // String.valueOf turns non-string metadata into text, so an integer 42 comes back
                // as "42".
                return String.valueOf(appInfo.metaData.get(metaKey));
            }
        } catch (Exception e) {
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{42824,28,39,39,36,59,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,101,118,118,118,118,118,118,118,118})+e.getMessage());
            e.printStackTrace();
        }
        // Decoded fallback for a missing key, a missing bundle or a lookup failure.
        return decrypt_string.decrypt(new int[]{51727});
    }

    /**
     * 收集设备参数信息
     */
    public static Map<String, String> collectDeviceInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Stands in for a null versionName and for any null Build field value.
            String defaultValue = decrypt_string.decrypt(new int[]{25791,209,202,211,211});
            if (pi != null) {
                String versionName = pi.versionName == null ? defaultValue : pi.versionName;
                // The int versionCode becomes a string by appending a decoded suffix.
                String versionCode = pi.versionCode + decrypt_string.decrypt(new int[]{13435});
                info.put(decrypt_string.decrypt(new int[]{44580,82,65,86,87,77,75,74,106,69,73,65}), versionName);
                info.put(decrypt_string.decrypt(new int[]{7155,133,150,129,128,154,156,157,176,156,151,150}), versionCode);
            }
            // Each declared field of Build is read by reflection and stored under its field name;
            // field.get(null) reads static fields, and a field that cannot be read is logged
            // without stopping the loop.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(null);
                    info.put(field.getName(), value == null ? defaultValue : value.toString());
                } catch (Exception e) {
                    PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{1272,172,151,151,148,139,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,213,198,198,198,198,198,198,198,198}) + e.getMessage());
                }
            }
        } catch (Exception e) {
            // If the package lookup fails, the Build fields are skipped and the map is returned
            // empty.
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{65105,21,52,39,56,50,52,24,63,55,62,113,124,124,48,63,113,52,35,35,62,35,113,62,50,50,36,35,52,53,113,38,57,52,63,113,50,62,61,61,52,50,37,113,33,48,50,58,48,54,52,113,56,63,55,62,127,127,127}));
        }
        return info;
    }

    public static Map<String, String> parseKeyValuePairs(String pairsString) {
        Map<String, String> resultMap = new HashMap<>();

        // Null or empty input gives an empty map rather than null.
        if (pairsString == null || pairsString.isEmpty()) {
            return resultMap;
        }

        // Both the separator and the pair pattern are decoded regexes; group 1 of the pattern is
        // the key and group 2 the value.
        String[] pairs = pairsString.split(decrypt_string.decrypt(new int[]{38070,234,196,137,234,216}));
        Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{27500,50,68,66,70,83,69,81,68,66,70,69,72}));

        for (String pair : pairs) {
            // Each piece is trimmed and must match the whole pattern; pieces that do not are
            // logged and skipped.
            Matcher matcher = pattern.matcher(pair.trim());
            if (matcher.matches()) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                // A key that appears again overwrites the earlier value.
                resultMap.put(key, value);
            } else {
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{40284,40,46,61,50,47,15,40,46,53,50,59,8,51,17,61,44,124,58,61,53,48,112,17,61,48,58,51,46,49,57,56,124,48,53,50,57,102,124}) + pair);
            }
        }
        return resultMap;
    }

    /**
     * 查找apk
     */
    public static String findApkEntrySuffix(Context context, String start) {
        String tag = decrypt_string.decrypt(new int[]{43448,236,215,215,212,203,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,149,134,134,134,134,134,134,134,134});
        // The installed APK file of this app, opened as a zip archive.
        String pathName = context.getApplicationInfo().sourceDir;
        // The caller's prefix is placed after a fixed decoded path prefix before entries are
        // matched.
        start = decrypt_string.decrypt(new int[]{11512,181,189,172,185,213,177,182,190,215}) + start;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(pathName);
            Enumeration<?> e = zipFile.entries();
            ZipEntry zipEntry;
            String realName = null;
            // first entry whose name begins with the prefix, or null if none does
            while (e.hasMoreElements()) {
                zipEntry = (ZipEntry) e.nextElement();
                String entryName = zipEntry.getName();
                if (entryName.startsWith(start)) {
                    realName = entryName;
                    break;
                }
            }
            if (TextUtils.isEmpty(realName)) {
                return null;
            }
            // Split by a decoded regex; fewer than two pieces means no separator occurred before
            // the end of the name, so null is returned.
            String[] arr = realName.split(decrypt_string.decrypt(new int[]{23501,146}));
            if (arr == null || arr.length < 2) {
                return null;
            }
            // Returns everything after the first piece plus one character, the separator when it
            // is one character long: for a first piece of length 5 the result starts at index 6.
            return realName.substring(arr[0].length() + 1);
        } catch (Exception e) {
            PayLogger.getInstance().error(tag + e.getMessage());
            return null;
        } finally {
            // Runs on every return path, including the early null returns, so the zip file is
            // closed once it was opened.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
                PayLogger.getInstance().error(tag + e.getMessage());
            }
        }
    }

    /**
     * 空字符串判断(null, "", "  ")
     *
     * @return 空, true
     */
    public static boolean isBlank(String str) {
        // trim removes all characters up to U+0020, so "\t " counts as blank as well as null and
        // "".
        return str == null || str.trim().length() == 0;
    }

}
