/*
 * In debug builds only, checkComponents inspects the app's own manifest configuration and sends
 * its findings to LogUtils and CheckReporter.report(3, ...). It scans the content providers
 * registered for the app's process and checks one provider's authority, and another provider's
 * exported and grantUriPermissions flags and the XML resource its meta-data points to. It then
 * compares the requested permissions, and on newer SDK levels the granted runtime permissions,
 * against fixed lists. parseMetaEntries turns that XML into ManifestEntry objects, which are
 * matched against the lists from buildDefaultEntries and buildExtraEntries through
 * ManifestEntry.equals. The builder methods return new mutable lists on each call because the
 * matching removes items from them.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ChannelUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.permission.PermissionsManager;
import com.bytedance.sdk.openadsdk.tools.CheckReporter;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查 Manifest 中的 Provider、meta-data 与权限配置，仅在调试模式下执行
 */
public class ManifestChecker {

    /**
     * Builds a new list of four entries on each call, so that checkComponents can remove matched
     * entries without affecting later runs. All four share one source string, and equals compares
     * key and source. A parsed entry therefore matches one of these only if its tag name equals
     * the entry's key and its third attribute equals defaultSource; the value string plays no
     * part.
     */
    private static List<com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry> buildDefaultEntries() {
        final String defaultSource=decrypt_string.decrypt(new int[]{12997, 129, 170, 178, 171, 169, 170, 164, 161});
        List<com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry> entries =
                new ArrayList<>();
        entries.add(
                new com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry(
                        decrypt_string.decrypt(new int[]{12972, 201, 212, 216, 201, 222, 194, 205, 192, 129, 220, 205, 216, 196}),
                        decrypt_string.decrypt(new int[]{48072, 188, 188, 151, 173, 176, 188, 173, 186, 166, 169, 164, 151, 172, 167, 191, 166, 164, 167, 169, 172}),
                        defaultSource));
        entries.add(
                new com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry(
                        decrypt_string.decrypt(new int[]{51210, 111, 114, 126, 111, 120, 100, 107, 102, 39, 108, 99, 102, 111, 121, 39, 122, 107, 126, 98}),
                        decrypt_string.decrypt(new int[]{20608, 244, 244, 223, 229, 248, 244, 229, 242, 238, 225, 236, 223, 230, 233, 236, 229, 243, 223, 228, 239, 247, 238, 236, 239, 225, 228}),
                        defaultSource));
        entries.add(
                new com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry(
                        decrypt_string.decrypt(new int[]{62641, 215, 216, 221, 212, 194, 156, 193, 208, 197, 217}),
                        decrypt_string.decrypt(new int[]{40161, 149, 149, 190, 136, 143, 149, 132, 147, 143, 128, 141, 190, 135, 136, 141, 132, 190, 133, 142, 150, 143, 141, 142, 128, 133}),
                        defaultSource));
        entries.add(
                new com.bytedance.sdk.openadsdk.core.device.ManifestChecker.ManifestEntry(
                        decrypt_string.decrypt(new int[]{16899, 96, 98, 96, 107, 102, 46, 115, 98, 119, 107}),
                        decrypt_string.decrypt(new int[]{6605, 185, 185, 146, 164, 163, 185, 168, 191, 163, 172, 161, 146, 174, 172, 174, 165, 168, 146, 169, 162, 186, 163, 161, 162, 172, 169}),
                        defaultSource));
        return entries;
    }

