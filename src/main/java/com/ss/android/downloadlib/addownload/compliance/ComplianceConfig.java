/*
 * Converts a compliance description between JSON text and a ComplianceConfig object. The config
 * holds flat values plus two nested objects: an AppInfo, which carries a list of PermissionItem
 * name and description pairs, and a PrivacyInfo with a code and content. parse builds a fresh
 * config and reads the top-level values. It hands the nested objects to parseAppInfo, which calls
 * parsePermissions, and to parsePrivacy. toJson walks the same shape back through appInfoToJson,
 * permissionsToJson and privacyToJson. Both directions log exceptions through DownloadLogger
 * instead of throwing, so callers always get an object or a string back, possibly filled only with
 * defaults.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.common.decrypt_string;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.log.DownloadLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable holder with setters for every value and getters only for level and functionList; its
 * state is read back out mainly through toJson and toString.
 */
public class ComplianceConfig {

    /**
     * Stays null when parse cannot build the JSON object; once the text parses, parse always
     * stores a non-null PrivacyInfo here, possibly with only default values.
     */
    private PrivacyInfo privacy;

    /**
     * Same contract as privacy: null only when the JSON text itself failed to parse, otherwise an
     * AppInfo that may be empty.
     */
    private AppInfo appInfo;

    private int level;

    private int status;

    private int appVersion;

    private int targetSdk;

    /**
     * True only when the source number is exactly 1; 0, 2 or a missing key all yield false, and
     * toJson writes it back as 1 or 0.
     */
    private boolean enabled;

    private String developer;

    private String developerName;

    private String privacyUrl;

    private String appName;

    private String permissionUrl;

    /**
     * Read with an explicit default of 0, so a missing or non-numeric value leaves 0 here.
     */
    private long timestamp;

    private String functionList;

    /**
     * The default 15 survives in two cases: a missing key, because parse passes 15 as the optInt
     * fallback, and unparseable text, because setInterval is then never reached.
     */
    private int interval = 15;

    /**
     * Never throws and never returns null. If the JSONObject constructor rejects the text, the
     * exception is logged and a config with only field defaults comes back: interval 15, nested
     * objects null and strings null. Otherwise the org.json opt getters fill any missing scalar
     * with 0 or an empty string, so string fields end up empty rather than null.
     */
    public static ComplianceConfig parse(String json) {
        ComplianceConfig config = new ComplianceConfig();
        try {
            JSONObject data = new JSONObject(json);
            // The nested objects are parsed first. Each helper catches its own exceptions, so a
            // bad nested section cannot stop the scalar fields below from being read.
            AppInfo appInfo = parseAppInfo(data);
            PrivacyInfo privacyInfo = parsePrivacy(data);
            config.setAppInfo(appInfo);
            config.setPrivacy(privacyInfo);
            config.setEnabled(data.optInt(decrypt_string.decrypt(new int[]{45173, 6, 29, 26, 2, 42, 20, 0, 1, 29}), 0) == 1);
            config.setStatus(data.optInt(decrypt_string.decrypt(new int[]{14967, 19, 24, 0, 25, 27, 24, 22, 19, 40, 7, 18, 5, 26, 30, 3})));
            config.setTargetSdk(data.optInt(decrypt_string.decrypt(new int[]{7085, 204, 221, 221, 222, 217, 194, 223, 200, 242, 221, 200, 223, 192, 196, 217})));
            // Passing 15 as the fallback keeps a missing key consistent with the field's initial
            // value instead of resetting it to 0.
            config.setInterval(data.optInt(decrypt_string.decrypt(new int[]{27027, 254, 242, 225, 248, 246, 231, 204, 252, 253, 255, 250, 253, 246, 204, 224, 231, 242, 231, 230, 224}), 15));
            config.setAppVersion(data.optInt(decrypt_string.decrypt(new int[]{20049, 57, 56, 59, 48, 50, 58, 14, 33, 52, 35, 60, 56, 37})));
            config.setAppName(data.optString(decrypt_string.decrypt(new int[]{17645, 157, 140, 142, 134, 140, 138, 136, 178, 131, 140, 128, 136})));
            config.setDeveloper(data.optString(decrypt_string.decrypt(new int[]{55125, 61, 60, 63, 52, 54, 62, 10, 32, 39, 57})));
            config.setLevel(data.optInt(decrypt_string.decrypt(new int[]{17462, 85, 89, 82, 83})));
            config.setPermissionUrl(data.optString(decrypt_string.decrypt(new int[]{64132, 233, 225, 247, 247, 229, 227, 225})));
            config.setTimestamp(data.optLong(decrypt_string.decrypt(new int[]{1168, 226, 245, 225, 229, 245, 227, 228, 207, 244, 229, 226, 241, 228, 249, 255, 254}), 0));
            config.setDeveloperName(data.optString(decrypt_string.decrypt(new int[]{30115, 193, 194, 192, 200, 252, 212, 198, 193, 252, 214, 209, 207})));
            config.setPrivacyUrl(data.optString(decrypt_string.decrypt(new int[]{64663, 255, 224, 200, 246, 231, 231, 200, 254, 243})));
            config.setFunctionList(data.optString(decrypt_string.decrypt(new int[]{3909, 33, 32, 32, 53, 26, 41, 44, 43, 46})));
        } catch (Exception e) {
            // Any field assigned before the failure keeps its value, and later ones keep their
            // defaults; the partly filled config is still returned.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{22546, 81, 125, 127, 98, 126, 123, 115, 124, 113, 119, 64, 119, 97, 103, 126, 102, 50, 116, 96, 125, 127, 88, 97, 125, 124}));
        }
        return config;
    }

