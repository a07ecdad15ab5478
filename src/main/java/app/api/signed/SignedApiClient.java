/*
 * Sends signed form posts to the SDK's auth endpoint and turns the JSON replies into LoginResult
 * objects. Four builders (requestWithService, requestWithTerminal, getConfigData, batchRequest)
 * each fill a parameter map and build a base string from fixed pieces and the current time. Each
 * then appends the key from SdkManager, hashes the result with DigestUtil.hexDigestPrimary and
 * posts the lowercased hex next to the timestamp. Every reply goes through parseResponse. Each
 * failure stage (building, sending, parsing) yields a LoginResult carrying only a message instead
 * of throwing. The send and load methods are thin public entry points over these builders.
 */
package app.api.signed;

import app.device.info.SdkManager;
import app.device.info.PayLogger;
import app.util.DigestUtil;
import app.device.id.ApiClient;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class SignedApiClient {
    private static int version = 1;

    /**
     * Maps a raw reply body to a LoginResult. A null or empty body gives a message-only result,
     * and so does a nonzero code; only code 0 reads the nested data object. JSON errors are not
     * caught here: getInt and getJSONObject throw on a missing key or a wrong type, and each
     * caller turns that into its parse-failure message.
     */
    private static LoginResult parseResponse(String response) throws Exception {
        // TextUtils.isEmpty also returns true for null, so both null and "" skip to the final
        // return.
        if (response != null && !TextUtils.isEmpty(response)) {
            JSONObject responseJson = new JSONObject(response);
            // The code is read with getInt, so a missing or non-numeric code throws instead of
            // defaulting to 0 and being taken as success.
            int responseCode = responseJson.getInt(decrypt_string.decrypt(new int[]{7007, 43, 62, 45, 44, 0, 45, 58, 43}));
            // Code 1014 is checked before the generic nonzero branch, so it gets its own fixed
            // message instead of the one with the code appended.
            if (responseCode == 1014) {
                String message = decrypt_string.decrypt(new int[]{1074, 94793, 88935, 106174, 102387, 89347, 100631,
                        129854, 102341, 91290, 93426, 91095, 102284, 89397, 90564, 102854, 102284, 97116, 90653, 86036,
                        94033, 97372, 78896});
                // The message is logged at info level, not error, before it is returned.
                PayLogger.getInstance().info(message);
                return new LoginResult().setMessage(message);
            }
            if (responseCode != 0) {
                // Any other nonzero code produces a fixed text with the code appended; for
                // example, code 3 yields that text followed by "3".
                String message = decrypt_string.decrypt(new int[]{28995, 47, 44, 36, 42, 45, 99, 34, 54, 55, 43, 99, 37,
                        34, 42, 47, 38, 39, 109, 99, 55, 43, 38, 99, 48, 55, 34, 55, 38, 99, 42, 48, 99}) + responseCode;
                PayLogger.getInstance().info(message);
                return new LoginResult().setMessage(message);
            }
            // Only code 0 reaches this line.
            JSONObject dataJson = responseJson.getJSONObject(decrypt_string.decrypt(new int[]{2943, 27, 30, 11, 30}));
            // Builds the full result from nine fields of the data object, with the object's whole
            // JSON text as the last argument. optString gives "" and optInt gives 0 for a missing
            // field, so a partial data object still produces a result rather than an exception.
            return new LoginResult(dataJson.optString(decrypt_string.decrypt(new int[]{42672, 197, 195, 213, 194, 249, 212})),
                    dataJson.optString(decrypt_string.decrypt(new int[]{25412, 49, 42, 45, 34, 45, 33, 32, 16, 43, 47,
                            33, 42})),
                    dataJson.optInt(decrypt_string.decrypt(new int[]{7228, 85, 88, 89, 82, 72, 85, 72, 69, 111, 72,
                            93, 72, 73, 79})),
                    dataJson.optInt(decrypt_string.decrypt(new int[]{28042, 248, 239, 235, 230, 203, 255, 254, 226,
                            239, 228, 254, 227, 233, 235, 254, 227, 229, 228, 222, 243, 250, 239})),
                    dataJson.optInt(decrypt_string.decrypt(new int[]{50797, 12, 10, 8})),
                    dataJson.optString(decrypt_string.decrypt(new int[]{62016, 37, 56, 52, 37, 46, 51, 41, 47, 46})),
                    dataJson.optString(decrypt_string.decrypt(new int[]{37801, 221, 193, 192, 219, 205, 252, 218, 204,
                            219, 224, 205})),
                    dataJson.optString(decrypt_string.decrypt(new int[]{50086, 210, 206, 207, 212, 194, 243, 213, 195,
                            212, 232, 199, 203, 195})),
                    dataJson.optString(decrypt_string.decrypt(new int[]{7746, 32, 55, 49, 43, 7, 58, 54})),
                    dataJson.toString());
        }
        // Reached only when the body is null or empty.
        return new LoginResult()
                .setMessage(decrypt_string.decrypt(new int[]{54535, 111, 115, 115, 119, 39, 117, 98, 116, 119, 104, 105,
                        116, 98, 39, 110, 116, 39, 105, 114, 107, 107, 39}));
    }

    /**
     * Logs a debug line, then delegates to getConfigData; no state is kept between calls.
     */
    public static LoginResult loadConfigData() {
        PayLogger.getInstance()
                .debug(decrypt_string.decrypt(new int[]{50631, 103226, 103490, 109567, 106085, 111548, 105106}));
        return getConfigData();
    }

    /**
     * Posts a signed request carrying the caller's value and the numeric id that SdkManager maps
     * serviceId to. Returns the parsed LoginResult, or a message-only result on failure. If
     * postSigned returns null without throwing, the return value is null.
     */
    public static LoginResult requestWithService(String value, String serviceId) {
        Map<String, String> postParams = new HashMap<>();
        LoginResult result;
        try {
            // The id is resolved first, so a failing lookup lands in the outer catch before
            // anything is sent.
            int serviceIdInt = SdkManager.getInstance().getServiceId(serviceId);
            // The posted field carries the URL-encoded value, while the signature base below uses
            // value unencoded.
            postParams.put(decrypt_string.decrypt(new int[]{16037, 209, 204, 198, 206, 192, 209}), URLEncoder.encode(value));
            // The clock is read once, and that value feeds both the signature base and the posted
            // timestamp field, so the server can rebuild the same base. Reading it twice could
            // make the two differ.
            long currentTimeMillis = System.currentTimeMillis();
            // For example, with value abc and time 5000, the base is the first fixed piece, abc,
            // the second fixed piece, 5000 and the closing piece, joined in that order. Changing
            // the order or any piece changes the digest.
            String signBase = new StringBuilder()
                    .append(decrypt_string.decrypt(new int[]{18708, 96, 125, 119, 127, 113, 96, 41}))
                    .append(value)
                    .append(decrypt_string.decrypt(new int[]{55528, 206, 156, 129, 133, 141, 155, 156, 137, 133, 152, 213}))
                    .append(currentTimeMillis)
                    .append(decrypt_string.decrypt(new int[]{26074, 252}))
                    .toString();
            // The signing key is left out of the log
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{14243, 208, 193, 131, 153, 131}) + signBase);
            // The key is appended after the base, so the digest depends on base plus key, while
            // only the base and the digest are logged.
            String signstr = signBase + SdkManager.getInstance().getSignKey();
            // The hex is lowercased, so the posted signature has one fixed case whatever case
            // hexDigestPrimary returns.
            String signStr = DigestUtil.hexDigestPrimary(signstr).toLowerCase();
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{64821, 70, 92, 82, 91, 21, 15, 21}) + signStr);
            // Timestamp, service id and signature go in as strings. HashMap keeps no order, so
            // field order is left to postSigned.
            postParams.put(decrypt_string.decrypt(new int[]{40553, 29, 0, 4, 12, 26, 29, 8, 4, 25}),
                    String.valueOf(currentTimeMillis));
            postParams.put(decrypt_string.decrypt(new int[]{55321, 109, 113, 112, 107, 125, 90, 113, 120, 119, 119, 124,
                    117, 80, 125}), String.valueOf(serviceIdInt));
            postParams.put(decrypt_string.decrypt(new int[]{7151, 156, 134, 136, 129}), signStr);
            String response = null;
            try {
                // result is set to null on success and is replaced by a message-only result only
                // when the post throws; response then stays null.
                response = ApiClient.postSigned(SdkManager.getInstance().getFullAuthUrl(), postParams);
                result = null;
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(ex.getMessage());
            }
            // A null response means either the post threw, so result holds the exception message
            // (itself possibly null), or postSigned returned null, so result is null.
            if (response == null) {
                return result;
            }
            try {
                // Exceptions from parseResponse, such as a missing code or data key, are caught
                // below.
                return parseResponse(response);
            } catch (Exception ex) {
                // On a parse failure the caller gets a fixed message, and the exception text goes
                // only to the error log.
                result = new LoginResult();
                result.setMessage(decrypt_string.decrypt(new int[]{7980, 92, 77, 94, 95, 73, 12, 68, 88, 88, 92, 12, 94,
                        73, 95, 92, 67, 66, 95, 73, 12, 70, 95, 67, 66, 12, 73, 94, 94, 67, 94}));
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{44865, 108, 108, 108, 79309, 74880,
                        128624, 74340, 108, 108, 108, 115, 21, 41, 36, 97, 44, 36, 50, 50, 32, 38, 36, 97, 36, 57, 34,
                        36, 49, 53, 40, 46, 47, 123, 97}) + ex.getMessage());
                return result;
            }
        } catch (Exception ex2) {
            // This catch covers failures outside the post itself, such as the service id lookup,
            // the key fetch or the digest. It returns a fixed message and logs the exception text.
            result = new LoginResult();
            result.setMessage(decrypt_string.decrypt(new int[]{36012, 140, 196, 216, 216, 220, 140, 222, 201, 221, 217,
                    201, 223, 216, 140, 220, 205, 222, 205, 193, 223, 140, 201, 222, 222, 195, 222, 140}));
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{30877, 176, 176, 176, 123409, 127836, 74156,
                    128440, 176, 176, 176, 172, 201, 245, 248, 189, 240, 248, 238, 238, 252, 250, 248, 189, 248, 229,
                    254, 248, 237, 233, 244, 242, 243, 167, 189}) + ex2.getMessage());
            return result;
        }
    }

    /**
     * Plain alias of requestWithService, with the same arguments and result.
     */
    public static LoginResult sendWithService(String value, String serviceId) {
        return requestWithService(value, serviceId);
    }

    /**
     * Same flow as requestWithService, but the device is identified by SdkManager's terminal id
     * string instead of a numeric service id.
     */
    public static LoginResult requestWithTerminal(String value) {
        Map<String, String> postParams = new HashMap<>();
        LoginResult result;
        try {
            String terminalId = SdkManager.getInstance().getTerminalId();
            postParams.put(decrypt_string.decrypt(new int[]{24148, 32, 61, 55, 63, 49, 32}), URLEncoder.encode(value));
            long currentTimeMillis = System.currentTimeMillis();
            // Here the base uses the URL-encoded value, matching the posted field; for example,
            // value "a b" puts a+b into the base, not the space.
            String signBase = new StringBuilder()
                    .append(decrypt_string.decrypt(new int[]{24134, 50, 47, 37, 45, 35, 50, 123}))
                    .append(URLEncoder.encode(value))
                    .append(decrypt_string.decrypt(new int[]{41822, 120, 42, 55, 51, 59, 45, 42, 63, 51, 46, 99}))
                    .append(currentTimeMillis)
                    .append(decrypt_string.decrypt(new int[]{1537, 39}))
                    .toString();
            // The signing key is left out of the log
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{6580, 199, 214, 148, 142, 148}) + signBase);
            String signstr = signBase + SdkManager.getInstance().getSignKey();
            String signStr = DigestUtil.hexDigestPrimary(signstr).toLowerCase();
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{10636, 255, 229, 235, 226, 172, 182, 172}) + signStr);
            postParams.put(decrypt_string.decrypt(new int[]{4096, 116, 105, 109, 101, 115, 116, 97, 109, 112}),
                    String.valueOf(currentTimeMillis));
            postParams.put(decrypt_string.decrypt(new int[]{12063, 107, 119, 118, 109, 123, 92, 119, 126, 113, 113, 122,
                    115, 86, 123}), terminalId);
            postParams.put(decrypt_string.decrypt(new int[]{3985, 226, 248, 246, 255}), signStr);
            String response = null;
            try {
                response = ApiClient.postSigned(SdkManager.getInstance().getFullAuthUrl(), postParams);
                result = null;
            } catch (Exception ex) {
                result = new LoginResult();
                // A null or empty message skips the replacement check below and is stored
                // unchanged.
                String message = ex.getMessage();
                // Known error messages are replaced by a fixed one
                if (!TextUtils.isEmpty(message)
                        && (message.contains(decrypt_string.decrypt(new int[]{29027, 32, 12, 13, 13, 6, 0, 23, 10, 12, 13,
                                67, 17, 6, 16, 6, 23}))
                        || message.contains(decrypt_string.decrypt(new int[]{58104, 182, 151, 216, 153, 156, 156, 138,
                                157, 139, 139, 216, 153, 139, 139, 151, 155, 145, 153, 140, 157, 156, 216, 143, 145, 140,
                                144, 216, 144, 151, 139, 140, 150, 153, 149, 157})))) {
                    message = decrypt_string.decrypt(new int[]{39875, 115856, 117134, 124050, 124191, 120270, 123376,
                            114777, 91343, 69684, 117188, 129185, 124050, 124191, 129493, 68547, 117305, 128507, 129484,
                            118733, 117326, 127202, 116702, 69654});
                }
                result.setMessage(message);
            }
            // As in requestWithService, a null response returns either the message-only result or
            // null.
            if (response == null) {
                return result;
            }
            try {
                // Parse exceptions fall to the catch below, which gives a fixed message and an
                // error log.
                return parseResponse(response);
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(decrypt_string.decrypt(new int[]{2635, 59, 42, 57, 56, 46, 107, 35, 63, 63, 59, 107, 57,
                        46, 56, 59, 36, 37, 56, 46, 107, 33, 56, 36, 37, 107, 46, 57, 57, 36, 57}));
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{18006, 123, 123, 123, 122074, 118167,
                        73575, 117619, 123, 123, 123, 100, 2, 62, 51, 118, 59, 51, 37, 37, 55, 49, 51, 118, 51, 46, 53, 51,
                        38, 34, 63, 57, 56, 108, 118}) + ex.getMessage());
                return result;
            }
        } catch (Exception ex2) {
            // This catch covers failures such as the terminal id lookup, the key fetch or the
            // digest, and returns a fixed message.
            result = new LoginResult();
            result.setMessage(decrypt_string.decrypt(new int[]{46558, 254, 182, 170, 170, 174, 254, 172, 187, 175, 171,
                    187, 173, 170, 254, 174, 191, 172, 191, 179, 173, 254, 187, 172, 172, 177, 172, 254}));
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{30436, 201, 201, 201, 126056, 130341, 77781,
                    129985, 201, 201, 201, 213, 176, 140, 129, 196, 137, 129, 151, 151, 133, 131, 129, 196, 129, 156,
                    135, 129, 148, 144, 141, 139, 138, 222, 196}) + ex2.getMessage());
            return result;
        }
    }

    /**
     * Requests config data. The value field is a fixed string rather than caller input, and the
     * device is identified by terminal id; loadConfigData is the only caller.
     */
    private static LoginResult getConfigData() {
        Map<String, String> postParams = new HashMap<>();
        LoginResult result;
        try {
            String terminalId = SdkManager.getInstance().getTerminalId();
            postParams.put(decrypt_string.decrypt(new int[]{54205, 201, 212, 222, 214, 216, 201}),
                    decrypt_string.decrypt(new int[]{51829, 14, 8}));
            long currentTimeMillis = System.currentTimeMillis();
            // The base is made only of fixed pieces and the timestamp, so two calls differ in
            // signature only through currentTimeMillis.
            String signBase = new StringBuilder()
                    .append(decrypt_string.decrypt(new int[]{49559, 227, 254, 244, 252, 242, 227, 170, 236, 234}))
                    .append(decrypt_string.decrypt(new int[]{3369, 15, 93, 64, 68, 76, 90, 93, 72, 68, 89, 20}))
                    .append(currentTimeMillis)
                    .append(decrypt_string.decrypt(new int[]{46748, 186}))
                    .toString();
            // The signing key is left out of the log
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{8097, 210, 195, 129, 155, 129}) + signBase);
            String signstr = signBase + SdkManager.getInstance().getSignKey();
            String signStr = DigestUtil.hexDigestPrimary(signstr).toLowerCase();
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{24158, 45, 55, 57, 48, 126, 100, 126}) + signStr);
            // The signature is put before the other fields here; since the map is a HashMap,
            // insertion order has no effect on what is posted.
            postParams.put(decrypt_string.decrypt(new int[]{45138, 33, 59, 53, 60}), signStr);
            postParams.put(decrypt_string.decrypt(new int[]{21352, 28, 0, 1, 26, 12, 43, 0, 9, 6, 6, 13, 4, 33, 12}),
                    terminalId);
            postParams.put(decrypt_string.decrypt(new int[]{13113, 77, 80, 84, 92, 74, 77, 88, 84, 73}),
                    String.valueOf(currentTimeMillis));
            String response = null;
            try {
                // A null response, an exception and a parse failure are handled the same way as in
                // the other builders.
                response = ApiClient.postSigned(SdkManager.getInstance().getFullAuthUrl(), postParams);
                result = null;
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(ex.getMessage());
            }
            if (response == null) {
                return result;
            }
            try {
                return parseResponse(response);
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(decrypt_string.decrypt(new int[]{47281, 193, 208, 195, 194, 212, 145, 217, 197, 197, 193,
                        145, 195, 212, 194, 193, 222, 223, 194, 212, 145, 145, 219, 194, 222, 223, 145, 212, 195, 195,
                        222, 195, 145}));
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{49401, 212, 212, 212, 88693, 84792,
                        104904, 85468, 212, 212, 212, 203, 173, 145, 156, 217, 148, 156, 138, 138, 152, 158, 156, 217,
                        156, 129, 154, 156, 137, 141, 144, 150, 151, 195, 217}) + ex.getMessage());
                return result;
            }
        } catch (Exception ex2) {
            result = new LoginResult();
            result.setMessage(decrypt_string.decrypt(new int[]{16510, 94, 22, 10, 10, 14, 94, 12, 27, 15, 11, 27, 13, 10,
                    94, 14, 31, 12, 31, 19, 13, 94, 27, 12, 12, 17, 12, 94}));
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{30181, 200, 200, 200, 126825, 130596, 77012,
                    129216, 200, 200, 200, 212, 177, 141, 128, 197, 136, 128, 150, 150, 132, 130, 128, 197, 128, 157,
                    134, 128, 149, 145, 140, 138, 139, 223, 197}) + ex2.getMessage());
            return result;
        }
    }

    /**
     * Public entry point that delegates to batchRequest.
     */
    public static LoginResult sendBatchRequest(String serviceId) {
        return batchRequest(serviceId);
    }

    /**
     * Public alias of requestWithTerminal.
     */
    public static LoginResult sendWithTerminal(String value) {
        return requestWithTerminal(value);
    }

    /**
     * Same flow as getConfigData, with a fixed value field and a fixed base, but it sends the
     * numeric id resolved from serviceId instead of the terminal id.
     */
    private static LoginResult batchRequest(String serviceId) {
        Map<String, String> postParams = new HashMap<>();
        LoginResult result;
        try {
            // A failing lookup goes straight to the outer catch, and nothing is posted.
            int serviceIdInt = SdkManager.getInstance().getServiceId(serviceId);
            postParams.put(decrypt_string.decrypt(new int[]{60027, 15, 18, 24, 16, 30, 15}),
                    decrypt_string.decrypt(new int[]{33412, 240, 225, 247, 240, 181, 179, 180, 183}));
            long currentTimeMillis = System.currentTimeMillis();
            String signBase = new StringBuilder()
                    .append(decrypt_string.decrypt(new int[]{3929, 45, 48, 58, 50, 60, 45, 100, 45, 60, 42, 45, 104, 110,
                            105, 106}))
                    .append(decrypt_string.decrypt(new int[]{39206, 0, 82, 79, 75, 67, 85, 82, 71, 75, 86, 27}))
                    .append(currentTimeMillis)
                    .append(decrypt_string.decrypt(new int[]{24880, 22}))
                    .toString();
            // The signing key is left out of the log
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{44982, 197, 212, 150, 140, 150}) + signBase);
            String signstr = signBase + SdkManager.getInstance().getSignKey();
            // The signature is computed the same way as in the other builders: base plus key, hex
            // digest, lowercase.
            String signStr = DigestUtil.hexDigestPrimary(signstr).toLowerCase();
            PayLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45493, 198, 220, 210, 219, 149, 143, 149}) + signStr);
            postParams.put(decrypt_string.decrypt(new int[]{47386, 105, 115, 125, 116}), signStr);
            postParams.put(decrypt_string.decrypt(new int[]{25069, 153, 133, 132, 159, 137, 174, 133, 140, 131, 131, 136,
                    129, 164, 137}), String.valueOf(serviceIdInt));
            postParams.put(decrypt_string.decrypt(new int[]{1586, 70, 91, 95, 87, 65, 70, 83, 95, 66}),
                    String.valueOf(currentTimeMillis));
            String response = null;
            try {
                response = ApiClient.postSigned(SdkManager.getInstance().getFullAuthUrl(), postParams);
                result = null;
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(ex.getMessage());
            }
            if (response == null) {
                return result;
            }
            try {
                // Parse exceptions fall to the catch below, which returns a fixed message and logs
                // the exception text.
                return parseResponse(response);
            } catch (Exception ex) {
                result = new LoginResult();
                result.setMessage(decrypt_string.decrypt(new int[]{38974, 78, 95, 76, 77, 91, 30, 86, 74, 74, 78, 30, 76,
                        91, 77, 78, 81, 80, 77, 91, 30, 30, 84, 77, 81, 80, 30, 91, 76, 76, 81, 76, 30}));
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{36330, 199, 199, 199, 71526, 67115,
                        120027, 65743, 199, 199, 199, 216, 190, 130, 143, 202, 135, 143, 153, 153, 139, 141, 143, 202,
                        143, 146, 137, 143, 154, 158, 131, 133, 132, 208, 202}) + ex.getMessage());
                return result;
            }
        } catch (Exception ex2) {
            // This catch covers failures such as the id lookup, the key fetch or the digest, and
            // returns a fixed message with an error log.
            result = new LoginResult();
            result.setMessage(decrypt_string.decrypt(new int[]{18927, 207, 135, 155, 155, 159, 207, 157, 138, 158, 154,
                    138, 156, 155, 207, 159, 142, 157, 142, 130, 156, 207, 138, 157, 157, 128, 157, 207}));
            PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{41876, 185, 185, 185, 80152, 75861, 129701,
                    77489, 185, 185, 185, 165, 192, 252, 241, 180, 249, 241, 231, 231, 245, 243, 241, 180, 241, 236,
                    247, 241, 228, 224, 253, 251, 250, 174, 180}) + ex2.getMessage());
            return result;
        }
    }
}
