/*
 * Posts event strings to a URL and retries failures through PendingQueue. reportEvent wraps one
 * string in a JSON object and sends it on a cached thread pool, with request params built fresh by
 * buildParams. A failed send puts the string back into PendingQueue. startPeriodicReport schedules
 * a task that, every two minutes, takes at most one queued string and reports it, so queued
 * strings drain at one per run. The scheduler and the queue are the only shared state.
 */
package app.ads.channel;

import ad.strategy.cache.DebugLog;
import ads.manager.AdManager2;
import app.device.info.SdkManager;
import app.display.DeviceInfo;
import app.net.callback.ResultCallback;
import app.net.request.HttpUtils;
import app.thread.ThreadManagerAccess;

import com.common.decrypt_string;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class StatsReporter {
    /**
     * A single thread runs every scheduled task, so periodic runs never overlap one another.
     */
    private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Each call adds another repeating task on the same thread. The first run comes after two
     * minutes, and each later run starts two minutes after the previous one ends. The task only
     * polls and hands off, so the HTTP call runs on another pool and does not delay the schedule.
     */
    public static void startPeriodicReport(final String url) {
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The size check and the poll are separate calls, so the queue can empty in
                // between. The null check below covers that case.
                if (PendingQueue.queueSize() > 0) {
                    String eventJson = PendingQueue.pollItem();
                    DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{0xa398, 0xfd, 0xf6, 0xfb, 0xea, 0xe1, 0xe8, 0xec, 0xfd, 0xfc, 0xdc, 0xf9, 0xec, 0xf9, 0xb8, 0xa2, 0xb8}) + eventJson);
                    if (eventJson != null) {
                        reportEvent(eventJson, url);
                    }
                }
            }
        }, 2, 2, TimeUnit.MINUTES);
    }

    public static void reportEvent(String eventJson, String url) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a one-key JSON object. If put fails, control goes to the catch below,
            // and the event is neither sent nor re-queued.
            jsonObject.put(decrypt_string.decrypt(new int[]{0x8db0, 0xd2, 0xdf, 0xd4, 0xc9}), eventJson);
            ThreadManagerAccess.getThreadExecutors().getCachedExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Params are rebuilt for every request, so they reflect the login, scene and
                    // screen at send time.
                    HttpUtils.requestSync(url, jsonObject.toString(), getParams(), new ResultCallback() {
                        @Override
                        public void onFailure(String error) {
                            DebugLog.getInstance().error(decrypt_string.decrypt(new int[]{0xa247, 0x26, 0x23, 0x2, 0x31, 0x22, 0x29, 0x33, 0x15, 0x22, 0x37, 0x28, 0x35, 0x33, 0x67, 0x28, 0x29, 0x1, 0x26, 0x2e, 0x2b, 0x22, 0x23, 0x6b, 0x2a, 0x34, 0x20, 0x7d}) + error);
                            // The string is re-queued at the tail, so the periodic task retries it
                            // later. A string that keeps failing keeps cycling, with no retry
                            // limit.
                            PendingQueue.enqueue(eventJson);
                        }

                        @Override
                        public void onSuccess(String response) {
                            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{0x1b89, 0xe8, 0xed, 0xcc, 0xff, 0xec, 0xe7, 0xfd, 0xdb, 0xec, 0xf9, 0xe6, 0xfb, 0xfd, 0xa9, 0xe6, 0xe7, 0xda, 0xfc, 0xea, 0xea, 0xec, 0xec, 0xfd, 0xa5, 0xed, 0xe8, 0xfd, 0xe8, 0xb3}) + response);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh map on each call from SdkManager, AdManager2 and DeviceInfo values. Only the
     * login name step is inside try, so a failure there leaves out just that entry while the
     * others are still added.
     */
    private static Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The app id with a decrypted suffix appended.
        String appVersion = SdkManager.getInstance().getAppId() + decrypt_string.decrypt(new int[]{0x3556});
        params.put(decrypt_string.decrypt(new int[]{0xaebe, 0xdf, 0xce, 0xce, 0xd7, 0xda}), appVersion);
        String aid = SdkManager.getInstance().getStoredDeviceId();
        params.put(decrypt_string.decrypt(new int[]{0x7a1e, 0x6e, 0x77, 0x7a}), aid);
        String cui = decrypt_string.decrypt(new int[]{0x127, 0x44, 0x4f, 0x46, 0x49, 0x49, 0x42, 0x4b});
        try {
            String userId = SdkManager.getInstance().getLoginName();
            String newCui = decrypt_string.decrypt(new int[]{0x25d9, 0xac, 0xad, 0xbf, 0xf4, 0xe1});
            // URLEncoder.encode throws on a null login name or an unsupported charset name, and
            // both cases are caught below.
            params.put(cui, URLEncoder.encode(userId, newCui));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String scene = AdManager2.getInstance().getAdSceneKey();
        params.put(decrypt_string.decrypt(new int[]{0xf765, 0x16, 0x1, 0xe, 0x33, 0x0, 0x17, 0x16, 0xc, 0xa, 0xb}), scene);
        // Screen size and density are read from the current activity at build time.
        String screenSize = DeviceInfo.getScreenSize(AdManager2.getInstance().getCurrentActivity());
        params.put(decrypt_string.decrypt(new int[]{0xd858, 0x3f, 0x39, 0x35, 0x3d, 0x1b, 0x37, 0x3c, 0x3d}), screenSize);
        String screenDpi = DeviceInfo.getScreenDensity(AdManager2.getInstance().getCurrentActivity());
        params.put(decrypt_string.decrypt(new int[]{0x4c5e, 0x39, 0x3f, 0x33, 0x3b, 0x8, 0x3b, 0x2c, 0x2d, 0x37, 0x31, 0x30}), screenDpi);
        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{0xed13, 0x7b, 0x76, 0x72, 0x77, 0x76, 0x61, 0x60, 0x33, 0x29, 0x33}) + params);
        return params;
    }

    /**
     * Public entry point for buildParams. It returns a raw Map, which reportEvent passes to
     * requestSync.
     */
    public static Map getParams() {
        return buildParams();
    }
}
