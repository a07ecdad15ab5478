// Stand-in for the ad mediation SDK's MediationValueSetBuilder (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationValueSetBuilder {
    public static ValueSet create() { return null; }
}
