package app.device.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

        // No id source answers on this device: the caller is still told, from the fetch thread.
        long deadline = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, answers.size());
    }
}
