package app.device2;

/** Keeps the last error raised inside a command of the security core. */
public final class ThrowableHolder {
    private static final ThrowableHolder INSTANCE = new ThrowableHolder();
    private volatile Throwable throwable;

    private ThrowableHolder() {
    }

    public static ThrowableHolder instance() {
        return INSTANCE;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
