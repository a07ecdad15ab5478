/*
 * Converts raw ad response strings into tagged results and back, where the Integer in each Pair is
 * 3 for a plain body (from StringEncoder.encodeToJson) and 4 for a body encrypted through
 * ArmorCrypto. On the outgoing side, toResult runs through parseSafe and encryptAdsResponse to get
 * a Base64 JSON wrapper, while buildResultFromString runs through tryParseEncrypted and
 * parseBytesOrFallback to get gzip-compressed encrypted bytes. Both fall back to parsePlainJson
 * when encryption is disabled, unavailable or fails. On the incoming side, parseResponse either
 * decrypts the raw body bytes or reads a JSON envelope that decryptField unpacks by its encode
 * type. Crypto failures go to AdLogHelper.reportCryptoFailure with code 1, 2 or 3 instead of being
 * thrown.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.diagnostics.HeaderChecker;
import com.bytedance.sdk.component.panglearmor.ArmorCrypto;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.GzipUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.request.AdRequestInfo;
import com.common.decrypt_string;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes and decodes ad responses. Encode type 3 means a plain (string-encoded) body,
 * encode type 4 means a body encrypted by {@link ArmorCrypto}.
 */
public class AdResponseParser {

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance never
     * publishes a half-built object.
     */
    private static volatile AdResponseParser instance;

    /**
     * Shared fallback for every encryption failure; because it delegates to parsePlainJson, its
     * result is always tagged 3.
     */
    private Pair<Integer, JSONObject> fallbackParse(String rawResponse) {
        return parsePlainJson(rawResponse);
    }

