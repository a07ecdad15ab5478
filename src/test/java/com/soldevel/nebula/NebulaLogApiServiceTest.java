package com.soldevel.nebula;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NebulaLogApiServiceTest {

    @Test
    public void startTaskBroadcastRestartsTheServiceAndReArmsTheAlarm() {
        NebulaLogApiService service = Robolectric.buildService(NebulaLogApiService.class).create().get();

        service.startTaskReceiver.onReceive(service,
                new Intent(service.getPackageName() + NebulaLogApiService.START_TASK_ACTION_SUFFIX));

        AlarmManager alarms = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, Shadows.shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(NebulaLogApiService.class.getName(),
                Shadows.shadowOf(service).getNextStartedService().getComponent().getClassName());
    }
}
