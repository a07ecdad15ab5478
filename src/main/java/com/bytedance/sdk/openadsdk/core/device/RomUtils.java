/*
 * Works out a text label for the device's firmware and a version string from android.os.Build
 * fields, shell property lookups and class-presence checks. getRomInfo walks an ordered chain of
 * tests, and the first one that matches chooses which builder formats the label. getRomVersion
 * picks a prefix in a separate, shorter chain. Most property values come from queryProperty, which
 * runs an external process. The slow lookup behind getRomNameFromProp is run on a pool thread with
 * a one second wait, and its result is read back from a key-value store on later calls. Static
 * fields hold the cached labels and the tri-state results of the class and vendor checks.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.pool.PoolFuture;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers only. Results are cached in static fields with no locking, so two threads calling
 * at once may both compute a value before either stores it.
 */
public class RomUtils {

    /**
     * Cached label from getRomInfoOnly. It is only set when the computed value is non-empty, so an
     * empty result makes the whole chain run again on the next call.
     */
    private static String ROM_INFO;
    /**
     * Cached result of buildRomVersion, filled lazily by getRomVersion under the same non-empty
     * rule as ROM_INFO.
     */
    private static String ROM_VERSION;

    // Integer.MAX_VALUE = not checked yet, 1 = match, 0 = no match
    private static int primaryVendorState = Integer.MAX_VALUE;
    // 0 = not checked yet, 1 = class found, 2 = class not found
    public static int mSystemClassState;
    /**
     * Uses the same 0/1/2 encoding as mSystemClassState and is set only by hasOsClass.
     */
    public static int mOsClassState;

    /**
     * True only when the property read through queryProperty is non-empty and its lower-cased form
     * contains one of two keywords. This is the test that routes getRomInfoOnly to
     * getPropertyRomName.
     */
    public static boolean isRomPropertyMatch() {
        String property = getSystemPropertyValue(decrypt_string.decrypt(new int[]{26117, 119, 106, 43, 115, 108, 115, 106, 43, 106, 118, 43, 103, 112, 108, 105, 97, 43, 97, 108, 118, 117, 105, 100, 124, 43, 108, 97}));
        if (TextUtils.isEmpty(property) || (!property.toLowerCase().contains(decrypt_string.decrypt(new int[]{27023, 233, 250, 225, 251, 224, 250, 236, 231})) && !property.toLowerCase().contains(decrypt_string.decrypt(new int[]{26932, 91, 70, 93, 83, 93, 90})))) {
            return false;
        }
        return true;
    }

    /**
     * Public pass-through to queryProperty. Unlike getRomNameFromProp there is no cache and no
     * timeout, so the caller's thread blocks until the process gives its first line.
     */
    public static String getSystemPropertyValue(String property) {
        return queryProperty(property);
    }

    /**
     * Joins a fixed prefix, one property, a separator and a second property. That costs two
     * process launches, and each part is whatever queryProperty returned for it.
     */
    public static String getPropertyRomName() {
        return decrypt_string.decrypt(new int[]{21791, 105, 118, 105, 112, 64}) + queryProperty(decrypt_string.decrypt(new int[]{14091, 121, 100, 37, 125, 98, 125, 100, 37, 100, 120, 37, 105, 126, 98, 103, 111, 37, 111, 98, 120, 123, 103, 106, 114, 37, 98, 111})) + decrypt_string.decrypt(new int[]{24299, 180}) + queryProperty(decrypt_string.decrypt(new int[]{47640, 106, 119, 54, 110, 113, 110, 119, 54, 104, 106, 119, 124, 109, 123, 108, 54, 110, 125, 106, 107, 113, 119, 118}));
    }

    /**
     * Returns a fixed fallback when the manufacturer check fails. Otherwise it joins a prefix, one
     * property and Build.DISPLAY.
     */
    public static String getPrimaryVendorRomName() {
        if (!isPrimaryVendor()) {
            return decrypt_string.decrypt(new int[]{15668});
        }
        return decrypt_string.decrypt(new int[]{56227, 192, 204, 207, 204, 209, 204, 208, 252}) + getSystemPropertyValue(decrypt_string.decrypt(new int[]{36523, 217, 196, 133, 201, 222, 194, 199, 207, 133, 221, 206, 217, 216, 194, 196, 197, 133, 192, 199, 199, 192, 217, 196, 198})) + decrypt_string.decrypt(new int[]{7530, 53}) + Build.DISPLAY;
    }

