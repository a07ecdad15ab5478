/*
 * Builds a nested reply from the ad's share object and from up to three of the JSON items given at
 * registration. invoke reads an optional limit from the request, defaulting to 3. It wraps the
 * share object in a one-element array and the selected items in a second array, puts each array
 * under its own key, and nests both under one outer key.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentItemsHandler extends SyncMethod<JSONObject, JSONObject> {
    private AdInfo adModel;
    private List<JSONObject> items;

    public RecentItemsHandler(AdInfo model, List<JSONObject> data) {
        adModel = model;
        items = data;
    }

    public static void register(RequestBuilder2 builder, AdInfo model, List<JSONObject> data) {
        RecentItemsHandler handler = new RecentItemsHandler(model, data);
        builder.setCallback(decrypt_string.decrypt(new int[]{12795,156,158,143,186,159,136,191,154,143,154}), handler);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext ctx) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{56667,50,53,47,62,41,58,56,47}), decrypt_string.decrypt(new int[]{46762,205,207,222,235,206,217,238,203,222,203,144,138}));
        JSONObject response = new JSONObject();
        // When params is null the limit stays -1, and the check below turns it, like any negative
        // value from the request, into 3.
        int limit = -1;
        if (params != null) {
            limit = params.optInt(decrypt_string.decrypt(new int[]{23279,142,139,156,176,129,154,130}), 3);
        }
        if (limit < 0) {
            limit = 3;
        }

        JSONObject data = new JSONObject();
        // adModel is used directly, so it must be non-null. This array always holds exactly one
        // element, the share object.
        JSONArray dataList = new JSONArray().put(adModel.getShareObj());
        data.put(decrypt_string.decrypt(new int[]{26299,216,201,222,218,207,210,205,222,200}), dataList);
        response.put(decrypt_string.decrypt(new int[]{42501,99,108,119,118,113,87,96,118}), data);

        // at most three of the stored items are returned
        JSONArray itemList = new JSONArray();
        if (items != null && items.size() > 0) {
            // Items are taken from the front of the list. With 10 items, a limit of 2 gives 2 and
            // a limit of 5 gives 3. With a single item, a limit of 5 gives 1. A limit of 0 gives
            // an empty array.
            int count = Math.min(limit > items.size() ? items.size() : limit, 3);
            for (int i = 0; i < count; i++) {
                itemList.put(i, items.get(i));
            }
        }

        JSONObject itemResp = new JSONObject();
        itemResp.put(decrypt_string.decrypt(new int[]{26299,216,201,222,218,207,210,205,222,200}), itemList);
        response.put(decrypt_string.decrypt(new int[]{26817,178,164,162,174,175,165,147,164,178}), itemResp);
        JSONObject result = new JSONObject();
        result.put(decrypt_string.decrypt(new int[]{60924,152,157,136,157}), response);
        return result;
    }
}
