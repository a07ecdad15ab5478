package ad.provider.splash;

import ad.click.TalkingDataKeys;
import ads.manager.AdStrategyManager;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Watches the taps on an ad container and reports each one as a click trigger for the
 * activity's page. The touch is not consumed, so the ad's own views still get the click.
 */
public class AdClickHandler implements View.OnTouchListener {
    private final Activity activity;
    private final ViewGroup adContainer;
    private int clickCount;

    public AdClickHandler(Activity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
        if (adContainer != null) {
            adContainer.setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= 0 && event.getX() <= v.getWidth()
                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
            clickCount++;
            AdStrategyManager.getInstance().reportEvent(TalkingDataKeys.CLICK_TRIGGER,
                    activity.getClass().getSimpleName(), String.valueOf(clickCount));
        }
        return false;
    }
}
