// Stand-in for the ad SDK's error codes (outside code, not in this source).
package com.miui.zeus.mimo.sdk.utils.error;

public class MimoAdError {
    public static final MimoAdError ERROR_3001 = new MimoAdError(3001);
    public final int code;

    private MimoAdError(int code) {
        this.code = code;
    }
}
