package ad.strategy.cache;

import ads.callback.AdRequestConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Makes the containers that ads are drawn into over the game screen, and answers whether the
 * network can carry an ad request.
 */
public class EnvironmentGuard {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A full-screen, opaque container over the activity's content, for the splash ad.
     */
    public static ViewGroup attachFullscreenOverlay(Activity activity) {
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setClickable(true);
        activity.addContentView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }

    /**
     * A container behind the game content (first child of the content view), sized by the
     * request and placed at the bottom.
     */
    public static ViewGroup attachBackgroundAdView(Activity activity, AdRequestConfig config) {
        FrameLayout container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = sizedParams(activity, config);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        contentOf(activity).addView(container, 0, params);
        return container;
    }

    /**
     * A container over the whole window (the decor view), above the game content.
     */
    public static ViewGroup attachAdViewToDecor(Activity activity, AdRequestConfig config) {
        FrameLayout container = new FrameLayout(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * A container sized by the request. It is attached to the content view on the next frame,
     * unless the caller has placed it somewhere itself by then.
     */
    public static ViewGroup attachAdViewDelayed(final Activity activity, AdRequestConfig config) {
        final FrameLayout container = new FrameLayout(activity);
        final FrameLayout.LayoutParams params = sizedParams(activity, config);
        params.gravity = Gravity.CENTER;
        final ViewGroup content = contentOf(activity);
        content.post(new Runnable() {
            @Override
            public void run() {
                if (container.getParent() == null && !activity.isFinishing()) {
                    content.addView(container, params);
                }
            }
        });
        return container;
    }

    /**
     * A container filling the activity's content view, above the game content.
     */
    public static ViewGroup attachFullSizeAdView(Activity activity, AdRequestConfig config) {
        FrameLayout container = new FrameLayout(activity);
        contentOf(activity).addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    private static ViewGroup contentOf(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * The request's width in dp (0: the parent's width) and height in dp; heights up to 10 are
     * layout choices rather than sizes and wrap the content.
     */
    private static FrameLayout.LayoutParams sizedParams(Context context, AdRequestConfig config) {
        int width = config != null && config.getWidth() > 0
                ? ScreenUtils.dp2px2(context, config.getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = config != null && config.getHeight() > 10
                ? ScreenUtils.dp2px2(context, config.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, height);
    }
}
