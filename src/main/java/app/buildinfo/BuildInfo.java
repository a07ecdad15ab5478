/*
 * Compile-time constants describing a non-debug release build of the application.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final String buildType = "release";
  public static final String applicationId = "com.example.smarttask";
  public static final boolean debug = false;
}
