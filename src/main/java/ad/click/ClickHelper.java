package ad.click;

import ads.callback.AdRequestConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the steps of an ad request (request sent, not ready, ...) as analytics events: feed ads
 * under the feed event, interstitial and full-screen ads under the interstitial event. Each event
 * carries the step under its placement key, and the request's scene title.
 */
public class ClickHelper {
    private static final String TITLE_KEY = "title";

    public static void reportAdClick(AdRequestConfig request, String placement, String detail) {
        report(TalkingDataKeys.FEED, request, placement, detail);
    }

    public static void reportAdClickAlt(AdRequestConfig request, String placement, String detail) {
        report(TalkingDataKeys.INTERSTITIAL, request, placement, detail);
    }

    private static void report(String eventName, AdRequestConfig request, String placement, String detail) {
        Map<String, Object> params = new HashMap<>();
        params.put(placement, detail);
        if (request != null && request.getTitle() != null) {
            params.put(TITLE_KEY, request.getTitle());
        }
        TalkingDataManager.getInstance().trackEvent(eventName, params);
    }
}
