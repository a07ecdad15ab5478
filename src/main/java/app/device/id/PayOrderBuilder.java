/*
 * Builds a signed order request for the pay flow and turns the server's reply into an AccountData.
 * createOrder reads the cached login result from SdkManager and picks a channel id and locale from
 * the channel plugin state and params.getPayPlatform(). It then fills a key-sorted parameter map,
 * hashes it into a lowercase hex signature, adds two more entries, posts everything to baseUrl
 * through ApiClient and hands the reply to parseOrderResult. Exceptions in either step are printed
 * and turned into a null return.
 */
package app.device.id;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWPayParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

import org.json.JSONObject;

import app.device.info.PayLogger;
import app.device.info.SdkManager;
import app.login.data.AccountData;
import app.bridge.PayHandler;
import app.api.signed.LoginResult;
import app.util.DigestUtil;

/**
 * 构建支付订单请求参数，签名后发送至服务器，并把响应解析为 {@link AccountData}。
 */
public class PayOrderBuilder {

    /**
     * Computed once when the class initializes, from SdkManager's base URL plus a fixed suffix, so
     * a base URL changed after this class first loads is not picked up.
     */
    private final static String baseUrl = SdkManager.getInstance().getBaseUrl() + decrypt_string.decrypt(new int[]{450, 237, 186, 186, 186, 237, 173, 176, 166, 167, 176, 237, 186, 186, 186});
    public final static String EMPTY = "";

