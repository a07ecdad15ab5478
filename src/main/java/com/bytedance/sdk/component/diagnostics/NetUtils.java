/*
 * Reports network state and measures latency, with every method static and no shared state. Type
 * detection reads ConnectivityManager's active network, then TelephonyManager for mobile links,
 * producing int codes that getNetworkTypeName turns into labels. For latency, extractHost reduces
 * a target to a host, buildPingCommand forms a command line, execCommand runs it and collects
 * stdout, and getPingValue or getPingTime parse numbers out of that text.
 */
package com.bytedance.sdk.component.diagnostics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.regex.Pattern;

public class NetUtils {
    /**
     * Codes 2, 3, 4 and 5 each get their own label; 0, 1 and any other code share one fallback
     * label.
     */
    public static String getNetworkTypeName(Context context) {
        int networkType2 = getNetworkType2(context);
        if (networkType2 == 2) {
            return decrypt_string.decrypt(new int[]{49730, 112, 37});
        }
        if (networkType2 == 3) {
            return decrypt_string.decrypt(new int[]{34517, 230, 178});
        }
        if (networkType2 == 4) {
            return decrypt_string.decrypt(new int[]{52040, 63, 33, 46, 33});
        }
        return networkType2 != 5 ? decrypt_string.decrypt(new int[]{33919, 18, 16, 29, 22, 19, 26}) : decrypt_string.decrypt(new int[]{5411, 23, 68});
    }

