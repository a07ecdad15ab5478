// Stand-in for the ad SDK component library's ArmorCrypto (outside code, not in this source).
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    public static com.bytedance.sdk.component.panglearmor.ArmorCrypto getInstance() { return null; }
    public static boolean isAvailable() { return false; }
    public <R> R decrypt(byte[] a0) { return null; }
    public <R> R decryptBase64(java.lang.String a0) { return null; }
    public <R> R encrypt(byte[] a0) { return null; }
}
