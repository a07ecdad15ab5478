package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationFetcherTest {

    /** The location service is named by a hidden string, so no fix is found: the caller hears null. */
    @Test
    public void requestLocationAnswersNullWithoutLocationService() {
        ContextProvider.setContext(RuntimeEnvironment.getApplication());
        List<MimoLocation> answers = new ArrayList<>();

        LocationFetcher.getInstance().requestLocation(answers::add);

        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertNull(LocationFetcher.getInstance().getLastKnownLocation());
    }
}
