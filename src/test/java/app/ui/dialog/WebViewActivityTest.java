package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Test
    public void pageScriptCanPayOrReturnToTheGame() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).get();
        WebViewActivity.JsBridge js = page.new JsBridge(page);

        // No mini-program pay module in this build: the page is told so by a toast and stays open.
        js.wechatMiniPay("app", "mch", "upi", "pkg");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(page.isFinishing());

        js.back2Game();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
