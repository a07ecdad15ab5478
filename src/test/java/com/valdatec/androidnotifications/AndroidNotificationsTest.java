package com.valdatec.androidnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidNotificationsTest {

    @Test
    public void gameRegistersChannelAndQueuesNotification() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidNotifications.GetAndroidNotificationObject(app);
        AndroidNotifications notifications = AndroidNotifications.GetAndroidNotificationObject(app);
        assertSame(notifications, AndroidNotifications.GetAndroidNotificationObject(app));

        notifications.RegisterChannel();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, nm.getNotificationChannels().size());

        notifications.SendNotification("Your fish are hungry", 60);
        notifications.SendNotification("Come back", 120);

        // Each notification is kept so the boot receiver can schedule it again after a restart.
        assertTrue(notifications._shared_prefs.getAll().containsValue("Your fish are hungry"));
        assertTrue(notifications._shared_prefs.getAll().containsValue(120L));
        assertTrue(notifications._shared_prefs.getAll().containsValue(2));
    }
}
