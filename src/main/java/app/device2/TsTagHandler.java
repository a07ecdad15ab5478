package app.device2;

/** Tag command for the current time in milliseconds. */
public final class TsTagHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        return String.valueOf(System.currentTimeMillis());
    }
}