    /**
     * Returns an empty AppInfo rather than null when the nested value is missing or is not a JSON
     * object. As a result, a config whose text parsed always has a non-null appInfo.
     */
    private static AppInfo parseAppInfo(JSONObject data) {
        AppInfo appInfo = new AppInfo();
        try {
            JSONObject appInfoJson = data.optJSONObject(decrypt_string.decrypt(new int[]{20852, 21, 1, 0, 28, 43, 29, 26, 18, 27}));
            if (appInfoJson == null) {
                return appInfo;
            }
            appInfo.setAppName(appInfoJson.optString(decrypt_string.decrypt(new int[]{33858, 35, 50, 50, 29, 44, 35, 47, 39})));
            appInfo.setVersionCode(appInfoJson.optString(decrypt_string.decrypt(new int[]{65511, 145, 130, 149, 148, 142, 136, 137, 184, 137, 134, 138, 130})));
            appInfo.setSize(AdEventUtils.optLong(appInfoJson, decrypt_string.decrypt(new int[]{5754, 15, 10, 30, 27, 14, 31, 37, 14, 19, 23, 31})));
            appInfo.setUpdateTime(AdEventUtils.optLong(appInfoJson, decrypt_string.decrypt(new int[]{33710, 221, 199, 212, 203})));
            appInfo.setVersionName(appInfoJson.optString(decrypt_string.decrypt(new int[]{41040, 52, 53, 38, 53, 60, 63, 32, 53, 34, 15, 62, 49, 61, 53})));
            appInfo.setFunctionDesc(appInfoJson.optString(decrypt_string.decrypt(new int[]{63333, 21, 4, 6, 14, 4, 2, 0, 58, 11, 4, 8, 0})));
            // When the key is missing or not an array, permissions is left null. An empty array
            // instead gives an empty list; toJson writes both cases as an empty array.
            JSONArray permissionsArray = appInfoJson.optJSONArray(decrypt_string.decrypt(new int[]{53546, 90, 79, 88, 71, 67, 89, 89, 67, 69, 68, 89}));
            if (permissionsArray != null) {
                // A new list is filled in place by parsePermissions and only then attached, so
                // AppInfo never sees a half-built list from this path.
                List<AppInfo.PermissionItem> permissions = new ArrayList<>();
                parsePermissions(permissionsArray, permissions);
                appInfo.setPermissions(permissions);
            }
            appInfo.setPermissionUrl(appInfoJson.optString(decrypt_string.decrypt(new int[]{14563, 147, 134, 145, 142, 138, 144, 144, 138, 140, 141, 188, 128, 143, 130, 144, 144, 138, 133, 154, 188, 150, 145, 143})));
            appInfo.setPrivacyPolicy(appInfoJson.optString(decrypt_string.decrypt(new int[]{9578, 26, 5, 6, 3, 9, 19, 53, 31, 24, 6})));
            appInfo.setDeveloper(appInfoJson.optString(decrypt_string.decrypt(new int[]{7382, 191, 181, 185, 184, 137, 163, 164, 186})));
            appInfo.setWebsite(appInfoJson.optString(decrypt_string.decrypt(new int[]{42966, 178, 185, 161, 184, 186, 185, 183, 178, 137, 163, 164, 186})));
            appInfo.setPrivacyUrl(appInfoJson.optString(decrypt_string.decrypt(new int[]{37967, 43, 42, 60, 44, 16, 58, 61, 35})));
        } catch (Exception e) {
            // The AppInfo returned after a failure keeps every value set before the exception.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{45722, 217, 245, 247, 234, 246, 243, 251, 244, 249, 255, 200, 255, 233, 239, 246, 238, 186, 253, 255, 238, 219, 239, 238, 242, 211, 244, 252, 245}));
        }
        return appInfo;
    }

