/*
 * Verifies a file by comparing its hex digest with a signature decrypted using a public key
 * embedded in the class. The single instance is built on first access to InstanceHolder and parses
 * the key once. verifyFile hashes the file and passes the digest to verifySignature, which
 * decrypts the Base64 signature and compares the resulting text with it. If the key could not be
 * parsed, every verification returns false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PluginVerifier {

    /**
     * Turned into a string with the charset named in verifySignature, and used as the
     * transformation passed to Cipher.getInstance.
     */
    private static final byte[] TRANSFORMATION_BYTES = {82, 83, 65, 47, 69, 67, 66, 47, 80, 75, 67, 83, 49, 80, 97, 100, 100, 105, 110, 103};
    /**
     * False when the constructor failed to parse the key; checked before any decryption.
     */
    private final boolean keyReady;
    private PublicKey publicKey;

    // Decrypts the signature with the public key and compares the result with the given digest.
    public boolean verifySignature(String str, String str2) {
        String decrypt = decrypt_string.decrypt(new int[]{24642, 23, 22, 4, 111, 122});
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        if (!this.keyReady) {
            return false;
        }
        String str3 = null;
        if (this.publicKey != null) {
            // Base64.decode sits outside the try, so malformed input throws to the caller;
            // PluginInfo.verifyInfo catches that and returns false.
            byte[] bArr = Base64.decode(str, 0);
            try {
                Cipher instance = Cipher.getInstance(new String(PluginVerifier.TRANSFORMATION_BYTES, decrypt));
                // Mode 2 is Cipher.DECRYPT_MODE, which recovers the signed text from the signature
                // using the public key.
                instance.init(2, this.publicKey);
                byte[] decrypted = instance.doFinal(bArr);
                // trim removes surrounding whitespace from the decrypted text before the exact
                // string comparison.
                str3 = new String(decrypted, decrypt).trim();
            } catch (Throwable unused) {
                GDTLogger.d(decrypt_string.decrypt(new int[]{1911, 50, 5, 5, 24, 5, 32, 31, 30, 27, 18, 33, 18, 5, 30, 17, 14, 36, 30, 16, 57, 22, 3, 2, 5, 18}));
                str3 = null;
            }
        }
        // A failed decryption leaves str3 null, and since str2 is non-empty at this point, the
        // result is false.
        boolean equals = str2.equals(str3);
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{20795, 109, 94, 73, 82, 93, 66, 27, 105, 94, 72, 78, 87, 79}));
        sb.append(equals);
        sb.append(decrypt_string.decrypt(new int[]{8514, 49, 48, 33, 127}));
        sb.append(str2);
        sb.append(decrypt_string.decrypt(new int[]{18670, 206, 200, 206, 154, 143, 156, 137, 139, 154, 211}));
        sb.append(str3);
        GDTLogger.d(sb.toString());
        return equals;
    }

    /**
     * Returns false for a null or missing file without using the key.
     */
    public boolean verifyFile(String str, File file) {
        if (file != null && file.exists()) {
            String str2 = null;
            if (file.exists()) {
                FileInputStream fileInputStream = null;
                String algorithm = decrypt_string.decrypt(new int[]{44155, 54, 63, 78});
                try {
                    MessageDigest instance = MessageDigest.getInstance(algorithm);
                    fileInputStream = new FileInputStream(file);
                    // The file is streamed through the digest in 16 KB blocks, so file size does
                    // not limit memory use.
                    byte[] bArr = new byte[16384];
                    while (true) {
                        int read = fileInputStream.read(bArr);
                        if (read > 0) {
                            instance.update(bArr, 0, read);
                        } else {
                            break;
                        }
                    }
                    str2 = HexUtils.toHex(instance.digest());
                } catch (Exception unused2) {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception unused) {
                        }
                    }
                } catch (Throwable th) {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Exception unused3) {
                        }
                    }
                    // Errors that are not Exceptions are rethrown after the stream is closed.
                    throw th;
                }
                // After a successful read the stream is still open, so it is closed here.
                if (str2 != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception unused) {
                    }
                }
            }
            // When hashing failed, a one-character fallback digest is compared instead.
            if (str2 == null) {
                str2 = decrypt_string.decrypt(new int[]{25733});
            }
            return verifySignature(str, str2);
        }
        return false;
    }

    /**
     * Any parse failure is swallowed: keyReady stays false and publicKey stays unset, so the
     * instance is still constructed.
     */
    private PluginVerifier() {
        String key = decrypt_string.decrypt(new int[]{40122, 247, 243, 253, 220, 247, 251, 138, 253, 249, 233, 203, 253, 233, 243, 216, 137, 254, 235, 255, 248, 251, 235, 239, 251, 251, 142, 253, 244, 251, 254, 249, 248, 211, 235, 241, 248, 221, 235, 254, 241, 206, 219, 136, 216, 143, 236, 205, 143, 227, 209, 237, 242, 249, 251, 208, 142, 200, 240, 249, 205, 233, 136, 136, 141, 183, 149, 137, 143, 252, 224, 136, 131, 223, 142, 243, 140, 202, 233, 136, 248, 130, 192, 233, 203, 136, 232, 221, 248, 202, 226, 239, 207, 247, 221, 141, 213, 224, 252, 139, 235, 206, 137, 194, 138, 211, 195, 221, 130, 234, 223, 195, 216, 214, 195, 244, 223, 249, 232, 248, 140, 221, 243, 247, 223, 210, 252, 238, 210, 223, 183, 139, 227, 141, 215, 139, 252, 219, 235, 195, 219, 224, 202, 145, 249, 240, 227, 245, 238, 246, 247, 142, 149, 238, 242, 241, 202, 131, 239, 212, 222, 200, 255, 221, 240, 149, 143, 219, 130, 137, 204, 234, 139, 137, 141, 143, 227, 249, 236, 136, 214, 247, 204, 237, 251, 232, 200, 244, 214, 248, 223, 202, 142, 232, 244, 183, 212, 255, 233, 239, 240, 210, 235, 192, 143, 130, 253, 200, 149, 252, 137, 131, 238, 205, 243, 254, 251, 235, 251, 248});
        boolean ready = false;
        try {
            this.publicKey = parsePublicKey(key);
            ready = true;
        } catch (Throwable unused) {
        }
        this.keyReady = ready;
    }

    /**
     * The key text is Base64 of an X.509-encoded public key. Three specific failures are rewrapped
     * as plain Exceptions and others propagate unchanged; the constructor catches all of them.
     */
    private PublicKey parsePublicKey(String str) throws Exception {
        try {
            byte[] decode = Base64.decode(str, 0);
            return KeyFactory.getInstance(decrypt_string.decrypt(new int[]{63708, 142, 143, 157})).generatePublic(new X509EncodedKeySpec(decode));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(decrypt_string.decrypt(new int[]{51766, 110550, 106834, 111009, 108259}));
        } catch (InvalidKeySpecException e2) {
            throw new Exception(decrypt_string.decrypt(new int[]{16458, 69926, 120047, 120596, 76959}));
        } catch (NullPointerException e3) {
            throw new Exception(decrypt_string.decrypt(new int[]{52938, 106406, 88687, 109498, 109988, 98544, 111792}));
        }
    }

    /**
     * The JVM initializes this holder, and so builds the verifier, on first access, once and
     * thread-safely.
     */
    public static final class InstanceHolder {
        public static final PluginVerifier instance = new PluginVerifier();
    }
}
