package com.bytedance.sdk.component.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.component.storage.KeyValueStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefsCacheTest {
    @Test
    public void storesReadsAndRemovesValues() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsCache.putValue(context, "store", "count", 3);
        PrefsCache.putValue(context, "store", "name", "abc");
        assertEquals(3, PrefsCache.getAllValues(context, "store").get("count"));
        assertEquals("abc", context.getSharedPreferences("store", 0).getString("name", null));
        assertTrue(PrefsCache.containsKey(context, "store", "name"));

        PrefsCache.removeValue(context, "store", "name");
        assertFalse(PrefsCache.containsKey(context, "store", "name"));
    }

    @Test
    public void providerBackedStoreFallsBackToDefaultsWithoutAProvider() {
        KeyValueStore store = SharedPrefsImpl.getInstance("p");
        store.putString("k", "v");
        assertEquals("d", store.getString("k", "d"));
        assertEquals(7, store.getInt("n", 7));
    }
}
