package app.device.info;

/**
 * Process-wide SDK state. ReportConfig is the login/report state of app.login.data.ReportConfig
 * (same static fields), plus the count of failed login attempts.
 */
public class GlobalConfig {

    private GlobalConfig() {
    }

    public static class ReportConfig extends app.login.data.ReportConfig {
        /** Failed login attempts; past 3 the login entry points only show a notice. */
        public static int retryCount;
    }
}
