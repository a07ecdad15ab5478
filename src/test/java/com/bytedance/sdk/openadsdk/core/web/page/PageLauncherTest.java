package com.bytedance.sdk.openadsdk.core.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageLauncherTest {
    /** A click on a plain ad opens the web landing page. */
    @Test
    public void handleStartsTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new PageLauncher(new AdInfo(), app, "code", 5).handle(null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TTWebPageActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A native click on a special-type video ad with the video page set, and nothing put into the
     * params before, opens the scroll video page.
     */
    @Test
    public void nativeVideoClickOpensTheScrollVideoPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo video = new AdInfo() {
            @Override public boolean isVideoAd() { return true; }
            // Ad type 5 under the key AdUtils.getAdType reads (a token, not the hidden text).
            @Override public JSONObject getRawJsonObject() {
                try {
                    return new JSONObject().put(decrypt_string.decrypt(new int[]{14985, 232, 237, 214, 250, 229, 230, 253, 214, 253, 240, 249, 236}), 5);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        PageLauncher launcher = new PageLauncher(video, app, "code", 5);
        launcher.setFromNative(true);
        launcher.setVideoPage(true);

        assertTrue(launcher.handle(null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TTVideoScrollWebPageActivity.class.getName(), started.getComponent().getClassName());
    }
}
