/*
 * Adapts an AdInfo by holding the AdMetadata that its getOwnerInfo returns and forwarding each
 * overridden getter to that metadata. When no metadata is held, properties, note, link and detail
 * link return null, while name, version, owner and summary return fixed strings decoded by
 * decrypt_string.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.Map;

public class AdInfoWrapper extends AdInfo {

    private AdMetadata adInfo;

    /**
     * A null ad, or an ad whose getOwnerInfo returns null, leaves adInfo null, and every getter
     * then takes its fallback branch.
     */
    public AdInfoWrapper(AdInfo ad) {
        if (ad == null) return;
        adInfo = ad.getOwnerInfo();
    }

    @Override
    public Map<String, String> getProperties() {
        if (adInfo == null) return null;
        return adInfo.getProperties();
    }

    @Override
    public String getName() {
        if (adInfo == null) return decrypt_string.decrypt(new int[]{39801});
        return adInfo.getName();
    }

    @Override
    public String getNote() {
        if (adInfo == null) return null;
        return adInfo.getNote();
    }

    @Override
    public String getVersion() {
        if (adInfo == null) return decrypt_string.decrypt(new int[]{29881});
        return adInfo.getVersion();
    }

    @Override
    public String getOwner() {
        if (adInfo == null) return decrypt_string.decrypt(new int[]{16750});
        return adInfo.getOwner();
    }

    @Override
    public String getLink() {
        if (adInfo == null) return null;
        return adInfo.getLink();
    }

    @Override
    public String getDetailLink() {
        if (adInfo == null) return null;
        return adInfo.getDetailLink();
    }

    @Override
    public String getSummary() {
        if (adInfo == null) return decrypt_string.decrypt(new int[]{7685});
        return adInfo.getSummary();
    }

}
