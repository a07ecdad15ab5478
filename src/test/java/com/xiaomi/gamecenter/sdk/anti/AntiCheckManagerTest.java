package com.xiaomi.gamecenter.sdk.anti;

import static org.junit.Assert.assertFalse;

import android.os.Handler;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AntiCheckManagerTest {
    private static Object field(String name) throws Exception {
        Field f = AntiCheckManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(AntiCheckManager.getInstance());
    }

    /** With the game-centre service unavailable the check counts as off: no poll is scheduled and a handled check schedules none either. */
    @Test
    public void serviceUnavailableMeansCheckOff() throws Exception {
        AntiCheckManager manager = AntiCheckManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        manager.startCheck();
        assertFalse((Boolean) field("mAntiEnabled"));
        Handler handler = (Handler) field("mHandler");
        assertFalse(handler.hasMessages(AntiCheckManager.MSG_CHECK));
        assertFalse(manager.handleMessage(handler.obtainMessage(AntiCheckManager.MSG_CHECK)));
        assertFalse(handler.hasMessages(AntiCheckManager.MSG_CHECK));
    }
}
