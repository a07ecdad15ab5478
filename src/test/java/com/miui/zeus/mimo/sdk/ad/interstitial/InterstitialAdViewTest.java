package com.miui.zeus.mimo.sdk.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.AdEventTracker;
import com.miui.zeus.mimo.sdk.ContextProvider;
import com.miui.zeus.mimo.sdk.DiagnosisInfo;
import com.miui.zeus.mimo.sdk.DownloadRecordManager;
import com.miui.zeus.mimo.sdk.IInterstitialAdView;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.track.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterstitialAdViewTest {

    private static class Events implements DownloadRecordManager {
        final List<String> seen = new ArrayList<>();
        MimoAdError error;

        public void onAdClick() { seen.add("click"); }
        public void onAdClosed() { seen.add("closed"); }
        public void onAdError(MimoAdError e, DiagnosisInfo info) { error = e; seen.add("error"); }
        public void onVideoStart() { }
        public void onVideoPause() { }
        public void onVideoResume() { }
        public void onVideoEnd() { }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BaseAdInfo imageAd(String imagePath) {
        BaseAdInfo adInfo = new BaseAdInfo();
        adInfo.imgLocalPath = imagePath;
        adInfo.summary = "Catch every fish";
        adInfo.appName = "Fish Saver";
        return adInfo;
    }

    /** An image ad is laid out and announced; a click on it is tracked, reported and closes it. */
    @Test
    public void setAdInfoShowsImageAdAndHandlesClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.setContext(activity);
        InterstitialAdView view = new InterstitialAdView(activity);
        Events events = new Events();
        List<IInterstitialAdView> created = new ArrayList<>();
        view.setOnInteractionEventListener(events);
        view.setInterstitialViewCreateListener(created::add);

        view.setAdInfo(activity, imageAd("/nonexistent/ad.png"));

        assertEquals(1, created.size());
        TextView summary = findText(view, "Catch every fish");
        assertNotNull(summary);
        assertEquals("Fish Saver", findText(view, "Fish Saver").getTag());
        summary.performClick();
        assertTrue(AdEventTracker.TRACKED.contains(AdEvent.CLICK));
        assertEquals(List.of("click", "closed"), events.seen);
    }

    /** Without an image there is nothing to show: error 3001, and no view is announced. */
    @Test
    public void setAdInfoWithoutImageReportsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.setContext(activity);
        InterstitialAdView view = new InterstitialAdView(activity);
        Events events = new Events();
        List<IInterstitialAdView> created = new ArrayList<>();
        view.setOnInteractionEventListener(events);
        view.setInterstitialViewCreateListener(created::add);

        view.setAdInfo(activity, imageAd(null));

        assertTrue(created.isEmpty());
        assertEquals(MimoAdError.ERROR_3001, events.error);
        assertNull(findText(view, "Catch every fish"));
    }
}