    /**
     * Build.DISPLAY, a separator and one property value. getRomInfoOnly calls it only after
     * hasDisplayKeyword has matched.
     */
    public static String getDisplayKeywordRomName() {
        return Build.DISPLAY + decrypt_string.decrypt(new int[]{60539, 36}) + queryProperty(decrypt_string.decrypt(new int[]{16994, 16, 13, 76, 5, 12, 76, 17, 20, 76, 20, 7, 16, 17, 11, 13, 12}));
    }

    /**
     * Entry point for the firmware label. The chain in getRomInfoOnly runs at most once per
     * process, as long as it yields a non-empty string.
     */
    public static String getRomInfo() {
        if (TextUtils.isEmpty(ROM_INFO)) {
            ROM_INFO = getRomInfoOnly();
        }
        return ROM_INFO;
    }

    /**
     * Entry point for the version string. It is cached like getRomInfo but computed by
     * buildRomVersion, which is independent of the label chain.
     */
    public static String getRomVersion() {
        if (TextUtils.isEmpty(ROM_VERSION)) {
            ROM_VERSION = buildRomVersion();
        }
        return ROM_VERSION;
    }

    /**
     * Tests run in a fixed priority order and the first match returns. Reordering them changes the
     * label on any device that satisfies more than one test. Steps that return a string count as a
     * match only when that string is non-empty. The last fallback is Build.DISPLAY plus a
     * separator plus Build.VERSION.INCREMENTAL.
     */
    private static String getRomInfoOnly() {
        if (hasOsClass()) {
            return getOsClassRomName();
        }
        if (matchesDisplayOrUser()) {
            return getMatchedDisplay();
        }
        if (isPrimaryVendor()) {
            return getPrimaryVendorRomName();
        }
        String romName = getKeywordRomName();
        if (!TextUtils.isEmpty(romName)) {
            return romName;
        }
        if (isRomPropertyMatch()) {
            return getPropertyRomName();
        }
        if (hasDisplayKeyword()) {
            return getDisplayKeywordRomName();
        }
        if (isBrandKeywordMatch()) {
            return getBrandKeywordRomName();
        }
        String versionRomName = getVersionPropertyRomName();
        if (!TextUtils.isEmpty(versionRomName)) {
            return versionRomName;
        }
        // Manufacturer test with Locale.ROOT lower-casing, so the result does not depend on the
        // device's default locale.
        if (Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(decrypt_string.decrypt(new int[]{47644, 115, 114, 121, 108, 112, 105, 111}))) {
            return decrypt_string.decrypt(new int[]{40518, 41, 40, 35, 54, 42, 51, 53, 25}) + Build.DISPLAY + decrypt_string.decrypt(new int[]{34248, 151}) + Build.VERSION.INCREMENTAL;
        } else if (isTargetBrand()) {
            // This branch calls getRomNameFromProp, which may wait up to one second on a pool
            // thread when no stored value exists yet.
            return decrypt_string.decrypt(new int[]{36494, 230, 225, 224, 225, 252, 209}) + getRomNameFromProp();
        } else {
            return Build.DISPLAY + decrypt_string.decrypt(new int[]{34248, 151}) + Build.VERSION.INCREMENTAL;
        }
    }

