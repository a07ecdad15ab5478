package com.bytedance.sdk.openadsdk.core.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigStoreTest {

    // The settings keys as the parser names them (hidden-string tokens, same arrays as the source).
    private static String key(int... values) {
        return decrypt_string.decrypt(values);
    }

    /**
     * A settings update with the app section replaces the app config with the parsed values; an
     * update without the section keeps it; an unset config falls back to the optInt defaults.
     */
    @Test
    public void updateParsesAppSectionAndKeepsItWhenSectionMissing() throws Exception {
        ConfigStore.Config defaults = ConfigStore.getSplashConfig();
        assertFalse(defaults.isEnabled());
        assertEquals(1, defaults.getCooldown());
        assertEquals(-1, defaults.getMaxShows());

        JSONObject app = new JSONObject()
                .put(key(30689, 134, 132, 149, 190, 149, 152, 145, 132), 4)
                .put(key(52764, 111, 104, 115, 110, 121, 67, 104, 101, 108, 121), 30)
                .put(key(50438, 117, 114, 116, 103, 114, 99, 97, 127, 89, 114, 127, 118, 99), 6)
                .put(key(38766, 11, 0, 15, 12, 2, 11), true);
        JSONObject section = new JSONObject().put(
                key(15471, 12, 14, 12, 7, 10, 48, 28, 27, 29, 14, 27, 10, 8, 22, 48, 29, 10, 24, 14, 29, 11), app);
        ConfigStore.update(new JSONObject().put(
                key(13506, 163, 178, 178, 157, 161, 173, 175, 175, 173, 172, 157, 161, 173, 172, 164, 171, 165), section));

        ConfigStore.Config parsed = ConfigStore.getAppConfig();
        assertTrue(parsed.isEnabled());
        assertEquals(4, parsed.getShowLimit());
        assertEquals(30, parsed.getCooldown());
        assertEquals(6, parsed.getMaxShows());

        ConfigStore.update(new JSONObject());
        assertTrue(ConfigStore.getAppConfig() == parsed);
    }
}
