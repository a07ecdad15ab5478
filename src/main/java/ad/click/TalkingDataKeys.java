/*
 * Holds string constants for event names, parameter keys and parameter values, most of them
 * Chinese labels, so that each label is spelled in one place. The values fall into groups: short
 * tag codes, ad format and traffic origin names, digit strings, millisecond buckets, SDK start
 * outcomes, numbered ad lifecycle steps, numbered user activation steps, device fields, and
 * prefixes and suffixes meant to be joined onto other text. The class has no state or methods.
 * Every field is a compile-time constant, so the compiler inlines its value into the code that
 * reads it, and changing a value means rebuilding that code too.
 */
package ad.click;

public class TalkingDataKeys {
    /**
     * Short tag codes are kept exactly as written. TM and NTM are upper case while the others are
     * lower case, so String comparisons against them must match that case.
     */
    public static final String OOOO_TAG = "OOoO";
    public static final String AD_SOURCE = "广告_来源";
    public static final String YM_TAG = "ym";
    public static final String WS_TAG = "ws";
    public static final String LD_TAG = "ld";
    public static final String YD_TAG = "yd";
    public static final String WL_TAG = "wl";
    public static final String TC_TAG = "tc";
    public static final String CB_TAG = "cb";
    public static final String MLYQ_TAG = "mlyq";
    public static final String TM_TAG = "TM";
    public static final String NTM_TAG = "NTM";
    public static final String CW_TAG = "cw";
    public static final String SZWS_TAG = "szws";
    public static final String TZ_TAG = "tz";
    /**
     * Ad format names (feed, interstitial, full screen) come first, then traffic origin labels:
     * bought traffic versus organic, with other and unknown as fallback values.
     */
    public static final String FEED = "信息流";
    public static final String INTERSTITIAL = "插屏";
    public static final String FULLSCREEN = "全屏";
    public static final String BUY_TRAFFIC = "买量";
    public static final String ORGANIC = "自然量";
    public static final String OTHER = "other";
    public static final String UNKNOWN = "未知";
    /**
     * Single-digit strings run from 3 to 9 and then 1 and 2. The order has no effect, since each
     * constant is read by its name.
     */
    public static final String THREE = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String SIX = "6";
    public static final String SEVEN = "7";
    public static final String EIGHT = "8";
    public static final String NINE = "9";
    public static final String ONE = "1";
    public static final String TWO = "2";
    /**
     * These prefixes go in front of another value to build a key. Both end in an underscore, so
     * bbu_ joined with x gives bbu_x.
     */
    public static final String BBU_PREFIX = "bbu_";
    public static final String BIN_PREFIX = "bin_";
    /**
     * Latency buckets are 200 ms wide from 0 to 2000 ms, and OVER_2000_MS takes everything above.
     * Neighbouring labels share their edges (0-200 and 200-400 both name 200), so the code that
     * picks a bucket decides which side a boundary value falls on.
     */
    public static final String RANGE_0_200 = "0-200毫秒";
    public static final String RANGE_200_400 = "200-400毫秒";
    public static final String RANGE_400_600 = "400-600毫秒";
    public static final String RANGE_600_800 = "600-800毫秒";
    public static final String RANGE_800_1000 = "800-1000毫秒";
    public static final String RANGE_1000_1200 = "1000-1200毫秒";
    public static final String RANGE_1200_1400 = "1200-1400毫秒";
    public static final String RANGE_1400_1600 = "1400-1600毫秒";
    public static final String RANGE_1600_1800 = "1600-1800毫秒";
    public static final String RANGE_1800_2000 = "1800-2000毫秒";
    public static final String OVER_2000_MS = "大于2000毫秒";
    /**
     * SDK start outcome labels come first, then SDK version labels. The underscore-ended form
     * takes further text appended after it.
     */
    public static final String INIT_FAILED = "初始化失败";
    public static final String INIT_SUCCESS = "初始化成功";
    public static final String LOAD_SUCCESS_HOME = "加载成功进入首页";
    public static final String LOAD_FAILED = "加载失败";
    public static final String SDK_VERSION = "SDK版本";
    public static final String SDK_VERSION_PREFIX = "SDK版本_";
    public static final String EXPERIENCE_PREFIX = "体验_";
    public static final String SOURCE_PREFIX = "来源_";
    /**
     * Yes and no as Chinese values, separate from the English true and false strings further down.
     */
    public static final String NO = "否";
    public static final String YES = "是";
    /**
     * User origin labels. The MSA and UM variants name two separate lookups, and NOT_OBTAINED
     * labels a lookup that returned nothing.
     */
    public static final String USER_SOURCE = "用户_来源";
    public static final String USER_INSTALL_SOURCE = "用户_安装来源";
    public static final String GET_SOURCE_MSA = "获取来源_MSA";
    public static final String GET_SOURCE_UM = "获取来源_UM";
    public static final String NOT_OBTAINED = "未获取到";
    /**
     * Ad lifecycle steps numbered 1 to 9 in order: request start, success or failure, show trigger
     * (with a no-cache variant), show success or failure, click, close and reward. The unnumbered
     * click trigger and click hit labels sit between step 4 and step 5.
     */
    public static final String REQUEST_START_1 = "1_请求发起";
    public static final String REQUEST_SUCCESS_2 = "2_请求成功";
    public static final String REQUEST_FAILED_3 = "3_请求失败";
    public static final String SHOW_TRIGGER_4 = "4_展示触发";
    public static final String SHOW_TRIGGER_4_NO_CACHE = "4_展示触发_广告无缓存";
    public static final String CLICK_TRIGGER = "点击_触发";
    public static final String CLICK_HIT = "点击_命中";
    public static final String SHOW_SUCCESS_5 = "5_展示成功";
    public static final String SHOW_FAILED_6 = "6_展示失败";
    public static final String CLICK_AD_7 = "7_点击广告";
    public static final String CLOSE_AD_8 = "8_关闭广告";
    public static final String REWARD_GRANT_9 = "9_奖励发放";
    /**
     * POINT_BV2 and CLOSE_CV2 are the second halves of POINT_BIV1_BV2 and CLOSE_CBV1_CV2.
     * CLOSE_CBV1 and POINT_BIV1, further down, are their first halves.
     */
    public static final String POINT_BIV1_BV2 = "点_biv1_bv2";
    public static final String CLOSE_CBV1_CV2 = "关_cbv1_cv2";
    public static final String POINT_BV2 = "点_bv2";
    public static final String CLOSE_CV2 = "关_cv2";
    /**
     * User activation funnel, steps 1 to 6: fetch config, channel ad SDK init, splash ad, union
     * channel SDK init, login, and first ad show. USER_CUSTOM_ACTIVATE stands outside this
     * numbering.
     */
    public static final String USER_ACTIVATE = "用户激活";
    public static final String USER_1_FETCH_CONFIG = "用户_1_拉取配置";
    public static final String USER_2_CHANNEL_SDK_INIT = "用户_2_渠道广告sdk初始化";
    public static final String USER_3_AD_SPLASH = "用户_3_广告_开屏";
    public static final String USER_4_UNION_SDK_INIT = "用户_4_联运渠道sdk初始化";
    public static final String USER_5_LOGIN = "用户_5_登录";
    public static final String USER_6_FIRST_AD_SHOW = "用户_6_首次广告展示事件";
    public static final String USER_CUSTOM_ACTIVATE = "用户_自定义激活";
    /**
     * Device attribute keys: machine review, SIM presence, oaid, list and bbu, plus three version
     * fields for the hardcore channel, its game center and its app market.
     */
    public static final String DEVICE_MACHINE_REVIEW = "设备_机审";
    public static final String DEVICE_HAS_SIM = "设备_是否安装SIM卡";
    public static final String DEVICE_OAID = "设备_oaid";
    public static final String DEVICE_LIST = "设备_清单";
    public static final String DEVICE_BBU = "设备_bbu";
    public static final String DEVICE_HARDCORE_CHANNEL_VERSION = "设备_硬核渠道版本";
    public static final String DEVICE_HARDCORE_GAMECENTER_VERSION = "设备_硬核渠道游戏中心版本";
    public static final String DEVICE_HARDCORE_MARKET_VERSION = "设备_硬核渠道应用市场版本";
    /**
     * Ad category keys share the 广告_ prefix. They are followed by two render modes (template and
     * self render) and their feed counterparts.
     */
    public static final String AD_REWARD = "广告_激励";
    public static final String AD_FULLSCREEN = "广告_全屏";
    public static final String AD_INTERSTITIAL = "广告_插屏";
    public static final String AD_ICON = "广告_ICON";
    public static final String AD_BANNER = "广告_banner";
    public static final String AD_TEMPLATE_RENDER = "广告_模版渲染";
    public static final String AD_SELF_RENDER = "广告_自渲染";
    public static final String FEED_TEMPLATE = "信息流模版";
    public static final String FEED_SELF_RENDER = "信息流自渲染";
    public static final String FEED_INTERSTITIAL = "信息流插屏";
    /**
     * TRUE_STR_2 and FALSE_STR_2 hold the same text as TRUE_STR and FALSE_STR, so either name
     * yields an equal string.
     */
    public static final String TRUE_STR = "true";
    public static final String TRUE_STR_2 = "true";
    public static final String FALSE_STR = "false";
    public static final String FALSE_STR_2 = "false";
    public static final String CLOSE_CBV1 = "关_cbv1";
    /**
     * Single-letter group tags A, B and C.
     */
    public static final String TAG_A = "A";
    public static final String TAG_B = "B";
    public static final String TAG_C = "C";
    public static final String AD_BODY = "广告_主体";
    /**
     * TEN_PREFIX and the _PREFIX constants go before a name, and the _SUFFIX constants go after
     * it. For example, X joined with TRIGGER_SUFFIX gives X_触发.
     */
    public static final String TEN_PREFIX = "10_";
    public static final String GAME_LOAD = "游戏加载";
    public static final String REWARD = "激励";
    public static final String TRACK_PREFIX = "埋点_";
    public static final String SHOW_PREFIX = "展示_";
    public static final String SHOW_SUCCESS_SUFFIX = "_展示成功";
    public static final String SHOW_FAILED_SUFFIX = "_展示失败";
    public static final String TRIGGER_SUFFIX = "_触发";
    /**
     * Outcome labels for getting, cache reads, apk reads, login, activation and config fetch.
     * GET_FAILED_PREFIX takes more text appended after its underscore.
     */
    public static final String GET_SUCCESS = "获取成功";
    public static final String GET_FAILED_PREFIX = "获取失败_";
    public static final String READ_CACHE_SUCCESS = "读取缓存成功";
    public static final String READ_CACHE_FAILED = "读取缓存失败";
    public static final String READ_APK_SUCCESS = "读取apk成功";
    public static final String READ_APK_FAILED = "读取apk失败";
    public static final String LOGIN_SUCCESS = "登录成功";
    public static final String LOGIN_FAILED = "登录失败";
    public static final String LOGIN_TRIGGER = "登录触发";
    public static final String ACTIVATE_SUCCESS = "激活成功";
    public static final String FETCH_SUCCESS = "拉取成功";
    public static final String FETCH_FAILED = "拉取失败";
    /**
     * Label for the time between an ad being shown and being closed.
     */
    public static final String AD_SHOW_TO_CLOSE_TIME = "广告展示到关闭的时间";
    public static final String POINT_BIV1 = "点_biv1";
}
