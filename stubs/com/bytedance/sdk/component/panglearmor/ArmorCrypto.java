// Stand-in for the ad SDK component library's ArmorCrypto (outside code, not in this source).
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    public static com.bytedance.sdk.component.panglearmor.ArmorCrypto getInstance() { return null; }
    public static boolean isAvailable() { return false; }
    public byte[] decrypt(byte[] p0) { return null; }
    public byte[] encrypt(byte[] p0) { return null; }
    public String decryptBase64(String p0) { return null; }
}
