package com.bytedance.sdk.openadsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.cache.CacheManager2;
import com.bytedance.sdk.openadsdk.core.ad.action.DeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.report.ReportManager;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraData;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** Jobs of the ad SDK that keep their values in the SDK's store (AppSdk's getters). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkStoreJobsTest {
    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    /** A reported event leaves its id and the ad's share object with the stats logger. */
    @Test
    public void reportLogsTheEventAndShareObject() throws Exception {
        final JSONObject share = new JSONObject().put("id", 7);
        ReportManager.report(new AdInfo() {
            @Override public JSONObject getShareObj() { return share; }
        }, "evt");
        assertEquals("evt", AppSdk.getStorage().getString(decrypt_string.decrypt(new int[]{41847, 4, 22, 1, 18, 40, 19, 7, 27, 40, 4, 2, 20, 20, 18, 4, 4, 40, 22, 19, 40, 3, 22, 16}), null));
        assertEquals(share.toString(), AppSdk.getStorage().getString(decrypt_string.decrypt(new int[]{12362, 57, 43, 60, 47, 21, 46, 58, 38, 21, 57, 63, 41, 41, 47, 57, 57, 21, 39, 43, 62, 47, 56, 35, 43, 38, 39, 47, 62, 43}), null));
    }

    /** Opening a deep link of an ad with play config adds the play position and keeps the flag. */
    @Test
    public void deepLinkWithPlayPositionKeepsTheFlag() throws Exception {
        final PlayConfig playConfig = new PlayConfig(new JSONObject().put(decrypt_string.decrypt(new int[]{5573, 183, 160, 178, 164, 183, 161, 154, 169, 172, 179, 160}), new JSONObject()));
        AdInfo ad = new AdInfo() {
            @Override public PlayConfig getEndCardInfoValue() { return playConfig; }
            @Override public AdExtraData getEndCardInfo() {
                return new AdExtraData() {
                    @Override public String getCurrentPlayPosition() { return "12"; }
                    @Override public String getCurrentPlayPercent() { return "40"; }
                };
            }
        };
        new DeepLinkHandler(null, ad, "id", null, RuntimeEnvironment.getApplication()).openUrl(new HashMap<String, Object>(), "https://example.com/live");
        assertTrue(AppSdk.getStorage().getBoolean(decrypt_string.decrypt(new int[]{45970, 251, 225, 205, 224, 247, 229, 243, 224, 246, 205, 246, 247, 247, 226, 205, 254, 251, 252, 249, 205, 230, 253, 205, 254, 251, 228, 247}), false));
    }

    /** A scheduled cache pass drops the expired entry and deletes its file under the SDK's cache dir. */
    @Test
    public void scheduledCachePassDeletesTheExpiredFile() throws Exception {
        File root = new File(CachePaths.getCacheRootPath());
        assertTrue(root.mkdirs() || root.isDirectory());
        File clip = new File(root, "clip");
        assertTrue(clip.createNewFile());
        JSONObject item = new JSONObject().put(decrypt_string.decrypt(new int[]{31607, 17, 30, 27, 18, 40, 31, 22, 4, 31}), "clip");
        JSONObject group = new JSONObject().put(decrypt_string.decrypt(new int[]{34616, 72, 74, 93, 91, 89, 91, 80, 93, 103, 90, 74, 89, 86, 92, 103, 78, 81, 92, 93, 87}), new JSONArray().put(item));
        CacheManager2.getInstance().scheduleLoad(new JSONObject().put(decrypt_string.decrypt(new int[]{26931, 80, 65, 86, 82, 71, 90, 69, 86, 64}), new JSONArray().put(group)));
        assertTrue(clip.exists());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertFalse(clip.exists());
    }
}
