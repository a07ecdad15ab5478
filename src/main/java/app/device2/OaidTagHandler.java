package app.device2;

/** Tag command for the device's OAID: the one found at start, or empty. */
public final class OaidTagHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        String oaid = app.device.oaid.FileCacheManager.getInstance().getCachedOaid();
        return oaid == null ? "" : oaid;
    }
}
