/*
 * Compile-time constants for a debug flag, a thread name prefix and the build type.
 */
package app.thread;

public final class ThreadConfig {

    public static final boolean DEBUG = false;
    public final static String THREAD_NAME_PREFIX = "com.example.corelib.thread";

    public final static String BUILD_TYPE = "release";


}
