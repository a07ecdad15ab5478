package com.bytedance.sdk.openadsdk.report.counter;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventCounterTest {

    /** Flattens {adType: {subKey: {counter: n}}} to "adType/subKey/counter" -> n. */
    private static Map<String, Integer> counts() throws Exception {
        Map<String, Integer> flat = new HashMap<>();
        JSONObject json = EventCounter.countersToJson();
        for (Iterator<String> t = json.keys(); t.hasNext(); ) {
            String type = t.next();
            JSONObject subs = json.getJSONObject(type);
            for (Iterator<String> s = subs.keys(); s.hasNext(); ) {
                String sub = s.next();
                JSONObject counters = subs.getJSONObject(sub);
                for (Iterator<String> c = counters.keys(); c.hasNext(); ) {
                    String counter = c.next();
                    flat.put(type + "/" + sub + "/" + counter, counters.getInt(counter));
                }
            }
        }
        return flat;
    }

    /**
     * Repeats of a known event add up in one counter of the ad's bucket; an unknown or empty name
     * counts nothing.
     */
    @Test
    public void knownEventRepeatsAddUpInOneCounter() throws Exception {
        // Same name the counter compares with (a token, not the hidden text).
        String known = decrypt_string.decrypt(new int[]{8745, 90, 65, 70, 94});
        AdInfo ad = new AdInfo();
        Map<String, Integer> before = counts();

        EventCounter.report("unknown_event", ad);
        EventCounter.report("", ad);
        assertEquals(before, counts());

        EventCounter.report(known, ad);
        EventCounter.report(known, ad);
        Map<String, Integer> after = counts();
        int changed = 0;
        for (Map.Entry<String, Integer> e : after.entrySet()) {
            Integer old = before.get(e.getKey());
            if (!e.getValue().equals(old)) {
                changed++;
                assertEquals((old == null ? 0 : old) + 2, (int) e.getValue());
            }
        }
        assertEquals(1, changed);
    }
}
