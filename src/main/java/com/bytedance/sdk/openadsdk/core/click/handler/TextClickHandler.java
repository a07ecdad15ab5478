/*
 * Overrides processClick to pick one of three outcomes for a click. A playable ad whose page tag
 * differs from a fixed value is dispatched through the ShowFlowController. When click info data
 * and extra data both exist, the click goes to a ViewClickCallbackHolder that copies this
 * handler's config values. Otherwise the AdClickHandler is told of the click after checkTextClick
 * decides whether it counts as a text click.
 */
package com.bytedance.sdk.openadsdk.core.click.handler;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.PlayableLoader;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.nativead.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

public class TextClickHandler extends BaseClickHandler {
    /**
     * Sets the text-click flag when click info data forces it, or when the view is a TextView
     * whose text holds a fixed keyword and whose resource entry name starts with a fixed prefix.
     * Any missing input or exception leaves the flag unset.
     */
    private void checkTextClick(AdClickHandler clickHandler) {
        if (clickHandler == null || view == null || context == null || clickInfoData == null) {
            return;
        }
        if (clickInfoData.isForceTextClick()) {
            clickHandler.setTextClick(true);
            return;
        }
        try {
            if (!(view instanceof TextView)) {
                return;
            }

            String keyword = decrypt_string.decrypt(new int[]{57747, 110488, 93934});
            if (view instanceof TextView) {
                CharSequence txt = ((TextView) view).getText();
                if (TextUtils.isEmpty(txt)) {
                    return;
                }

                String rn = txt.toString();
                if (!rn.contains(keyword)) {
                    return;
                }
            }

            Resources res = context.getResources();
            if (res == null) {
                return;
            }
            // getResourceEntryName throws for an id with no resource, such as a view without an
            // id; the catch below absorbs that.
            String id = res.getResourceEntryName(view.getId());
            if (TextUtils.isEmpty(id)) {
                return;
            }
            String prefix = decrypt_string.decrypt(new int[]{12119, 35, 35});
            if (!id.startsWith(prefix)) {
                return;
            }
            clickHandler.setTextClick(true);
        } catch (Throwable e) {
            // resource lookup failures leave the text click flag unset
        }
    }

    @Override
    public boolean processClick(Map<String, Object> clickExtra) {

        if (PlayableLoader.isPlayable(adInfo, clickInfo.getTokenValue())) {
            String host = clickInfo.getPageTag();
            if (!decrypt_string.decrypt(new int[]{8847, 233, 234, 234, 235, 208, 249, 230, 235, 234, 224, 208, 226, 230, 235, 235, 227, 234, 208, 255, 238, 232, 234}).equals(host)) {
                boolean isDeepLinkFailed = deepLinkHandler.dispatchToPage(clickExtra,
                        true, AdUtils.getTypeName(clickInfo.getUrlValue()), clickInfo.getStatusValue(), false, true);
                // dispatchToPage reports failure, so its result is inverted and true means the
                // click was handled.
                return !isDeepLinkFailed;
            }
        }

        // The holder gets the same clickInfo and deepLinkHandler, so dispatch state stays shared,
        // and its result is returned unchanged.
        if (clickInfoData != null && (clickInfo != null && clickInfo.getExtraData() != null)) {
            ViewClickCallbackHolder callbackHolder = new ViewClickCallbackHolder();
            callbackHolder.clickInfo = clickInfo;
            callbackHolder.setFlagValue(clickInfo.getFlagValue());
            callbackHolder.setTokenValue(clickInfo.getTokenValue());
            callbackHolder.setContext(context);
            callbackHolder.setStatusValue(clickInfo.getStatusValue());
            callbackHolder.deepLinkHandler = deepLinkHandler;
            return callbackHolder.processClick(clickExtra);
        }

        AdClickHandler clickHandler = clickInfo.getClickHandler();
        // Without a click handler, only the ad info is reported and the click counts as handled.
        if (clickHandler == null) {
            EventTracker.reportAdInfo(adInfo);
            return true;
        }

        checkTextClick(clickHandler);
        // When reached through handleDeepLink, clickExtra is never null, because a null map is
        // replaced there.
        addTagParam(clickExtra);
        JSONObject clickArea = AdInfo.buildClickArea(adInfo);
        // The button flag is set from the view's class just before onClick reads the click.
        clickHandler.setButtonClick(view instanceof Button);
        clickHandler.onClick(adInfo, clickArea);
        clickExtra.put(decrypt_string.decrypt(new int[]{14784, 163, 175, 174, 182, 165, 178, 180, 159, 178, 165, 179}), true);
        deepLinkHandler.refreshPage();
        // This path returns false even after notifying the handler, so handleClick returns false
        // as well.
        return false;
    }
}
