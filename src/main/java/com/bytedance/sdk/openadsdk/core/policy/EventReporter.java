/*
 * Sends a single event to a server and only logs the outcome. buildReportJson packs a fixed type
 * value, the event name, SdkConstants.SDK_VERSION, the timestamp and the boolean flag into a
 * JSONObject. reportEvent posts that object's string form as the body of an asynchronous request
 * made by NetworkClient's caller, to a URL taken from AdUtils.getStringValueOrDefault. The
 * callbacks log the success flag and body, a null response, or the IOException message. Nothing is
 * returned, and a failed request is not retried.
 */
package com.bytedance.sdk.openadsdk.core.policy;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.BodyRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.common.decrypt_string;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报器
 */
public class EventReporter {

    /**
     * 上报事件
     */
    public static void reportEvent(String name, long timestamp, boolean event_data) {
        // The object is built first and always returned, so the request is sent even if filling it
        // failed partway.
        JSONObject extra = buildReportJson(name, timestamp, event_data);
        // 创建请求
        BodyRequest await = NetworkClient.getInstance().getNetClient().newCaller();
        await.setUrl(AdUtils.getStringValueOrDefault(decrypt_string.decrypt(new int[]{23798, 217, 151, 134, 159, 217, 151, 146, 217, 131, 152, 159, 153, 152, 217, 133, 146, 157, 217, 133, 130, 151, 130, 133, 217})));
        await.setStringBody(extra.toString());
        // 发起网络请求
        await.enqueue(new DownloadListener2() {
            @Override
            public void onResponse(BaseRequest request, final ApiResponse response) {
                String TAG = decrypt_string.decrypt(new int[]{12920, 62, 10, 29, 9, 13, 29, 22, 12, 59, 25, 20, 20, 61, 14, 29, 22, 12, 48, 29, 20, 8, 29, 10});
                if (response != null) {
                    // Logs the success flag, boxed, together with the raw response body.
                    LogUtils.debug(TAG, Boolean.valueOf(response.isSuccess()), response.getBody());
                } else {
                    LogUtils.error(TAG, decrypt_string.decrypt(new int[]{40284, 18, 57, 40, 14, 57, 47, 44, 51, 50, 47, 57, 124, 53, 47, 124, 50, 41, 48, 48}));
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                // getMessage may be null; it is logged as it is.
                String msg = e.getMessage();
                LogUtils.error(decrypt_string.decrypt(new int[]{46540, 138, 190, 169, 189, 185, 169, 162, 184, 143, 173, 160, 160, 137, 186, 169, 162, 184, 132, 169, 160, 188, 169, 190}), msg);
            }
        });
    }

    private static JSONObject buildReportJson(String name, long timestamp, boolean event_data) {
        JSONObject extra = new JSONObject();
        // The keys are added one after another inside a single try, so if a put throws, the keys
        // after it are missing and the partly filled object is still returned.
        try {
            extra.put(decrypt_string.decrypt(new int[]{61512, 60, 49, 56, 45}), decrypt_string.decrypt(new int[]{17900, 131, 154, 137, 158, 179, 138, 158, 137, 157}));
            extra.put(decrypt_string.decrypt(new int[]{36148, 70, 93, 64}), name);
            extra.put(decrypt_string.decrypt(new int[]{64510, 159, 154, 161, 141, 154, 149, 161, 136, 155, 140, 141, 151, 145, 144}), SdkConstants.SDK_VERSION);
            extra.put(decrypt_string.decrypt(new int[]{11940, 208, 205, 201, 193, 215, 208, 197, 201, 212}), timestamp);
            extra.put(decrypt_string.decrypt(new int[]{58891, 98, 120, 84, 106, 108, 108}), event_data);
        } catch (JSONException e) {
        }
        return extra;
    }
}
