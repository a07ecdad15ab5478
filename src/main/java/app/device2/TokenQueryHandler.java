package app.device2;

/**
 * Command of the security core for the token query of a session. That data is gathered by the native core, which
 * this build does not have, so the command answers null (unavailable).
 */
public final class TokenQueryHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        return null;
    }
}