    /**
     * Unlike getNetworkType2, this checks every interface, not only the active one; a missing
     * service gives false, and any Throwable is logged and also gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        String decrypt = decrypt_string.decrypt(new int[]{20913, 210, 222, 223, 223, 212, 210, 197, 216, 199, 216, 197, 200});
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decrypt);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo networkInfo : allNetworkInfo) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED || networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
            Log.e(decrypt_string.decrypt(new int[]{38748, 53, 59, 50, 51, 46, 57, 56}), th.toString());
        }
        return false;
    }

    // 0: no network, 1: unknown, 2: 2G, 3: 3G, 4: Wi-Fi, 5: 4G
    public static int getNetworkType2(Context context) {
        String decrypt = decrypt_string.decrypt(new int[]{48798, 253, 241, 240, 240, 251, 253, 234, 247, 232, 247, 234, 231});
        // 1 (unknown) stays the result when the mobile subtype name matches none of the three
        // fixed names below.
        int i = 1;
        try {
            // A null service makes this cast chain throw inside the try, so the result is 1
            // (unknown), not 0.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(decrypt)).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return 0;
            }
            if (activeNetworkInfo.isAvailable()) {
                // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI; any other
                // transport counts as unknown.
                switch (activeNetworkInfo.getType()) {
                    case 0:
                        String decrypt2 = decrypt_string.decrypt(new int[]{43368, 24, 0, 7, 6, 13});
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decrypt2);
                            // Cases follow TelephonyManager.NETWORK_TYPE_* values: e.g. 2 (EDGE)
                            // maps to 2G, 3 (UMTS) to 3G, and 13 (LTE) to 5.
                            switch (telephonyManager.getNetworkType()) {
                                case 1:
                                case 2:
                                case 4:
                                case 7:
                                case 11:
                                case 16:
                                    return 2;
                                case 3:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    return 3;
                                case 13:
                                case 18:
                                case 19:
                                    return 5;
                            }
                            // Types not listed above fall through to the subtype name: empty gives
                            // 1, one of three fixed names gives 3, anything else keeps 1.
                            String subtypeName = activeNetworkInfo.getSubtypeName();
                            if (TextUtils.isEmpty(subtypeName)) {
                                return 1;
                            }
                            if (subtypeName.equalsIgnoreCase(decrypt_string.decrypt(new int[]{36124, 72, 88, 49, 79, 95, 88, 81, 93})) || subtypeName.equalsIgnoreCase(decrypt_string.decrypt(new int[]{20774, 113, 101, 98, 107, 103})) || subtypeName.equalsIgnoreCase(decrypt_string.decrypt(new int[]{7626, 137, 142, 135, 139, 248, 250, 250, 250}))) {
                                i = 3;
                            }
                            return i;
                        } catch (Throwable unused) {
                            return 1;
                        }
                    case 1:
                        return 4;
                    default:
                        return 1;
                }
            }
            return 0;
        } catch (Throwable unused2) {
            return 1;
        }
    }

    /**
     * Matches the whole string against a fixed pattern; extractHost uses it only when URI parsing
     * yields no host.
     */
    private static boolean isIpAddress(String str) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{5928, 0, 0, 26, 0, 29, 115, 24, 5, 29, 117, 84, 115, 24, 5, 28, 117, 116, 116, 76, 1, 1, 84, 115, 24, 5, 25, 117, 23, 116, 116, 76, 83, 25, 4, 26, 85, 1, 0, 116, 116, 6, 0, 0, 26, 0, 29, 115, 24, 5, 29, 117, 84, 115, 24, 5, 28, 117, 116, 116, 76, 1, 1, 84, 115, 24, 5, 25, 117, 23, 116, 116, 76, 83, 25, 4, 26, 85, 1, 1, 83, 27, 85}), str);
    }

    /**
     * Pings the host of str and returns one rounded field, chosen by i from 1 to 4, from the
     * output. It returns 0 when no host can be extracted, and -1 for empty output, an i outside 1
     * to 4, or a NumberFormatException.
     */
    public static int getPingValue(String str, int i, int i2, int i3) {
        String extractHost = extractHost(str);
        if (TextUtils.isEmpty(extractHost)) {
            return 0;
        }
        String execCommand = execCommand(buildPingCommand(i2, i3, extractHost));
        DebugLog.info(decrypt_string.decrypt(new int[]{43257, 183, 188, 173, 174, 182, 171, 178, 166, 172, 173, 176, 181, 170}), execCommand);
        if (!TextUtils.isEmpty(execCommand)) {
            try {
                // Takes the text 19 characters after the start of a fixed marker and splits it on
                // a fixed separator; field i-1 is rounded, e.g. fields "12.4" and "15.6" with i=2
                // give 16.
                String substring = execCommand.substring(execCommand.indexOf(decrypt_string.decrypt(new int[]{12425, 228, 224, 231, 166, 232, 255, 238, 166, 228, 232, 241, 166, 228, 237, 236, 255})) + 19);
                String[] split = substring.split(decrypt_string.decrypt(new int[]{33399, 88}));
                if (i == 1) {
                    return Math.round(Float.parseFloat(split[0]));
                }
                if (i == 2) {
                    return Math.round(Float.parseFloat(split[1]));
                }
                if (i == 3) {
                    return Math.round(Float.parseFloat(split[2]));
                }
                if (i != 4) {
                    return -1;
                }
                return Math.round(Float.parseFloat(split[3]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    private static String extractHost(String str) {
        // Returned unchanged for empty input, and also when URI.create throws, since the catch
        // leaves str2 as is.
        String str2 = decrypt_string.decrypt(new int[]{33102});
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        String decrypt = decrypt_string.decrypt(new int[]{38689, 73, 85, 85, 81, 27, 14, 14});
        String decrypt2 = decrypt_string.decrypt(new int[]{25360, 120, 100, 100, 96, 99, 42, 63, 63});
        if (!str.startsWith(decrypt) || !str.startsWith(decrypt2)) {
            str = decrypt2 + str;
        }
        try {
            str2 = URI.create(str).getHost();
            // When the URI has no host, the possibly prefixed input is returned only if it matches
            // the address pattern; otherwise null comes back, which callers' isEmpty checks turn
            // into 0.
            if (str2 == null && isIpAddress(str)) {
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }

    /**
     * Uses the same host extraction and command as getPingValue, but reads the number that starts
     * 9 characters into a fixed marker and ends at a second marker, after one character
     * replacement. It returns 0 for no host and -1 for empty output.
     */
    public static float getPingTime(String str, int i, int i2) {
        String extractHost = extractHost(str);
        if (TextUtils.isEmpty(extractHost)) {
            return 0.0f;
        }
        String execCommand = execCommand(buildPingCommand(i, i2, extractHost));
        if (!TextUtils.isEmpty(execCommand)) {
            String substring = execCommand.substring(execCommand.indexOf(decrypt_string.decrypt(new int[]{52359, 245, 226, 228, 226, 238, 241, 226, 227, 171})));
            return Float.parseFloat(substring.substring(9, substring.indexOf(decrypt_string.decrypt(new int[]{43619, 19, 2, 0, 8, 6, 23}))).replace(decrypt_string.decrypt(new int[]{16478, 123}), decrypt_string.decrypt(new int[]{17048})));
        }
        return -1.0f;
    }

    /**
     * Runs the command, appends each stdout line followed by a fixed separator, and returns the
     * joined text, or null on IOException, which both ping callers treat as empty.
     */
    public static String execCommand(String str) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(str);
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append(decrypt_string.decrypt(new int[]{124, 118}));
            }
            bufferedReader.close();
            inputStream.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block destroys the process on both success and failure, so the child
            // never outlives this call.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * The result is a fixed prefix, then i, fixed text, i2, fixed text and the host; e.g. i=3 and
     * i2=1 put "3" and then "1" between the fixed parts.
     */
    private static String buildPingCommand(int i, int i2, String str) {
        return decrypt_string.decrypt(new int[]{32949, 154, 198, 204, 198, 193, 208, 216, 154, 215, 220, 219, 154, 197, 220, 219, 210, 149, 152, 214, 149}) + i + decrypt_string.decrypt(new int[]{40446, 222, 211, 137, 222}) + i2 + decrypt_string.decrypt(new int[]{10347, 75}) + str;
    }
}