    /**
     * Accepts a label already computed by the caller. If that label is empty it loads the
     * property-based name instead. When neither starts with the expected prefix, the answer falls
     * through to isBrandPrefixMatch rather than being false outright.
     */
    public static boolean isPrefixedRom(String romInfoOnly) {
        if (TextUtils.isEmpty(romInfoOnly)) {
            romInfoOnly = getRomNameFromProp();
        }
        if (TextUtils.isEmpty(romInfoOnly) || !romInfoOnly.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{19457, 100, 108, 110, 117, 104, 110, 111, 116, 104}))) {
            return isBrandPrefixMatch();
        }
        return true;
    }

    /**
     * Lower-cases Build.DISPLAY with the default locale before the substring test. An empty
     * DISPLAY never matches.
     */
    public static boolean hasDisplayKeyword() {
        String displayName = Build.DISPLAY;
        return !TextUtils.isEmpty(displayName) && displayName.toLowerCase().contains(decrypt_string.decrypt(new int[]{7965, 124, 112, 116, 122, 114}));
    }

    /**
     * Tri-state memo: Integer.MAX_VALUE means not yet computed. After the first call the
     * manufacturer test is never repeated.
     */
    public static boolean isPrimaryVendor() {
        if (primaryVendorState == Integer.MAX_VALUE) {
            String manufacturer = Build.MANUFACTURER;
            // The keyword passes through AdUtils.normalizeUrl before it is compared. The
            // comparison is against the lower-cased manufacturer, so the normalized keyword must
            // itself be lower case to match.
            String keyword = AdUtils.normalizeUrl(decrypt_string.decrypt(new int[]{56626, 89, 94, 94, 89}));
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase(Locale.ROOT).contains(keyword)) {
                primaryVendorState = 1;
            } else {
                primaryVendorState = 0;
            }
        }
        return primaryVendorState == 1;
    }

    /**
     * True if Build.DISPLAY contains one value or Build.USER equals another. Both tests are
     * case-sensitive here, unlike the lower-cased test in getMatchedDisplay.
     */
    public static boolean matchesDisplayOrUser() {
        return (!Build.DISPLAY.contains(decrypt_string.decrypt(new int[]{60175, 73, 99, 118, 98, 106})) && !Build.USER.equals(decrypt_string.decrypt(new int[]{55685, 227, 233, 252, 232, 224}))) ? false : true;
    }

    /**
     * Returns DISPLAY only when its lower-cased form contains the keyword, and a fixed fallback
     * otherwise. A device that passed matchesDisplayOrUser through the USER test alone gets the
     * fallback label.
     */
    public static String getMatchedDisplay() {
        String result = Build.DISPLAY;
        return (result == null || !result.toLowerCase().contains(decrypt_string.decrypt(new int[]{1757, 187, 177, 164, 176, 184}))) ? decrypt_string.decrypt(new int[]{54340}) : result;
    }

    /**
     * Reuses the stored or timed-out property name from getRomNameFromProp. If the name contains
     * either keyword, it is returned joined with DISPLAY. Otherwise a fixed fallback is returned,
     * which getRomInfoOnly treats as no match only if it is empty.
     */
    public static String getKeywordRomName() {
        String romName = getRomNameFromProp();
        if (romName != null && (romName.toLowerCase().contains(decrypt_string.decrypt(new int[]{24918, 51, 59, 57, 34, 63, 57, 56, 35, 63})) || romName.toLowerCase().contains(decrypt_string.decrypt(new int[]{11147, 230, 234, 236, 226, 232, 254, 226})))) {
            return romName + decrypt_string.decrypt(new int[]{64792, 71}) + Build.DISPLAY;
        }
        return decrypt_string.decrypt(new int[]{38848});
    }

    /**
     * Shared by getKeywordRomName, the isTargetBrand branch and isPrefixedRom, so the one second
     * wait and the stored value apply to all three.
     */
    public static String getRomNameFromProp() {
        return getPropertyWithTimeout(decrypt_string.decrypt(new int[]{19034, 40, 53, 116, 56, 47, 51, 54, 62, 116, 44, 63, 40, 41, 51, 53, 52, 116, 63, 55, 47, 51}));
    }

    /**
     * One queryProperty launch plus DISPLAY, reached only after isBrandKeywordMatch succeeds.
     */
    public static String getBrandKeywordRomName() {
        return queryProperty(decrypt_string.decrypt(new int[]{36470, 4, 25, 88, 20, 3, 31, 26, 18, 88, 3, 31, 0, 19, 4, 5, 31, 25, 24})) + decrypt_string.decrypt(new int[]{44726, 233}) + Build.DISPLAY;
    }

    /**
     * When the property exists this launches the process twice: once in hasVersionProperty and
     * once to read the value that goes into the label.
     */
    public static String getVersionPropertyRomName() {
        if (!hasVersionProperty()) {
            return decrypt_string.decrypt(new int[]{15999});
        }
        return decrypt_string.decrypt(new int[]{15262, 251, 235, 247, 193}) + queryProperty(decrypt_string.decrypt(new int[]{36719, 29, 0, 65, 3, 10, 27, 25, 65, 29, 10, 3, 10, 14, 28, 10, 65, 25, 10, 29, 28, 6, 0, 1})) + decrypt_string.decrypt(new int[]{35962, 37}) + Build.DISPLAY;
    }

    public static boolean isBrandKeywordMatch() {
        // Manufacturer and brand are joined before searching, so a keyword could match across the
        // join as well as within either field.
        String brand = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return false;
        }
        String lowerCase = brand.toLowerCase();
        if (lowerCase.contains(decrypt_string.decrypt(new int[]{47677, 14, 11, 13})) || lowerCase.contains(decrypt_string.decrypt(new int[]{16814, 223, 199, 197, 219}))) {
            return true;
        }
        return false;
    }

    // Runs a shell command for the given key and returns the first line of its output
    private static String queryProperty(String key) {
        BufferedReader in = null;
        String errorMessage = decrypt_string.decrypt(new int[]{48348, 153, 164, 191, 185, 172, 168, 181, 179, 178, 252, 171, 180, 181, 176, 185, 252, 191, 176, 179, 175, 181, 178, 187, 252, 149, 178, 172, 169, 168, 143, 168, 174, 185, 189, 177});
        String tag = decrypt_string.decrypt(new int[]{9333, 33, 26, 26, 25, 32, 1, 28, 25, 6});
        String prop = decrypt_string.decrypt(new int[]{12235});
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(decrypt_string.decrypt(new int[]{60125, 186, 184, 169, 173, 175, 178, 173, 253}) + key);
            in = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            prop = in.readLine();
            // The return value is ignored. The call is made only so that a still-running process
            // raises IllegalThreadStateException and the catch below can destroy it.
            p.exitValue();
            try {
                in.close();
            } catch (IOException e) {
                LogUtils.logException(tag, errorMessage, e);
            }
            return prop;
        } catch (IllegalThreadStateException e2) {
            // the process is still running
            try {
                p.destroy();
            } catch (Throwable ignored) {
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e3) {
                    LogUtils.logException(tag, errorMessage, e3);
                }
            }
            return prop;
        } catch (Throwable t) {
            try {
                LogUtils.logException(tag, decrypt_string.decrypt(new int[]{19080, 221, 230, 233, 234, 228, 237, 168, 252, 231, 168, 250, 237, 233, 236, 168, 251, 241, 251, 248, 250, 231, 248, 168}) + key, t);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e3) {
                        LogUtils.logException(tag, errorMessage, e3);
                    }
                }
            }
            return prop;
        }
    }

    /**
     * Any Exception is logged and reported as false. Lower-casing uses the default locale, unlike
     * the Locale.ROOT comparisons in isPrimaryVendor and buildRomVersion.
     */
    public static boolean isManufacturerMatch() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            return manufacturer.toLowerCase().contains(decrypt_string.decrypt(new int[]{45984, 214, 201, 214, 207}));
        } catch (Exception ex) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{19610, 232, 245, 247, 207, 238, 243, 246, 233}), ex.getMessage());
            return false;
        }
    }

    /**
     * Prefix test on BRAND first, then on MANUFACTURER with the same keyword. Any Throwable yields
     * false without logging.
     */
    public static boolean isBrandPrefixMatch() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{5274, 242, 239, 251, 237, 255, 243}))) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            return manufacturer.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{5274, 242, 239, 251, 237, 255, 243}));
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * True if the lower-cased manufacturer contains either of two keywords. Exceptions are logged
     * and give false.
     */
    public static boolean isMakerKeywordMatch() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            return manufacturer.toLowerCase().contains(decrypt_string.decrypt(new int[]{54900, 27, 4, 4, 27}))
                    || manufacturer.toLowerCase().contains(decrypt_string.decrypt(new int[]{11811, 81, 70, 66, 79, 78, 70}));
        } catch (Exception ex) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{17483, 57, 36, 38, 30, 63, 34, 39}), ex.getMessage());
            return false;
        }
    }

    /**
     * True when BRAND starts with the keyword, or MANUFACTURER starts with it, or MANUFACTURER
     * equals a second value ignoring case. Only when all three fail is the result false.
     */
    public static boolean isTargetBrand() {
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{63048, 32, 39, 38, 39, 58}))) {
            String manufacturer = Build.MANUFACTURER;
            if ((TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{63048, 32, 39, 38, 39, 58}))) && !decrypt_string.decrypt(new int[]{5744, 56, 63, 62, 63, 34}).equalsIgnoreCase(manufacturer)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Reads the stored property name from a StorageFactory store. If the store or the read throws,
     * the default from decrypt_string is returned.
     */
    private static String readSystemProperty() {
        String result = decrypt_string.decrypt(new int[]{58938});
        try {
            KeyValueStore storage = StorageFactory.getStorage(decrypt_string.decrypt(new int[]{21483, 153, 132, 134, 180, 130, 133, 141, 132}));
            try {
                result = storage.getString(decrypt_string.decrypt(new int[]{55228, 206, 211, 209, 227, 204, 206, 211, 204, 217, 206, 200, 197, 227, 213, 210, 218, 211}), result);
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Recomputes hasOsClass, which is a cheap cached check after its first success. It then joins
     * a prefix, one property and Build.VERSION.INCREMENTAL.
     */
    public static String getOsClassRomName() {
        if (!hasOsClass()) {
            return decrypt_string.decrypt(new int[]{17270});
        }
        return decrypt_string.decrypt(new int[]{44605, 80, 84, 72, 84, 98}) + queryProperty(decrypt_string.decrypt(new int[]{8270, 60, 33, 96, 35, 39, 59, 39, 96, 59, 39, 96, 56, 43, 60, 61, 39, 33, 32, 96, 32, 47, 35, 43})) + decrypt_string.decrypt(new int[]{36004, 251}) + Build.VERSION.INCREMENTAL;
    }

    /**
     * true ^ isEmpty is a logical NOT, so this is true exactly when the property output is
     * non-empty.
     */
    public static boolean hasVersionProperty() {
        return true ^ TextUtils.isEmpty(queryProperty(decrypt_string.decrypt(new int[]{9241, 107, 118, 55, 117, 124, 109, 111, 55, 107, 124, 117, 124, 120, 106, 124, 55, 111, 124, 107, 106, 112, 118, 119})));
    }

    /**
     * Class.forName throws when the class is absent. The catch leaves the state at 0, so a missing
     * class is looked up again on every call and only a found class is remembered.
     */
    public static boolean hasOsClass() {
        if (mOsClassState == 0) {
            String className = decrypt_string.decrypt(new int[]{46283, 166, 162, 190, 162, 229, 164, 184, 229, 137, 190, 162, 167, 175});
            try {
                Class<?> clz = Class.forName(className);
                if (clz != null) {
                    mOsClassState = 1;
                } else {
                    mOsClassState = 2;
                }
            } catch (Exception e) {
            }
        }
        return mOsClassState == 1;
    }

    /**
     * Same pattern as hasOsClass: the state becomes 1 once the class loads and otherwise stays 0,
     * so the lookup repeats.
     */
    public static boolean hasSystemClass() {
        if (mSystemClassState == 0) {
            String className = decrypt_string.decrypt(new int[]{37338, 185, 181, 183, 244, 178, 175, 187, 173, 191, 179, 244, 169, 163, 169, 174, 191, 183, 244, 152, 175, 179, 182, 190, 159, 162});
            try {
                Class<?> clz = Class.forName(className);
                if (clz != null) {
                    mSystemClassState = 1;
                } else {
                    mSystemClassState = 2;
                }
            } catch (Exception e) {
            }
        }
        return mSystemClassState == 1;
    }

    /**
     * The base is DISPLAY, a separator and INCREMENTAL. A prefix is chosen by the first true test:
     * OS class, then system class, then three manufacturer substrings. Example: with neither class
     * present and no substring match, only the base string is returned.
     */
    private static String buildRomVersion() {
        String romInfo = Build.DISPLAY + decrypt_string.decrypt(new int[]{41931, 148}) + Build.VERSION.INCREMENTAL;
        String manufacture = Build.MANUFACTURER;
        if (hasOsClass()) {
            return decrypt_string.decrypt(new int[]{4353, 108, 104, 116, 104, 94}) + romInfo;
        } else if (hasSystemClass()) {
            return decrypt_string.decrypt(new int[]{59295, 247, 234, 254, 232, 250, 246, 192}) + romInfo;
        } else if (manufacture.toLowerCase(Locale.ROOT).contains(decrypt_string.decrypt(new int[]{39190, 121, 102, 102, 121}))) {
            return decrypt_string.decrypt(new int[]{41080, 23, 8, 8, 23, 39}) + romInfo;
        } else if (manufacture.toLowerCase(Locale.ROOT).contains(decrypt_string.decrypt(new int[]{22205, 203, 212, 203, 210}))) {
            return decrypt_string.decrypt(new int[]{5795, 213, 202, 213, 204, 252}) + romInfo;
        } else if (manufacture.toLowerCase(Locale.ROOT).contains(decrypt_string.decrypt(new int[]{53065, 38, 39, 44, 57, 37, 60, 58}))) {
            return decrypt_string.decrypt(new int[]{17844, 219, 218, 209, 196, 216, 193, 199, 235}) + romInfo;
        } else {
            return romInfo;
        }
    }

    // Uses the cached value if present, otherwise queries the property on a pool thread with a 1 second timeout
    private static String getPropertyWithTimeout(String key) {
        String prop = decrypt_string.decrypt(new int[]{17404});
        try {
            prop = readSystemProperty();
            if (TextUtils.isEmpty(prop)) {
                // The 5 and 2 are passed straight to PoolFuture. The future wraps RomInfoTask, so
                // the lookup and the store write happen on the pool thread.
                PoolFuture<String> future = new PoolFuture<>(new RomInfoTask(key), 5, 2);
                // The CacheTask only calls future.run(). get below blocks the caller until that
                // run finishes or the wait expires.
                PoolConstants.submit(new CacheTask(decrypt_string.decrypt(new int[]{61217, 70, 68, 85, 114, 88, 82, 85, 68, 76, 113, 83, 78, 81, 68, 83, 85, 88, 117, 64, 82, 74})) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                // On timeout get throws, the catch swallows it and prop keeps the empty value from
                // the store. The background lookup may still finish and write its result for a
                // later call.
                prop = future.get(1, TimeUnit.SECONDS);
            }
        } catch (Throwable ignored) {
        }
        // A null from get or from the store becomes the same default used at the start.
        return prop == null ? decrypt_string.decrypt(new int[]{17404}) : prop;
    }

    /**
     * Callable that performs the blocking property lookup for getPropertyWithTimeout and persists
     * a non-empty result so later calls can read it from storage.
     */
    public static class RomInfoTask implements Callable<String> {

        private String sourceText;

        public RomInfoTask(String key) {
            this.sourceText = key;
        }

        @Override
        public String call() throws Exception {
            // Wall-clock milliseconds around the lookup. The difference is only logged at debug
            // level.
            long startTime = System.currentTimeMillis();
            String romNameStr = RomUtils.getSystemPropertyValue(this.sourceText);
            long consumeTime = System.currentTimeMillis() - startTime;
            LogUtils.logDebug(decrypt_string.decrypt(new int[]{46336, 82, 111, 109, 85, 116, 105, 108, 115}), decrypt_string.decrypt(new int[]{29981, 109, 111, 114, 109, 120, 111, 105, 100, 39}) + romNameStr + decrypt_string.decrypt(new int[]{48378, 214, 157, 159, 142, 169, 131, 137, 142, 159, 151, 170, 136, 149, 138, 159, 136, 142, 131, 218, 143, 137, 159, 218, 142, 147, 151, 159, 218, 192}) + consumeTime);
            // Only non-empty results are written, so a failed lookup never overwrites an earlier
            // stored value. Storage errors are swallowed, and the value is returned regardless.
            if (!TextUtils.isEmpty(romNameStr)) {
                try {
                    StorageFactory.getStorage(decrypt_string.decrypt(new int[]{17225, 59, 38, 36, 22, 32, 39, 47, 38})).putString(decrypt_string.decrypt(new int[]{717, 191, 162, 160, 146, 189, 191, 162, 189, 168, 191, 185, 180, 146, 164, 163, 171, 162}), romNameStr);
                } catch (Throwable ignored) {
                }
            }
            return romNameStr;
        }

    }

}
