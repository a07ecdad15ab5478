package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import app.device.info.SdkManager;
import app.device.info.SettingsManager;

import com.solnenix.rhsdk.CWPayParams;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayHandlerTest {
    private final ResultCodeRecorder recorder = new ResultCodeRecorder();
    private final List<Integer> codes = recorder.codes;

    @Before
    public void setUp() {
        SettingsManager.getInstance().clear();
        SdkManager.getInstance().addLoginListener(recorder);
    }

    @Test
    public void payWithoutSignedInAccountCreatesNoOrderAndFails() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().attachActivity(game);
        SdkManager.getInstance().setCachedLoginResult(null);
        PayHandler.getInstance().bindPlugin();
        assertTrue(SettingsManager.getInstance().getValue(2) instanceof app.device.info.PayHandler);
        codes.clear();

        CWPayParams params = new CWPayParams();
        params.setOrderID("order-1");
        params.setProductId("p1");
        params.setPrice(6);
        PayHandler.getInstance().pay(params);

        // The order is created on a background thread; its result comes back on the main thread.
        long deadline = System.currentTimeMillis() + 10000;
        while (codes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[11]", codes.toString());
        assertEquals("order-1", params.getCpOrderId());
    }
}
