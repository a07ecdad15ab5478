// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class MediationValueSetBuilder {
    public static com.bykv.vk.openvk.api.proto.ValueSet EMPTY;
    public MediationValueSetBuilder() {}
    public com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder add(int a0, java.lang.String a1) { return null; }
    public <R> R build() { return null; }
    public static com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder create() { return null; }
}
