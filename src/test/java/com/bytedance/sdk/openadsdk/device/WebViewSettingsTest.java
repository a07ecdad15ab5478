package com.bytedance.sdk.openadsdk.device;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.bytedance.sdk.component.webview.WebViewHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewSettingsTest {

    /** A setting the web view refuses is logged as an error. */
    @Test
    public void refusedSettingIsLoggedAsAnError() {
        ShadowLog.clear();
        WebViewSettings.configureWebView(new WebViewHost() {
            @Override public void setSupportZoom(boolean on) { throw new IllegalStateException("no zoom"); }
        });

        long errors = ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR && l.msg.contains("no zoom")).count();
        assertEquals(1, errors);
    }
}
