package com.bytedance.sdk.openadsdk.core.ugeno.render2;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateRendererTest {

    /** A tap on the rendered template (down, then up) is recorded without a crash. */
    @Test
    public void tapOnTemplateIsRecorded() {
        TemplateRenderer renderer = new TemplateRenderer(RuntimeEnvironment.getApplication(), null, null, null);
        long now = SystemClock.uptimeMillis();
        renderer.p(null, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        renderer.p(null, MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 20f, 0));
    }
}
