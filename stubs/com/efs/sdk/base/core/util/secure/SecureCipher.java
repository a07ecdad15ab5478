// Stand-in for the monitoring SDK's request cipher (outside code, not in this source).
package com.efs.sdk.base.core.util.secure;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SecureCipher {
    /** AES with a key made from the secret; null when it can't be done. */
    public static byte[] encrypt(String text, String secret) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(secret).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(String.valueOf(text).getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }
}
