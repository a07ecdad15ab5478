/*
 * Holds the per-request identity and log metadata for an upload and turns it into a signed,
 * URL-encoded query string. create() fills the identity fields from the global environment, the
 * package version and the remote config version. Callers then set the log-specific fields (cp,
 * dataEncoding, logProtocol, logType, bodySize) before calling buildSignedParams(). That method
 * signs the user, log-submitter and device ids with appSecret and one shared seconds timestamp,
 * then orders every parameter by key. It appends an MD5 signature over the sorted pairs plus
 * appSecret.
 */
package com.efs.sdk.base.core.net;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.PackageUtil;
import com.efs.sdk.base.core.util.secure.EncodeUtil;
import com.efs.sdk.base.core.util.secure.SecureCipher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

public final class RequestParams {
    /**
     * 应用Id
     */
    public String appId;
    /**
     * 应用id对应的机密
     */
    public String appSecret;
    /**
     * 用户id
     */
    public String uid;
    /**
     * 日志提交者唯一身份标志
     */
    public String logUid = decrypt_string.decrypt(new int[]{11599});

    /**
     * 设备id
     */
    public String logDid = decrypt_string.decrypt(new int[]{11599});

    public String platform;
    /**
     * Optional; buildSignedParams adds it only when it is non-empty.
     */
    public String cp;
    /**
     * 客户端版本号
     */
    public String appVersion;
    /**
     * 远程配置中心返回的配置版本号
     */
    public String configVersion;
    /**
     * 数据编码格式
     */
    public int dataEncoding;

    /**
     * 实际发送日志内容的编码方式
     */
    public byte logProtocol;

    /**
     * 发送的日志类型
     */
    public String logType;

    /**
     * 随机数
     */
    public String nonce;

    /**
     * 发送的日志体的大小
     */
    public long bodySize = 0;

    /**
     * Set by create() to a fixed decoded constant and always included in the signed parameters.
     */
    public String sdkVersion;

    /**
     * 构造方法
     */
    public static RequestParams create() {
        // Each call reads the global environment afresh, so the values are those current at
        // creation time; logUid and logDid overwrite their field defaults here.
        RequestParams requestParams = new RequestParams();
        requestParams.appId = ControllerCenter.getGlobalEnvStruct().getAppid();
        requestParams.appSecret = ControllerCenter.getGlobalEnvStruct().getSecret();
        requestParams.uid = ControllerCenter.getGlobalEnvStruct().getUid();
        requestParams.logUid = ControllerCenter.getGlobalEnvStruct().getLogUid();
        requestParams.logDid = ControllerCenter.getGlobalEnvStruct().getLogDid();
        requestParams.platform = decrypt_string.decrypt(new int[]{54620, 109, 114, 111, 114, 111, 109, 114, 41, 49, 57, 50, 59});
        requestParams.appVersion = PackageUtil.getAppVersionName(ControllerCenter.getGlobalEnvStruct().mAppContext);
        // The integer version held by RemoteConfigManager at this moment, as text (e.g. 7 becomes
        // "7"); buildSignedParams sends it under two keys.
        requestParams.configVersion = String.valueOf(RemoteConfigManager.getInstance().config.mConfigVersion);
        requestParams.sdkVersion = decrypt_string.decrypt(new int[]{50626, 240, 236, 242, 236, 243});
        return requestParams;
    }

