package com.bytedance.sdk.openadsdk.core.settings;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdConfigTest {

    /** The show block read from an ad's JSON is written back with its values (defaults here). */
    @Test
    public void showBlockIsWrittenBackWithItsValues() throws Exception {
        JSONObject ad = new JSONObject().put(decrypt_string.decrypt(new int[]{29610, 217, 218, 198, 203, 217, 194, 245, 195, 201, 197, 196}),
                new JSONObject().put(decrypt_string.decrypt(new int[]{4586, 156, 131, 142, 143, 133, 181, 143, 132, 142, 137, 139, 152, 142, 181, 158, 143, 146, 158}), "title"));
        JSONObject out = new JSONObject();

        new AdConfig(ad).toJson(out);

        JSONObject show = out.getJSONObject(decrypt_string.decrypt(new int[]{16404, 103, 100, 120, 117, 103, 124, 75, 125, 119, 123, 122}));
        assertEquals(72, show.getInt(decrypt_string.decrypt(new int[]{42533, 86, 85, 73, 68, 86, 77, 122, 76, 70, 74, 75, 122, 77, 64, 76, 66, 77, 81})));
        assertEquals("title", show.getString(decrypt_string.decrypt(new int[]{41914, 204, 211, 222, 223, 213, 229, 223, 212, 222, 217, 219, 200, 222, 229, 206, 223, 194, 206})));
    }
}
