package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.info.NoOpPayListener;
import app.device.info.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsBridgeTest {
    static final List<String> CALLS = new ArrayList<>();

    /** A channel's bridge plugin that records what reaches it. */
    public static class RecordingBridge extends NoOpPayListener {
        @Override
        public void reportRevenue(String key, int revenue, double amount) {
            CALLS.add("revenue " + key + " " + revenue + " " + amount);
        }

        @Override
        public void notifyCode(int code) {
            CALLS.add("code " + code);
        }

        @Override
        public void submitOrder(String orderId, String orderName, double orderValue, String remarks) {
            CALLS.add("order " + orderId + " " + orderName + " " + orderValue + " " + remarks);
        }

        @Override
        public boolean isSupportMethod(String methodName) {
            return "sendEvent".equals(methodName);
        }
    }

    /** A channel build that names the recording bridge as its bridge plugin. */
    @SuppressWarnings("unchecked")
    private static void nameBridgePlugin(String className) throws Exception {
        java.lang.reflect.Field field = SettingsManager.class.getDeclaredField("pluginClasses");
        field.setAccessible(true);
        ((java.util.Map<Integer, String>) field.get(SettingsManager.getInstance())).put(SettingsManager.TYPE_BRIDGE, className);
        SettingsManager.getInstance().clear();
    }

    @Test
    public void gameEventsReachTheChannelBridgePlugin() throws Exception {
        nameBridgePlugin(RecordingBridge.class.getName());
        JsBridge.getInstance().init();

        JsBridge.getInstance().sendEvent("level", 3, 1.5);
        JsBridge.getInstance().setMode(2);
        JsBridge.getInstance().sendPayload("o-1", "gems", 6.0, "first");

        assertEquals("[revenue level 3 1.5, code 2, order o-1 gems 6.0 first]", CALLS.toString());
        assertTrue(JsBridge.getInstance().isSupported("sendEvent"));
        assertFalse(JsBridge.getInstance().isSupported("other"));
    }

    @Test
    public void bridgesWithoutPluginIgnoreCalls() {
        ReportBridge.getInstance().init();
        ReportBridge.getInstance().reportEvent("pay", true, false);
        assertFalse(ReportBridge.getInstance().isSupported("pay"));
        SdkFacade.getInstance().init();
        assertFalse(SdkFacade.getInstance().isSupported("login"));
    }
}
