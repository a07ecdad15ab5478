/*
 * Holds compile-time constants for the SDK's version string, build type, distribution channel and
 * debug flag.
 */
package app.config2;

public final class SdkConfig {
    public static final String VERSION = "2.2.2.6.7";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "com.soldevel.rhsdk.channel.mi";
    public static final boolean DEBUG = false;
}
