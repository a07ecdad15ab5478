/*
 * Encrypts and decrypts short strings with an RSA key pair held in the Android platform keystore,
 * and exposes DEFAULT_KEY_NAME, which AesCipher uses as a salt. Both public methods lock on the
 * class, load the keystore, and call ensureKeyPair before touching the key. ensureKeyPair creates
 * the pair on first use: below API 18 it does nothing, from 18 to 22 it uses KeyPairGeneratorSpec,
 * and from 23 on it builds the spec through reflection. Encryption uses the stored certificate's
 * public key and returns Base64 text. Decryption reads the private key and decodes that text.
 */
package com.xiaomi.onetrack.crypto;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class RsaKeyStore {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String ANDROID_KEY_STORE_PROVIDER = "AndroidKeyStore";
    /**
     * Computed once at class load. AesCipher.hashWithSalt appends it to every input, so any change
     * to it changes every hash that method produces.
     */
    public static final String DEFAULT_KEY_NAME = decodeDefaultName();
    private static final String RSA_KEY_ALIAS = "RSA_KEY";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Returns null when no certificate is stored, which is what happens below API 18 because no
     * pair is ever created there.
     */
    public static String encryptWithKeyStore(Context context, String strippedData) throws Exception {
        String res = null;
        // The class lock keeps key creation and key use in one thread at a time, so two first
        // calls cannot both generate a pair.
        synchronized (RsaKeyStore.class) {
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{5307, 233, 232, 250, 148, 254, 248, 249, 148, 235, 240, 248, 232, 138, 235, 218, 223, 223, 210, 213, 220}));
            KeyStore keyStore = KeyStore.getInstance(decrypt_string.decrypt(new int[]{34942, 63, 16, 26, 12, 17, 23, 26, 53, 27, 7, 45, 10, 17, 12, 27}));
            // load(null) initialises the platform keystore with no stream or password; it must run
            // before containsAlias, getCertificate or getKey.
            keyStore.load(null);
            ensureKeyPair(context, keyStore);
            Certificate certificate = keyStore.getCertificate(decrypt_string.decrypt(new int[]{48041, 251, 250, 232, 246, 226, 236, 240}));
            if (certificate != null) {
                cipher.init(1, certificate.getPublicKey());
                // Flag 0 is Base64.DEFAULT, which can insert line breaks; decryptWithKeyStore
                // decodes with the same flag.
                res = Base64.encodeToString(cipher.doFinal(strippedData.getBytes(decrypt_string.decrypt(new int[]{46525, 232, 233, 251, 144, 133}))), 0);
            }
        }
        return res;
    }

    /**
     * Expects Base64 text from encryptWithKeyStore; exceptions from the cipher or the keystore
     * propagate to the caller.
     */
    public static String decryptWithKeyStore(Context context, String base64CipherText) throws Exception {
        String res = null;
        synchronized (RsaKeyStore.class) {
            Cipher cipher = Cipher.getInstance(decrypt_string.decrypt(new int[]{56793, 139, 138, 152, 246, 156, 154, 155, 246, 137, 146, 154, 138, 232, 137, 184, 189, 189, 176, 183, 190}));
            KeyStore keyStore = KeyStore.getInstance(decrypt_string.decrypt(new int[]{33172, 213, 250, 240, 230, 251, 253, 240, 223, 241, 237, 199, 224, 251, 230, 241}));
            keyStore.load(null);
            ensureKeyPair(context, keyStore);
            // getKey is called with no password, and the result is cast to PrivateKey for
            // decryption.
            cipher.init(2, (PrivateKey) keyStore.getKey(decrypt_string.decrypt(new int[]{45304, 170, 171, 185, 167, 179, 189, 161}), null));
            byte[] decodedBytes = Base64.decode(base64CipherText, 0);
            res = new String(cipher.doFinal(decodedBytes), decrypt_string.decrypt(new int[]{50796, 57, 56, 42, 65, 84}));
        }
        return res;
    }

    /**
     * Builds the name from the fixed bytes using a charset given by decrypt_string. If that
     * charset is rejected, it logs the error and falls back to another value, so the field is
     * never left unset.
     */
    private static String decodeDefaultName() {
        String str = decrypt_string.decrypt(new int[]{19146, 159, 158, 140, 231, 242});
        // Salt appended to the input in AesCipher.hashWithSalt
        byte[] bArr = new byte[]{(byte) 82, (byte) 69, (byte) 80, (byte) 76, (byte) 65, (byte) 67, (byte) 69, (byte) 95, (byte) 87, (byte) 73, (byte) 84, (byte) 72, (byte) 95, (byte) 83, (byte) 65, (byte) 76, (byte) 84};
        try {
            str = new String(bArr, str);
        } catch (Exception e) {
            LogUtil.error(decrypt_string.decrypt(new int[]{64628, 53, 26, 16, 6, 27, 29, 16, 63, 17, 13, 39, 0, 27, 6, 17}), e.getMessage());
            str = decrypt_string.decrypt(new int[]{7490});
        }
        return str;
    }

    /**
     * Generates a pair only when the alias is absent, so repeat calls are cheap. Throwable is
     * caught and logged, so a failed generation shows up later as a null certificate or a failed
     * cipher init in the callers.
     */
    private static void ensureKeyPair(Context context, KeyStore keyStore) {
        try {
            if (!keyStore.containsAlias(decrypt_string.decrypt(new int[]{589, 31, 30, 12, 18, 6, 8, 20}))) {
                if (Build.VERSION.SDK_INT < 18) {
                    return;
                } else {
                    if (Build.VERSION.SDK_INT < 23) {
                        createKeyPairApi18(context);
                    } else {
                        createKeyPairReflection();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.error(decrypt_string.decrypt(new int[]{18308, 197, 234, 224, 246, 235, 237, 224, 207, 225, 253, 215, 240, 235, 246, 225}), decrypt_string.decrypt(new int[]{19798, 53, 36, 51, 55, 34, 51, 29, 51, 47, 118, 51}), e);
        }
    }

    @TargetApi(18)
    private static void createKeyPairApi18(Context context) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Certificate validity starts at the current time.
        Calendar startDate = new GregorianCalendar();
        Calendar endDate = new GregorianCalendar();
        // Field 1 is Calendar.YEAR, so the certificate lasts one year from now.
        endDate.add(1, 1);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(decrypt_string.decrypt(new int[]{63492, 86, 87, 69, 91, 79, 65, 93})).setSubject(new X500Principal(decrypt_string.decrypt(new int[]{9830, 37, 40, 91, 52, 53, 39, 57, 45, 35, 63}))).setSerialNumber(BigInteger.valueOf(1337)).setStartDate(startDate.getTime()).setEndDate(endDate.getTime()).build();
        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(decrypt_string.decrypt(new int[]{5255, 213, 212, 198}), decrypt_string.decrypt(new int[]{1760, 161, 142, 132, 146, 143, 137, 132, 171, 133, 153, 179, 148, 143, 146, 133}));
        kpGenerator.initialize(spec);
        // The keystore provider stores the generated pair under the alias, so the returned pair is
        // not needed here.
        kpGenerator.generateKeyPair();
    }

    /**
     * Everything is looked up by name: a builder class, a class of constants, and the generator.
     * This method runs only on API 23 and above.
     */
    private static void createKeyPairReflection() throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException, InvocationTargetException, InstantiationException, NoSuchMethodException, InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException, LinkageError {
        Class constantsClass;
        Class builderClass = Class.forName(decrypt_string.decrypt(new int[]{31330, 3, 12, 6, 16, 13, 11, 6, 76, 17, 7, 1, 23, 16, 11, 22, 27, 76, 9, 7, 27, 17, 22, 13, 16, 7, 76, 41, 7, 27, 37, 7, 12, 50, 3, 16, 3, 15, 7, 22, 7, 16, 49, 18, 7, 1, 70, 32, 23, 11, 14, 6, 7, 16}));
        if (builderClass != null) {
            // Takes the builder constructor that accepts a String and an int.
            Constructor builderConstructor = builderClass.getConstructor(new Class[]{String.class, Integer.TYPE});
            constantsClass = Class.forName(decrypt_string.decrypt(new int[]{14727, 230, 233, 227, 245, 232, 238, 227, 169, 244, 226, 228, 242, 245, 238, 243, 254, 169, 236, 226, 254, 244, 243, 232, 245, 226, 169, 204, 226, 254, 215, 245, 232, 247, 226, 245, 243, 238, 226, 244}));
            // Static int fields are read with a null receiver.
            int firstFlag = constantsClass.getDeclaredField(decrypt_string.decrypt(new int[]{55814, 86, 83, 84, 86, 73, 85, 67, 89, 67, 72, 69, 84, 95, 86, 82})).getInt(null);
            int secondFlag = constantsClass.getDeclaredField(decrypt_string.decrypt(new int[]{15429, 21, 16, 23, 21, 10, 22, 0, 26, 1, 0, 6, 23, 28, 21, 17})).getInt(null);
            // The two constants are combined with bitwise OR to form the builder's int argument.
            Object spec = builderConstructor.newInstance(new Object[]{decrypt_string.decrypt(new int[]{10197, 135, 134, 148, 138, 158, 144, 140}), firstFlag | secondFlag});
            // The next two calls each invoke a setter that takes a String[], filled with String
            // constants from the same class.
            builderClass.getMethod(decrypt_string.decrypt(new int[]{2668, 31, 9, 24, 40, 5, 11, 9, 31, 24, 31}), new Class[]{String[].class}).invoke(spec, new Object[]{new String[]{(String) constantsClass.getDeclaredField(decrypt_string.decrypt(new int[]{11894, 50, 63, 49, 51, 37, 34, 41, 37, 62, 55, 68, 67, 64})).get(null), (String) constantsClass.getDeclaredField(decrypt_string.decrypt(new int[]{45453, 201, 196, 202, 200, 222, 217, 210, 222, 197, 204, 184, 188, 191})).get(null)}});
            builderClass.getMethod(decrypt_string.decrypt(new int[]{47888, 99, 117, 100, 85, 126, 115, 98, 105, 96, 100, 121, 127, 126, 64, 113, 116, 116, 121, 126, 119, 99}), new Class[]{String[].class}).invoke(spec, new Object[]{new String[]{(String) constantsClass.getDeclaredField(decrypt_string.decrypt(new int[]{10862, 43, 32, 45, 60, 55, 62, 58, 39, 33, 32, 49, 62, 47, 42, 42, 39, 32, 41, 49, 60, 61, 47, 49, 62, 37, 45, 61, 95})).get(null)}});
            // spec now refers to the built object, not the builder; initialize below receives this
            // object.
            spec = builderClass.getMethod(decrypt_string.decrypt(new int[]{1356, 46, 57, 37, 32, 40}), new Class[0]).invoke(spec, new Object[0]);
            Class cls = Class.forName(decrypt_string.decrypt(new int[]{35466, 224, 235, 252, 235, 164, 249, 239, 233, 255, 248, 227, 254, 243, 164, 193, 239, 243, 218, 235, 227, 248, 205, 239, 228, 239, 248, 235, 254, 229, 248}));
            if (cls != null) {
                // Static getInstance is called through reflection with a null receiver and two
                // String arguments.
                KeyPairGenerator kpGenerator = (KeyPairGenerator) cls.getMethod(decrypt_string.decrypt(new int[]{10441, 174, 172, 189, 128, 167, 186, 189, 168, 167, 170, 172}), new Class[]{String.class, String.class}).invoke(null, new Object[]{decrypt_string.decrypt(new int[]{28352, 146, 147, 129}), decrypt_string.decrypt(new int[]{13827, 66, 109, 103, 113, 108, 106, 103, 72, 102, 122, 80, 119, 108, 113, 102})});
                cls.getMethod(decrypt_string.decrypt(new int[]{14488, 241, 246, 241, 236, 241, 249, 244, 241, 226, 253}), new Class[]{AlgorithmParameterSpec.class}).invoke(kpGenerator, new Object[]{spec});
                // Stores the new pair in the keystore for later lookups by the callers.
                kpGenerator.generateKeyPair();
            }
        }
    }
}
