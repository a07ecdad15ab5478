package com.bytedance.sdk.openadsdk.core.ugeno.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.InteractionView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpressAdContainerTest {

    /** A polling start that is still queued when stopRefresh is called never shows the listener. */
    @Test
    public void stopRefreshDropsQueuedPollingStart() {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo ad = new AdInfo();
        ExpressAdContainer view = new ExpressAdContainer(app, new FrameLayout(app), new AdPlayStats(ad), ad, "feed", 0);
        final int[] shown = {0};
        view.setEventListener(new InteractionView() {
            @Override
            public void show() {
                shown[0]++;
            }
        });

        view.onScrollState(0); // queues the polling start 5 s ahead, as startRefresh does
        view.stopRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(0, shown[0]);
    }
}
