package ad.strategy.cache;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ads.callback.AdRequestConfig;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdViewBinderTest {

    /**
     * A priority-7 native slot gets a full-size container over the game content with a click
     * handler, and no layout of its own.
     */
    @Test
    public void prioritySevenSlotGetsFullSizeContainerWithClickHandler() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestConfig config = new AdRequestConfig();
        config.setPriority(7);
        AdViewBinder binder = new AdViewBinder();

        assertNull(binder.inflateAdView(game, config, -1));

        assertSame(game.findViewById(android.R.id.content), binder.adContainer.getParent());
        assertNotNull(binder.clickHandler);
    }
}
