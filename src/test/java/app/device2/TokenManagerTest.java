package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenManagerTest {

    @Test
    public void initRegistersTheDeviceDataCommandsButNoSessionWithoutCore() {
        Application app = RuntimeEnvironment.getApplication();
        TokenManager.init(app, "game");

        assertSame(app, AppContextHolder.getInstance().getContext());
        // The install id command answers the same id each time; the debug command reads the app flags.
        Object uuid = ServiceRouter.invoke(16777259, 0, 0L, null, null);
        assertNotNull(uuid);
        assertEquals(uuid, ServiceRouter.invoke(16777259, 0, 0L, null, null));
        assertEquals(Boolean.FALSE, ServiceRouter.invoke(16777257, 0, 0L, null, null));
        // No native core: no session handle for any app.
        assertNull(TokenManager.getSession("app-1"));
    }

    @Test
    public void updatingTheTokenKeepsTheChannel() {
        BaseConfig config = new BaseConfig();
        config.channel = "store";
        config.token = "old";

        new TokenSessionImpl(config, RuntimeEnvironment.getApplication(), -1).updateToken("new");

        assertEquals("store", config.channel);
        assertEquals("new", config.token);
    }
}