    /**
     * Only the fields set before this call are used; cp, logProtocol and the fields tied to it
     * must already be filled by the caller.
     */
    public final String buildSignedParams() {
        HttpClient.getInstance();
        // Corrected milliseconds divided by 1000 give whole seconds, e.g. 1234567890 ms becomes
        // "1234567"; the same string goes into every per-id signature and into the map.
        String timeStamp = String.valueOf(HttpClient.getCorrectedTime() / 1000);
        // uid and the timestamp are joined with no separator, encrypted with appSecret and
        // Base64-encoded; by Java string rules a null uid joins as the text "null".
        String uidSign = EncodeUtil.base64EncodeToStr(SecureCipher.encrypt(uid + timeStamp, appSecret));
        // logUid is held Base64-encoded, so it is decoded first, then joined to the timestamp with
        // a fixed separator before the same encrypt-and-encode step.
        String logUidSign = EncodeUtil.base64EncodeToStr(SecureCipher.encrypt(EncodeUtil.base64DecodeToStr(logUid.getBytes()) + decrypt_string.decrypt(new int[]{65134, 49}) + timeStamp, appSecret));

        // TreeMap keeps keys in natural String order, which fixes the order of both the query
        // string and the signed text whatever the insertion order; a key put twice keeps only its
        // last value.
        TreeMap<String, String> treeSortedMap = new TreeMap<String, String>();
        treeSortedMap.put(decrypt_string.decrypt(new int[]{44379, 58, 43, 43}), appId);
        treeSortedMap.put(decrypt_string.decrypt(new int[]{17243, 40, 63}), uidSign);

        treeSortedMap.put(decrypt_string.decrypt(new int[]{25095, 107, 104, 96, 114, 99}), logUidSign);
        // The device id is optional: when readDeviceId returns null or empty, neither
        // device-signature entry is added.
        String deviceId = readDeviceId(ControllerCenter.getGlobalEnvStruct().mAppContext);
        if (!TextUtils.isEmpty(deviceId)) {
            String deviceIdSign = EncodeUtil.base64EncodeToStr(SecureCipher.encrypt(deviceId + decrypt_string.decrypt(new int[]{65134, 49}) + timeStamp, appSecret));
            treeSortedMap.put(decrypt_string.decrypt(new int[]{1587, 68, 95, 108, 87, 87}), deviceIdSign);
            // The same signature is stored under a second, different key.
            treeSortedMap.put(decrypt_string.decrypt(new int[]{32870, 10, 9, 1, 2, 2}), deviceIdSign);
        }
        if (!TextUtils.isEmpty(cp)) {
            treeSortedMap.put(decrypt_string.decrypt(new int[]{8738, 65, 82}), cp);
        }
        // Encoding, log type and nonce are sent only for a non-zero logProtocol; with 0 they are
        // left out even if set.
        if (logProtocol != 0) {
            treeSortedMap.put(decrypt_string.decrypt(new int[]{15289, 221, 220}), String.valueOf(dataEncoding));
            treeSortedMap.put(decrypt_string.decrypt(new int[]{14362, 110, 99, 106, 127}), logType);
            // This local copy shadows the field, so a generated nonce is used for this call only
            // and the field stays empty; each call without a preset nonce builds a new one.
            String nonce = this.nonce;
            if (TextUtils.isEmpty(nonce)) {
                HttpClient.getInstance();
                long curTime = HttpClient.getCorrectedTime();
                // The Random is seeded with curTime, so nextInt(10000) is a value from 0 to 9999
                // fixed by that time; two calls in the same corrected millisecond give the same
                // nonce.
                nonce = String.format(Locale.SIMPLIFIED_CHINESE, decrypt_string.decrypt(new int[]{60840, 141, 204, 141, 152, 156, 204}),
                        curTime, new Random(curTime).nextInt(10000));
            }
            treeSortedMap.put(decrypt_string.decrypt(new int[]{41391, 220, 202, 222}), nonce);
        }
        // configVersion is stored twice, under this key and another below, next to a fixed
        // constant entry.
        treeSortedMap.put(decrypt_string.decrypt(new int[]{19455, 156, 137, 154, 141}), configVersion);
        treeSortedMap.put(decrypt_string.decrypt(new int[]{35281, 190, 162}), decrypt_string.decrypt(new int[]{50042, 27, 20, 30, 8, 21, 19, 30}));
        treeSortedMap.put(decrypt_string.decrypt(new int[]{11668, 231, 226, 241, 230}), configVersion);
        treeSortedMap.put(decrypt_string.decrypt(new int[]{51967, 139, 146}), timeStamp);
        treeSortedMap.put(decrypt_string.decrypt(new int[]{15338, 156, 143, 152}), appVersion);
        treeSortedMap.put(decrypt_string.decrypt(new int[]{642, 247, 239, 221, 241, 230, 233, 221, 244, 231, 240}), sdkVersion);

        StringBuilder orderParams = new StringBuilder();
        StringBuilder toSign = new StringBuilder();

        Set<Map.Entry<String, String>> entrySet = treeSortedMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            // Each pair is key, a fixed separator, then value; toSign joins the pairs directly,
            // while orderParams adds a delimiter after each one, so the signature placed last
            // needs no leading delimiter.
            String kv = entry.getKey() + decrypt_string.decrypt(new int[]{54663, 186}) + entry.getValue();
            toSign.append(kv);
            orderParams.append(kv).append(decrypt_string.decrypt(new int[]{36414, 24}));
        }
        // MD5 of all sorted pairs followed by appSecret, e.g. pairs k1/v1 and k2/v2 give md5(k1
        // sep v1 k2 sep v2 appSecret); null values appear as "null".
        String sign = EncodeUtil.md5(toSign.toString() + appSecret);
        orderParams.append(decrypt_string.decrypt(new int[]{49146, 137, 147, 157, 148, 199})).append(sign);
        // Logs the plain string, signature included, before URL encoding.
        Log.d(decrypt_string.decrypt(new int[]{8252, 89, 90, 79, 18, 95, 83, 82, 90, 85, 91}), orderParams.toString());
        // The whole string, signature included, is URL-encoded as one unit.
        return EncodeUtil.urlEncode(orderParams.toString());
    }

    /**
     * Returns null for a null context, a missing class, a missing method, or an IllegalAccess or
     * InvocationTarget failure. Otherwise it returns the result's toString(), or null when the
     * method itself returned null.
     */
    private static String readDeviceId(final Context context) {
        if (context == null) {
            return null;
        }

        // 通过反射调用静态方法，任何一步失败都返回 null
        Class systemProperties = null;

        try {
            systemProperties = Class.forName(decrypt_string.decrypt(new int[]{7636, 183, 187, 185, 250, 161, 185, 177, 186, 179, 250, 183, 187, 185, 185, 187, 186, 167, 176, 191, 250, 129, 153, 151, 187, 186, 178, 189, 179, 161, 166, 177}));

        } catch (ClassNotFoundException e) {
            //ignore
        }

        if (systemProperties != null) {
            Method getMethod = null;
            try {
                getMethod = systemProperties.getMethod(decrypt_string.decrypt(new int[]{20062, 57, 59, 42, 11, 19, 23, 26, 13, 42, 44, 55, 48, 57}), Context.class);
            } catch (NoSuchMethodException e) {
                //ignore
            }
            if (getMethod != null) {
                try {
                    // A static method, so the receiver is null and the context is the only
                    // argument.
                    Object obj = getMethod.invoke(null, context);
                    return obj == null ? null : obj.toString();
                } catch (IllegalAccessException | InvocationTargetException e) {
                    //ignore
                }
            }
        }
        return null;
    }
}
