package ad.strategy.cache;

import android.text.TextUtils;

import ads.manager.AdStrategyManager;

import com.soldevel.bx.AdStrategyData;

import java.util.HashMap;
import java.util.Map;

/**
 * Position codes of each ad config id, taken from the strategy's calt list (caid → pcd). A pcd may
 * list several codes separated by commas; each call hands out the next one in turn, so the
 * preloads of one config spread over its codes.
 */
public class RotatingStrings {
    private static RotatingStrings instance;

    private final Map<Integer, Integer> cursors = new HashMap<>();

    public static synchronized RotatingStrings getInstance() {
        if (instance == null) {
            instance = new RotatingStrings();
        }
        return instance;
    }

    /**
     * The position code to use now for this config id; null when the strategy names none.
     */
    public synchronized String getCurrent(int configId) {
        String[] codes = codesOf(configId);
        if (codes == null || codes.length == 0) {
            return null;
        }
        Integer cursor = cursors.get(configId);
        int index = cursor == null ? 0 : cursor % codes.length;
        cursors.put(configId, index + 1);
        return codes[index].trim();
    }

    private String[] codesOf(int configId) {
        AdStrategyData strategy = AdStrategyManager.getInstance().loadStrategy();
        if (strategy == null || strategy.getCalt() == null) {
            return null;
        }
        for (AdStrategyData.CaltItem item : strategy.getCalt()) {
            if (item.getCaid() == configId && !TextUtils.isEmpty(item.getPcd())) {
                return item.getPcd().split(",");
            }
        }
        return null;
    }
}
