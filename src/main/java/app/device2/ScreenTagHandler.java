package app.device2;

/** Tag command for the screen size, "width*height" in pixels. */
public final class ScreenTagHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        android.util.DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
