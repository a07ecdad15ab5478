/*
 * Encrypts and decrypts UTF-8 text with a symmetric cipher and carries the ciphertext as Base64
 * through Base642. The key bytes are the password's own UTF-8 bytes, so text from encrypt decrypts
 * only with the same password. On any exception both methods print the stack trace and return a
 * fixed error string instead of throwing.
 */
package app.device.id;

import com.common.decrypt_string;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Mode and padding are shared by both directions, so changing them stops older ciphertext from
     * decrypting.
     */
    private static String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * AES加密,密码的字节直接作为密钥,结果为Base64编码
     * @return 加密后的字符串,出错时返回错误字符串
     */
    public static String encrypt(String content, String password) {
        String errStr = decrypt_string.decrypt(new int[]{45369});
        try {

            String algorithm = decrypt_string.decrypt(new int[]{30589, 60, 56, 46});
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 创建密码器
            byte[] byteContent = password.getBytes(StandardCharsets.UTF_8);
            // The password bytes are used as the key with no derivation, so their length must be
            // one the cipher accepts, or init throws and errStr is returned.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(byteContent, algorithm));// 初始化为加密模式的密码器
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));// 加密
            return Base642.encode(result);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return errStr;
    }

    /**AES解密
     * @return 解密过的字符串,出错时返回错误字符串
     */
    public static String decrypt(String content, String password) {
        String errStr = decrypt_string.decrypt(new int[]{58351});
        try {
            byte[] byteRawData = password.getBytes(StandardCharsets.UTF_8);
            String algorithm = decrypt_string.decrypt(new int[]{5731, 34, 38, 48});
            SecretKeySpec secretKeySpec = new SecretKeySpec(byteRawData, algorithm);// 转换为AES专用密钥
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);// 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);// 初始化为解密模式的密码器

            // Input that is not valid Base64 decodes to null, and the failure that follows inside
            // the try ends in errStr.
            byte[] cryptograph = Base642.decode(content);// 将加密并编码后的内容解码成字节数组
            byte[] result = cipher.doFinal(cryptograph);

            return new String(result, StandardCharsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return errStr;
    }

}