    /**
     * 下单：校验登录态 → 构建参数 → 签名 → 发送请求 → 解析响应。
     *
     * @param params 由调用方填充的 {@link CWPayParams}（商品、金额、区服、角色等）
     * @return 下单成功返回 {@link AccountData}；未登录、服务端返回错误或出现异常时返回 null
     */
    public static AccountData createOrder(CWPayParams params) {
        try {
            // Without a cached login there is no token to send, so the order is abandoned with a
            // logged error and a null return.
            LoginResult loginResult = SdkManager.getInstance().getCachedLoginResult();
            if (loginResult == null) {
                PayLogger.getInstance().error(decrypt_string.decrypt(new int[]{31031, 99, 95, 82, 23, 66, 68, 82, 69, 23, 89, 88, 64, 23, 89, 88, 67, 23, 91, 88, 80, 94, 89, 82, 83, 25, 23, 67, 95, 82, 23, 67, 88, 92, 82, 89, 23, 94, 68, 23, 89, 66, 91, 91}));
                return null;
            }

            // TreeMap iterates keys in ascending order, so the input handed to
            // AppHelper.buildSignature does not depend on the order of the put calls below.
            TreeMap<String, String> requestParams = new TreeMap<>();
            // Milliseconds since the epoch; it is put into the map before signing, so each
            // request's signature covers its own time.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String defaultValue = decrypt_string.decrypt(new int[]{24531});
            String channelId;
            String localeName = defaultValue;
            // The channel id depends first on whether the named channel plugin is loaded: if not,
            // the login name is used for every platform; if so, platforms 1 and 3 resolve the same
            // channel key, 2 resolves another, and any other value keeps defaultValue.
            if (!SdkManager.getInstance().isChannelPluginLoaded(decrypt_string.decrypt(new int[]{20517, 74, 82, 75, 85, 68, 92})))
                channelId = String.valueOf(SdkManager.getInstance().getLoginName());
            else if (params.getPayPlatform() == 1)
                channelId = String.valueOf(SdkManager.getInstance().resolveChannelId(decrypt_string.decrypt(new int[]{24277, 130, 144, 156, 141, 156, 155, 138, 133, 148, 140})));
            else if (params.getPayPlatform() == 2)
                channelId = String.valueOf(SdkManager.getInstance().resolveChannelId(decrypt_string.decrypt(new int[]{24497, 240, 253, 248, 238, 225, 240, 232})));
            else if (params.getPayPlatform() == 3) {
                channelId = String.valueOf(SdkManager.getInstance().resolveChannelId(decrypt_string.decrypt(new int[]{24277, 130, 144, 156, 141, 156, 155, 138, 133, 148, 140})));
                // Only platform 3 replaces localeName with a fixed string; every other branch
                // leaves it at defaultValue.
                localeName = decrypt_string.decrypt(new int[]{38908, 139, 132, 163, 148, 201, 163, 159, 148});
            } else
                channelId = defaultValue;
            // TextUtils.isEmpty is true for null or zero-length text, and in that case the locale
            // is derived from channelId, so channelId must be settled before this check.
            if (TextUtils.isEmpty(localeName))
                localeName = AppHelper.getLocaleName(channelId);
            requestParams.put(decrypt_string.decrypt(new int[]{36651, 74, 72, 72, 68, 94, 69, 95, 101, 94, 70}), loginResult.getToken());
            requestParams.put(decrypt_string.decrypt(new int[]{62354, 241, 226, 221, 224, 246, 247, 224, 219, 246}), params.getOrderID());
            requestParams.put(decrypt_string.decrypt(new int[]{4148, 68, 85, 77, 121, 81, 64, 92, 91, 80}), localeName);
            // The price is scaled by 100 before it is turned into text, e.g. a price of 6 becomes
            // 600.
            requestParams.put(decrypt_string.decrypt(new int[]{57131, 74, 70, 68, 94, 69, 95}), String.valueOf(params.getPrice() * 100));
            requestParams.put(decrypt_string.decrypt(new int[]{42525, 126, 104, 111, 111, 120, 115, 126, 100}), decrypt_string.decrypt(new int[]{36247, 212, 217, 206}));
            requestParams.put(decrypt_string.decrypt(new int[]{32283, 107, 105, 116, 127, 110, 120, 111, 88, 116, 127, 126}), params.getProductId());
            requestParams.put(decrypt_string.decrypt(new int[]{8103, 215, 213, 200, 195, 210, 196, 211, 233, 198, 202, 194}), params.getProductName());
            requestParams.put(decrypt_string.decrypt(new int[]{4405, 69, 71, 90, 81, 64, 86, 65, 118, 90, 64, 91, 65}), decrypt_string.decrypt(new int[]{41655, 134}));
            requestParams.put(decrypt_string.decrypt(new int[]{24684, 28, 13, 21, 41, 20, 28}), defaultValue);
            requestParams.put(decrypt_string.decrypt(new int[]{46304, 129, 148, 148, 129, 131, 136}), params.getExtension());
            requestParams.put(decrypt_string.decrypt(new int[]{61251, 44, 49, 39, 38, 49, 7, 38, 48, 32}), params.getProductDesc());
            // PayHandler builds an extra payload string from the same params, and it is part of
            // the signed set.
            requestParams.put(decrypt_string.decrypt(new int[]{12341, 80, 77, 65, 80, 91, 70, 92, 90, 91}), PayHandler.getInstance().getPayString(params));
            requestParams.put(decrypt_string.decrypt(new int[]{56603, 111, 114, 118, 126, 104, 111, 122, 118, 107}), timestamp);
            String roleId = params.getRoleId();
            // TreeMap accepts null values, so a missing role id does not fail at this put.
            requestParams.put(decrypt_string.decrypt(new int[]{15400, 75, 88, 125, 91, 77, 90, 97, 76}), roleId);
            String charsetName = decrypt_string.decrypt(new int[]{31488, 85, 84, 70, 45, 56});
            // Only the entries added so far feed the signature; the digest is lowercased before
            // use.
            String signature = DigestUtil.hexDigestPrimary(AppHelper.buildSignature(requestParams, charsetName)).toLowerCase();
            // These two entries are added after signing, so they are sent but not covered by the
            // signature; moving them above the signing line would change the signature value.
            requestParams.put(decrypt_string.decrypt(new int[]{12950, 226, 254, 255, 228, 242, 213, 254, 247, 248, 248, 243, 250, 223, 242}), channelId);
            requestParams.put(decrypt_string.decrypt(new int[]{27497, 10, 6, 4, 25, 6, 7, 12, 7, 29, 32, 13}), decrypt_string.decrypt(new int[]{36324, 213, 210}));
            // The signature travels separately from the parameter map, and the raw response text
            // goes straight to parseOrderResult.
            String response = ApiClient.postWithHeaders(baseUrl, requestParams, signature);
            return parseOrderResult(response);
        } catch (Exception e) {
            // Any exception thrown while building, signing or posting is printed here, and the
            // method returns null.
            e.printStackTrace();
        }
        return null;
    }

    // ── Internal ───────────────────────────────────────────────────────

