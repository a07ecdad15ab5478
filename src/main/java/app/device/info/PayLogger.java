/*
 * Singleton logger that writes to Android Log at info, debug, warn, error and verbose levels. Each
 * of these is gated by the static debugEnabled flag, and forceDebug is the one ungated call.
 * Callers share the instance from getInstance. TAG and debugEnabled are static, so changing either
 * affects every caller at once. Log tags come from decrypt_string.decrypt on each call.
 */
package app.device.info;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

public class PayLogger {
    /**
     * Private, so instances come only from getInstance. counter starts at 1, the value
     * logRepeatedWarning counts up from.
     */
    private PayLogger() {
        this.unusedFlag = false;
        this.buildCode = 3270;
        this.counter = 1;
    }

    /**
     * Reads a fixed index of the current thread's stack trace, so the frame returned shifts if the
     * number of calls between it and the logging caller changes. A stack shorter than five frames
     * throws ArrayIndexOutOfBoundsException.
     */
    private static StackTraceElement callerElement() {
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String formatLocation(StackTraceElement stackTraceElement) {
        String className = stackTraceElement.getClassName();
        // Keeps the text after the last occurrence of a separator. If the separator is absent,
        // lastIndexOf returns -1, so +1 gives 0 and the whole class name is kept.
        String substring = className.substring(className.lastIndexOf(decrypt_string.decrypt(new int[]{39401, 199})) + 1);
        String format = String.format(decrypt_string.decrypt(new int[]{52358, 163, 245, 168, 163, 245, 174, 202, 239, 232,
                227, 188, 163, 226, 175}), substring, stackTraceElement.getMethodName(), Integer.valueOf(stackTraceElement.getLineNumber()));
        // TextUtils.isEmpty treats null and "" alike, so either value of TAG returns the location
        // alone, with no prefix.
        return !TextUtils.isEmpty(TAG) ? TAG + decrypt_string.decrypt(new int[]{1515, 209}) + format : format;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static PayLogger getInstance() {
        if (instance == null) {
            instance = new PayLogger();
        }
        return instance;
    }

    public void logLocation(int n, int n2, String s) {
        formatLocation(callerElement());
    }

    /**
     * Unlike the level methods, this logs even when debugEnabled is false.
     */
    public void forceDebug(String message) {
        Log.d(decrypt_string.decrypt(new int[]{40451, 64, 84, 80, 71, 72}), message);
    }

    /**
     * Logs one fixed warning per step from counter up to count, then resets counter to 1. From the
     * reset state, count 2 gives two lines and count 0 gives none. Because counter is public, a
     * value changed between calls alters how many lines follow.
     */
    public void logRepeatedWarning(int count) {
        while (this.counter <= count) {
            Log.w(decrypt_string.decrypt(new int[]{44957, 222, 202, 207, 213, 206, 217, 214}),
                    decrypt_string.decrypt(new int[]{20297, 10, 30, 27, 1, 26, 13, 2, 100}));
            this.counter++;
        }
        this.counter = 1;
    }

    public void info(String message) {
        if (this.isDebugEnabled()) {
            Log.i(decrypt_string.decrypt(new int[]{57550, 141, 153, 156, 134, 157, 138, 133}), message);
        }
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void debug(String message) {
        if (this.isDebugEnabled()) {
            Log.d(decrypt_string.decrypt(new int[]{9577, 42, 62, 59, 33, 58, 45, 34}), message);
        }
    }

    /**
     * When enabled, this writes five warnings: two fixed lines, the message, then two more. When
     * disabled, it writes nothing.
     */
    public void warnAndReset(String message) {
        if (this.isDebugEnabled()) {
            this.logRepeatedWarning(2);
            Log.w(decrypt_string.decrypt(new int[]{40771, 0, 20, 17, 11, 16, 7, 8}), message);
            this.logRepeatedWarning(2);
        }
    }

    private final String encodedLabelA = decrypt_string.decrypt(new int[]{40418, 161, 181, 176, 170, 177, 166, 169});
    private final String encodedLabelB = decrypt_string.decrypt(new int[]{31989, 182, 162, 166, 177, 190});
    private final String encodedLabelC = decrypt_string.decrypt(new int[]{1329, 69, 84, 66, 69});
    /**
     * Public and mutable. formatLocation puts it in front of the location text, joined by a fixed
     * separator.
     */
    public static String TAG = "demo_Log";
    private final int buildCode;
    private static PayLogger instance;
    private final boolean unusedFlag;
    /**
     * Static and false by default, so every gated method stays silent until some caller sets it to
     * true.
     */
    public static boolean debugEnabled;
    public int counter;


    public void error(String message) {
        if (this.isDebugEnabled()) {
            Log.e(decrypt_string.decrypt(new int[]{8599, 212, 192, 197, 223, 196, 211, 220}), message);
        }
    }

    public void warn(String message) {
        if (this.isDebugEnabled()) {
            Log.w(decrypt_string.decrypt(new int[]{43719, 132, 144, 149, 143, 148, 131, 140}), message);
        }
    }

    public void verbose(String message) {
        if (this.isDebugEnabled()) {
            Log.v(decrypt_string.decrypt(new int[]{1786, 185, 173, 168, 178, 169, 190, 177}), message);
        }
    }
}
