package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.RemoteResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultBroadcasterTest {

    private static class Recorder extends RemoteResultCallback {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onResult() {
            results.add("<none>");
        }

        @Override
        public void onResult(Object data) {
            results.add(data);
        }
    }

    @Test
    public void resultReachesTheRegisteredCallbackOnce() throws Exception {
        ResultBroadcaster broadcaster = ResultBroadcaster.getInstance();
        Recorder recorder = new Recorder();
        broadcaster.register("reward", recorder);

        broadcaster.broadcast("reward", "{\"ok\":true}");
        broadcaster.broadcast("reward", "again");

        assertEquals(1, recorder.results.size());
        assertEquals("{\"ok\":true}", recorder.results.get(0));
    }

    @Test
    public void nullDataGoesThroughTheNoArgumentCallbackAndOtherMethodsAreUntouched() throws Exception {
        ResultBroadcaster broadcaster = ResultBroadcaster.getInstance();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        broadcaster.register("first", first);
        broadcaster.register("second", second);

        broadcaster.broadcast("first", null);

        assertEquals(1, first.results.size());
        assertEquals("<none>", first.results.get(0));
        assertEquals(0, second.results.size());
    }
}
