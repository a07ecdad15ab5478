package app.device2;

/**
 * Start command of the security core: keeps the application context it is given and reports the
 * core as started.
 */
public final class CoreInitHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        if (extra instanceof android.content.Context) {
            AppContextHolder.getInstance().setContext((android.content.Context) extra);
        }
        return Boolean.TRUE;
    }
}
