/*
 * Shared constants for the ad strategy code: integer status codes, a mutable currentStatus, server
 * base URLs, a log tag, an ad type number and the key strings used for stored per-user values.
 */
package ad.strategy.cache;

public class AdConstants {
    /**
     * Mutable and unsynchronized; it starts at -1, the same value as STATUS_UNKNOWN, so its
     * initial state reads as unknown until some code assigns another status.
     */
    public static int currentStatus = -1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_FAILED = 2;
    public static final String AD_CONFIG_FILE_NAME="cw_ad_config.txt";
    public static final String DEBUG_SERVER_URL = "http://203.0.113.45:6531";
    public static final String PROD_SERVER_URL = "https://server.example";
    public static final String DEV_SERVER_URL = "http://203.0.113.6:6531";
    public static final String LOG_TAG = "SOLDEVEL";
    public static final int AD_TYPE_REWARD = 6;
    /**
     * These key strings are fixed; changing one means values already stored under the old key are
     * no longer found by lookups that use the new one.
     */
    public static final String PREF_IS_NEW_USER = "uniad_is_new_user";
    public static final String PREF_REGISTER_TIME = "uniad_user_register_time";
    public static final String PREF_START_GAME_TIME = "uniad_user_start_game_time";
    public static final String PREF_IS_ADSENSE_USER = "uniad_is_adsense_uesr";
    public static final String JOKER_APP_KEY_PREF = "uniad_joker_appkey";
    public static final String PREF_JOKER_APP_ID = "uniad_joker_appid";
    public static final String FLOATING_PRIVACY_KEY = "CWRH_PRIVACY_FLOATING";
}