    /**
     * Runs the whole check in a fixed order: providers, then declared permissions, then runtime
     * grants, then the summary of missing providers. The permission blocks each have their own
     * try/catch, so a failure in one still lets the next block run. The provider loop has no
     * enclosing catch.
     */
    public static void checkComponents() {
        final int sdkInt = Build.VERSION.SDK_INT;
        // These two fragments are joined between targetSdkVersion, the device SDK_INT and the
        // required level in the two version-mismatch messages further down.
        final String sdkIntPrefix=decrypt_string.decrypt(new int[]{55890, 116, 34, 58, 61, 60, 55, 111});
        final String requiredPrefix=decrypt_string.decrypt(new int[]{31481, 213, 217, 139, 156, 136, 140, 144, 139, 156, 196});
        Context context = AppContext.getContext();
        // The null-context exit comes before the debug check, so both conditions end the method
        // with nothing logged.
        if (context == null) return;

        // 仅在调试模式下检查
        if (!LogUtils.isDebug()) return;

        // readChannel catches every Throwable and falls back to a fixed string, so the channel
        // lookup cannot abort the check.
        String channel = readChannel(context);
        LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38}),
                decrypt_string.decrypt(new int[]{44778, 215, 215, 127417, 130215, 74033, 120033, 129767, 86512}) + channel);
        LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38}),
                decrypt_string.decrypt(new int[]{21533, 32, 32, 77410, 67692, 74031, 110, 121, 118, 79800, 66936, 109329, 75698, 68766, 72231, 121, 120, 127, 104, 122, 109329, 67072, 69078, 67339, 116048, 76659, 81117, 80214, 68381, 69078, 32, 32}));
        final String packageName = context.getPackageName();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        PackageManager pm = context.getPackageManager();
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // Returns the providers declared under this process name and uid. Each element is then
        // checked against two cases: first by provider class name, then by authority.
        List<ProviderInfo> providers = pm.queryContentProviders(processName, uid, 131072);
        boolean hasChannelProvider = false;
        boolean hasOldProvider = false;
        for (ProviderInfo provider : providers) {
            // The provider is matched by its class name. Its authority must then equal the package
            // name plus a fixed suffix. A null provider.authority also fails this check, because
            // equals returns false for null.
            if (decrypt_string.decrypt(new int[]{49354, 169, 165, 167, 228, 168, 179, 190, 175, 174, 171, 164, 169, 175, 228, 185, 174, 161, 228, 165, 186, 175, 164, 171, 174, 185, 174, 161, 228, 167, 191, 166, 190, 163, 186, 184, 165, 228, 158, 158, 135, 191, 166, 190, 163, 154, 184, 165, 188, 163, 174, 175, 184})
                    .equals(provider.name)) {
                // The flag is set as soon as the class name matches, whether or not the authority
                // check below passes. The final "missing provider" warning therefore covers only
                // absence.
                hasChannelProvider = true;
                // Provider 是否合法
                String authority = packageName + decrypt_string.decrypt(new int[]{19111, 137, 243, 243, 234, 210, 203, 211, 206, 247, 213, 200, 209, 206, 195, 194, 213});

                if (TextUtils.isEmpty(authority) || !authority.equals(provider.authority)) {
                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{23974, 231, 200, 194, 212, 201, 207, 194, 235, 199, 200, 207, 192, 195, 213, 210, 136, 222, 203, 202, 70539, 242, 242, 235, 211, 202, 210, 207, 246, 212, 201, 208, 207, 194, 195, 212, 117995, 74440, 66212, 66462, 107196, 199, 200, 194, 212, 201, 207, 194, 156, 199, 211, 210, 206, 201, 212, 207, 210, 207, 195, 213, 107178, 120401, 69220, 122277, 81411, 68803, 79905, 79301}));
                    // Failed checks report with this argument pair, and passing checks report with
                    // the other pair used just below. Each provider check sends at most one report
                    // per failed condition.
                    CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}));
                } else {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{15938, 3, 44, 38, 48, 45, 43, 38, 15, 35, 44, 43, 36, 39, 49, 54, 108, 58, 47, 46, 94319, 22, 22, 15, 55, 46, 54, 43, 18, 48, 45, 52, 43, 38, 39, 48, 110351, 82220, 87329, 90234}));
                    CheckReporter.report(3, decrypt_string.decrypt(new int[]{12196, 149}));
                }
            } else if (provider.authority.equals(packageName + decrypt_string.decrypt(new int[]{36439, 121, 3, 3, 17, 62, 59, 50, 7, 37, 56, 33, 62, 51, 50, 37}))) {
                // 当 targetSdkVersion 达到 24 (Android 7.0) 时，对该 Provider 有精确要求
                if (sdkInt >= 24 && targetSdkVersion >= 24) {
                    // exported 必须为false
                    if (provider.exported) {
                        LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                , decrypt_string.decrypt(new int[]{41647, 238, 193, 203, 221, 192, 198, 203, 226, 206, 193, 198, 201, 202, 220, 219, 129, 215, 194, 195, 126082, 251, 251, 233, 198, 195, 202, 255, 221, 192, 217, 198, 203, 202, 221, 78818, 122305, 130477, 130199, 89525, 206, 193, 203, 221, 192, 198, 203, 149, 202, 215, 223, 192, 221, 219, 202, 203, 89507, 76120, 127341, 74412, 114954, 127946, 116520, 117452}));
                        CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}) );
                    }
                    // grantUriPermissions 必须为true
                    if (!provider.grantUriPermissions) {
                        LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                , decrypt_string.decrypt(new int[]{14416, 17, 62, 52, 34, 63, 57, 52, 29, 49, 62, 57, 54, 53, 35, 36, 126, 40, 61, 60, 95869, 4, 4, 22, 57, 60, 53, 0, 34, 63, 38, 57, 52, 53, 34, 108829, 83774, 91986, 91752, 116554, 49, 62, 52, 34, 63, 57, 52, 106, 55, 34, 49, 62, 36, 5, 34, 57, 0, 53, 34, 61, 57, 35, 35, 57, 63, 62, 35, 116572, 111527, 93074, 112723, 89077, 92469, 89559, 86067}));
                        CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}) );
                    }
                    // This try covers the meta-data lookup. If the provider is not found, metaData
                    // is null, or the key is absent, the catch at 146 logs an error and reports a
                    // failure. For example, a missing key gives metaData.get(...) == null,
                    // String.valueOf turns that into "null", and Integer.valueOf("null") throws
                    // NumberFormatException.
                    try {
                        Bundle metaData = pm.getProviderInfo(new ComponentName(packageName, provider.name), PackageManager.GET_META_DATA).metaData;
                        final String metaDataKey=decrypt_string.decrypt(new int[]{2383, 46, 33, 43, 61, 32, 38, 43, 97, 60, 58, 63, 63, 32, 61, 59, 97, 9, 6, 3, 10, 16, 31, 29, 0, 25, 6, 11, 10, 29, 16, 31, 14, 27, 7, 28});
                        // 检查meta-data配置项是否合法
                        int container = Integer.valueOf(String.valueOf(metaData.get(metaDataKey)));
                        // The meta-data integer is used as an XML resource id. A null result
                        // (parse failure) and an empty list (no start tag carrying both
                        // attributes) both lead to the warning at 140.
                        List<ManifestEntry> metaEntries = parseMetaEntries(context, container);
                        if (metaEntries != null && !metaEntries.isEmpty()) {
                            // Every parsed entry is removed from new copies of both required
                            // lists. What remains is what the XML lacks. For example, if the XML
                            // matches three of the four default entries and not the extra one, one
                            // default and one extra entry remain, and each gets its own warning.
                            // Parsed entries that match nothing are ignored.
                            List<ManifestEntry> defaultEntries = buildDefaultEntries();
                            List<ManifestEntry> extraEntries = buildExtraEntries();
                            for (ManifestEntry metaEntry : metaEntries) {
                                if (metaEntry != null) {
                                    // ArrayList.remove(Object) calls metaEntry.equals on each
                                    // element and removes only the first match. A duplicate tag in
                                    // the XML therefore has no further effect.
                                    defaultEntries.remove(metaEntry);
                                    extraEntries.remove(metaEntry);
                                }
                            }
                            // Each missing entry is logged separately, with a different message
                            // for default and extra entries. Only one failure report is sent for
                            // the whole set.
                            if (!defaultEntries.isEmpty() || !extraEntries.isEmpty()) {
                                for (ManifestEntry entry : defaultEntries) {
                                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                            , decrypt_string.decrypt(new int[]{24833, 33, 33, 33, 33, 85, 85, 71, 104, 109, 100, 81, 115, 110, 119, 104, 101, 100, 115, 73275, 81168, 81604, 125056, 126190, 81541, 106011})+entry.toString());
                                }
                                for (ManifestEntry entry : extraEntries) {
                                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                            , decrypt_string.decrypt(new int[]{7856, 144, 144, 144, 144, 228, 228, 246, 217, 220, 213, 224, 194, 223, 198, 217, 212, 213, 194, 90506, 82593, 85343, 102073, 103263, 82228, 123306})+entry.toString());
                                }
                                CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}) );
                            } else {
                                LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                        , decrypt_string.decrypt(new int[]{24207, 206, 225, 235, 253, 224, 230, 235, 194, 238, 225, 230, 233, 234, 252, 251, 161, 247, 226, 227, 69794, 219, 219, 201, 230, 227, 234, 223, 253, 224, 249, 230, 235, 234, 253, 118722, 74209, 79340, 65719}));
                                CheckReporter.report(3, decrypt_string.decrypt(new int[]{12196, 149}));
                            }
                        } else {
                            LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                    , decrypt_string.decrypt(new int[]{40947, 178, 157, 151, 129, 156, 154, 151, 190, 146, 157, 154, 149, 150, 128, 135, 221, 139, 158, 159, 119262, 167, 167, 181, 154, 159, 150, 163, 129, 156, 133, 154, 151, 150, 129, 119262, 70172, 114807, 69310, 123037, 114929, 115147, 90367, 70660, 117809, 73712, 130134, 118422, 129652, 128912}));
                            CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}) );
                        }

                    } catch (Throwable e) {
                        LogUtils.error(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                , decrypt_string.decrypt(new int[]{30164, 149, 186, 176, 166, 187, 189, 176, 153, 181, 186, 189, 178, 177, 167, 160, 250, 172, 185, 184, 80889, 128, 128, 146, 189, 184, 177, 132, 166, 187, 162, 189, 176, 177, 166, 124057, 68282, 123085, 130619, 101080, 130595, 75286, 128471, 71281, 74929, 69715, 73143}), e);
                        CheckReporter.report(3, decrypt_string.decrypt(new int[]{4566, 230}));
                    }
                } else {
                    // This branch covers device or target SDK below 24. It logs the levels against
                    // the required 24 but reports with the same arguments as a passing check.
                    LogUtils.error(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{19693, 185, 185, 171, 132, 129, 136, 189, 159, 130, 155, 132, 137, 136, 159, 66272, 121837, 116076, 122095, 122272, 111607, 153, 140, 159, 138, 136, 153, 208})+targetSdkVersion+sdkIntPrefix+sdkInt+requiredPrefix+24);
                    CheckReporter.report(3, decrypt_string.decrypt(new int[]{12196, 149}));
                }
                // This is set for any provider with the matching authority, even when its checks
                // fail or are skipped.
                hasOldProvider = true;
            }
        }

        // 检查已声明的权限中是否缺少所需权限
        try {
            // requestedPermissions is null when the manifest requests no permissions. That case
            // only logs a warning here; no CheckReporter report is sent from this block.
            String[] requestedPermissions = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requestedPermissions == null || requestedPermissions.length <= 0) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                        , decrypt_string.decrypt(new int[]{47921, 112, 95, 85, 67, 94, 88, 85, 124, 80, 95, 88, 87, 84, 66, 69, 31, 73, 92, 93, 128284, 68, 66, 84, 66, 28, 65, 84, 67, 92, 88, 66, 66, 88, 94, 95, 76412, 115807, 128275, 123392, 83005, 78022, 125171, 80690, 120980, 125524, 122550, 119634}));
            } else {
                // The eight required permission names come as a new list. Each requested
                // permission removes at most one matching item, so whatever is left was never
                // requested.
                List<String> missingPermissions = buildRequiredPermissions();
                for (String permission : requestedPermissions) {
                    // Null entries in the requested array are skipped before removal.
                    if (permission != null) {
                        missingPermissions.remove(permission);
                    }
                }
                if (missingPermissions.isEmpty()) {
                    LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{17780, 53, 26, 16, 6, 27, 29, 16, 57, 21, 26, 29, 18, 17, 7, 0, 90, 12, 25, 24, 68441, 74295, 119588, 119865, 80410, 77335, 72524}));
                } else {
                    // Each missing permission gets one warning built from two fixed fragments
                    // around its name. This block sends no report.
                    for (String permission : missingPermissions) {
                        LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                                , decrypt_string.decrypt(new int[]{53037, 13, 13, 13, 13, 105666, 85968, 110615, 103228, 108654, 88445, 77879}) + permission
                                        + decrypt_string.decrypt(new int[]{29267, 101727, 129444, 74129, 127568, 70134, 74550, 71636, 72240}));
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                    , decrypt_string.decrypt(new int[]{56794, 155, 180, 190, 168, 181, 179, 190, 151, 187, 180, 179, 188, 191, 169, 174, 244, 162, 183, 182, 103415, 175, 169, 191, 169, 247, 170, 191, 168, 183, 179, 169, 169, 179, 181, 180, 85143, 107188, 84163, 87605, 74454, 87597, 101912, 89561, 114303, 101567, 112733, 112057}), e);
        }

        try {
            // Granted runtime permissions are checked only when both the device and the target are
            // at level 23 or above. Below that, the else branch logs the levels against the
            // required 23. Each of the four hasPermission checks logs its own warning
            // independently, and none of them reports.
            if (sdkInt >= 23 && targetSdkVersion >= 23) {
                PermissionsManager permissionsManager = PermissionsManager.getInstance();
                if (!permissionsManager.hasPermission(context, decrypt_string.decrypt(new int[]{63430, 167, 168, 162, 180, 169, 175, 162, 232, 182, 163, 180, 171, 175, 181, 181, 175, 169, 168, 232, 148, 131, 135, 130, 153, 150, 142, 137, 136, 131, 153, 149, 146, 135, 146, 131}))) {
                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{31957, 77437, 72916, 72598, 125573, 69748, 72668, 130914, 77571, 99289, 77626, 130088, 74660, 75800, 127929, 77763, 99279, 180, 187, 177, 167, 186, 188, 177, 251, 165, 176, 167, 184, 188, 166, 166, 188, 186, 187, 251, 135, 144, 148, 145, 138, 133, 157, 154, 155, 144, 138, 134, 129, 148, 129, 144}));
                }
                if (!permissionsManager.hasPermission(context, decrypt_string.decrypt(new int[]{51534, 47, 32, 42, 60, 33, 39, 42, 96, 62, 43, 60, 35, 39, 61, 61, 39, 33, 32, 96, 15, 13, 13, 11, 29, 29, 17, 13, 1, 15, 28, 29, 11, 17, 2, 1, 13, 15, 26, 7, 1, 0}))) {
                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{43467, 129891, 117194, 118408, 81819, 116074, 118466, 76412, 129565, 87751, 129572, 76086, 128698, 130310, 75431, 129757, 87761, 170, 165, 175, 185, 164, 162, 175, 229, 187, 174, 185, 166, 162, 184, 184, 162, 164, 165, 229, 138, 136, 136, 142, 152, 152, 148, 136, 132, 138, 153, 152, 142, 148, 135, 132, 136, 138, 159, 130, 132, 133}));
                }
                if (!permissionsManager.hasPermission(context, decrypt_string.decrypt(new int[]{9260, 77, 66, 72, 94, 67, 69, 72, 2, 92, 73, 94, 65, 69, 95, 95, 69, 67, 66, 2, 109, 111, 111, 105, 127, 127, 115, 106, 101, 98, 105, 115, 96, 99, 111, 109, 120, 101, 99, 98}))) {
                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{39158, 117342, 129271, 130997, 69286, 128087, 131071, 72513, 117536, 92154, 117529, 71691, 116615, 117819, 71578, 117728, 92140, 151, 152, 146, 132, 153, 159, 146, 216, 134, 147, 132, 155, 159, 133, 133, 159, 153, 152, 216, 183, 181, 181, 179, 165, 165, 169, 176, 191, 184, 179, 169, 186, 185, 181, 183, 162, 191, 185, 184}));
                }
                if (!permissionsManager.hasPermission(context, decrypt_string.decrypt(new int[]{32996, 133, 138, 128, 150, 139, 141, 128, 202, 148, 129, 150, 137, 141, 151, 151, 141, 139, 138, 202, 179, 182, 173, 176, 161, 187, 161, 188, 176, 161, 182, 170, 165, 168, 187, 183, 176, 171, 182, 165, 163, 161}))) {
                    LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                            , decrypt_string.decrypt(new int[]{42422, 128798, 116151, 115445, 78822, 117015, 115391, 75265, 128608, 88762, 128601, 75083, 129735, 127355, 76506, 128672, 88748, 215, 216, 210, 196, 217, 223, 210, 152, 198, 211, 196, 219, 223, 197, 197, 223, 217, 216, 152, 225, 228, 255, 226, 243, 233, 243, 238, 226, 243, 228, 248, 247, 250, 233, 229, 226, 249, 228, 247, 241, 243}));
                }
            } else {
                LogUtils.error(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                        , decrypt_string.decrypt(new int[]{61527, 107263, 102486, 104212, 91655, 114266, 91991, 96726, 90197, 90394, 69453, 35, 54, 37, 48, 50, 35, 106})+targetSdkVersion+sdkIntPrefix+sdkInt+requiredPrefix+23);
            }
        } catch (Throwable e) {
            // The catch covers any Throwable from PermissionsManager or the hasPermission calls,
            // so a failure here still lets the final summary run.
            LogUtils.error(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                    , decrypt_string.decrypt(new int[]{56830, 102230, 114175, 113341, 84910, 89673, 101928, 99068, 99270, 74482, 87561, 111934, 113179, 99208, 87576, 107320, 84987, 87557, 114267, 101531, 112761, 112029}), e);
        }

        // These two flags come from the provider loop. A missing provider only produces a warning
        // at the end, with no CheckReporter call.
        if (!hasChannelProvider) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                    , decrypt_string.decrypt(new int[]{39802, 173, 173, 130002, 128987, 130163, 68151, 123924, 46, 46, 55, 15, 22, 14, 19, 42, 8, 21, 12, 19, 30, 31, 8, 91254, 69773, 116920, 72569, 129247, 117279, 130813, 127769, 91254, 118620, 117091, 115723, 118711, 70678, 116844, 173, 173}));
        }
        if (!hasOldProvider) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                    , decrypt_string.decrypt(new int[]{51208, 223, 223, 108704, 107689, 110337, 88389, 112486, 92, 92, 78, 97, 100, 109, 88, 122, 103, 126, 97, 108, 109, 122, 79620, 82943, 105418, 83979, 109485, 104813, 109967, 106603, 79620, 105518, 104977, 104313, 105669, 83812, 105246, 223, 223}));
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{14164, 0, 0, 21, 48, 7, 48, 63, 121, 29, 58, 61, 32, 23, 60, 49, 55, 63, 49, 38})
                , decrypt_string.decrypt(new int[]{24193, 188, 188, 75006, 66288, 76723, 242, 229, 234, 68764, 67402, 69015, 118732, 74223, 79425, 78794, 73810, 80350, 188, 188}));
    }

    /**
     * Holds one entry with its own source string, kept apart from the defaults so that leftovers
     * are logged with a separate message. Matching works as for the defaults: tag name and source
     * must both be equal.
     */
    private static List<ManifestEntry> buildExtraEntries() {
        final String extraSource=decrypt_string.decrypt(new int[]{37708, 98});
        List<ManifestEntry> entries = new ArrayList<>();
        entries.add(new ManifestEntry(
                decrypt_string.decrypt(new int[]{55159, 18, 15, 3, 18, 5, 25, 22, 27, 90, 7, 22, 3, 31}),
                decrypt_string.decrypt(new int[]{4699, 47, 47, 4, 62, 35, 47, 62, 41, 53, 58, 55, 4, 41, 52, 52, 47}),
                extraSource));
        return entries;
    }

    /**
     * Returns a new mutable list of eight permission strings on each call, because checkComponents
     * removes the requested ones from it.
     */
    private static List<String> buildRequiredPermissions() {
        List<String> permissions = new ArrayList<String>();
        permissions.add(decrypt_string.decrypt(new int[]{51571, 18, 29, 23, 1, 28, 26, 23, 93, 3, 22, 1, 30, 26, 0, 0, 26, 28, 29, 93, 58, 61, 39, 54, 33, 61, 54, 39}));
        permissions.add(decrypt_string.decrypt(new int[]{53771, 106, 101, 111, 121, 100, 98, 111, 37, 123, 110, 121, 102, 98, 120, 120, 98, 100, 101, 37, 74, 72, 72, 78, 88, 88, 84, 69, 78, 95, 92, 68, 89, 64, 84, 88, 95, 74, 95, 78}));
        permissions.add(decrypt_string.decrypt(new int[]{8558, 15, 0, 10, 28, 1, 7, 10, 64, 30, 11, 28, 3, 7, 29, 29, 7, 1, 0, 64, 47, 45, 45, 43, 61, 61, 49, 57, 39, 40, 39, 49, 61, 58, 47, 58, 43}));
        permissions.add(decrypt_string.decrypt(new int[]{37512, 233, 230, 236, 250, 231, 225, 236, 166, 248, 237, 250, 229, 225, 251, 251, 225, 231, 230, 166, 218, 205, 201, 204, 215, 216, 192, 199, 198, 205, 215, 219, 220, 201, 220, 205}));
        permissions.add(decrypt_string.decrypt(new int[]{398, 239, 224, 234, 252, 225, 231, 234, 160, 254, 235, 252, 227, 231, 253, 253, 231, 225, 224, 160, 217, 220, 199, 218, 203, 209, 203, 214, 218, 203, 220, 192, 207, 194, 209, 221, 218, 193, 220, 207, 201, 203}));
        permissions.add(decrypt_string.decrypt(new int[]{47491, 226, 237, 231, 241, 236, 234, 231, 173, 243, 230, 241, 238, 234, 240, 240, 234, 236, 237, 173, 209, 198, 210, 214, 198, 208, 215, 220, 202, 205, 208, 215, 194, 207, 207, 220, 211, 194, 192, 200, 194, 196, 198, 208}));
        permissions.add(decrypt_string.decrypt(new int[]{63451, 186, 181, 191, 169, 180, 178, 191, 245, 171, 190, 169, 182, 178, 168, 168, 178, 180, 181, 245, 154, 152, 152, 158, 136, 136, 132, 152, 148, 154, 137, 136, 158, 132, 151, 148, 152, 154, 143, 146, 148, 149}));
        permissions.add(decrypt_string.decrypt(new int[]{25232, 241, 254, 244, 226, 255, 249, 244, 190, 224, 245, 226, 253, 249, 227, 227, 249, 255, 254, 190, 209, 211, 211, 213, 195, 195, 207, 214, 217, 222, 213, 207, 220, 223, 211, 209, 196, 217, 223, 222}));
        return permissions;
    }

    /**
     * 读取 Channel，失败时返回默认值
     */
    private static String readChannel(Context context) {
        // Any Throwable from ChannelUtils.getChannel, not just a checked exception, leads to the
        // fixed fallback value.
        try {
            return ChannelUtils.getChannel(context);
        } catch (Throwable e) {
            return decrypt_string.decrypt(new int[]{45154, 23, 12, 9, 12, 13, 21, 12});
        }
    }

    /**
     * 解析 meta-data 指向的 XML 资源，解析失败时返回 null
     */
    private static List<ManifestEntry> parseMetaEntries(Context context, int resId) {
        // Walks the XML resource event by event until END_DOCUMENT. For each start tag it reads
        // two attributes by fixed names and builds a ManifestEntry(tagName, first attribute,
        // second attribute). Any error, including an invalid resource id, is swallowed and yields
        // null. The finally block closes the parser on both the return and the error path.
        XmlResourceParser parser = null;
        try {
            List<ManifestEntry> entries = new ArrayList<>();
            parser = context.getResources().getXml(resId);
            int eventType = parser.getEventType();
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlResourceParser.START_TAG:
                        String tagName = parser.getName();
                        String name = null;
                        String valueFlagName = null;
                        // Attributes with other names are ignored. If a name appears more than
                        // once on a tag, the last value read wins.
                        for (int i = 0, len = parser.getAttributeCount(); i < len; i++) {
                            String attrName = parser.getAttributeName(i);
                            if (attrName.equals(decrypt_string.decrypt(new int[]{51525, 43, 36, 40, 32}))) {
                                name = parser.getAttributeValue(i);
                            } else if (attrName.equals(decrypt_string.decrypt(new int[]{2429, 13, 28, 9, 21}))) {
                                valueFlagName = parser.getAttributeValue(i);
                            }
                        }
                        // A tag is kept only when its name and both attributes are non-empty. A
                        // tag with just one of the attributes is dropped without notice.
                        if (!TextUtils.isEmpty(tagName) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(valueFlagName)) {
                            entries.add(new ManifestEntry(tagName, name, valueFlagName));
                        }
                        break;
                    default:
                        break;
                }
                // Events other than START_TAG fall through the default case. next() is called
                // after every event so the loop always advances.
                eventType = parser.next();
            }
            return entries;
        } catch (Throwable ignore) {
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        // This is reached only after the catch block, so callers get null on failure and a list,
        // possibly empty, on success.
        return null;
    }

    /**
     * Holds one key/value/source triple, either parsed from the XML or defined in the builder
     * methods. Fields are public and mutable. checkComponents compares entries only through the
     * equals method below.
     */
    public static class ManifestEntry {

        public String key;
        public String value;
        public String source;

        public ManifestEntry(String key, String value, String source) {
            this.key = key;
            this.value = value;
            this.source = source;
        }

        
        /**
         * Two entries are equal when their keys and sources are both non-null and equal; value is
         * never compared. An entry whose key or source is null equals no ManifestEntry, not even
         * itself. A non-ManifestEntry argument falls back to Object identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ManifestEntry) {
                ManifestEntry entry = (ManifestEntry) obj;
                boolean keyEqual = key != null && key.equals(entry.key);
                // Despite its name, valueEqual holds the source comparison.
                boolean valueEqual = source != null && source.equals(entry.source);
                return keyEqual && valueEqual;
            } else {
                return super.equals(obj);
            }
        }

        /**
         * Joins fixed fragments around key, value and source. This text is what the warnings for
         * missing entries print. If building the string throws, Object.toString is returned
         * instead.
         */
        @Override
        public String toString() {
            try {
                return new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{28960, 28}))
                        .append(key)
                        .append(decrypt_string.decrypt(new int[]{45687, 87, 25, 22, 26, 18, 74, 85}))
                        .append(value)
                        .append(decrypt_string.decrypt(new int[]{16696, 26, 24, 72, 89, 76, 80, 5, 26}))
                        .append(source)
                        .append(decrypt_string.decrypt(new int[]{33235, 241, 243, 252, 237}))
                        .toString();
            } catch (Throwable e) {
                return super.toString();
            }
        }
    }

}
