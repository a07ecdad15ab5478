package app.net.request;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.appcore" + ".net.okhttp";
    public static final String BUILD_TYPE = "release";
}
