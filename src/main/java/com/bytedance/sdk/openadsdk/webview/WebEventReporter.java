/*
 * Extends WebResourceCache with the hooks that decide which WebView responses may be cached and
 * that report caching activity. Each cache write and each stats report is submitted to AdLogHelper
 * as a RequestTask whose event is built in createEvent, with the collected fields serialized into
 * the event name. onStart seeds the inherited params object with four empty arrays.
 * onResponseCached then appends one entry per cached response to the array chosen by its media
 * type, and onRequest approves every request.
 */
package com.bytedance.sdk.openadsdk.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.http.request.MediaType;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebEventReporter extends WebResourceCache {

    public WebEventReporter(WebInjector webInjector, String bundle, String apkUrl, String rawJsonString, String templateId) {
        super(webInjector, bundle, apkUrl, rawJsonString, templateId);
    }

    @Override
    public void onCacheWrite(final String url, final String response) {
        // The JSON is built inside createEvent from the url and response captured at the call. A
        // failed put is printed, and the event is still returned with whatever fields succeeded.
        AdLogHelper.getInstance().submit(new RequestTask() {
            @Override
            public JsonConvertible createEvent() throws Exception {
                JSONObject extra = new JSONObject();
                try {
                    extra.put(com.common.decrypt_string.decrypt(new int[]{41352,235,225,236}), url);
                    extra.put(com.common.decrypt_string.decrypt(new int[]{20646,212,195,215,249,207,194}), response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return EventParams
                        .newInstance()
                        .setType(com.common.decrypt_string.decrypt(new int[]{50750,73,91,92,97,75,78,82,81,95,90,97,77,74,95,76,74}))
                        .setEventName(extra.toString());
            }
        }, com.common.decrypt_string.decrypt(new int[]{22916,243,225,230,219,241,244,232,235,229,224,219,247,240,229,246,240}));
    }

    @Override
    public void reportStats(final String errCode, final String errMsg,
            final long requestStart, final String source, final long httpSpeed, final long loadSpeed) {
        AdLogHelper.getInstance().submit(new RequestTask() {
            @Override
            public JsonConvertible createEvent() throws Exception {
                JSONObject extra = new JSONObject();
                try {
                    extra.put(com.common.decrypt_string.decrypt(new int[]{33624,59,49,60}), errCode);
                    extra.put(com.common.decrypt_string.decrypt(new int[]{2673,3,20,0,46,24,21}), errMsg);
                    // The elapsed time is computed inside createEvent, so it measures up to when
                    // the event is built: a requestStart of 1000 ms with the event built at 1250
                    // ms gives 250.
                    extra.put(com.common.decrypt_string.decrypt(new int[]{16965,33,48,55,36,49,44,42,43}), (System.currentTimeMillis() - requestStart));
                    extra.put(com.common.decrypt_string.decrypt(new int[]{19789,58,40,47,56,63,33}), source);
                    extra.put(com.common.decrypt_string.decrypt(new int[]{16985,42,48,35,60}), httpSpeed);
                    extra.put(com.common.decrypt_string.decrypt(new int[]{55876,37,50,37,45,40,27,41,33,41}), loadSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return EventParams
                        .newInstance()
                        .setType(com.common.decrypt_string.decrypt(new int[]{7426,117,103,96,93,119,114,110,109,99,102,93,100,107,108,107,113,106}))
                        .setEventName(extra.toString());
            }
        }, com.common.decrypt_string.decrypt(new int[]{59580,203,217,222,227,201,204,208,211,221,216,227,218,213,210,213,207,212}));
    }

    @Override
    public void onResponseCached(JSONObject params, String url, MediaType type, String requestId,
            String statusMessage, Map<String, String> headerParams, Map<String, Object> requestParams) {
        // These key strings serve both as media-type substrings to match and as the names of
        // arrays in params.
        String lastTypeKey = com.common.decrypt_string.decrypt(new int[]{11125,29,1,24,25});
        String fallbackTypeKey = com.common.decrypt_string.decrypt(new int[]{7010,1,17,17});
        String sharedTypeKey = com.common.decrypt_string.decrypt(new int[]{56046,132,157});
        JSONObject urlInfo = new JSONObject();
        try {
            urlInfo.putOpt(com.common.decrypt_string.decrypt(new int[]{16991,49,62,50,58}), requestId);
            urlInfo.putOpt(com.common.decrypt_string.decrypt(new int[]{28088,205,202,212}), statusMessage);
            urlInfo.putOpt(com.common.decrypt_string.decrypt(new int[]{45914,40,63,43,47,63,41,46,5,50,63,59,62,63,40,41}), new JSONObject(headerParams));
            // type must be non-null, because only JSONException is caught here. The lowercased
            // string is tested in a fixed order and the first matching branch wins, so a type
            // containing several keys is recorded only under the earliest one.
            String typeStr = type.toString().toLowerCase();
            if (typeStr.contains(com.common.decrypt_string.decrypt(new int[]{19734,127,123,119,113,115}))) {
                appendToArray(urlInfo, params, com.common.decrypt_string.decrypt(new int[]{35480,235,237,250,199,232,241,251}));
            } else if (typeStr.contains(sharedTypeKey)
                    || typeStr.contains(com.common.decrypt_string.decrypt(new int[]{21745,155,144,135,144,130,146,131,152,129,133}))) {
                // Both alternatives of this branch share the sharedTypeKey array.
                appendToArray(urlInfo, params, sharedTypeKey);
            } else {
                // In the last branch the fallback key is checked before the last key; a type that
                // matches neither is not recorded anywhere.
                if (typeStr.contains(fallbackTypeKey)) {
                    appendToArray(urlInfo, params, fallbackTypeKey);
                    return;
                }
                if (typeStr.contains(lastTypeKey)) {
                    appendToArray(urlInfo, params, lastTypeKey);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Reads the existing array from the given object but stores the result in the shared params.
    private void appendToArray(JSONObject urlInfo, JSONObject params, String typeStr) {
        try {
            JSONArray array = params.optJSONArray(typeStr);
            // A missing array is created holding just this entry.
            if (array == null) {
                array = new JSONArray();
                array.put(urlInfo);
                this.params.putOpt(typeStr, array);
            } else {
                array.put(urlInfo);
                this.params.putOpt(typeStr, array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        try {
            // putOpt replaces any arrays already present, so each onStart begins the collection
            // from empty arrays.
            params.putOpt(com.common.decrypt_string.decrypt(new int[]{21970,186,166,191,190}), new JSONArray());
            params.putOpt(com.common.decrypt_string.decrypt(new int[]{6673,123,98}), new JSONArray());
            params.putOpt(com.common.decrypt_string.decrypt(new int[]{25462,21,5,5}), new JSONArray());
            params.putOpt(com.common.decrypt_string.decrypt(new int[]{35091,96,102,113,76,99,122,112}), new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCacheable(MediaType type) {
        try {
            // The whitelist comes from app settings; a null set, a null type or any other
            // exception makes the type non-cacheable.
            Set<String> whiteList = AppContext.getInstance().getCacheableContentTypes();
            // Both parts are trimmed and lowercased before being joined with a fixed separator, so
            // " Text " and "TEXT" both become "text".
            String realContentType = type.type().trim().toLowerCase()
                    + com.common.decrypt_string.decrypt(new int[]{56780,227})
                    + type.subtype().trim().toLowerCase();
            Logger.debug(com.common.decrypt_string.decrypt(new int[]{751,152,138,141,131,159}), 
                    com.common.decrypt_string.decrypt(new int[]{49984,35,47,46,52,37,46,52,20,57,48,37,125,125,125,125,125,125,126})
                    + whiteList + com.common.decrypt_string.decrypt(new int[]{43931,187,187,187}) + realContentType);
            // Matching is an exact set lookup against the whitelist entries; no wildcard handling
            // is done here.
            return whiteList.contains(realContentType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
    
    @Override
    public void onRequest(WebResourceRequest request, WebResourceResponse response,
            MediaType type, ResultCallback cb) {
        // Every request is approved with a null second argument, whatever the request, response or
        // type.
        cb.onResult(true, null);
    }
}
