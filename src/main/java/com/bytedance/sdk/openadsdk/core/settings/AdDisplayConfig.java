/*
 * Holds display settings for an ad view, filled through setters and parse methods that replace
 * out-of-range or empty input with defaults. Several setters branch on adType, so setAdType should
 * run before setPlaceholder and setMessageText for the per-type fallbacks to apply. Size limits
 * are checked against the current screen size in dp, read through the app context when each check
 * runs. The inner CountConfig and SizeConfig are non-static, so each exists only inside an
 * instance, and SizeConfig uses its outer object's screen limits. getAdType and getMessageText
 * consult AdConfigManager and can rewrite fields when type 4 or 7 is turned off.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class AdDisplayConfig {

    /**
     * Set only by setMessageText when it is given empty text; nothing in this class clears it
     * again.
     */
    private boolean hasError = false;
    private int maxRetry;
    private int timeoutSeconds;
    private int interval;
    private int adType;
    private int durationSeconds;
    private String messageText;
    /**
     * Default color until setColorValue receives a value that parses.
     */
    private String colorValue = decrypt_string.decrypt(new int[]{4806, 229, 246, 246, 254, 130, 131, 135});
    private int layoutType;
    /**
     * Kept as is when setPlaceholder gets empty input for a type other than 4, 5 or 7.
     */
    private String placeholder = decrypt_string.decrypt(new int[]{61658, 98403, 106785, 104255, 100305});
    private CountConfig closeConfig;
    private CountConfig actionConfig;
    /**
     * Standalone minimums set by their own setters, separate from the values held in sizeConfig.
     */
    private int minWidth;
    private int minHeight;
    private SizeConfig sizeConfig;

    /**
     * Screen height converted from pixels to dp; the upper bound for timeouts and for SizeConfig
     * minimums.
     */
    private int getHeightLimit() {
        int cachedScreenHeight = ScreenUtils.getScreenHeight(AppContext.getContext());
        return ScreenUtils.pxToDp(AppContext.getContext(), cachedScreenHeight);
    }

    /**
     * Cached screen width in dp; the upper bound for SizeConfig maximums.
     */
    private int getWidthLimit() {
        int cachedScreenWidth = ScreenUtils.getCachedScreenWidth(AppContext.getContext());
        return ScreenUtils.pxToDp(AppContext.getContext(), cachedScreenWidth);
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getInterval() {
        return interval;
    }

    public SizeConfig getSizeConfig() {
        return sizeConfig;
    }

    public boolean hasError() {
        return hasError;
    }

    public String getColorValue() {
        return colorValue;
    }

    public CountConfig getCloseConfig() {
        return closeConfig;
    }

    /**
     * Mutates the field: when type 4 or 7 is not enabled, adType is reset to 0 and stays 0 for
     * every later read, including getMessageText and setPlaceholder.
     */
    public int getAdType() {
        if (adType == 4) {
            if (!AdConfigManager.getInstance().isTypeFourEnabled(AppContext.getContext()))
            {
                adType = 0;
            }

        } else if (adType == 7) {
            if (!AdConfigManager.getInstance().isTypeSevenEnabled(AppContext.getContext()))
            {
                adType = 0;
            }

        }
        return adType;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public CountConfig getActionConfig() {
        return actionConfig;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setAdType(int type) {
        this.adType = type;
    }

    public void setDurationSeconds(int duration) {
        this.durationSeconds = duration;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setMaxRetry(int retry) {
        this.maxRetry = retry;
    }

    public void setTimeoutSeconds(int timeout) {
        // Values at or below zero, or at or above the screen height in dp, become 5. Example: on
        // an 800 dp tall screen, 10 is kept, while 0 and 900 both become 5.
        if (timeout <= 0 || timeout >= getHeightLimit()) {
            this.timeoutSeconds = 5;
        } else {
            this.timeoutSeconds = timeout;
        }
    }

    public void setMinWidth(int width) {
        this.minWidth = width;
    }

    public String getMessageText() {
        // When type 4 or 7 is off, the stored text is overwritten with one shared fallback. This
        // reads the field directly, so if getAdType has already reset a disabled type to 0, no
        // replacement happens here and the stored text is returned.
        if (this.adType == 4) {
            if (!AdConfigManager.getInstance().isTypeFourEnabled(AppContext.getContext())) {
                messageText = decrypt_string.decrypt(new int[]{1744, 95849, 87851, 101155, 100796, 100131, 101686, 91669, 106149, 91334, 97788, 84185, 90985, 88132, 95224});
            }
        } else if (this.adType == 7) {
            if (!AdConfigManager.getInstance().isTypeSevenEnabled(AppContext.getContext())) {
                messageText = decrypt_string.decrypt(new int[]{1744, 95849, 87851, 101155, 100796, 100131, 101686, 91669, 106149, 91334, 97788, 84185, 90985, 88132, 95224});
            }
        }
        return messageText;
    }

    public void setPlaceholder(String placeholder) {
        // Null or empty input picks a per-type default for types 7, 5 and 4; for any other type
        // the current placeholder stays.
        if (TextUtils.isEmpty(placeholder)) {
            if (adType == 7) {
                this.placeholder = decrypt_string.decrypt(new int[]{45014, 118203, 130430, 118173, 116972});
            } else if (adType == 5) {
                this.placeholder = decrypt_string.decrypt(new int[]{5939, 82722, 88377, 96738, 83355});
            } else if (adType == 4) {
                this.placeholder = decrypt_string.decrypt(new int[]{2116, 93187, 83524, 93187});
            }
        } else {
            this.placeholder = placeholder;
        }
    }

    public void setLayoutType(int type) {
        this.layoutType = type;
    }

    public void setMessageText(String text) {
        // Null or empty text marks the config as erroneous and stores a fallback chosen by adType:
        // one for type 3, one shared by types 4, 5 and 7, and a third for all other types.
        if (TextUtils.isEmpty(text)) {
            this.hasError = true;
            if (this.adType == 3) {
                messageText = decrypt_string.decrypt(new int[]{61681, 97538, 98205, 94466, 97047, 102452, 92292, 103143, 101341, 114424, 103752, 110181, 99801});
            } else {
                if (adType == 4) {
                    messageText = decrypt_string.decrypt(new int[]{26729, 80420, 79849, 123791, 67756, 127004, 68223, 70469, 75360, 69072, 79613, 73025});
                } else if (this.adType == 5 || this.adType == 7) {
                    messageText = decrypt_string.decrypt(new int[]{26729, 80420, 79849, 123791, 67756, 127004, 68223, 70469, 75360, 69072, 79613, 73025});
                } else {
                    messageText = decrypt_string.decrypt(new int[]{35478, 129583, 121709, 67429, 67066, 68453, 65904, 125523, 70371, 125056, 127418, 115871, 126767, 119810, 131006});
                }
            }
        } else {
            messageText = text;
        }
    }

    public void setMinHeight(int height) {
        this.minHeight = height;
    }

    public void setColorValue(String color) {
        try {
            // Used only to validate the string. If parseColor throws for any reason, including a
            // null or unknown format, the fixed default is stored instead.
            Color.parseColor(color);
            this.colorValue = color;
        } catch (Throwable t) {
            this.colorValue = decrypt_string.decrypt(new int[]{33577, 10, 25, 25, 17, 109, 108, 104});
        }
    }

    public void parseActionConfig(JSONObject data) {
        // 20 applies only when data is present but lacks the count key; null data yields 14.
        actionConfig = new CountConfig(data, 20);
    }

    public void parseCloseConfig(JSONObject data) {
        closeConfig = new CountConfig(data, 14);

    }

    /**
     * A type of 2 selects the smaller minimum defaults inside SizeConfig.
     */
    public void parseSizeConfig(JSONObject data, int type) {
        sizeConfig = new SizeConfig(data, type);
    }

    public class CountConfig {
        public int count;

        public CountConfig(JSONObject data, int defaultCount) {
            // Assigned before the null check, so a null object yields 14 whatever defaultCount is.
            this.count = 14;
            if (null == data) return;
            this.count = data.optInt(decrypt_string.decrypt(new int[]{28470, 80, 89, 88, 66, 105, 69, 95, 76, 83}), defaultCount);
        }

        public JSONObject toJson() {
            JSONObject ret = new JSONObject();
            try {
                // Serializes the current count; a put failure is swallowed and the empty object is
                // returned.
                ret.put(decrypt_string.decrypt(new int[]{57584, 150, 159, 158, 132, 175, 131, 153, 138, 149}), count);
            } catch (Exception ignored) {
            }
            return ret;
        }

        public int getCount() {
            return count;
        }
    }

    public class SizeConfig {
        public int minWidth;
        public int minHeight;
        public int maxWidth;
        public int maxHeight;

        /**
         * Starts from a maximum of 30 by 30 and a minimum of 150 by 40, then reads each JSON value
         * and resets any negative or oversized one to its default.
         */
        public SizeConfig(JSONObject data, int type) {
            this.maxWidth = 30;
            this.maxHeight = 30;
            this.minWidth = 150;
            this.minHeight = 40;
            if (data != null) {
                maxWidth = data.optInt(decrypt_string.decrypt(new int[]{38929, 125, 116, 119, 101, 78, 124, 112, 99, 118, 120, 127}), 30);
                // Both maximums are bounded by the screen width in dp. Example: on a 360 dp wide
                // screen, 400 falls back to 30 while 200 is kept.
                if (maxWidth < 0 || maxWidth > getWidthLimit()) {
                    maxWidth = 30;
                }
                maxHeight = data.optInt(decrypt_string.decrypt(new int[]{22419, 225, 250, 244, 251, 231, 204, 254, 242, 225, 244, 250, 253}), 30);
                if (maxHeight < 0 || maxHeight > getWidthLimit()) {
                    maxHeight = 30;
                }
                // type 2 uses smaller default minimum sizes
                String minHeightKey = decrypt_string.decrypt(new int[]{43770, 152, 149, 142, 142, 149, 151, 165, 151, 155, 136, 157, 147, 148});
                String minWidthKey = decrypt_string.decrypt(new int[]{6293, 225, 250, 229, 202, 248, 244, 231, 242, 252, 251});
                if (type == 2) {
                    this.minWidth = data.optInt(minWidthKey, 40);
                    // Minimums are bounded by the screen height in dp instead of the width.
                    if (minWidth < 0 || minWidth > getHeightLimit()) {
                        minWidth = 40;
                    }
                    this.minHeight = data.optInt(minHeightKey, 20);
                    if (minHeight < 0 || minHeight > getHeightLimit()) {
                        minHeight = 20;
                    }
                } else {
                    this.minWidth = data.optInt(minWidthKey, 150);
                    if (minWidth < 0 || minWidth > getHeightLimit()) {
                        minWidth = 150;
                    }
                    this.minHeight = data.optInt(minHeightKey, 40);
                    if (minHeight < 0 || minHeight > getHeightLimit()) {
                        minHeight = 40;
                    }
                }
            } else if (type == 2) {
                // With no data, type 2 still gets its smaller minimums of 40 and 20; other types
                // keep 150 and 40.
                this.minWidth = 40;
                this.minHeight = 20;
            }
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // Writes four constant values rather than this instance's fields, so the output
                // equals what a SizeConfig built from null data holds for any type other than 2.
                json.put(decrypt_string.decrypt(new int[]{43042, 78, 71, 68, 86, 125, 79, 67, 80, 69, 75, 76}), 30);
                json.put(decrypt_string.decrypt(new int[]{50686, 140, 151, 153, 150, 138, 161, 147, 159, 140, 153, 151, 144}), 30);
                json.put(decrypt_string.decrypt(new int[]{19095, 227, 248, 231, 200, 250, 246, 229, 240, 254, 249}), 150);
                json.put(decrypt_string.decrypt(new int[]{32643, 225, 236, 247, 247, 236, 238, 220, 238, 226, 241, 228, 234, 237}), 40);
            } catch (Exception ignored) {
            }
            return json;
        }

        public int getMinWidth() {
            return minWidth;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public int getMinHeight() {
            return minHeight;
        }

        public int getMaxHeight() {
            return maxHeight;
        }
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getMinHeight() {
        return minHeight;
    }
}