    /**
     * Reverses parseBytesOrFallback by decrypting and then gunzipping. Returns null for null or
     * empty input, for any exception, and for empty decompressed text. Failure code 1 means
     * decryption yielded null or no bytes, and code 2 means bytes came out but decompressed to
     * nothing. Exceptions are only printed, not reported.
     */
    private static String decryptToString(byte[] bytes, String adId) {
        try {
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            byte[] decrypted = ArmorCrypto.getInstance().decrypt(bytes);
            String bytesToStringUsingUTF8V2 = GzipUtils.decompress(decrypted);
            if (TextUtils.isEmpty(bytesToStringUsingUTF8V2)) {
                AdLogHelper.getInstance().reportCryptoFailure(
                        (decrypted == null || decrypted.length == 0) ? 1 : 2, -1L, adId);
                return null;
            }
            return bytesToStringUsingUTF8V2;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The unlocked check is the fast path; the second null check inside the lock makes sure two
     * racing threads create only one instance.
     */
    public static AdResponseParser getInstance() {
        if (instance != null) return instance;
        synchronized (AdResponseParser.class) {
            if (instance == null) instance = new AdResponseParser();
        }
        return instance;
    }

    /**
     * Encrypts the UTF-8 bytes of the whole response and Base64-encodes them with DEFAULT flags,
     * which wrap lines every 76 characters. The result is a new JSON object holding the ciphertext
     * under one key and the integer 4 under another. Returns null for empty input, unavailable
     * crypto, null ciphertext, empty Base64 or any Throwable.
     */
    public JSONObject encryptToJson(String rawResponse) {
        if (TextUtils.isEmpty(rawResponse) || !ArmorCrypto.isAvailable()) {
            return null;
        }
        try {
            byte[] encrypted = ArmorCrypto.getInstance().encrypt(
                    rawResponse.getBytes(StandardCharsets.UTF_8));

            if (encrypted == null) {
                return null;
            }
            String base64 = Base64.encodeToString(encrypted, Base64.DEFAULT);

            if (TextUtils.isEmpty(base64)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{50617, 212, 220, 202, 202, 216, 222, 220}), base64);
            // The 4 is the same encode type that decryptField handles with
            // ArmorCrypto.decryptBase64.
            jsonObject.put(decrypt_string.decrypt(new int[]{44915, 16, 10, 3, 27, 22, 1}), 4);
            return jsonObject;
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * The second value is a byte[] when first is 4 and a JSONObject when first is 3, so callers
     * must check first before casting, as buildResultFromString does. Empty input, disabled
     * encryption and any Throwable all give the plain (3, JSON) result.
     */
    public Pair<Integer, ?> tryParseEncrypted(String rawResponse) {
        try {
            if (TextUtils.isEmpty(rawResponse)) {
                return parsePlainJson(rawResponse);
            }
            if (!AppContext.getInstance().isEncryptionEnabled()) {
                return parsePlainJson(rawResponse);
            }
            // The decoded string fills the adId parameter, which parseBytesOrFallback uses only in
            // failure reports.
            return parseBytesOrFallback(rawResponse, decrypt_string.decrypt(new int[]{7491, 36, 38, 55, 28, 34, 39}));
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        return parsePlainJson(rawResponse);
    }

    /**
     * Tags 3 whatever encodeToJson returns, null included.
     */
    public Pair<Integer, JSONObject> parsePlainJson(String rawResponse) {
        JSONObject json = StringEncoder.encodeToJson(rawResponse);
        return new Pair<>(3, json);
    }

    /**
     * Builds a request info with a JSON body taken from parseSafe. Defaults of an empty JSON
     * object, empty extras and code 3 mean that if anything throws, for example length() on a null
     * rawResponse, the result still carries those defaults.
     */
    public AdRequestInfo toResult(String rawResponse) {
        String errorMsg = decrypt_string.decrypt(new int[]{55683, 181, 173, 183, 173, 176, 173, 179});
        JSONObject adsJson = new JSONObject();
        AdRequestInfo result = new AdRequestInfo();
        Map<String, String> reportEx = new HashMap<>();
        int encryptResultCode = 3;

        try {
            result.setResponseLength(rawResponse.length());
            Pair<Integer, JSONObject> parsed = AdResponseParser.getInstance().parseSafe(rawResponse, false);

            if (parsed != null) {
                adsJson = parsed.second;
                if (parsed.first != null) {
                    encryptResultCode = parsed.first;
                }
            }

            adsJson.put(
                    decrypt_string.decrypt(new int[]{498, 147, 150, 173, 129, 150, 153, 173, 132, 151, 128, 129, 155, 157, 156}),
                    SdkConstants.SDK_INFO);
            adsJson.put(
                    decrypt_string.decrypt(new int[]{64769, 113, 109, 116, 102, 104, 111, 94, 119, 100, 115, 114, 104, 110, 111}),
                    errorMsg);

            // Report extras are filled only for a non-plain result, which from parseSafe means
            // code 4. They hold the SDK info, the error message and the code as a string, e.g.
            // "4".
            if (encryptResultCode != 3) {
                reportEx.put(decrypt_string.decrypt(new int[]{60481, 57, 108, 32, 37, 108, 50, 37, 42, 108, 55, 36, 51, 50, 40, 46, 47}), SdkConstants.SDK_INFO);
                reportEx.put(decrypt_string.decrypt(new int[]{47837, 165, 240, 173, 177, 168, 186, 180, 179, 240, 171, 184, 175, 174, 180, 178, 179}), errorMsg);
                reportEx.put(decrypt_string.decrypt(new int[]{53502, 134, 211, 142, 153, 146, 157, 135, 142, 150, 155, 140}), String.valueOf(encryptResultCode));
            }

        } catch (Throwable ignored) {
        }

        // Set outside the try so both fields are present even after a swallowed exception.
        result.setReportExtras(reportEx);
        result.setJsonBody(adsJson);
        return result;
    }

    /**
     * Byte-oriented counterpart of toResult. With encryption enabled and ArmorCrypto available,
     * the result is code 4 with a byte body and four report extras. Otherwise it is code 3 with a
     * JSON body that has two fields added and empty extras.
     */
    public AdRequestInfo buildResultFromString(String rawResponse) {
        int encryptResultCode = 3;
        AdRequestInfo result = new AdRequestInfo();
        Map<String, String> reportEx = new HashMap<>();
        Object body = null;

        try {
            result.setResponseLength(rawResponse.length());
            Pair<Integer, ?> parsed = AdResponseParser.getInstance().tryParseEncrypted(rawResponse);

            if (parsed != null) {
                body = parsed.second;
                if (parsed.first != null) {
                    encryptResultCode = (Integer) parsed.first;
                }
            }

            String errorMsg = decrypt_string.decrypt(new int[]{19432, 222, 198, 220, 198, 219, 198, 216});

            // Code 4 only comes from parseBytesOrFallback, which pairs it with a byte[], so the
            // cast below matches.
            if (encryptResultCode == 4) {
                reportEx.put(
                        decrypt_string.decrypt(new int[]{11373, 21, 64, 12, 9, 64, 30, 9, 6, 64, 27, 8, 31, 30, 4, 2, 3}),
                        SdkConstants.SDK_INFO);
                reportEx.put(
                        decrypt_string.decrypt(new int[]{61942, 142, 219, 134, 154, 131, 145, 159, 152, 219, 128, 147, 132, 133, 159, 153, 152}),
                        errorMsg);
                reportEx.put(
                        decrypt_string.decrypt(new int[]{63244, 116, 33, 124, 107, 96, 111, 117, 124, 100, 105, 126}),
                        String.valueOf(encryptResultCode));

                byte[] bodyArr = (byte[]) body;

                // This fourth extra is added only when the body is bytes.
                reportEx.put(
                        decrypt_string.decrypt(new int[]{47578, 153, 181, 180, 174, 191, 180, 174, 247, 142, 163, 170, 191}),
                        decrypt_string.decrypt(new int[]{16717, 44, 61, 61, 33, 36, 46, 44, 57, 36, 34, 35, 98, 34, 46, 57, 40, 57, 96, 62, 57, 63, 40, 44, 32}));

                result.setByteBody(bodyArr);
                result.setReportExtras(reportEx);
            } else {
                // Any code other than 4 pairs with a JSONObject here, so the SDK info and error
                // message go into the body itself instead of the report extras.
                JSONObject bodyObj = (JSONObject) body;

                bodyObj.put(
                        decrypt_string.decrypt(new int[]{26094, 143, 138, 177, 157, 138, 133, 177, 152, 139, 156, 157, 135, 129, 128}),
                        SdkConstants.SDK_INFO);
                bodyObj.put(
                        decrypt_string.decrypt(new int[]{15822, 190, 162, 187, 169, 167, 160, 145, 184, 171, 188, 189, 167, 161, 160}),
                        errorMsg);

                result.setJsonBody(bodyObj);
                result.setReportExtras(reportEx);
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * Returns (4, wrapper) only when encryptToJson produced a wrapper with a non-empty string
     * under the checked key; otherwise it returns the plain fallback. A failure is reported with
     * code 3 only if crypto was available and enableLog is set, so an unavailable cipher falls
     * back silently.
     */
    private Pair<Integer, JSONObject> encryptAdsResponse(String rawResponse, boolean enableLog) {
        JSONObject encrypted = null;
        if (!TextUtils.isEmpty(rawResponse) && ArmorCrypto.isAvailable()) {
            encrypted = encryptToJson(rawResponse);
        }

        if (encrypted == null || TextUtils.isEmpty(encrypted.optString(decrypt_string.decrypt(new int[]{63266, 79, 71, 81, 81, 67, 69, 71})))) {
            if (ArmorCrypto.isAvailable() && enableLog) {
                AdLogHelper.getInstance().reportCryptoFailure(3, -1L, null);
            }
            return fallbackParse(rawResponse);
        }

        return new Pair<>(4, encrypted);
    }

    /**
     * The report flag is forwarded as enableLog; toResult passes false, so that path never
     * reports. Both disabled encryption and a Throwable end in the plain result.
     */
    public Pair<Integer, JSONObject> parseSafe(String rawResponse, boolean report) {
        try {
            if (AppContext.getInstance().isEncryptionEnabled()) {
                return encryptAdsResponse(rawResponse, report);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        return parsePlainJson(rawResponse);
    }

    /**
     * Mirror of decryptToString: gzip first, then encrypt. Empty input goes straight to plain
     * without touching crypto.
     */
    public Pair<Integer, ?> parseBytesOrFallback(String rawResponse, String adId) {
        byte[] encrypted = null;
        if (TextUtils.isEmpty(rawResponse)) {
            return fallbackParse(rawResponse);
        }
        // When ArmorCrypto is unavailable, encrypted stays null and the code below falls back
        // without reporting.
        if (ArmorCrypto.isAvailable()) {
            byte[] compressed = GzipUtils.compress(
                    rawResponse.getBytes(StandardCharsets.UTF_8));
            encrypted = ArmorCrypto.getInstance().encrypt(compressed);
        }

        if (encrypted == null || encrypted.length == 0) {
            if (ArmorCrypto.isAvailable()) {
                AdLogHelper.getInstance().reportCryptoFailure(3, -1L, adId);
            }
            return fallbackParse(rawResponse);
        }

        return new Pair<>(4, encrypted);
    }

    /**
     * The Boolean is true only when the body was read as a JSON envelope and false when it was
     * decrypted straight from bytes. The header marker takes priority over any check of the body
     * text. The body counts as encrypted when it is non-null and fails all four text checks on its
     * start, end and content. A null body therefore takes the envelope branch and yields (true,
     * null).
     */
    public static Pair<Boolean, JSONObject> parseResponse(ApiResponse resp, String adUnitId, boolean isVideo) {
        if (HeaderChecker.containsMarker(resp.getHeaders())) {
            JSONObject json = parseDecryptedBytes(resp.getBodyBytes(), adUnitId);
            return new Pair<>(false, json);
        }

        String body = resp.getBodyString();
        boolean isEncrypted = body != null
                && !body.startsWith(decrypt_string.decrypt(new int[]{49846, 205})) && !body.endsWith(decrypt_string.decrypt(new int[]{49808, 237}))
                && !body.contains(decrypt_string.decrypt(new int[]{36539, 214, 222, 200, 200, 218, 220, 222}))
                && !body.contains(decrypt_string.decrypt(new int[]{25850, 153, 131, 138, 146, 159, 136}));

        if (isEncrypted) {
            JSONObject json = parseDecryptedBytes(resp.getBodyBytes(), adUnitId);
            return new Pair<>(false, json);
        } else {
            JSONObject callback = null;
            try {
                if (body != null) {
                    // A parse failure leaves callback null, so mergeDecrypted returns null.
                    callback = new JSONObject(body);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject json = mergeDecrypted(callback, true, isVideo);
            return new Pair<>(true, json);
        }
    }

    /**
     * Returns the decrypted inner payload as a JSONObject. It returns the envelope unchanged when
     * the payload is empty, is not valid JSON, or any exception occurs, and returns null for a
     * null envelope. For video it copies the envelope's executedKey value into the result.
     */
    public static JSONObject mergeDecrypted(JSONObject callback, boolean hasHeader, boolean isVideo) {
        String executedKey = decrypt_string.decrypt(new int[]{10938, 219, 207, 217, 206, 211, 213, 212, 229, 202, 200, 211, 217, 223});
        if (callback == null) {
            return null;
        }
        try {
            String jsonStr = decryptField(callback, hasHeader);
            // Read before merging because the inner object replaces the envelope and would
            // otherwise lose this value; a decoded default is used when the key is absent.
            String originExecuted = callback.optString(executedKey, decrypt_string.decrypt(new int[]{18202}));

            if (TextUtils.isEmpty(jsonStr)) {
                return callback;
            }
            try {
                JSONObject merged = new JSONObject(jsonStr);
                if (isVideo) {
                    try {
                        merged.put(executedKey, originExecuted);
                    } catch (Throwable ignored) {
                    }
                }
                return merged;
            } catch (Throwable e) {
                return callback;
            }
        } catch (Exception e) {
            return callback;
        }
    }

    /**
     * Encode type 3 runs StringEncoder.decode and type 4 runs ArmorCrypto.decryptBase64. Any other
     * value, including -1 when the field is missing, returns the data field as stored. An empty
     * type 4 result is reported with code 1 only when hasHeader is true. Exceptions give null.
     */
    public static String decryptField(JSONObject json, boolean hasHeader) {
        if (json == null) {
            return null;
        }
        try {
            int encode = json.optInt(decrypt_string.decrypt(new int[]{28939, 104, 114, 123, 99, 110, 121}), -1);
            String data = json.optString(decrypt_string.decrypt(new int[]{1423, 226, 234, 252, 252, 238, 232, 234}));
            if (encode == 3) {
                data = StringEncoder.decode(data);
            } else if (encode == 4) {
                data = ArmorCrypto.getInstance().decryptBase64(data);

                if (TextUtils.isEmpty(data) && hasHeader) {
                    AdLogHelper.getInstance().reportCryptoFailure(1, -1L, null);
                }
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when decryption yields no text or the text is not valid JSON; no exception
     * escapes.
     */
    public static JSONObject parseDecryptedBytes(byte[] bytes, String adId) {
        try {
            String oriRitResponse = decryptToString(bytes, adId);
            JSONObject origin = !TextUtils.isEmpty(oriRitResponse) ? new JSONObject(oriRitResponse) : null;
            return origin;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
