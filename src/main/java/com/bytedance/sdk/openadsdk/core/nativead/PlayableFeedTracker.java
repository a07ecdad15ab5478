/*
 * Connects a playable feed ad to its PlayableListener and to the ad event reporter. Most public
 * calls first check AdDisplayConfig2.isVersionSupported and do nothing when it is false;
 * reportAdState skips that check. getPlayableInfo stores the listener's answer in cachedInfo.
 * sendVisibility later includes that cached answer in its visibility report, along with geometry
 * read from the web view. So setWebView and getPlayableInfo should run before sendVisibility.
 */
package com.bytedance.sdk.openadsdk.core.nativead;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableFeedWebView;
import com.bytedance.sdk.openadsdk.playable.api.feed.listener.PlayableListener;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableFeedTracker {
    /**
     * Taken from AppContext when the tracker is constructed, not passed in by the caller.
     */
    private final Context context = AppContext.getContext();
    private AdInfo adInfo;
    private PlayableFeedWebView webView;
    private PlayableListener listener;
    /**
     * Last successful result of getPlayableInfo; null until that call succeeds.
     */
    private JSONObject cachedInfo;

    public PlayableFeedTracker(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void close() {
        if (!AdDisplayConfig2.isVersionSupported()) {
            return;
        }
        LogUtils.e(decrypt_string.decrypt(new int[]{39455, 103, 122, 126, 108, 102}), decrypt_string.decrypt(new int[]{34148, 11, 7}));
        if (listener == null) {
            return;
        }
        listener.onClose();
    }

    public Context getContext() {
        return context;
    }

    public void setListener(PlayableListener playableListener) {
        this.listener = playableListener;
    }

    public JSONObject getPlayableInfo() {
        JSONObject result = new JSONObject();
        // Returns a fresh empty object when the version is unsupported, when no listener is set,
        // or when the listener throws. In the last case cachedInfo keeps its previous value.
        if (!AdDisplayConfig2.isVersionSupported()) {
            return result;
        }
        try {
            if (listener != null) {
                result = listener.getPlayableInfo();
                cachedInfo = result;
            }
        } catch (Exception e) {
            String exceptionMessage = e.getMessage();
            LogUtils.w(decrypt_string.decrypt(new int[]{48130, 122, 103, 99, 113, 123}), exceptionMessage);
        }
        return result;
    }

    public void setWebView(PlayableFeedWebView webView) {
        this.webView = webView;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void reportAdState(AdInfo adInfo) {
        if (listener != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The ad's version from AdDisplayConfig2 is sent as a string. A JSONException here
                // is only printed, and the listener still receives the object.
                jsonObject.put(decrypt_string.decrypt(new int[]{31567, 60, 59, 54, 35, 42, 16, 44, 46, 59, 42, 40, 32, 61, 54}), String.valueOf(AdDisplayConfig2.getVersion(adInfo)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onAdState(jsonObject);
        }
    }

    public void sendVisibility(boolean visible, JSONObject extra) {
        if (!AdDisplayConfig2.isVersionSupported()) {
            return;
        }
        String log = decrypt_string.decrypt(new int[]{57694, 59, 44, 100}) + visible;
        LogUtils.e(decrypt_string.decrypt(new int[]{36303, 183, 170, 174, 188, 182}), log);
        if (listener == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Visibility is encoded as 1 or 0, not as a boolean.
            jsonObject.put(decrypt_string.decrypt(new int[]{29202, 97, 103, 113, 113, 119, 97, 97}), visible ? 1 : 0);
            // While cachedInfo is null, put removes the key instead of storing a null, so the
            // report simply lacks it.
            jsonObject.put(decrypt_string.decrypt(new int[]{13335, 114, 100, 99, 126, 122, 118, 99, 114, 115, 86, 101, 114, 118}), cachedInfo);
            // If setWebView was never called, this throws. The catch below logs it, so the report
            // is skipped, but the show or hide callback still runs.
            jsonObject.put(decrypt_string.decrypt(new int[]{11654, 244, 227, 231, 234, 199, 244, 227, 231}), webView.getMaxRectJson());
            jsonObject.put(decrypt_string.decrypt(new int[]{46857, 108, 113, 106, 108, 108, 109, 72, 123, 108, 104, 91, 104, 125, 108}), webView.getExceedAreaRate());
            jsonObject.put(decrypt_string.decrypt(new int[]{37570, 181, 171, 166, 165, 167, 182, 131, 176, 167, 163}), webView.getActualRectJson());

            AdEventReporter.reportWithObject(adInfo, decrypt_string.decrypt(new int[]{5635, 102, 98, 112, 122, 92, 115, 111, 98, 122, 92, 112, 107, 108, 116}), jsonObject);
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{36303, 183, 170, 174, 188, 182}), decrypt_string.decrypt(new int[]{38967, 81, 86, 94, 91, 13}) + e.getMessage());
        }
        // Runs after the report whether or not it succeeded, and passes the caller's extra object
        // unchanged.
        if (visible) {
            listener.onShow(extra);
        } else {
            listener.onHide(extra);
        }
    }

}
