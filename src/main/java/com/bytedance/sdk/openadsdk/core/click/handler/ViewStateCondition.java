/*
 * Handles a deep-link click by having AdUtils.openMarket open the ad's record id from the view's
 * context. It then records a fixed flag and the open result in params. It returns true only when
 * there is no view, in which case nothing is attempted.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.common.decrypt_string;

import java.util.Map;

public class ViewStateCondition extends BaseClickHandler {

    @Override
    public boolean handleDeepLink(Map<String, Object> params) {
        if (this.view == null) {
            return true;
        }
        boolean isScheme = AdUtils.openMarket(view.getContext(), adWrapper.getRecordId());
        params.put(decrypt_string.decrypt(new int[]{8969, 96, 122, 86, 103, 108, 108, 109, 86, 123, 108, 121, 102, 123, 125, 86, 106, 101, 96, 106, 98, 86, 106, 104, 101, 101}), true);
        params.put(decrypt_string.decrypt(new int[]{45064, 107, 103, 102, 126, 109, 122, 124, 87, 122, 109, 123}), isScheme);
        return false;
    }

}
