/*
 * Supplies two strings read from a JSON object holding a key and a sid, obtained from a server and
 * then reused. getSecretKeys first looks in an in-memory cache, then in preferences where the JSON
 * is kept encrypted. Only if both are empty does it call fetchSecretJson. That fetch creates a
 * fresh AES key and sends it RSA-encrypted to the server. It decrypts the key the server returns
 * with that same AES key, then caches and stores the result. resetKey clears both the cache and
 * the store, so the next lookup goes to the server.
 */
package com.xiaomi.onetrack.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.network.CipherUtils;
import com.xiaomi.onetrack.network.HttpUtils;
import com.xiaomi.onetrack.util.CheckUtils;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.PrefsUtil;
import com.xiaomi.onetrack.util.settings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecretKeyManager {
    private static final String TAG = "SecretKeyManager";
    /**
     * In-memory copy of the key JSON. Null means not loaded yet; it is filled from preferences or
     * by a successful fetch.
     */
    private JSONObject cachedJson = null;
    /**
     * A single shared array that every getSecretKeys call overwrites and returns. A caller holding
     * it will see the values written by later calls.
     */
    private String[] keys = new String[2];
    private static final String SID_NAME = "sid";
    private static final String SECRET_KEY_NAME = "secretKey";
    private static final String KEY_NAME = "key";
    /**
     * Captured once at construction and passed to CipherUtils for encrypting and decrypting the
     * stored JSON.
     */
    private Context context = PackageUtil2.getSafeContext();
    /**
     * fetchSecretJson returns this when CheckUtils says to skip. It is neither cached nor stored,
     * so each later lookup repeats the check.
     */
    public static final JSONObject EMPTY_JSON = new JSONObject();

    private SecretKeyManager() {
    }

    public static SecretKeyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created when the JVM first loads InstanceHolder, on the first getInstance
     * call. The JVM does this once and thread-safely.
     */
    private static final class InstanceHolder {
        private static final SecretKeyManager INSTANCE = new SecretKeyManager();

        private InstanceHolder() {
        }

        public static SecretKeyManager getInstance() {
            return INSTANCE;
        }
    }

    private void reportKeyStatus() {
        // This logging runs only in debug mode. It reads the keys array, so it must run after both
        // entries are set.
        if (LogUtil.debug) {
            String tag = decrypt_string.decrypt(new int[]{60029, 46, 24, 30, 15, 24, 9, 54, 24, 4, 48, 28, 19, 28, 26,
                    24, 15});
            if (!TextUtils.isEmpty(keys[0])
                    && !TextUtils.isEmpty(keys[1])) {
                LogUtil.debug(tag, decrypt_string.decrypt(new int[]{493, 134, 136, 148, 205, 205, 140, 131, 137, 205,
                        158, 132, 137, 205, 132, 158, 205, 155, 140, 129, 132, 137, 204, 205}));
            } else {
                LogUtil.debug(tag, decrypt_string.decrypt(new int[]{3375, 68, 74, 86, 15, 64, 93, 15, 92, 70, 75, 15,
                        70, 92, 15, 70, 65, 89, 78, 67, 70, 75, 14}));
            }
        }
    }

    public String[] getSecretKeys() {
        // Holding the instance lock means the cache lookup, any server fetch and the array writes
        // all finish before another caller, including resetKey, can enter. A slow network fetch
        // therefore blocks other callers.
        synchronized (this) {
            JSONObject jsonObject = getSecretJson();
            // A null JSON (nothing cached, stored or fetched) falls back to decoded defaults. A
            // JSON that lacks a field, such as EMPTY_JSON, yields an empty string through
            // optString.
            keys[0] = jsonObject == null ? decrypt_string.decrypt(new int[]{23445})
                    : jsonObject.optString(decrypt_string.decrypt(new int[]{53154, 201, 199, 219}));
            keys[1] = jsonObject == null ? decrypt_string.decrypt(new int[]{2230})
                    : jsonObject.optString(decrypt_string.decrypt(new int[]{593, 34, 56, 53}));
            reportKeyStatus();
            return keys;
        }
    }

    /**
     * Drops the cached and stored key, so the next getSecretKeys fetches a new one.
     */
    public synchronized void resetKey() {
        cachedJson = null;
        // Storing an empty string matters because readStoredJson treats empty as absent, which
        // sends the next lookup to the server.
        PrefsUtil.setSecretKey("");
    }

    /**
     * 从本地或远程获取秘钥和 sid
     *
     * @return JSON 对象
     */
    private JSONObject getSecretJson() {
        // The cache is read once into a local. A copy found in preferences is cached here, whereas
        // a fetched result is cached by fetchSecretJson itself.
        JSONObject json = cachedJson;
        if (json == null) {
            // 从本地获取
            json = readStoredJson();
            // 本地存在则缓存
            if (json != null) {
                cachedJson = json;
            }
        }
        // Reached both when nothing is stored and when the stored value could not be decrypted or
        // parsed.
        if (json == null) {
            // 去远程获取秘钥
            json = fetchSecretJson();
        }
        return json;
    }

    /**
     * 读取本地存储的请求秘钥和 sid
     *
     * @return JSON 对象
     */
    private JSONObject readStoredJson() {
        try {
            String strEncrypt = PrefsUtil.getSecretKey();
            // Empty covers both a value never stored and one cleared by resetKey.
            if (TextUtils.isEmpty(strEncrypt)) {
                return null;
            }
            String str2 = CipherUtils.decrypt(context, strEncrypt);
            return new JSONObject(str2);
        } catch (Exception e) {
            // A decrypt or JSON failure is swallowed after printing the trace, so a corrupt stored
            // value behaves the same as no value.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从服务端获取请求秘钥和 sid
     *
     * @return JSON 对象
     */
    public JSONObject fetchSecretJson() {
        String sidName = decrypt_string.decrypt(new int[]{41705, 154, 128, 141});
        String keyName = decrypt_string.decrypt(new int[]{7157, 158, 144, 140});
        // This local TAG hides the class constant within this method.
        String TAG = decrypt_string.decrypt(new int[]{21146, 201, 255, 249, 232, 255, 238, 209, 255, 227, 215, 251,
                244, 251, 253, 255, 232});
        try {
            // When the check says to skip, no request is made and the cache and store stay
            // unchanged.
            if (CheckUtils.shouldSkip(TAG)) {
                return EMPTY_JSON;
            }

            // A new AES key is made for each fetch. It is RSA-encrypted for the request, and it
            // later decrypts the key the server sends back.
            byte[] secretKey = AesCipher.generateKey();

            String key = Base64Utils.encode(RsaUtils.encryptWithDefaultKey(secretKey));
            Map<String, String> params = new HashMap<>();
            params.put(decrypt_string.decrypt(new int[]{47596, 159, 137, 143, 158, 137, 152, 167, 137, 149}), key);
            String http = HttpUtils.request(settings.getInstance().getSecretKeyUrl(), params, true);
            if (!TextUtils.isEmpty(http)) {
                JSONObject jobj = new JSONObject(http);
                // optInt gives 0 for a missing code, so a response without one still passes the
                // check below if the data object exists.
                int code = jobj.optInt(decrypt_string.decrypt(new int[]{27527, 228, 232, 227, 226}));
                JSONObject json = jobj.optJSONObject(decrypt_string.decrypt(new int[]{49970, 86, 83, 70, 83}));
                if (code == 0 && json != null) {
                    String secretKeyEncrypt = json.optString(keyName);
                    String sid = json.optString(sidName);
                    if (!TextUtils.isEmpty(secretKeyEncrypt) && !TextUtils.isEmpty(sid)) {
                        // The server's key arrives Base64-encoded and AES-encrypted under
                        // secretKey. It is decoded, decrypted and Base64-encoded again, so the
                        // cached value is Base64 text.
                        String secretKey2 = Base64Utils.encode(AesCipher.decrypt(Base64Utils.decode(secretKeyEncrypt), secretKey));

                        JSONObject resultJson = new JSONObject();
                        resultJson.put(keyName, secretKey2);
                        resultJson.put(sidName, sid);

                        // Store the latest secret string
                        cachedJson = resultJson;
                        // The JSON is encrypted with CipherUtils before it goes into preferences,
                        // and the fetch time is stored beside it.
                        PrefsUtil.setSecretKey(CipherUtils.encrypt(context, resultJson.toString()));
                        PrefsUtil.setSecretKeyTime(System.currentTimeMillis());
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a network or JSON parse error, is only logged.
            LogUtil.error(TAG, decrypt_string.decrypt(new int[]{60111, 189, 170, 190, 186, 170, 188, 187, 156, 170,
                    172, 189, 170, 187, 139, 174, 187, 174, 245, 239}) + e.toString());
        }
        // Returns the cache rather than a local. A failed or incomplete response therefore yields
        // the previously cached JSON, or null if there was none.
        return cachedJson;
    }
}
