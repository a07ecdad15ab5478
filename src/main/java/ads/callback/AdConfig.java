/*
 * Carries the app, placement, platform and slot identifiers for one ad source as public mutable
 * fields with setters. The getters for appId, placementId and slotId replace a null or empty value
 * with a fixed string from decrypt_string. getPlatform returns its field unchanged.
 */
package ads.callback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

public class AdConfig {
    /**
     * Public, so code can bypass the setters and getters; reading appId directly skips the
     * empty-value substitution.
     */
    public String appId;
    public String placementId;
    public String platform;
    public String slotId;

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setPlacementId(String str) {
        this.placementId = str;
    }

    /**
     * TextUtils.isEmpty is true for both null and length 0, so either case yields the decrypted
     * constant; any other value, even whitespace, is returned unchanged.
     */
    public String getAppId() {
        if (TextUtils.isEmpty(appId)) {
            return decrypt_string.decrypt(new int[]{55906, 113992, 109959});
        }
        return appId;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getPlacementId() {
        String str = this.placementId;

        if (TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{3825, 92635, 96532});
        }
        return str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public String getSlotId() {
        if (TextUtils.isEmpty(slotId)) {
            return decrypt_string.decrypt(new int[]{20989, 79575, 75288});
        }
        return slotId;
    }

    public void setSlotId(String str) {
        this.slotId = str;
    }

    @Override
    @NonNull
    public String toString() {
        // Reads the raw fields rather than the getters, so an unset id prints as null instead of
        // the substituted value.
        return decrypt_string.decrypt(new int[]{54471, 101048, 98445, 111522, 113239, 76765}) + appId + decrypt_string.decrypt(new int[]{30664, 232, 76215, 74626, 76124, 66272, 74693, 69176, 100562}) + placementId + decrypt_string.decrypt(new int[]{43239, 199, 128664, 130221, 128627, 122319, 130018, 130282, 88061}) + platform + decrypt_string.decrypt(new int[]{58860, 204, 113555, 111014, 113528, 102596, 113388, 112189, 91625, 72438}) + slotId;
    }
}
