package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdFetcherTest {

    @Test
    public void unknownMakerGetsNoDeviceIdAtOnce() {
        List<String> ids = new ArrayList<>();
        new DeviceIdFetcher(ids::add).fetch(RuntimeEnvironment.getApplication());
        assertEquals(1, ids.size());
        assertNull(ids.get(0));
    }

    @Test
    public void serviceReaderHandsOnTheIdOnceTheServiceConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Binder idService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeString("oaid-42");
                return true;
            }
        };
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("ids", "IdService"), idService);
        List<String> ids = new CopyOnWriteArrayList<>();

        // The reader runs on a worker thread; the connection arrives on the main looper.
        Thread worker = new Thread(() -> new ServiceIdReader(app).fetchIdFromService(ids::add));
        worker.start();
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            worker.join(20);
        }

        assertEquals(Collections.singletonList("oaid-42"), ids);
    }
}
