/*
 * Creates RSA key pairs, exports their keys as Base64 text, and signs and verifies text with them.
 * generateKeyPairs returns a map from which the two getters pull each key by name. sign reads a
 * Base64 PKCS#8 private key and verify reads a Base64 X.509 public key, both through Base642. A
 * signature checks true only with the matching public key, the same text and the same charset, and
 * failures give null or false instead of exceptions.
 */
package app.device.id;

import com.common.decrypt_string;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class RsaCipher {

    private static final String PUBLIC_KEY_NAME = "RSAPublicKey";
    private static final String PRIVATE_KEY_NAME = "RSAPrivateKey";

    public static final String SIGN_ALGORITHM = "MD5withRSA";
    public static final String KEY_ALGORITHM = "RSA";


    /** 签名
     * @param text
     * @param privateKey //私钥
     * @param charset 编码
     * @return 签名后的字符串
     */
    public static String sign(String text, String privateKey, String charset) {
        PrivateKey key = null;
        PKCS8EncodedKeySpec keySpec = null;
        try {
            // An invalid Base64 key decodes to null, and the exception the spec then throws is
            // caught, so sign returns null.
            keySpec = new PKCS8EncodedKeySpec(Base642.decode(privateKey));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            String algorithm = decrypt_string.decrypt(new int[]{23926, 36, 37, 55});
            // The key algorithm name comes from decrypt_string at run time; if it does not fit the
            // key bytes, generatePrivate throws and sign returns null.
            key = KeyFactory.getInstance(algorithm).generatePrivate(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            String sign_algorihem = decrypt_string.decrypt(new int[]{16636, 177, 184, 201, 139, 149, 136, 148, 174, 175, 189});
            Signature signature = Signature.getInstance(sign_algorihem);
            signature.initSign(key);
            // The caller's charset turns the text into bytes, so verify must use the same charset;
            // an unknown charset name throws, and sign returns null.
            signature.update(text.getBytes(charset));
            byte[] signed = signature.sign();
            // The raw signature bytes are returned as Base64, the form that verify decodes.
            return Base642.encode(signed);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**得到公钥
     * @param keyMap 密钥map
     * @return
     * @throws Exception
     */
    public static String getEncodedPublicKey(Map<String, Object> keyMap)
            throws Exception {
        // The map key is built by decrypt_string; if no entry matches, get returns null and
        // getEncoded throws to the caller. A public key's getEncoded gives X.509 bytes, the form
        // that verify reads.
        String str = Base642.encode(((Key) keyMap.get(decrypt_string.decrypt(new int[]{24401, 3, 2, 16, 1, 36, 51, 61, 56, 50, 26, 52, 40}))).getEncoded());
        return str;
    }

    /**得到私钥
     * @param keyMap 密钥map
     * @return
     * @throws Exception
     */
    public static String getEncodedPrivateKey(Map<String, Object> keyMap)
            throws Exception {
        // This is the same lookup for the private key, whose getEncoded gives PKCS#8 bytes, the
        // form that sign reads.
        String str = Base642.encode(((Key) keyMap.get(decrypt_string.decrypt(new int[]{63280, 98, 99, 113, 96, 66, 89, 70, 81, 68, 85, 123, 85, 73}))).getEncoded());
        return str;
    }

    /**RSA算法生成密钥对
     * @return
     * @throws Exception
     *
     */
    public static Map<String, Object> generateKeyPairs() throws Exception {
        /** 为RSA算法创建一个KeyPairGenerator对象 */
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(decrypt_string.decrypt(new int[]{27876, 182, 183, 165}));
        /** 初始化这个KeyPairGenerator对象 */
        kpg.initialize(2048);
        /** 生成密匙对 */
        KeyPair kp = kpg.generateKeyPair();
        /** 得到公钥 */
        Key publicKey = (RSAPublicKey) kp.getPublic();
        /** 得到密钥 */
        Key privateKey = (RSAPrivateKey) kp.getPrivate();
        /** 将公钥和私钥放入一个Map对象,该对象作为方法的返回值 */
        Map<String, Object> hmap = new HashMap<String, Object>(2);
        // These two map keys must equal the names the two getters look up, or the getters throw.
        hmap.put(decrypt_string.decrypt(new int[]{60122, 136, 137, 155, 138, 175, 184, 182, 179, 185, 145, 191, 163}) /**公钥*/, publicKey);
        hmap.put(decrypt_string.decrypt(new int[]{18320, 194, 195, 209, 192, 226, 249, 230, 241, 228, 245, 219, 245, 233})/**私钥*/, privateKey);

        return hmap;
    }

    /** 验签
     * @param text
     * @param sign 签名
     * @param publicKeyStr 公钥
     * @param charset 编码
     * @return
     */
    public static boolean verify(String text, String sign , String publicKeyStr, String charset){
        String algorithm = decrypt_string.decrypt(new int[]{32745, 187, 186, 168});
        PublicKey publicKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            byte[] encodedKey = Base642.decode(publicKeyStr);
            // A malformed Base64 string or malformed key bytes land in the catch, and verify
            // returns false.
            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        try {
            String sign_algorihem = decrypt_string.decrypt(new int[]{49795, 206, 199, 182, 244, 234, 247, 235, 209, 208, 194});
            Signature signature = Signature.getInstance(sign_algorihem);
            signature.initVerify(publicKey);
            signature.update(text.getBytes(charset));

            // A mismatched key, text or charset makes this call return false rather than throw.
            boolean bverify = signature.verify(Base642.decode(sign));
            return bverify;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
