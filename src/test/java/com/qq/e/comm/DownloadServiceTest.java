package com.qq.e.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadServiceTest {
    /** Without the ad plug-in no delegate loads: bind answers null and commands with the app-id extra wait in the queue. */
    @Test
    public void withoutPluginBindIsNullAndCommandsAreQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.enterAPPDownloadListPage(app);
        assertEquals(DownloadService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());

        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra(decrypt_string.decrypt(new int[]{48627, 180, 183, 167, 172, 178, 163, 163, 186, 183}), "app1")
                .putExtra(decrypt_string.decrypt(new int[]{26269, 218, 217, 201, 194, 220, 205, 205, 212, 217}), "app1");
        assertNull(service.onBind(intent));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 2));

        Field queue = DownloadService.class.getDeclaredField("pendingCommands");
        queue.setAccessible(true);
        assertEquals(1, ((List<?>) queue.get(service)).size());
    }
}
