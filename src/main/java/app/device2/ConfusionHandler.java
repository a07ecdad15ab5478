package app.device2;

/**
 * Obfuscation command of the security core: without the native transform the text is handed back
 * unchanged.
 */
public final class ConfusionHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        return info;
    }
}
