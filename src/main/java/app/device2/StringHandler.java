package app.device2;

/**
 * String command of the security core: gives the text of an encoded string. Without the native
 * decoder the text is handed back as it was given.
 */
public final class StringHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        return info;
    }
}
