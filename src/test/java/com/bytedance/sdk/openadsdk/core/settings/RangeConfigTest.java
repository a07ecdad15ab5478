package com.bytedance.sdk.openadsdk.core.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RangeConfigTest {

    private static JSONObject settings(JSONObject config) throws Exception {
        return new JSONObject().put(decrypt_string.decrypt(new int[]{50189, 108, 125, 125, 82, 110, 98, 96, 96, 98, 99, 82, 110, 98, 99, 107, 100, 106}), config);
    }

    /** Settings without ranges bring back the default range in place of earlier custom ones. */
    @Test
    public void settingsWithoutRangesDropEarlierCustomRanges() throws Exception {
        String primaryKey = decrypt_string.decrypt(new int[]{14905, 80, 87, 74, 92, 75, 77, 102, 88, 93, 102, 73, 77, 102, 74, 81, 86, 78, 102, 77, 80, 84, 92});
        RangeConfig.load(settings(new JSONObject().put(primaryKey, new JSONArray().put(new JSONArray().put(20).put(30)))));
        assertTrue(RangeConfig.inRange(false, 25));

        RangeConfig.load(settings(new JSONObject()));

        assertFalse(RangeConfig.inRange(false, 25));
        assertTrue(RangeConfig.inRange(false, 15));
    }
}
