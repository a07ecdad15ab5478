package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdFetcherTest {

    @Test
    public void unknownMakerGetsNoDeviceIdAtOnce() {
        List<String> ids = new ArrayList<>();
        new DeviceIdFetcher(ids::add).fetch(RuntimeEnvironment.getApplication());
        assertEquals(1, ids.size());
        assertNull(ids.get(0));
    }
}
