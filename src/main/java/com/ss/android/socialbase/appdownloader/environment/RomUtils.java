/*
 * Works out which ROM family the device runs and picks a matching package name, keeping both in
 * static fields that every method here shares. checkRom calls initPaths first, then tries a fixed
 * chain of probes: system properties read through getSystemProperty, then Build manufacturer and
 * display strings. The first probe that matches sets romPackage, installerPackage and romVersion.
 * Later calls compare against that cache without probing again. The getters and the is* predicates
 * start detection on demand, while loadRomProperty fills a separate romName cache used by the name
 * checks.
 */
package com.ss.android.socialbase.appdownloader.environment;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.PackageUtils;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * A property key put together by initPaths from DownloadConstants.vendorName; it stays empty
     * until initPaths has run.
     */
    private static String cachePath = "";
    /**
     * Filled from DownloadConstants.vendorRom; initPaths uses its emptiness as a run-once guard,
     * and checkRom assigns it to romPackage for the vendor branch.
     */
    public static String downloadDir;
    /**
     * Assigned together with romPackage on every detection branch; getRomName returns this value,
     * not romName.
     */
    public static String installerPackage;
    /**
     * Three-state cache for isCheckerReportedRom: null means not yet computed.
     */
    private static Boolean isRomChecked;
    /**
     * Set by the first probe in checkRom or lazily by loadRomProperty; once non-null,
     * loadRomProperty never reads the property again.
     */
    private static String romName;
    private static String romPackage;
    private static String romVersion;
    /**
     * A package name built by initPaths; it becomes installerPackage when PackageUtils reports a
     * version code above -1 for it.
     */
    public static String sdcardPath = "";

    // Detects the ROM once from system properties and build fields; later calls compare against the cached result.
    public static boolean checkRom(String str) {
        // Must come first because the vendor probe below uses cachePath and downloadDir, and two
        // branches test sdcardPath.
        initPaths();
        String detectedRom = romPackage;
        // A cache hit skips every property read; a null str simply yields false.
        if (detectedRom != null) {
            return detectedRom.equals(str);
        }
        // Each probe assigns romVersion inside its condition, so romVersion holds the last
        // property value read, even an empty one, until a later probe overwrites it.
        if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{29519, 61, 32, 97, 34, 38, 58, 38, 97, 58, 38, 97, 57, 42, 61, 60, 38, 32, 33, 97, 33, 46, 34, 42})))) {
            romPackage = decrypt_string.decrypt(new int[]{37388, 65, 69, 89, 69});
            installerPackage = decrypt_string.decrypt(new int[]{49717, 86, 90, 88, 27, 77, 92, 84, 90, 88, 92, 27, 88, 84, 71, 94, 80, 65});
            // Filling romName here means a later loadRomProperty call finds it set and does not
            // read its own property.
            romName = romVersion;
        } else {
            // The same result flag drives a two-way split below. When this property is non-empty,
            // the brand check picks between two identities. Otherwise the chain moves on to the
            // next property.
            boolean noSecondVersion = TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{26446, 60, 33, 96, 44, 59, 39, 34, 42, 96, 56, 43, 60, 61, 39, 33, 32, 96, 43, 35, 59, 39})));
            String prefixedInstaller = decrypt_string.decrypt(new int[]{41317, 6, 10, 8, 75, 13, 12, 13, 10, 11, 10, 23, 75, 4, 21, 21, 8, 4, 23, 14, 0, 17});
            String prefixedRom = decrypt_string.decrypt(new int[]{53673, 228, 232, 238, 224, 234, 252, 224});
            if (!noSecondVersion) {
                String selectedRom;
                // hasBrandPrefix looks at Build.BRAND and then Build.MANUFACTURER, so either field
                // having the prefix selects the prefixed identity.
                if (hasBrandPrefix()) {
                    selectedRom = prefixedRom;
                } else {
                    selectedRom = decrypt_string.decrypt(new int[]{53659, 222, 214, 206, 210});
                }
                romPackage = selectedRom;
                // The installer follows the chosen identity: the prefixed ROM gets the prefixed
                // installer, and the other gets its own name.
                if (TextUtils.equals(selectedRom, prefixedRom)) {
                    installerPackage = prefixedInstaller;
                } else {
                    installerPackage = decrypt_string.decrypt(new int[]{51405, 174, 162, 160, 227, 165, 184, 172, 186, 168, 164, 227, 172, 189, 189, 160, 172, 191, 166, 168, 185});
                }
            } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{52476, 142, 147, 210, 158, 137, 149, 144, 152, 210, 138, 153, 142, 143, 149, 147, 146, 210, 145, 157, 155, 149, 159})))) {
                romPackage = prefixedRom;
                installerPackage = prefixedInstaller;
            } else {
                // The vendor probe uses the key built by initPaths, and romPackage becomes
                // downloadDir.
                boolean noVendorVersion = TextUtils.isEmpty(romVersion = getSystemProperty(cachePath));
                String fallbackInstaller = decrypt_string.decrypt(new int[]{1605, 38, 42, 40, 107, 45, 32, 60, 49, 36, 53, 107, 40, 36, 55, 46, 32, 49});
                if (!noVendorVersion) {
                    romPackage = downloadDir;
                    // A version code above -1 for sdcardPath selects that package as installer;
                    // any other result uses the shared fallback name defined just above.
                    if (PackageUtils.getVersionCode(sdcardPath) > -1) {
                        installerPackage = sdcardPath;
                    } else {
                        installerPackage = fallbackInstaller;
                    }
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{22679, 229, 248, 185, 225, 254, 225, 248, 185, 248, 228, 185, 225, 242, 229, 228, 254, 248, 249})))) {
                    romPackage = decrypt_string.decrypt(new int[]{14878, 72, 87, 72, 81});
                    installerPackage = decrypt_string.decrypt(new int[]{1439, 252, 240, 242, 177, 253, 253, 244, 177, 254, 239, 239, 236, 235, 240, 237, 250});
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{26354, 128, 157, 220, 129, 159, 147, 128, 134, 155, 129, 147, 156, 220, 132, 151, 128, 129, 155, 157, 156})))) {
                    romPackage = decrypt_string.decrypt(new int[]{31678, 237, 243, 255, 236, 234, 247, 237, 255, 240});
                    installerPackage = decrypt_string.decrypt(new int[]{10797, 78, 66, 64, 3, 94, 64, 76, 95, 89, 68, 94, 76, 67, 66, 94, 3, 76, 93, 93, 94, 89, 66, 95, 72});
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{17736, 58, 39, 102, 47, 38, 102, 59, 62, 102, 62, 45, 58, 59, 33, 39, 38})))) {
                    romPackage = decrypt_string.decrypt(new int[]{44727, 230, 254, 248, 249, 242, 242});
                    installerPackage = decrypt_string.decrypt(new int[]{22686, 253, 241, 243, 176, 249, 247, 241, 240, 251, 251, 176, 255, 241, 236, 255, 176, 243, 255, 236, 245, 251, 234});
                } else if (!TextUtils.isEmpty(romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{35473, 227, 254, 191, 253, 244, 255, 254, 231, 254, 191, 253, 231, 225, 191, 231, 244, 227, 226, 248, 254, 255})))) {
                    romPackage = decrypt_string.decrypt(new int[]{48163, 111, 102, 109, 108, 117, 108});
                    installerPackage = decrypt_string.decrypt(new int[]{21239, 148, 152, 154, 217, 155, 146, 153, 152, 129, 152, 217, 155, 146, 152, 132, 217, 150, 135, 135, 132, 131, 152, 133, 146});
                } else {
                    // From here the checks use the upper-cased Build.MANUFACTURER with contains.
                    // The order decides the result, because the first matching constant wins.
                    String manufacturerRom = decrypt_string.decrypt(new int[]{5459, 0, 18, 30, 0, 6, 29, 20});
                    if (getManufacturer().toUpperCase().contains(manufacturerRom)) {
                        romPackage = manufacturerRom;
                        installerPackage = decrypt_string.decrypt(new int[]{10158, 205, 193, 195, 128, 221, 203, 205, 128, 207, 192, 202, 220, 193, 199, 202, 128, 207, 222, 222, 128, 221, 207, 195, 221, 219, 192, 201, 207, 222, 222, 221});
                    } else {
                        String secondManufacturerRom = decrypt_string.decrypt(new int[]{11404, 214, 216, 201});
                        if (getManufacturer().toUpperCase().contains(secondManufacturerRom)) {
                            romPackage = secondManufacturerRom;
                            installerPackage = decrypt_string.decrypt(new int[]{29489, 75, 69, 84, 31, 82, 94, 92, 31, 92, 80, 67, 90, 84, 69});
                        } else {
                            String thirdManufacturerRom = decrypt_string.decrypt(new int[]{8589, 195, 216, 207, 196, 204});
                            if (getManufacturer().toUpperCase().contains(thirdManufacturerRom)) {
                                romPackage = thirdManufacturerRom;
                                installerPackage = decrypt_string.decrypt(new int[]{29440, 99, 110, 46, 110, 117, 98, 105, 97, 46, 110, 101, 111, 115, 116, 111, 114, 101});
                            } else {
                                String displayRom = decrypt_string.decrypt(new int[]{41479, 65, 75, 94, 74, 66});
                                // This probe reads Build.DISPLAY rather than a property, so
                                // romVersion is set afterwards to the full display string.
                                if (getDisplayVersion().toUpperCase().contains(displayRom)) {
                                    romPackage = displayRom;
                                    installerPackage = decrypt_string.decrypt(new int[]{44843, 72, 68, 70, 5, 70, 78, 66, 81, 94, 5, 70, 88, 95, 68, 89, 78});
                                    romVersion = getDisplayVersion();
                                } else {
                                    String fourthManufacturerRom = decrypt_string.decrypt(new int[]{21418, 229, 228, 239, 250, 230, 255, 249});
                                    if (getManufacturer().toUpperCase().contains(fourthManufacturerRom)) {
                                        romPackage = fourthManufacturerRom;
                                        // For this manufacturer the version comes from a separate
                                        // property read after the match, so it may be null or
                                        // empty. The installer is then chosen the same way as in
                                        // the vendor branch.
                                        romVersion = getSystemProperty(decrypt_string.decrypt(new int[]{64113, 3, 30, 95, 3, 30, 28, 95, 7, 20, 3, 2, 24, 30, 31}));
                                        if (PackageUtils.getVersionCode(sdcardPath) > -1) {
                                            installerPackage = sdcardPath;
                                        } else {
                                            installerPackage = fallbackInstaller;
                                        }
                                    } else {
                                        // When nothing else matched, romPackage is the upper-cased
                                        // manufacturer, so checkRom only returns true for a caller
                                        // that passes that exact text. romVersion and
                                        // installerPackage get the same one-character constant.
                                        romPackage = getManufacturer().toUpperCase();
                                        romVersion = decrypt_string.decrypt(new int[]{25836});
                                        installerPackage = romVersion;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The detecting call answers here; once romPackage is set to a non-null value, later calls
        // return at the cache check above.
        return romPackage.equals(str);
    }

    @NonNull
    public static String getDisplayVersion() {
        String str = Build.DISPLAY;
        // The Build field may be null, so a constant is returned instead; callers rely on this to
        // call toUpperCase without a null check.
        if (str == null) {
            return decrypt_string.decrypt(new int[]{22198});
        }
        return str.trim();
    }

    @NonNull
    public static String getManufacturer() {
        String str = Build.MANUFACTURER;
        // The same null guard as getDisplayVersion, which keeps the chained
        // getManufacturer().toUpperCase() calls in checkRom from failing.
        if (str == null) {
            return decrypt_string.decrypt(new int[]{25769});
        }
        return str.trim();
    }

    public static String getRomName() {
        if (installerPackage == null) {
            // The argument only drives detection and its boolean result is discarded; the point is
            // to fill installerPackage.
            checkRom(decrypt_string.decrypt(new int[]{37494}));
        }
        return installerPackage;
    }

    public static String getRomName2() {
        // Runs detection only when romPackage is still null, then returns the cached identity.
        if (romPackage == null) {
            checkRom(decrypt_string.decrypt(new int[]{64719}));
        }
        return romPackage;
    }

    public static String getRomVersion() {
        // romVersion can be empty after detection, and only null triggers another checkRom.
        if (romVersion == null) {
            checkRom(decrypt_string.decrypt(new int[]{5849}));
        }
        return romVersion;
    }

    public static String getSystemProperty(String str) {
        // The global setting defaults to true when the key is absent, so reflection is tried
        // first. Any Throwable from it is printed, and the shell route is used instead.
        if (DownloadSettings.getGlobalJson().optBoolean(decrypt_string.decrypt(new int[]{18863, 202, 193, 206, 205, 195, 202, 240, 221, 202, 201, 195, 202, 204, 219, 240, 220, 214, 220, 219, 202, 194, 240, 223, 221, 192, 223, 202, 221, 219, 198, 202, 220}), true)) {
            try {
                return getSystemPropertyReflect(str);
            } catch (Throwable th) {
                th.printStackTrace();
                return getSystemPropertyByShell(str);
            }
        } else {
            return getSystemPropertyByShell(str);
        }
    }

    // Reads the first line printed by an external command built from a fixed prefix and the key.
    public static String getSystemPropertyByShell(String str) {
        BufferedReader bufferedReader = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // The key is appended unquoted after a fixed command prefix, and Runtime.exec(String)
            // splits the command on whitespace. A key containing spaces therefore becomes several
            // arguments.
            StringBuilder command = new StringBuilder().append(decrypt_string.decrypt(new int[]{31786, 77, 79, 94, 90, 88, 69, 90, 10}));
            command.append(str);
            bufferedReader = new BufferedReader(new InputStreamReader(runtime.exec(command.toString()).getInputStream()), 1024);
            // Only the first output line is kept, and it is null when the command prints nothing.
            String line = bufferedReader.readLine();
            bufferedReader.close();
            DownloadUtils.safeClose(new Closeable[]{bufferedReader});
            return line;
        } catch (Throwable th) {
            DownloadUtils.safeClose(new Closeable[]{bufferedReader});
            return null;
        }
    }

    public static String getSystemPropertyReflect(String str) throws Throwable {
        // Looks up a class by name and invokes its static one-String-argument method with a null
        // receiver. Lookup or invocation errors propagate to getSystemProperty, which then uses
        // the shell.
        return (String) Class.forName(decrypt_string.decrypt(new int[]{20350, 31, 16, 26, 12, 17, 23, 26, 80, 17, 13, 80, 45, 7, 13, 10, 27, 19, 46, 12, 17, 14, 27, 12, 10, 23, 27, 13})).getMethod(decrypt_string.decrypt(new int[]{21533, 122, 120, 105}), String.class).invoke(null, str);
    }

    private static void initPaths() {
        // Only the emptiness of downloadDir guards this block, so it runs again on each call if
        // vendorRom is null or empty.
        if (TextUtils.isEmpty(downloadDir)) {
            // DownloadConstants must be initialised before vendorRom and vendorName are read;
            // otherwise the paths would be built from uninitialised values.
            DownloadManager.initDownloadConstants();
            downloadDir = DownloadConstants.vendorRom;
            // The vendor property key is a fixed prefix, then vendorName, then a fixed suffix.
            cachePath = decrypt_string.decrypt(new int[]{38766, 28, 1, 64, 12, 27, 7, 2, 10, 64, 24, 11, 28, 29, 7, 1, 0, 64}) + DownloadConstants.vendorName + decrypt_string.decrypt(new int[]{28080, 194, 223, 221});
            // The package name tried as installer is a fixed prefix, then vendorName, then a fixed
            // suffix.
            sdcardPath = decrypt_string.decrypt(new int[]{30399, 220, 208, 210, 145}) + DownloadConstants.vendorName + decrypt_string.decrypt(new int[]{38672, 62, 125, 113, 98, 123, 117, 100});
        }
    }

    public static boolean isSevenLetterRom() {
        return checkRom(decrypt_string.decrypt(new int[]{11053, 126, 108, 96, 126, 120, 99, 106}));
    }

    public static boolean isThirdThreeLetterRomName() {
        // The name checks use romName rather than the checkRom cache, so they can run before any
        // ROM detection.
        loadRomProperty();
        return decrypt_string.decrypt(new int[]{6476, 26, 125, 124}).equals(romName);
    }

    public static boolean hasBrandPrefix() {
        String str = Build.BRAND;
        String prefix = decrypt_string.decrypt(new int[]{43734, 190, 185, 184, 185, 164});
        // Build.BRAND is tested first, and Build.MANUFACTURER only when the brand is empty or
        // lacks the lower-case prefix. Either match returns true.
        if (TextUtils.isEmpty(str) || !str.toLowerCase().startsWith(prefix)) {
            String manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase().startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isVendorRom() {
        initPaths();
        // initPaths runs first so that downloadDir holds the vendor identifier before it is passed
        // to checkRom.
        return checkRom(downloadDir);
    }

    public static boolean matchesEitherRom() {
        // Short-circuits: the second identity is compared only when the first does not match.
        return checkRom(decrypt_string.decrypt(new int[]{8924, 153, 145, 137, 149})) || checkRom(decrypt_string.decrypt(new int[]{14659, 14, 2, 4, 10, 0, 22, 10}));
    }

    public static boolean isFiveLetterRom() {
        return checkRom(decrypt_string.decrypt(new int[]{34055, 65, 75, 94, 74, 66}));
    }

    public static boolean isFourLetterRom() {
        return checkRom(decrypt_string.decrypt(new int[]{23282, 164, 187, 164, 189}));
    }

    public static boolean isCheckerReportedRom() {
        if (isRomChecked == null) {
            // Computed once from getRomName, which returns installerPackage and may start
            // detection; the result is then kept for the life of the process.
            isRomChecked = Boolean.valueOf(RomUtils.getRomName().equals(decrypt_string.decrypt(new int[]{11003, 147, 154, 137, 150, 148, 149, 130})));
        }
        return isRomChecked.booleanValue();
    }

    private static void loadRomProperty() {
        if (romName == null) {
            // This key is the same property the first checkRom probe reads, so both paths give
            // romName the same source.
            String key = decrypt_string.decrypt(new int[]{44867, 49, 44, 109, 46, 42, 54, 42, 109, 54, 42, 109, 53, 38, 49, 48, 42, 44, 45, 109, 45, 34, 46, 38});
            try {
                romName = getSystemProperty(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null read is replaced by a constant so that later calls skip the read. An empty
            // string is kept as it is.
            if (romName == null) {
                romName = decrypt_string.decrypt(new int[]{61627});
            }
        }
    }

    public static boolean isThreeLetterRomName() {
        loadRomProperty();
        // Compares a fixed three-character constant against romName; a null romName cannot occur
        // here because loadRomProperty replaces it.
        return decrypt_string.decrypt(new int[]{27793, 199, 160, 160}).equals(romName);
    }

    public static boolean isOtherSevenLetterRom() {
        return checkRom(decrypt_string.decrypt(new int[]{25625, 84, 88, 94, 80, 90, 76, 80}));
    }

    public static boolean isOtherFourLetterRom() {
        return checkRom(decrypt_string.decrypt(new int[]{56346, 87, 83, 79, 83}));
    }

    // Vendor checks that callers name but whose vendor strings are not in this source: the ROM is
    // reported as not being that vendor's.
    public static boolean isEmuiRom() {
        return false;
    }

    public static boolean isMiuiRom() {
        return false;
    }

    public static boolean isVivoRom() {
        return false;
    }

    public static boolean isHarmonyRom() {
        return false;
    }

    public static boolean isGoogleDevice() {
        return false;
    }

    public static boolean isOtherThreeLetterRomName() {
        loadRomProperty();
        // Works like isThreeLetterRomName but with a different constant.
        return decrypt_string.decrypt(new int[]{48557, 251, 156, 159}).equals(romName);
    }
}
