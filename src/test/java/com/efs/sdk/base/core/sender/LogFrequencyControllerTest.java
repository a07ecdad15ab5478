package com.efs.sdk.base.core.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.os.Message;

import com.efs.sdk.base.core.controller.ControllerCenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogFrequencyControllerTest {

    private static Message message(int what, Object obj, int arg1) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        return message;
    }

    /** Sent bytes add up in every counter of every period; an elapsed period resets only its own. */
    @Test
    public void countsSentBytesAndResetsAnElapsedPeriod() throws Exception {
        ControllerCenter.getGlobalEnvStruct().mAppContext = RuntimeEnvironment.getApplication();
        ControllerCenter.getGlobalEnvStruct().setAppid("App1");
        LogFrequencyController controller = new LogFrequencyController((byte) 0);

        controller.handleMessage(message(0, "crash", 1000));
        controller.handleMessage(message(0, "crash", 24));
        Field field = LogFrequencyController.class.getDeclaredField("prefs");
        field.setAccessible(true);
        SharedPreferences prefs = (SharedPreferences) field.get(controller);

        // Three periods, each with a total, per-type, per-network and per-type-and-network key.
        List<String> counters = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (Long.valueOf(1024L).equals(entry.getValue())) {
                counters.add(entry.getKey());
            }
        }
        assertEquals(12, counters.size());

        String period = counters.get(0);
        for (String key : counters) {
            if (period.startsWith(key)) {
                period = key;
            }
        }
        controller.handleMessage(message(1, period, 0));
        int cleared = 0;
        for (String key : counters) {
            long value = prefs.getLong(key, -1L);
            if (key.startsWith(period)) {
                assertEquals(0L, value);
                cleared++;
            } else {
                assertEquals(1024L, value);
            }
        }
        assertEquals(4, cleared);
        assertFalse(prefs.getAll().isEmpty());
    }
}
