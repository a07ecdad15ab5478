// Stand-in for the ad SDK component library's ArmorCrypto (outside code, not in this source).
package com.bytedance.sdk.component.panglearmor;

public class ArmorCrypto {
    public static ArmorCrypto getInstance() { return null; }
    public static boolean isAvailable() { return false; }
}
