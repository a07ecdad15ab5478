/*
 * Gathers app and device identifiers: app label and version, Android ID, IMEI, MAC addresses, a
 * hardware serial and the local IP. Three results are cached in public static fields so they are
 * looked up once per process. getDeviceId picks a source by API level: WifiManager below M,
 * getLegacyMacAddress on M, and from N on a chain of network-interface lookups that ends in
 * getHardwareSerial. Several helpers run shell commands or read files whose text is decoded at
 * runtime, and they fall back to decoded constants. Most failures are logged or printed rather
 * than thrown.
 */
package app.device;

import app.device.info.SdkManager;
import ad.strategy.cache.DebugLog;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class DeviceInfo {

    /**
     * These caches are filled lazily by getAndroidId, getImei and getDeviceId. An empty or null
     * value counts as not loaded, so the lookup runs again on the next call. They have no locking,
     * so concurrent first calls may each run the lookup.
     */
    public static String androidId = "";
    public static String imei = "";
    public static String deviceId = "";



    /**
     * A label given as a literal string rather than a resource has labelRes 0, getString then
     * throws, and the decoded fallback is returned.
     */
    public static String getAppName(Context context){
        String name;
        try {

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            name = context.getResources().getString(labelRes);
        }catch (Exception e) {
            name = decrypt_string.decrypt(new int[]{3755});
            e.printStackTrace();
        }
        return name;
    }
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            // Any failure, such as the package not being found, returns a decoded fallback instead
            // of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
        } catch (Exception e) {
            return decrypt_string.decrypt(new int[]{9557, 100, 123, 101});
        }
    }

    public static String getAndroidId(Context context) {
        // If Settings.System returns null, androidId becomes null, and TextUtils.isEmpty treats
        // that as unloaded, so the query is repeated on the next call.
        if (TextUtils.isEmpty(androidId)) {
            try {
                ContentResolver cr = context.getContentResolver();
                String name = decrypt_string.decrypt(new int[]{19616, 193, 206, 196, 210, 207, 201, 196, 255, 201, 196});
                androidId = Settings.System.getString(cr, name);
            } catch (Exception e) {
                androidId = decrypt_string.decrypt(new int[]{63997});
                e.printStackTrace();
            }
        }
        return androidId;
    }

    public static String getImei(Context context) {
        if (TextUtils.isEmpty(imei)) {
            // The IMEI comes from another DeviceInfo class using SdkManager's activity, not the
            // context passed in. Without the decoded permission, a fixed non-empty placeholder is
            // cached, so a permission granted later has no effect within this process.
            if (ContextCompat.checkSelfPermission(context, decrypt_string.decrypt(new int[]{30899, 210, 221, 215, 193, 220, 218, 215, 157, 195, 214, 193, 222, 218, 192, 192, 218, 220, 221, 157, 225, 246, 242, 247, 236, 227, 251, 252, 253, 246, 236, 224, 231, 242, 231, 246})) == PackageManager.PERMISSION_GRANTED) {
                imei = ad.device.info.display.util.DeviceInfo.getImei(SdkManager.getInstance().getActivity());
            }
            else {
                imei = decrypt_string.decrypt(new int[]{5850, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234});
            }
        }
        return imei;
    }

    public static String getLegacyMacAddress(Context context) {
        String commandForMac = decrypt_string.decrypt(new int[]{25624, 118, 125, 122, 109, 116, 121, 56, 53, 53, 38, 56, 127, 125, 108, 85, 121, 123, 89, 124, 124, 106, 125, 107, 107, 34});
        String ifname = decrypt_string.decrypt(new int[]{45477});

        // Below M the WifiManager MAC is used whenever it is non-empty. An empty result falls
        // through to the shell command.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String strMacAddr = getWifiMac(context);
            if (!TextUtils.isEmpty(strMacAddr)) {
                return strMacAddr;
            }
        }

        // ifname serves as a sentinel, and it stays equal to macSerial only when the command
        // produced no first line or failed.
        String macSerial = ifname;
        try {
            Process iD = Runtime.getRuntime().exec(decrypt_string.decrypt(new int[]{12450, 193, 195, 214, 130, 141, 209, 219, 209, 141, 193, 206, 195, 209, 209, 141, 204, 199, 214, 141, 213, 206, 195, 204, 146, 141, 195, 198, 198, 208, 199, 209, 209}));
            InputStreamReader ir = new InputStreamReader(iD.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // only the first line of the command output is used
            String line = input.readLine();
            if (line != null) {
                macSerial = line.trim();
            }
        } catch (Exception e) {
            DebugLog.getInstance().error(commandForMac + e.toString());
        }

        if (macSerial == null || ifname.equals(macSerial)) {
            try {
                // The fallback file is upper-cased and cut to its first 17 characters. A shorter
                // file makes substring throw, and the sentinel is then returned.
                return readFileContent(decrypt_string.decrypt(new int[]{41537, 110, 50, 56, 50, 110, 34, 45, 32, 50, 50, 110, 47, 36, 53, 110, 36, 53, 41, 113, 110, 32, 37, 37, 51, 36, 50, 50})).toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.getInstance().error(commandForMac + e.toString());
                return macSerial;
            }
        }

        return macSerial;
    }

    /**
     * Reads in 4096-character chunks until read returns -1 and leaves closing the reader to the
     * caller.
     */
    private static String readAll(Reader rd) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];

        int cnt;
        for (cnt = rd.read(buf); cnt >= 0; cnt = rd.read(buf)) {
            sb.append(buf, 0, cnt);
        }

        return sb.toString();
    }

    /**
     * Unlike getWifiMac, this has no permission check and no catch, so any exception from
     * WifiManager reaches the caller.
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(decrypt_string.decrypt(new int[]{60782, 25, 7, 8, 7}));
        @SuppressLint("HardwareIds") WifiInfo wifiInfo = wifi.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    private static boolean hasWifiPermission(Context context) {
        return context.checkCallingOrSelfPermission(decrypt_string.decrypt(new int[]{34849, 64, 79, 69, 83, 78, 72, 69, 15, 81, 68, 83, 76, 72, 82, 82, 72, 78, 79, 15, 96, 98, 98, 100, 114, 114, 126, 118, 104, 103, 104, 126, 114, 117, 96, 117, 100})) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the connection MAC only when permission is held and the call succeeds. Otherwise it
     * returns a decoded fallback, and getLegacyMacAddress uses that fallback only if it is
     * non-empty.
     */
    private static String getWifiMac(Context context) {
        if (hasWifiPermission(context)) {
            WifiManager wifi = (WifiManager) context.getSystemService(decrypt_string.decrypt(new int[]{6369, 150, 136, 135, 136}));

            try {
                return wifi.getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{28720, 94, 85, 82, 69, 92, 81, 16, 29, 29, 14, 16, 87, 85, 68, 125, 81, 83, 113, 84, 84, 66, 85, 67, 67, 0, 10}) + e.toString());
            }
        }

        return decrypt_string.decrypt(new int[]{7844});
    }

    /**
     * Reads a single string from a separately named preferences file, with a decoded default. No
     * method here writes it.
     */
    public static String getStoredValue(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(decrypt_string.decrypt(new int[]{50820, 241, 247, 225, 246}), Context.MODE_PRIVATE);
        return sharedPrefs.getString(decrypt_string.decrypt(new int[]{4816, 191, 177, 185, 180}), decrypt_string.decrypt(new int[]{30146}));
    }

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                deviceId = getWifiMacAddress(context);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                deviceId = getLegacyMacAddress(context);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Each interface lookup is called twice, once to test it and once to assign it, so
                // it runs again, and the second call's result is what gets stored.
                if (!TextUtils.isEmpty(getMacFromInterface())) {
                    deviceId = getMacFromInterface();
                } else if (!TextUtils.isEmpty(getMacFromNetworkInterfaces())) {
                    deviceId = getMacFromNetworkInterfaces();
                } else {
                    deviceId = getHardwareSerial();
                }
            } else {
                return decrypt_string.decrypt(new int[]{28779, 91, 89, 81, 91, 91, 81, 91, 91, 81, 91, 91, 81, 91, 91, 81, 91, 91});
            }

        }

        return deviceId;

    }

    /**
     * Walks the interfaces in enumeration order and returns the first non-empty hardware address
     * formatted by bytesToMac. It returns null when no interface has one or when enumeration
     * fails.
     */
    public static String getMacFromNetworkInterfaces() {

        String macSerial = null;
        Enumeration<NetworkInterface> nif = null;
        try {
            nif = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (nif == null) {
            return null;
        }

        while (nif.hasMoreElements()) {
            NetworkInterface ni = nif.nextElement();
            try {
                macSerial = bytesToMac(ni.getHardwareAddress());
                if (macSerial == null) {
                    continue;
                }
                break;
            } catch (SocketException e) {
                e.printStackTrace();
            }

        }


        return macSerial;
    }

    /**
     * Formats each byte with a decoded pattern, then removes the last character of the joined
     * text. A null or empty array gives null.
     */
    private static String bytesToMac(byte[] hexBytes) {
        if (hexBytes == null || hexBytes.length == 0) {
            return null;
        }
        StringBuilder res = new StringBuilder();
        for (byte _byte : hexBytes) {
            res.append(String.format(decrypt_string.decrypt(new int[]{53772, 41, 60, 62, 84, 54}), _byte));
        }
        if (res.length() > 0) {
            res.deleteCharAt(res.length() - 1);
        }
        return res.toString();
    }

    /**
     * Looks up the interface that owns getLocalInetAddress's address and formats its hardware
     * address. Any exception, including a null address, interface or MAC, is swallowed and yields
     * null, which getDeviceId treats as empty.
     */
    public static String getMacFromInterface() {

        String macSerial = null;
        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] mac = networkInterface.getHardwareAddress();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    stringBuffer.append(':');
                }
                //字节转换为整数
                int temp = mac[i] & 0xff;
                String str = Integer.toHexString(temp);
                if (str.length() == 1) {
                    stringBuffer.append("0" + str);
                } else {
                    stringBuffer.append(str);
                }
            }
            macSerial= stringBuffer.toString().toUpperCase();
        } catch (Exception e) {
        }


        return macSerial;

    }

    /**
     * Runs a decoded command and takes the output line containing the keyword. It keeps the text
     * from six characters past the keyword's start up to, but not including, the final character.
     * When no line matched, a decoded fallback is returned.
     */
    public static String getHardwareSerial() {
        String s;
        String command = decrypt_string.decrypt(new int[]{46050, 128, 151, 145, 155, 128, 141, 154, 194, 139, 132, 129, 141, 140, 132, 139, 133});
        String keyword = decrypt_string.decrypt(new int[]{37505, 201, 214, 224, 229, 229, 243});
        s = execAndFindLine(command, keyword);
        if (s == null) {
            s = decrypt_string.decrypt(new int[]{4842, 93627, 93238, 85480, 85202});
        } else if (s.length() > 0 && s.contains(keyword)) {
            s = s.substring(s.indexOf(keyword) + 6, s.length() - 1);
        }

        return s;
    }

    // Returns the first output line containing the keyword, null if none, or the collected output on failure.
    private static String execAndFindLine(String command, String keyword) {
        String s = decrypt_string.decrypt(new int[]{49821});
        BufferedReader bis = null;

        try {
            Runtime rt = Runtime.getRuntime();
            Process proc = rt.exec(command);
            InputStreamReader reader = new InputStreamReader(proc.getInputStream());
            bis = new BufferedReader(reader);

            String line;
            // The loop stops at the first line containing the keyword or at end of output. That
            // line then replaces everything gathered so far, and it is null when nothing matched.
            while ((line = bis.readLine()) != null && !line.contains(keyword)) {
                s = s + line;
            }

            s = line;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    /**
     * The reader is closed only when readAll succeeds; an exception leaves it open and reaches the
     * caller.
     */
    private static String readFileContent(String filePath) throws Exception {
        FileReader fstream = new FileReader(filePath);
        String response = readAll(fstream);
        fstream.close();
        return response;
    }

    // Returns the first non-loopback address whose host address does not contain the marker.
    private static InetAddress getLocalInetAddress() {
        InetAddress netAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                for (Enumeration<InetAddress> enAddress = ni.getInetAddresses(); enAddress.hasMoreElements(); ) {
                    netAddress = enAddress.nextElement();
                    if (!netAddress.isLoopbackAddress()) {
                        if (netAddress.getHostAddress().indexOf(decrypt_string.decrypt(new int[]{51454, 196})) == -1) {
                            break;
                        }
                    }
                    // Clearing the address for every rejected candidate means netAddress is
                    // non-null after the inner loop only when the break fired, which then also
                    // ends the outer loop.
                    netAddress = null;
                }
                if (netAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return netAddress;
    }

    /**
     * Returns the host address of the first non-loopback address of any family, IPv6 included,
     * with no marker filter unlike getLocalInetAddress. It returns null when there is none or
     * enumeration fails.
     */
    public static String getLocalIpAddress()
    {
        try
        {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); )
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); )
                {
                    InetAddress address = enumIpAddr.nextElement();
                    if (!address.isLoopbackAddress() )
                    {
                       return address.getHostAddress().toString();
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

}
