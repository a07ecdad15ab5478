/*
 * Encrypts byte arrays with an RSA public key, either one built into the class or one the caller
 * supplies as X.509 bytes. Each public method first turns its key into an RSAPublicKey through a
 * private parser. It then runs a cipher in encrypt mode over the whole input with one doFinal
 * call. In both public methods, the catch blocks log the exception and return null, so callers see
 * failures as a null result. The class keeps no state, so calls may come in any order.
 */
package com.xiaomi.onetrack.crypto;

import android.os.Build;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密工具类
 */
public class RsaUtils {
    private static final String TAG = "RsaUtils";
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCiH0r18h2G+lOzZz0mSZT9liZY\r6ibWUv/biAioduf0zuRbWUYGb3pHobyCOaw2LpVnlf8CeCYtbRJhxL9skOyoU1Qa\rwGtoJzvVR4GbCo1MBTmZ8XThMprr0unRfzsu9GNV4+twciOdS2cNJB7INcwAYBFQ\r9vKpgXFoEjWRhIgwMwIDAQAB\r";
    private static final String PROVIDER = "BC";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String ALGORITHM = "RSA";

    /**
     * 使用 RSA 加密数据
     *
     * @param data 待加密数据
     * @return 加密后的数据，失败时为 null
     */
    public static byte[] encryptWithDefaultKey(byte[] data) throws Exception {
        RSAPublicKey publicKey;
        try {
            // The built-in key is held as an encoded number array and decoded on each call. The
            // resulting Base64 text goes through loadPublicKey, so that method's provider choice
            // by API level applies here.
            publicKey = loadPublicKey(decrypt_string.decrypt(new int[]{14363, 86, 82, 92, 125, 86, 90, 43, 92, 88, 72,
                    106, 92, 72, 82, 121, 40, 95, 74, 94, 89, 90, 74, 78, 90, 90, 47, 92, 85, 90, 95, 88, 89, 114, 74,
                    80, 89, 124, 74, 88, 114, 83, 43, 105, 42, 35, 115, 41, 92, 48, 119, 84, 97, 65, 97, 43, 118, 72,
                    65, 79, 34, 119, 114, 65, 66, 22, 45, 114, 121, 76, 78, 109, 52, 121, 114, 90, 114, 116, 127, 110,
                    125, 43, 97, 110, 73, 121, 76, 78, 66, 92, 121, 40, 107, 83, 116, 121, 98, 88, 84, 122, 108, 41,
                    87, 107, 77, 117, 119, 125, 35, 88, 126, 88, 66, 111, 121, 73, 81, 115, 99, 87, 34, 104, 112, 84,
                    98, 116, 78, 42, 74, 122, 22, 108, 92, 111, 116, 81, 97, 109, 77, 73, 47, 92, 121, 88, 116, 42, 86,
                    89, 79, 118, 65, 35, 67, 79, 115, 86, 107, 105, 105, 43, 110, 117, 73, 125, 97, 104, 110, 34, 92,
                    85, 77, 47, 48, 111, 108, 120, 114, 84, 127, 72, 41, 120, 85, 81, 89, 44, 82, 85, 120, 108, 90, 66,
                    89, 93, 74, 22, 34, 109, 80, 107, 124, 67, 93, 116, 94, 113, 76, 73, 115, 82, 124, 108, 86, 108,
                    82, 95, 90, 74, 90, 89, 22}));
        } catch (Exception e) {
            // A key-parsing failure ends here: the exception is logged and null is returned.
            // Callers must therefore check for null rather than catch.
            LogUtil.error(LogUtil.formatTag(decrypt_string.decrypt(new int[]{31499, 89, 120, 106, 94, 127, 98, 103, 120})),
                    decrypt_string.decrypt(new int[]{6808, 202, 235, 249, 205, 236, 241, 244, 235, 184, 253, 246, 251,
                            234, 225, 232, 236, 184, 253, 224, 251, 253, 232, 236, 241, 247, 246, 162}), e);
            return null;
        }
        try {
            // Both the transformation and the provider are decoded strings. Naming a provider
            // makes getInstance throw NoSuchProviderException if that provider is not installed,
            // and the catch below turns that into null.
            final Cipher cipher = Cipher.getInstance(
                    decrypt_string.decrypt(new int[]{5594, 136, 137, 155, 245, 159, 153, 152, 245, 138, 145, 153,
                            137, 235, 138, 187, 190, 190, 179, 180, 189}),
                    decrypt_string.decrypt(new int[]{48585, 139, 138}));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // The whole input is encrypted in a single doFinal call with no chunking. Input longer
            // than the cipher accepts for this key makes doFinal throw, which yields null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.error(LogUtil.formatTag(decrypt_string.decrypt(new int[]{31499, 89, 120, 106, 94, 127, 98, 103, 120})),
                    decrypt_string.decrypt(new int[]{6808, 202, 235, 249, 205, 236, 241, 244, 235, 184, 253, 246, 251,
                            234, 225, 232, 236, 184, 253, 224, 251, 253, 232, 236, 241, 247, 246, 162}), e);
            return null;
        }
    }

    /**
     * 使用 RSA 加密数据
     *
     * @param key  X.509 编码的公钥
     * @param data 待加密数据
     * @return 加密后的数据，失败时为 null
     */
    public static byte[] encryptWithKey(byte[] key, byte[] data) {
        // Unlike encryptWithDefaultKey, the key bytes are used as X.509 data with no Base64 step.
        // The cipher below is also requested without a provider, so the platform picks one.
        RSAPublicKey publicKey;
        try {
            publicKey = parsePublicKey(key);
        } catch (Exception e) {
            // Here the decoded tag is passed straight to LogUtil.error, without LogUtil.formatTag
            // as in the default-key path.
            LogUtil.error(decrypt_string.decrypt(new int[]{2002, 128, 161, 179, 135, 166, 187, 190, 161}),
                    decrypt_string.decrypt(new int[]{4933, 23, 54, 36, 16, 49, 44, 41, 101, 32, 43, 38, 55, 60, 53,
                            49, 101, 32, 61, 38, 32, 53, 49, 44, 42, 43, 127}), e);
            return null;
        }
        try {
            final Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{53686, 228, 229, 247, 153, 243,
                    245, 244, 153, 230, 253, 245, 229, 135, 230, 215, 210, 210, 223, 216, 209}));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.error(decrypt_string.decrypt(new int[]{2002, 128, 161, 179, 135, 166, 187, 190, 161}),
                    decrypt_string.decrypt(new int[]{4933, 23, 54, 36, 16, 49, 44, 41, 101, 32, 43, 38, 55, 60, 53,
                            49, 101, 32, 61, 38, 32, 53, 49, 44, 42, 43, 127}), e);
            return null;
        }
    }

    /**
     * 解析 BASE64 编码的公钥
     *
     * @param key BASE64 编码的公钥
     */
    private static RSAPublicKey loadPublicKey(String key) throws Exception {
        // The key text is Base64-decoded before it is wrapped in the spec, so the caller must pass
        // encoded text rather than raw key bytes.
        String algorithm = decrypt_string.decrypt(new int[]{40167, 181, 180, 166});
        KeyFactory keyFactory;
        // From Android 9 (API 28) the factory is requested without a provider. On earlier versions
        // a named provider is requested, and if it is absent the exception reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyFactory = KeyFactory.getInstance(algorithm);
        } else {
            keyFactory = KeyFactory.getInstance(algorithm, decrypt_string.decrypt(new int[]{65414, 196, 197}));
        }
        // The cast throws ClassCastException if the factory yields a non-RSA key. Like every
        // failure here, it propagates to the caller, which logs it and returns null.
        return ((RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(Base64Utils.decode(key))));
    }

    /**
     * 解析 X.509 编码的公钥
     *
     * @param key X.509 编码的公钥
     */
    private static RSAPublicKey parsePublicKey(byte[] key) throws Exception {
        KeyFactory keyFactory;
        // The factory is requested without a provider whatever the API level. Any parse or cast
        // failure propagates to encryptWithKey.
        keyFactory = KeyFactory.getInstance(decrypt_string.decrypt(new int[]{62825, 59, 58, 40}));
        return ((RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(key)));
    }
}
