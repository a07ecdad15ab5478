/*
 * Serves an asynchronous bridge request for ads and answers through succeed from a load callback.
 * register installs a factory, so each call gets a fresh handler holding a weak session reference
 * and the ad info. onExecute builds one ListLoadCallback. It hands that callback to
 * PlayableManager when the page asks for a preload and the manager accepts it; otherwise it asks
 * the session to load ads with the call parameters. On failure the callback replies with an empty
 * object; on success it replies with the ad list as JSON, the cache flag and, for cached results,
 * a time difference.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import android.util.Log;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder2;
import com.bytedance.sdk.component.bridge.ReusableTask;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.callback.ListLoadCallback;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayableRequestHandler extends ReusableTask<JSONObject, JSONObject> {

    /**
     * Created anew in each onExecute call, and the same instance is passed to whichever loader
     * runs.
     */
    private ListLoadCallback listener3;
    /**
     * A weak reference does not keep the session reachable; once it is cleared, onExecute finishes
     * at once.
     */
    private WeakReference<AdSession> adRef;
    private AdInfo adInfo;

    public PlayableRequestHandler(AdSession session, AdInfo adInfo) {
        adRef = new WeakReference<>(session);
        this.adInfo = adInfo;
    }

    public static void register(RequestBuilder2 builder, AdSession session, AdInfo adInfo) {
        // Registering a factory rather than one shared handler gives every request its own task
        // and its own callback field.
        TaskFactory factory = new TaskFactory() {
            @Override
            public ReusableTask create() {
                return new PlayableRequestHandler(session, adInfo);
            }
        };
        builder.setFactory(decrypt_string.decrypt(new int[]{40483,68,70,87,109,70,87,84,76,81,72,103,66,87,66}), factory);
    }

    @Override
    public void onExecute(JSONObject params, final CallContext context) throws Exception {

        AdSession session = adRef.get();
        // If the session has been collected, the task completes without any succeed result.
        if (session == null) {
            complete();
            return;
        }

        // Captured before the load starts; for cached results it is later compared with the
        // preload start time.
        final long startTime = System.currentTimeMillis();
        listener3 = new ListLoadCallback() {
            @Override
            public void onLoaded(boolean success, List<AdInfo> ads, boolean isCache) {
                String logTag = decrypt_string.decrypt(new int[]{38385,181,158,182,148,133,176,149,130,183,131,158,156,191,148,133,134,158,131,154});
                try {
                    JSONObject retJson = new JSONObject();

                    // 加载失败时返回空结果
                    if (!success) {
                        succeed(retJson);
                    } else {
                        // 构建 Ad Result 的 json
                        JSONArray jsonList = AdSession.toJsonArray(ads);
                        retJson.put(decrypt_string.decrypt(new int[]{37342,189,172,187,191,170,183,168,187,173}), jsonList);
                        retJson.put(decrypt_string.decrypt(new int[]{23156,29,7,43,23,21,23,28,17}), isCache);
                        if (isCache) {
                            // The request start minus the preload's start time; for example, a
                            // request start of 5000 and a preload start of 3200 give 1800.
                            long loadTime = startTime - PlayableManager.getInstance().getPreloadStartTime(adInfo);
                            retJson.put(decrypt_string.decrypt(new int[]{21458,162,160,183,180,183,166,177,186,141,189,162,166,141,166,187,191,183}), loadTime);
                        }

                        // 返回 json 给 JS
                        succeed(retJson);
                    }

                    // The reply is logged after succeed, and only when debug mode is on.
                    if (AdConfigManager.getInstance().isDebugEnabled()) {
                        Log.d(logTag, decrypt_string.decrypt(new int[]{21913,194,211,202,219,180,203,202,201,196,185,239,252,235,234,240,246,247,163,185,170,185,253,248,237,248,164}) + retJson.toString());
                    }
                }
                catch (Throwable e) {
                    // An error raised before succeed is only logged, so the request then gets no
                    // reply from this callback.
                    Log.e(logTag, decrypt_string.decrypt(new int[]{9029,42,43,4,33,9,42,36,33,32,33,101,32,55,55,42,55}), e);
                }
            }
        };

        boolean isPreload = false;
        if (params != null) {
            // The preload flag defaults to false when the key is absent or params is null.
            isPreload = params.optBoolean(decrypt_string.decrypt(new int[]{7452,117,111,67,122,117,110,111,104,67,110,121,109,105,121,111,104}), false);
        }

        boolean isRequested = false;
        if (isPreload) {
            // 预加载请求先交给 PlayableManager 处理
            isRequested = PlayableManager.getInstance().attachPreloadCallback(adInfo, listener3);
        }

        if (!isRequested) {
            // 未被处理时由 session 发起请求
            session.requestAds(params, listener3);
        }
    }

    @Override
    public void onRelease() {
    }
}