    /**
     * Appends one PermissionItem per object element, in array order, and does nothing when either
     * argument is null. Example: an array holding an object, the number 5 and another object adds
     * exactly two items. Missing keys inside an element become empty strings.
     */
    private static void parsePermissions(JSONArray data, List<AppInfo.PermissionItem> permissions) {
        if (data == null || permissions == null) {
            return;
        }
        for (int i = 0; i < data.length(); i++) {
            // optJSONObject yields null for non-object elements such as numbers, strings or nested
            // arrays, so those elements are skipped.
            JSONObject itemJson = data.optJSONObject(i);
            if (itemJson != null) {
                AppInfo.PermissionItem permissionItem = new AppInfo.PermissionItem();
                permissionItem.setName(itemJson.optString(decrypt_string.decrypt(new int[]{46249, 217, 204, 219, 196, 192, 218, 218, 192, 198, 199, 246, 199, 200, 196, 204})));
                permissionItem.setDescription(itemJson.optString(decrypt_string.decrypt(new int[]{26930, 66, 87, 64, 95, 91, 65, 65, 91, 93, 92, 109, 86, 87, 65, 81})));
                permissions.add(permissionItem);
            }
        }
    }

    /**
     * Follows the same contract as parseAppInfo: an absent nested object gives an empty
     * PrivacyInfo with code 0 and null content, and present but incomplete data gives code 0 and
     * an empty content string.
     */
    private static PrivacyInfo parsePrivacy(JSONObject data) {
        PrivacyInfo privacyInfo = new PrivacyInfo();
        try {
            JSONObject privacyJson = data.optJSONObject(decrypt_string.decrypt(new int[]{35062, 133, 130, 151, 130, 131, 133}));
            if (privacyJson == null) {
                return privacyInfo;
            }
            privacyInfo.setCode(privacyJson.optInt(decrypt_string.decrypt(new int[]{35062, 133, 130, 151, 130, 131, 133})));
            privacyInfo.setContent(privacyJson.optString(decrypt_string.decrypt(new int[]{19027, 62, 54, 32, 32, 50, 52, 54})));
        } catch (Exception e) {
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{54659, 192, 236, 238, 243, 239, 234, 226, 237, 224, 230, 209, 230, 240, 246, 239, 247, 163, 228, 230, 247, 208, 247, 226, 247, 246, 240}));
        }
        return privacyInfo;
    }

    /**
     * Reads fields of config directly, so config must not be null. putOpt drops null values, which
     * means strings never set are left out instead of written as JSON null. Strings that parse set
     * to empty are kept. Numbers and the enabled flag are always written.
     */
    public static String toJson(ComplianceConfig config) {
        JSONObject data = new JSONObject();
        try {
            // Written as 1 or 0 to match the exact equality test in parse, so enabled survives a
            // round trip.
            data.putOpt(decrypt_string.decrypt(new int[]{19129, 202, 209, 214, 206, 230, 216, 204, 205, 209}), config.enabled ? 1 : 0);
            data.putOpt(decrypt_string.decrypt(new int[]{62191, 139, 128, 152, 129, 131, 128, 142, 139, 176, 159, 138, 157, 130, 134, 155}), config.status);
            data.putOpt(decrypt_string.decrypt(new int[]{56482, 195, 210, 210, 209, 214, 205, 208, 199, 253, 210, 199, 208, 207, 203, 214}), config.targetSdk);
            data.putOpt(decrypt_string.decrypt(new int[]{45134, 35, 47, 60, 37, 43, 58, 17, 33, 32, 34, 39, 32, 43, 17, 61, 58, 47, 58, 59, 61}), config.interval);
            data.putOpt(decrypt_string.decrypt(new int[]{43977, 161, 160, 163, 168, 170, 162, 150, 185, 172, 187, 164, 160, 189}), config.appVersion);
            data.putOpt(decrypt_string.decrypt(new int[]{20513, 81, 64, 66, 74, 64, 70, 68, 126, 79, 64, 76, 68}), config.appName);
            data.putOpt(decrypt_string.decrypt(new int[]{45649, 57, 56, 59, 48, 50, 58, 14, 36, 35, 61}), config.developer);
            data.putOpt(decrypt_string.decrypt(new int[]{42110, 29, 17, 26, 27}), config.level);
            data.putOpt(decrypt_string.decrypt(new int[]{48821, 216, 208, 198, 198, 212, 210, 208}), config.permissionUrl);

            data.putOpt(decrypt_string.decrypt(new int[]{1015, 133, 146, 134, 130, 146, 132, 131, 168, 147, 130, 133, 150, 131, 158, 152, 153}), config.timestamp);
            // appInfoToJson and privacyToJson return empty objects for null input, so both nested
            // keys appear even for a config built from unparseable text.
            data.putOpt(decrypt_string.decrypt(new int[]{45630, 95, 75, 74, 86, 97, 87, 80, 88, 81}), appInfoToJson(config.appInfo));
            data.putOpt(decrypt_string.decrypt(new int[]{19194, 137, 142, 155, 142, 143, 137}), privacyToJson(config.privacy));
            data.putOpt(decrypt_string.decrypt(new int[]{46764, 206, 205, 207, 199, 243, 219, 201, 206, 243, 217, 222, 192}), config.developerName);
            data.putOpt(decrypt_string.decrypt(new int[]{58303, 215, 200, 224, 222, 207, 207, 224, 214, 219}), config.privacyUrl);
            data.putOpt(decrypt_string.decrypt(new int[]{64, 36, 37, 37, 48, 31, 44, 41, 46, 43}), config.functionList);

        } catch (JSONException e) {
            // On failure the keys already added remain, because data.toString runs after the
            // catch; the result is a partial JSON string, not an error.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{15954, 17, 61, 63, 34, 62, 59, 51, 60, 49, 55, 0, 55, 33, 39, 62, 38, 114, 38, 61, 24, 33, 61, 60}));
        }
        return data.toString();
    }

    /**
     * For a null appInfo it returns an empty object; otherwise size and updateTime are always
     * written, including 0, because primitives are never null. Null strings are left out by
     * putOpt.
     */
    private static JSONObject appInfoToJson(AppInfo appInfo) throws JSONException {
        JSONObject appInfoJson = new JSONObject();
        if (appInfo != null) {
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{1775, 142, 159, 159, 176, 129, 142, 130, 138}), appInfo.appName);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{2060, 122, 105, 126, 127, 101, 99, 98, 83, 98, 109, 97, 105}), appInfo.versionCode);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{2425, 12, 9, 29, 24, 13, 28, 38, 13, 16, 20, 28}), appInfo.size);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{64280, 107, 113, 98, 125}), appInfo.updateTime);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{29656, 188, 189, 174, 189, 180, 183, 168, 189, 170, 135, 182, 185, 181, 189}), appInfo.versionName);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{52403, 195, 220, 223, 218, 208, 202, 236, 198, 193, 223}), appInfo.privacyPolicy);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{8206, 103, 109, 97, 96, 81, 123, 124, 98}), appInfo.developer);

            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{60460, 72, 67, 91, 66, 64, 67, 77, 72, 115, 89, 94, 64}), appInfo.website);
            // permissionsToJson never returns null, so the permissions key is always present, as
            // an empty array when there is nothing to list.
            JSONArray permissionsJson = permissionsToJson(appInfo);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{49256, 24, 13, 26, 5, 1, 27, 27, 1, 7, 6, 27}), permissionsJson);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{63351, 7, 18, 5, 26, 30, 4, 4, 30, 24, 25, 40, 20, 27, 22, 4, 4, 30, 17, 14, 40, 2, 5, 27}), appInfo.permissionUrl);
            appInfoJson.putOpt(decrypt_string.decrypt(new int[]{46515, 215, 214, 192, 208, 236, 198, 193, 223}), appInfo.privacyUrl);
        }
        return appInfoJson;
    }

    /**
     * Requires a non-null appInfo, because the static getter reads its field directly. The only
     * caller checks for null first. A null or empty list gives an empty array. Otherwise each item
     * becomes one object in list order, and putOpt leaves out a null name or description.
     */
    private static JSONArray permissionsToJson(AppInfo appInfo) throws JSONException {
        JSONArray permissionsJson = new JSONArray();
        List<AppInfo.PermissionItem> permissions = AppInfo.getPermissions(appInfo);
        if (permissions != null && permissions.size() > 0) {
            for (AppInfo.PermissionItem item : permissions) {
                JSONObject itemJson = new JSONObject();
                String n = AppInfo.PermissionItem.getName(item);
                itemJson.putOpt(decrypt_string.decrypt(new int[]{19612, 236, 249, 238, 241, 245, 239, 239, 245, 243, 242, 195, 242, 253, 241, 249}), n);
                String d = AppInfo.PermissionItem.getDescription(item);
                itemJson.putOpt(decrypt_string.decrypt(new int[]{26487, 7, 18, 5, 26, 30, 4, 4, 30, 24, 25, 40, 19, 18, 4, 20}), d);
                permissionsJson.put(itemJson);
            }
        }
        return permissionsJson;
    }

    private static JSONObject privacyToJson(PrivacyInfo privacyInfo) throws JSONException {
        JSONObject privacyJson = new JSONObject();
        if (privacyInfo != null) {
            // The int code is boxed here, so it is never null and putOpt always writes it,
            // including the default 0.
            Integer code = PrivacyInfo.getCode(privacyInfo);
            privacyJson.putOpt(decrypt_string.decrypt(new int[]{49487, 60, 59, 46, 59, 58, 60}), code);
            // content can be null on a PrivacyInfo built without parse; putOpt then leaves the key
            // out.
            String content = PrivacyInfo.getContent(privacyInfo);
            privacyJson.putOpt(decrypt_string.decrypt(new int[]{57618, 127, 119, 97, 97, 115, 117, 119}), content);
        }
        return privacyJson;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPrivacy(PrivacyInfo privacy) {
        this.privacy = privacy;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setFunctionList(String functionList) {
        this.functionList = functionList;
    }

    public void setTargetSdk(int targetSdk) {
        this.targetSdk = targetSdk;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getFunctionList() {
        return functionList;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    /**
     * Serializes the current state again on every call, so the text reflects any setter calls made
     * since the last call.
     */
    @Override
    public String toString() {
        return toJson(this);
    }

    /**
     * Setters are instance methods, but getters are static and take the instance as an argument.
     * Passing null to a getter throws NullPointerException, so callers must check first, as
     * permissionsToJson relies on appInfoToJson doing.
     */
    public static class AppInfo {


        /**
         * 应用名称
         */
        private String appName;

        private long size;
        /**
         * 权限描述信息
         */
        private List<PermissionItem> permissions;

        private String privacyPolicy;
        /**
         * 应用版本号
         */
        private String versionCode;

        private String permissionUrl;
        /**
         * 功能介绍
         */
        private String functionDesc;
        /**
         * 开发者
         */
        private String developer;
        /**
         * 更新时间
         */
        private long updateTime;

        private String versionName;
        /**
         * 隐私协议
         */
        private String privacyUrl;

        /**
         * 应用官网
         */
        private String website;




        /**
         * Plain name and description pair. parsePermissions sets both to empty strings when keys
         * are missing; permissionsToJson leaves out whichever is null.
         */
        public static class PermissionItem {
            private String name;

            private String description;

            public static String getName(PermissionItem permissionItem) {
                return permissionItem.name;
            }

            public static String getDescription(PermissionItem permissionItem) {
                return permissionItem.description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public void setPermissionUrl(String permissionUrl) {
            this.permissionUrl = permissionUrl;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public static String getPermissionUrl(AppInfo appInfo) {
            return appInfo.permissionUrl;
        }

        public static String getVersionName(AppInfo appInfo) {
            return appInfo.versionName;
        }

        public static long getSize(AppInfo appInfo) {
            return appInfo.size;
        }

        public static String getPrivacyUrl(AppInfo appInfo) {
            return appInfo.privacyUrl;
        }

        public static String getDeveloper(AppInfo appInfo) {
            return appInfo.developer;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public static String getAppName(AppInfo appInfo) {
            return appInfo.appName;
        }

        public static String getPrivacyPolicy(AppInfo appInfo) {
            return appInfo.privacyPolicy;
        }

        public void setFunctionDesc(String functionDesc) {
            this.functionDesc = functionDesc;
        }

        public static String getWebsite(AppInfo appInfo) {
            return appInfo.website;
        }

        public static long getUpdateTime(AppInfo appInfo) {
            return appInfo.updateTime;
        }

        public static String getVersionCode(AppInfo appInfo) {
            return appInfo.versionCode;
        }

        /**
         * Returns the list itself, which may be null when parse found no permissions array.
         * permissionsToJson handles both null and empty.
         */
        public static List getPermissions(AppInfo appInfo) {
            return appInfo.permissions;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setPermissions(List<PermissionItem> permissions) {
            this.permissions = permissions;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

    }

    /**
     * code defaults to 0 and content to null until set. privacyToJson always writes the code but
     * writes content only when it is non-null.
     */
    public static class PrivacyInfo {
        /**
         * 隐私类型码
         */
        private int code;

        public static int getCode(PrivacyInfo privacyInfo) {
            return privacyInfo.code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * 隐私内容
         */
        private String content;

        public static String getContent(PrivacyInfo privacyInfo) {
            return privacyInfo.content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


}
