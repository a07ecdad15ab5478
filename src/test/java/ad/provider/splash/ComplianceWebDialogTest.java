package ad.provider.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.soldevel.rhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ComplianceWebDialogTest {

    /**
     * Showing the page loads it behind the progress bar; a failed load offers retry; leaving the
     * dialog tells its listener.
     */
    @Test
    public void showLoadsPageErrorOffersRetryAndCloseIsReported() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] closed = {false};
        ComplianceWebDialog dialog = new ComplianceWebDialog(game, "about:blank", "Privacy", () -> closed[0] = true);

        dialog.show();
        WebView web = dialog.findViewById(R.id.compliance_web_content);
        assertEquals("about:blank", Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.compliance_progress_bar).getVisibility());

        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "about:blank");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.compliance_web_retry).getVisibility());

        dialog.findViewById(R.id.compliance_web_back_bn).performClick();
        assertTrue(closed[0]);
    }

    /** Leaving by back or an outside touch (cancel) tells the listener once. */
    @Test
    public void cancelReportsCloseOnce() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] closes = {0};
        ComplianceWebDialog dialog = new ComplianceWebDialog(game, "about:blank", "Privacy", () -> closes[0]++);
        dialog.show();
        dialog.cancel();
        assertEquals(1, closes[0]);
    }
}
