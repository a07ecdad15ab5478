/*
 * Template for a reporting task. startReport logs, checks the subclass's isEnabled and whether the
 * DownloadPackageUtils service can be used, builds params once, and invokes a fixed method on the
 * service with a listener. Each event that listener receives is logged with those params and
 * passed to handleEvent as an EventResult.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class EventHandler {
    public abstract void handleEvent(int type, EventResult result);

    public abstract JSONObject buildParams(Context context);

    public abstract boolean isEnabled();

    public void startReport(final Context context) {
        final String TAG = decrypt_string.decrypt(new int[]{10439, 183, 174, 179, 152, 181, 162, 169, 163, 162, 181});
        final String LOG = decrypt_string.decrypt(new int[]{25997, 253, 255, 232, 233, 228, 238, 249, 173, 239, 232, 234, 228, 227});
        LogUtils.i(TAG, LOG);

        if (!isEnabled()) {
            return;
        }

        DownloadPackageUtils service = AutoService.getService(DownloadPackageUtils.class);
        // A missing service and a false canUseFeature both stop silently, and handleEvent is then
        // never called.
        if (service == null || !service.canUseFeature()) {
            return;
        }

        // params is built once and captured by the listener, so every later event is logged
        // against the same object.
        final JSONObject params = buildParams(context);
        EventListener dispatchListener = new EventListener() {
            @Override
            public ValueSet onEvent(int type, Result result) {
                AdLogHelper.getInstance().logResult(result, params);

                EventResult event = new EventResult(result, type);
                handleEvent(type, event);

                return null;
            }
        };

        String PITAYA = decrypt_string.decrypt(new int[]{14853, 102, 106, 104, 104, 106, 107});

        service.invokeMethod(PITAYA, params, dispatchListener);
    }
}
