package app.telemetry.report;

/** Install of the app; carries the common report fields. */
public class InstallReport extends BaseReport {
}
