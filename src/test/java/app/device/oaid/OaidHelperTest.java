package app.device.oaid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OaidHelperTest {

    @Test
    public void withoutDeviceIdServiceTheCallerStillGetsAnAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<OaidInfo> answers = new CopyOnWriteArrayList<>();
        OaidHelper helper = OaidHelper.getInstance();
        assertFalse(helper.isInitialized());

        helper.init(app, (info, message) -> answers.add(info));

        // No id source answers on this device; the retry timer closes the wait after a second.
        for (int i = 0; i < 150 && !helper.isInitialized(); i++) {
            Thread.sleep(20);
        }
        assertTrue(helper.isInitialized());
        assertTrue(answers.size() >= 2);
    }
}
