/*
 * Build constants; the compiler inlines them into each class that reads them.
 */
package app.config;

public final class AppConfig {
    public static final String PACKAGE_NAME = "com.example.corelib";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
