// Stand-in for the ad SDK's diagnosis step names (outside code, not in this source).
package com.miui.zeus.mimo.sdk.diagnosis;

public final class DiagnosisStep {
    public static final String KEY_EXCEPTION_WHEN_CREATE_AD_VIEW = "create_ad_view";
}
