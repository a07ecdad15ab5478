package ad.strategy.cache;

import app.device.info.PayLogger;
import app.device.info.SdkManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash reporter started by the splash once the user has agreed: catches uncaught exceptions,
 * keeps the last crash (app id, thread, stack) in preferences, then hands the crash on to the
 * handler that was there before.
 */
public class CrashReporter2 implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashReporter2";
    private static final String PREFS = "crash_reporter";
    private static final String KEY_LAST = "last_crash";
    private static CrashReporter2 instance;

    private String appId;
    private Thread.UncaughtExceptionHandler previous;
    private boolean installed;

    private CrashReporter2() {
    }

    public static synchronized CrashReporter2 getInstance() {
        if (instance == null) {
            instance = new CrashReporter2();
        }
        return instance;
    }

    /**
     * Installs the handler once; later calls only update the app id.
     */
    public synchronized void init(String appId) {
        this.appId = appId;
        if (installed) {
            return;
        }
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        installed = true;
        PayLogger.getInstance().debug("crash reporter started: " + appId);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            String report = "appId=" + appId + "\nthread=" + thread.getName() + "\n" + sw;
            Log.e(TAG, report);
            SharedPreferences prefs = getPrefs();
            if (prefs != null) {
                prefs.edit().putString(KEY_LAST, report).commit();
            }
        } catch (Throwable ignored) {
        }
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private SharedPreferences getPrefs() {
        Context context = SdkManager.getInstance().getApplication();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
