// Stand-in for the ad SDK's diagnosis record (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

public class DiagnosisInfo {
    public final String step;
    public final String message;

    private DiagnosisInfo(String step, String message) {
        this.step = step;
        this.message = message;
    }

    public static DiagnosisInfo create(String step, String message) {
        return new DiagnosisInfo(step, message);
    }
}
