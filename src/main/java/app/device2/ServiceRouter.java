package app.device2;

import android.util.SparseArray;

/**
 * Entry point of the device-security core: commands go by number. Handlers registered under a
 * number answer that command; command 16777217 turns an encoded string into its text. This build
 * has no native core, so the string command hands the text back as it was given and a command
 * with no registered handler answers null.
 */
public final class ServiceRouter {
    /** Command that decodes a string. */
    public static final int DECODE_STRING = 0x1000001;

    private static final SparseArray<Handler> HANDLERS = new SparseArray<>();

    private ServiceRouter() {
    }

    /** Answers one command of the core. */
    public abstract static class Handler {
        public abstract Object process(int what, long cmd, String info, Object extra) throws Throwable;
    }

    /**
     * With a Handler, registers it for the command; otherwise runs the command with the argument.
     */
    public static Object invoke(int code, Object arg) {
        if (arg instanceof Handler) {
            synchronized (HANDLERS) {
                HANDLERS.put(code, (Handler) arg);
            }
            return null;
        }
        return invoke(code, 0, 0L, arg instanceof String ? (String) arg : null, arg);
    }

    public static Object invoke(int code, int what, long cmd, String info, Object extra) {
        Handler handler;
        synchronized (HANDLERS) {
            handler = HANDLERS.get(code);
        }
        if (handler != null) {
            try {
                return handler.process(what, cmd, info, extra);
            } catch (Throwable e) {
                ThrowableHolder.instance().setThrowable(e);
                return null;
            }
        }
        if (code == DECODE_STRING) {
            return info;
        }
        return null;
    }

    public static boolean isRegistered(int code) {
        synchronized (HANDLERS) {
            return HANDLERS.get(code) != null;
        }
    }
}
