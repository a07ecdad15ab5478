package ads.manager;

import ad.click.TalkingDataManager;
import ads.callback.AdRequestConfig;
import app.device.info.PayLogger;

import android.app.Activity;

import com.google.gson.Gson;
import com.soldevel.bx.AdStrategyData;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad strategy (placement offsets, modes, the scene lists that AdLoadManager preloads),
 * records each ad request and its outcome per scene and reports them as analytics events.
 */
public class AdStrategyManager {

    private static volatile AdStrategyManager instance;

    private final StrategyState strategyState = new StrategyState();
    private final Map<String, Map<String, String>> sceneValues = new HashMap<>();
    private AdStrategyData strategy;

    private AdStrategyManager() {
    }

    public static AdStrategyManager getInstance() {
        if (instance == null) {
            synchronized (AdStrategyManager.class) {
                if (instance == null) {
                    instance = new AdStrategyManager();
                }
            }
        }
        return instance;
    }

    // ---- foreground tracking ----

    // The application's resume and pause callbacks: nothing in the strategy waits on them.

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    // ---- strategy ----

    /**
     * Reads the strategy from its JSON form; an empty one, or one that does not parse, leaves the
     * old one.
     */
    public boolean setStrategyJson(String json) {
        try {
            AdStrategyData data = new Gson().fromJson(json, AdStrategyData.class);
            if (data != null) {
                strategy = data;
                strategyState.mode = data.isBu() ? 1 : 0;
                return true;
            }
        } catch (Exception e) {
            PayLogger.getInstance().error("bad ad strategy: " + e.getMessage());
        }
        return false;
    }

    /**
     * The strategy last set, or null when none has come yet.
     */
    public AdStrategyData loadStrategy() {
        return strategy;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public boolean isModeEnabled() {
        return strategy != null && strategy.isBu();
    }

    /**
     * Vertical offset of the floating ad button, in percent of the screen height.
     */
    public int getNasCount() {
        return strategy == null ? 0 : strategy.getNas();
    }

    /**
     * Horizontal offset of the floating ad button, in percent of the screen width.
     */
    public int getSceneCount() {
        return strategy == null ? 0 : strategy.getNad();
    }

    /**
     * Corner of the floating ad button (1 to 7); 0 when no strategy.
     */
    public int getCpr() {
        return strategy == null ? 0 : strategy.getCpr();
    }

    /**
     * Lets the other placements load again after the full-screen one has finished; nothing on
     * this side holds them back, so there is nothing to release.
     */
    public void resumeOther() {
    }

    public void resumeLoading() {
    }

    // ---- records and reports ----

    /**
     * Sends one analytics event with a single key/value pair.
     */
    public void reportEvent(String eventName, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        PayLogger.getInstance().debug("report " + eventName + " " + key + "=" + value);
        try {
            TalkingDataManager.getInstance().trackEvent(eventName, params);
        } catch (Exception e) {
            PayLogger.getInstance().error("report failed: " + e.getMessage());
        }
    }

    /**
     * Keeps the latest value of a key for an ad scene (e.g. its last request or failure).
     */
    public synchronized void saveSceneValue(String scene, String key, String value) {
        Map<String, String> values = sceneValues.get(scene);
        if (values == null) {
            values = new HashMap<>();
            sceneValues.put(scene, values);
        }
        values.put(key, value);
    }

    /**
     * Records an ad request (or its failure) under the strategy id: modeInfo names the placement,
     * detail the call or error.
     */
    public void recordRequest(AdRequestConfig request, String modeInfo, String detail, String strategyId) {
        reportEvent(strategyId, modeInfo, detail);
    }

    /**
     * Records a shown, clicked or failed ad the same way as a request.
     */
    public void hasAdShown(AdRequestConfig request, String modeInfo, String detail, String strategyId) {
        reportEvent(strategyId, modeInfo, detail);
    }

    /**
     * Reports how long the ad stayed on screen, in milliseconds.
     */
    public void reportLatency(AdRequestConfig request, long showTime, long dismissTime) {
        long duration = showTime > 0 ? dismissTime - showTime : 0;
        String code = request == null ? "" : request.getPosCode();
        reportEvent("ad_duration", code, String.valueOf(duration));
    }

    /**
     * Loading state of the strategy: the mode in force.
     */
    public static class StrategyState {
        private int mode;

        public int getMode() {
            return mode;
        }
    }
}
