package app.login.data;

/**
 * Report endpoints and keys; debugEnabled, loginType and logLevel are mutable statics shared
 * across the process.
 */
public class ReportConfig {
    public static final String REPORT_URL = "https://collector.example/";

    public static final String TEST_REPORT_URL = "http://xxx.xx.xx.xx:8066";

    public static final String REPORT_LOG_KEY ="reportLog" ;
    public static final String REPORT_LEVEL_KEY = "reportLevel";
    public static final String BUSI_EXT_KEY = "busiExt";
    public static final String REPORT_DURATION_KEY = "reportDuration";
    public static final String DEFAULT_VALUE = "0";

    public static boolean debugEnabled;

    public static final String HOST_URL = "http://xxx.xxxxx.cn";

    public static String sdkName = "CWRHSDK";

    public static int loginType;

    public static int logLevel = 1;

}
