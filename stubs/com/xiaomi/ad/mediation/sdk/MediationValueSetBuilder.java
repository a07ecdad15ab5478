// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class MediationValueSetBuilder {
    public static com.bykv.vk.openvk.api.proto.ValueSet EMPTY = new com.bykv.vk.openvk.api.proto.ValueSet();
    private final com.bykv.vk.openvk.api.proto.ValueSet values = new com.bykv.vk.openvk.api.proto.ValueSet();
    public MediationValueSetBuilder() {}
    public com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder add(int a0, java.lang.Object a1) { values.put(a0, a1); return this; }
    public com.bykv.vk.openvk.api.proto.ValueSet build() { return values; }
    public static com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder create() { return new MediationValueSetBuilder(); }
}
