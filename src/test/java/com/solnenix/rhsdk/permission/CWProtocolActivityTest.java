package com.solnenix.rhsdk.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CWProtocolActivityTest {

    /** The protocol page opens with the page address and title as extras. */
    @Test
    public void launchOpensProtocolPageWithAddress() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CWProtocolActivity.launch(host, "terms-page", "Terms");

        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CWProtocolActivity.class.getName(), intent.getComponent().getClassName());
        List<Object> extras = new ArrayList<>();
        for (String key : intent.getExtras().keySet()) {
            extras.add(intent.getExtras().get(key));
        }
        assertTrue(extras.toString(), extras.containsAll(Arrays.asList("terms-page", "Terms")));
    }
}
