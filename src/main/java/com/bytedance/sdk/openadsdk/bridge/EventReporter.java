/*
 * Holds the shared report bridge and offers static helpers that send data through it. resolveUrl
 * asks call id 1 for a possibly rewritten URL and extra request headers. reportAdInfo and
 * reportJson encode a payload string with StringEncoder and send it as a one-entry map to ids 2
 * and 3. Each helper does nothing while BridgeDispatcher.getBridge returns null, which is the case
 * until a report-type target has been dispatched.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.text.TextUtils;

import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.request.AdRequestInfo;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class EventReporter extends BaseBridgeCaller {

    /**
     * Set by BridgeDispatcher when annotated methods are registered and cleared by
     * unregisterBridge; shared by every caller.
     */
    public static BridgeCaller bridge;

    public static String resolveUrl(BaseRequest request, String url) {
        BridgeCaller bridge = BridgeDispatcher.getBridge(
                decrypt_string.decrypt(
                        new int[]{26123, 101, 110, 127}));
        // With no bridge the URL is returned unchanged and no headers are added.
        if (bridge == null) {
            return url;
        }
        // The registered method must return a Map; a null result from a missing or failing method
        // falls back to the original URL.
        Map<String, Object> result = bridge.call(1, url);
        if (result == null) {
            return url;
        }
        String url2 = (String) result.get(
                decrypt_string.decrypt(
                        new int[]{6376, 157, 154, 132}));
        // A missing or empty replacement keeps the caller's URL.
        if (!TextUtils.isEmpty(url2)) {
            url = url2;
        }
        Map<String, String> header = (Map<String, String>) result.get(
                decrypt_string.decrypt(
                        new int[]{28780, 4, 9, 13, 8, 9, 30}));
        // Headers are applied even when the URL itself was not replaced.
        if (header != null) {
            Set<String> strings = header.keySet();
            for (String key : strings) {
                request.setHeader(key, header.get(key));
            }
        }
        return url;
    }

    public static void reportAdInfo(AdRequestInfo info) {
        String event = decrypt_string.decrypt(
                new int[]{10505, 103, 108, 125});
        // Every failure, including a null info, is swallowed, so reporting never affects the
        // caller.
        try {
            BridgeCaller bridge = BridgeDispatcher.getBridge(event);
            if (bridge == null) {
                return;
            }
            // The payload is encoded to a string before being placed in the one-entry map.
            String s = StringEncoder.encode(info.getPayload().toString()).toString();
            Map<String, String> map = new HashMap<>();
            map.put(
                    decrypt_string.decrypt(
                            new int[]{52304, 50, 63, 52, 41}), s);
            // The return value of the report call is ignored.
            bridge.call(2, map);
        } catch (Throwable e) {
        }
    }

    public static void reportJson(JSONObject object) {
        String event = decrypt_string.decrypt(
                new int[]{56746, 196, 207, 222});
        try {
            BridgeCaller bridge = BridgeDispatcher.getBridge(event);
            // A null JSON object is skipped quietly rather than sent.
            if (bridge == null || object == null) {
                return;
            }
            String s = StringEncoder.encode(object.toString()).toString();
            Map<String, String> map = new HashMap<>();
            map.put(
                    decrypt_string.decrypt(
                            new int[]{31654, 196, 201,
                                    194, 223}), s);
            bridge.call(3, map);
        } catch (Throwable e) {
        }
    }

    @Override
    public String getTag() {
        // Used by BaseBridgeCaller as the tag for its failure logs.
        return decrypt_string.decrypt(
                new int[]{50908, 178, 185, 168});
    }
}
