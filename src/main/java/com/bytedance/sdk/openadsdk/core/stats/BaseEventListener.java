/*
 * Routes event codes to per-code handlers. Code 10 stores a record built from the result and
 * returns null. Codes 9, 6 and 8 go to overridable hooks that return null unless a subclass
 * overrides them. Codes 3, 4 and 1 reply with settings, a timestamp and app info, packed into a
 * ValueSet under keys 33, 32 and 31. Subclasses override onEvent or the hooks, and any other code
 * returns null.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.cache.core.BridgeFactory;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import java.util.UUID;

import org.json.JSONObject;

public abstract class BaseEventListener implements EventListener {
    @Override
    public ValueSet onEvent(int type, Result result) {
        // Logs the received code before dispatch, for every code including unhandled ones.
        LogUtils.i(decrypt_string.decrypt(new int[]{9170, 162, 187, 166, 179, 171, 179, 141, 183, 170, 166, 141, 162, 190, 167, 181, 187, 188}),
                decrypt_string.decrypt(new int[]{20861, 17, 20, 14, 9, 24, 19, 24, 15, 41, 4, 13, 24, 71}) + type);

        // dispatch by event code
        switch (type) {
            case 10:
                handleResult(result);
                break;
            case 9:
                return handleResultEvent(type, result);
            case 6:
                // Code 6 wraps the raw result in ResultEvent and code 8 in EventResult, so
                // overriding hooks receive typed wrappers instead of the bare Result.
                return handleAdCallback(type, new ResultEvent(result, type));
            case 8:
                return handleAdEvent(type, new EventResult(result, type));
            case 3:
                return getConfigValues(type, result);
            case 4:
                return getDeviceInfo(type);
            case 1:
                return getAppInfo(type);
            default:
                // do nothing
                break;
        }

        return null;
    }

    public ValueSet getDeviceInfo(int type) {
        return b.a().a(32, String.valueOf(AdUtils.getLastTimestamp())).b();
    }

    /**
     * Returns null rather than an empty set when no setting config is available, so callers must
     * handle a null reply for code 3.
     */
    public ValueSet getConfigValues(int type, Result result) {
        JSONObject config = AppContext.getInstance().getSettingConfig();

        if (config != null) {
            return b.a().a(33, config).b();
        }
        return null;
    }

    public ValueSet getAppInfo(int type) {
        return b.a().a(31, AppInfo.getInfo()).b();
    }

    public ValueSet handleResultEvent(int type, Result result) {
        return null;
    }

    public ValueSet handleAdCallback(int type, ResultEvent result) {
        return null;
    }

    public ValueSet handleAdEvent(int type, EventResult result) {
        return null;
    }

    /**
     * Takes the string at key 6 and the JSON object at key 7 from the result's values and adds the
     * string to that JSON under a fixed field. It then stores the JSON as a CachedResponse with a
     * random UUID id, status 0 and priority 2. A null result or null values returns silently.
     */
    private void handleResult(Result result) {
        try {
            if (result == null) {
                return;
            }

            final ValueSet values = result.values();
            if (values == null) {
                return;
            }

            final String cachedKey = values.stringValue(6);
            JSONObject data = values.objectValue(7, JSONObject.class);

            // If key 7 yielded null, this put throws NullPointerException, which the catch below
            // swallows, so nothing is stored.
            data.put(decrypt_string.decrypt(new int[]{1583, 67, 78, 77, 74, 67}), cachedKey);

            CachedResponse response = new CachedResponse(UUID.randomUUID().toString(), data);
            response.setStatus((byte) 0);
            response.setPriority((byte) 2);

            BridgeFactory.store(response, decrypt_string.decrypt(new int[]{28586, 201, 217, 192}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
