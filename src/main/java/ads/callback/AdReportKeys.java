/*
 * Collects short string constants used as keys in ad event reports; it has no logic, only names
 * mapped to literal key strings.
 */
package ads.callback;

public class AdReportKeys {
    /**
     * tms, tmsr and tmsrs are distinct values, but each is a prefix of the next, so they stay
     * apart only where keys are compared whole; act and acts below are the same case.
     */
    public static final String KEY_TIMESTAMP = "tms";
    public static final String KEY_POS_Y = "psy";
    public static final String KEY_NETWORK_TYPE = "nct";
    public static final String KEY_PRESS_POINT = "ptp";
    public static final String KEY_PROGRESS_BAR = "pbr";
    /**
     * KEY_WIDTH is w but KEY_HEIGHT is hm, because h is already the value of KEY_HASH.
     */
    public static final String KEY_WIDTH = "w";
    public static final String KEY_HASH = "h";
    public static final String KEY_START_TIME = "stm";
    public static final String KEY_TOUCH_START = "tsr";
    public static final String KEY_TIMESTAMP_RECORD = "tmsr";
    public static final String KEY_TIMESTAMP_RESULT = "tmsrs";
    public static final String KEY_ACTION = "act";


    public static final String KEY_POS_CODE = "pcd";
    public static final String KEY_REPORT_POINT = "rp";
    public static final String KEY_SLIDE_MODE = "slm";

    public static final String KEY_HEIGHT = "hm";
    public static final String KEY_TRACK_COUNT = "tcn";
    public static final String KEY_AD_SOURCE = "oads";
    public static final String KEY_SESSION_ID = "sid";
    public static final String KEY_CAID = "caid";

    /**
     * Differs from KEY_CAID only by the et_ prefix, so the two are separate keys.
     */
    public static final String KEY_EXT_CAID = "et_caid";
    public static final String KEY_WINDOW_MODE = "wm";
    public static final String KEY_BUTTON = "btn";
    public static final String KEY_AD_PLAY_STATE = "aps";
    public static final String KEY_USER_EVENTS = "ues";
    public static final String KEY_CTR = "ctr";
    public static final String KEY_ACTIONS = "acts";
    public static final String KEY_WEB_CLOSE_STATUS = "wcs";

    public static final String KEY_STEP = "stp";
}
