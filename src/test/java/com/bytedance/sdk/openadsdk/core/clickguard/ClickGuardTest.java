package com.bytedance.sdk.openadsdk.core.clickguard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickGuardTest {

    /** A guard for an ad with the given close mode and style type, whose click info is not clickable. */
    private static ClickGuard guard(final int closeMode, final int styleType, View clicked) {
        ClickGuard guard = new ClickGuard(new AdInfo() {
            @Override public int getCloseMode() { return closeMode; }
            @Override public int getAdStyleType() { return styleType; }
        }, RuntimeEnvironment.getApplication());
        final List<Integer> ids = new ArrayList<>();
        guard.clickInfo = new ClickInfo() {
            @Override public List<Integer> getViewIds() { return ids; }
            @Override public boolean isClickable() { return false; }
        };
        guard.clickView = clicked;
        return guard;
    }

    private static View view(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    /** An unregistered view is blocked only in close mode 1; a missing view is never blocked. */
    @Test
    public void plainViewIsBlockedOnlyInCloseMode1() {
        assertTrue(guard(1, 0, view(42)).report(null));
        assertFalse(guard(0, 0, view(42)).report(null));
        assertFalse(guard(1, 0, null).report(null));
    }

    /**
     * An empty id list takes the default clickable ids; a registered view then defers to the
     * (not clickable) click info only for style type 1, whatever the close mode.
     */
    @Test
    public void registeredViewDefersToClickInfoOnlyForStyleType1() {
        assertTrue(guard(0, 1, view(2114387835)).report(null));
        assertFalse(guard(1, 0, view(2114387835)).report(null));
    }
}