    private static AccountData parseOrderResult(String jsonStr) {
        // A malformed reply, a missing key or a value of the wrong type raises an exception, which
        // the catch turns into null.
        try {
            JSONObject json = new JSONObject(jsonStr);
            String codeKey = decrypt_string.decrypt(new int[]{24006, 178, 167, 180, 181, 153, 180, 163, 178});
            int code = json.getInt(codeKey);
            // Any nonzero status is an error: it is logged, shown to the user in a toast with the
            // code appended, and null is returned.
            if (code != 0) {
                PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{56018, 255, 255, 125657, 181, 183, 166, 242, 189, 160, 182, 183, 160, 242, 180, 179, 187, 190, 183, 182, 252, 242, 166, 186, 183, 242, 161, 166, 179, 166, 183, 242, 187, 161, 242, 232}) + code);
                ResourceHelper.showToast(SdkManager.getInstance().getActivity(), decrypt_string.decrypt(new int[]{33800, 120339, 121586, 69546, 120669, 122169, 67885, 97028, 69631, 130565, 118790, 71109, 69597, 97042}) + code);
                return null;
            }
            String dataKey = decrypt_string.decrypt(new int[]{65049, 125, 120, 109, 120});
            // The payload object must hold three string fields; getJSONObject and getString throw
            // rather than return null when one is absent.
            JSONObject data = json.getJSONObject(dataKey);
            String accountKey = decrypt_string.decrypt(new int[]{25938, 63, 55, 32, 53, 55, 29, 32, 54, 55, 32, 27, 54});
            String user = data.getString(accountKey);
            String pwdKey = decrypt_string.decrypt(new int[]{53866, 9, 26, 37, 24, 14, 15, 24, 35, 14});
            String password = data.getString(pwdKey);
            String tokenKey = decrypt_string.decrypt(new int[]{53762, 97, 109, 108, 118, 103, 108, 118});
            String token = data.getString(tokenKey);
            // The three values are passed to AccountData in the order user, password, token.
            return new AccountData(user, password, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins labelled order fields, each followed by a separator string, then URL-encodes the text,
     * signs it with RsaCipher, URL-encodes the signature as well and logs the result.
     */
    private static String buildSignedParams(LoginResult loginResult, CWPayParams params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{49705, 92, 90, 76, 91, 96, 77, 20})).append(loginResult.getToken()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{53441, 177, 179, 174, 165, 180, 162, 181, 143, 160, 172, 164, 252})).append(params.getProductName()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{49072, 192, 194, 223, 212, 197, 211, 196, 244, 213, 195, 211, 141})).append(params.getProductDesc()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        // The price is turned into text with a suffix and parsed by parseIntSafe, so text that is
        // not a plain integer gives 0 and the amount becomes 0.
        sb.append(decrypt_string.decrypt(new int[]{42138, 247, 245, 244, 255, 227, 167})).append(parseIntSafe(params.getPrice() + decrypt_string.decrypt(new int[]{19612})) * 100).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{7925, 135, 154, 153, 144, 188, 177, 200})).append(params.getRoleId()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{46575, 157, 128, 131, 138, 161, 142, 130, 138, 210})).append(params.getRoleName()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{38659, 112, 102, 113, 117, 102, 113, 74, 71, 62})).append(params.getServerId()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        sb.append(decrypt_string.decrypt(new int[]{20152, 203, 221, 202, 206, 221, 202, 246, 217, 213, 221, 133})).append(params.getServerName()).append(decrypt_string.decrypt(new int[]{35169, 71}));
        // The stored token is appended directly after the extension value, with no separator
        // before it.
        sb.append(decrypt_string.decrypt(new int[]{37758, 27, 6, 10, 27, 16, 13, 23, 17, 16, 67})).append(params.getExtension()).append(SdkManager.getInstance().getStoredToken());
        String encoded = URLEncoder.encode(sb.toString(), decrypt_string.decrypt(new int[]{16171, 126, 127, 109, 6, 19}));
        String signature = RsaCipher.sign(encoded, decrypt_string.decrypt(new int[]{19612}), decrypt_string.decrypt(new int[]{16171, 126, 127, 109, 6, 19})).toString();
        String result = URLEncoder.encode(signature, decrypt_string.decrypt(new int[]{16171, 126, 127, 109, 6, 19}));
        PayLogger.getInstance().info(decrypt_string.decrypt(new int[]{20394, 254, 194, 207, 138, 205, 207, 222, 229, 216, 206, 207, 216, 227, 238, 138, 217, 195, 205, 196, 138, 195, 217, 138}) + result);
        return result;
    }

    /**
     * Returns 0 instead of throwing for null or non-integer text, e.g. "12" gives 12 while "6.5"
     * gives 0.
     */
    private static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
