/*
 * Compile-time build constants: debug flag off, the application id, a release build type and a
 * version name.
 */
package app.device.info;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solnenix.rhsdk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.6.8";
}
