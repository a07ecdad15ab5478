package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiProcessDelegateTest {

    /**
     * In single-process mode a registered callback gets its key's result on the calling thread,
     * once; a second notify, another key or a registration without providers delivers nothing.
     */
    @Test
    public void singleProcessCallbackIsOneShotPerKey() {
        final List<String> seen = new ArrayList<>();
        MultiProcessDelegate.ResultCallback callback = new MultiProcessDelegate.ResultCallback() {
            @Override public void onComplete() { seen.add("complete"); }
            @Override public void onResult(String result) { seen.add(result); }
        };
        MultiProcessDelegate.registerDelegate("k1", new String[]{"p"}, callback);
        MultiProcessDelegate.registerDelegate("k2", new String[0], callback);

        MultiProcessDelegate.notifyResult("other", "x");
        MultiProcessDelegate.notifyResult("k1", "granted");
        MultiProcessDelegate.notifyResult("k1", "again");
        MultiProcessDelegate.notifyComplete("k1");
        MultiProcessDelegate.notifyComplete("k2");
        assertEquals(1, seen.size());
        assertEquals("granted", seen.get(0));
    }
}
