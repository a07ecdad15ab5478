package app.telemetry.report;

/** An error report. */
public class CrashReport2 extends BaseReport {
    public void setOsVersion(String osVersion) {
        put("osVersion", osVersion);
    }

    public void setStackTrace(String stackTrace) {
        put("stackTrace", stackTrace);
    }

    public void setErrorMessage(String errorMessage) {
        put("errorMessage", errorMessage);
    }
}
