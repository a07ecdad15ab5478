// Stand-in for the JS bridge library's call error (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public class BridgeError extends Exception {
    public final int code;

    public BridgeError(int code) { this(code, null); }

    public BridgeError(int code, String message) {
        super(message);
        this.code = code;
    }
}
