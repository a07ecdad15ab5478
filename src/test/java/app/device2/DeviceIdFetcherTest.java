package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;

import com.common.decrypt_string;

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
import org.robolectric.util.ReflectionHelpers;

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

    @Test
    public void packageServiceReaderReturnsWhenTheServiceNeverConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The reader binds only below API 33 (and not on 28).
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        List<String> ids = new CopyOnWriteArrayList<>();

        // The bind succeeds, but the main looper is never idled, so the connection never arrives.
        Thread worker = new Thread(() -> new PackageServiceIdReader(app).fetchId(ids::add));
        worker.start();
        worker.join(10000);

        assertFalse(worker.isAlive());
        assertEquals(Collections.emptyList(), ids);
    }

    @Test
    public void providerReaderReadsAnIdInTheFirstColumn() {
        String idColumn = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        MatrixCursor cursor = new MatrixCursor(new String[]{idColumn, "other"});
        // A numeric id: the stand-in gives the reader's other columns the same name, read as int and long.
        cursor.addRow(new Object[]{"20240601", "x"});

        String id = ReflectionHelpers.callInstanceMethod(new ProviderIdReader(RuntimeEnvironment.getApplication()),
                "readIdFromCursor", ReflectionHelpers.ClassParameter.from(Cursor.class, cursor));

        assertEquals("20240601", id);
    }
}
