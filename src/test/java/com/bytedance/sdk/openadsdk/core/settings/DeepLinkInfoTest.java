package com.bytedance.sdk.openadsdk.core.settings;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeepLinkInfoTest {

    @After
    public void resetBaseUrl() {
        DeepLinkInfo.setBaseUrl(null);
    }

    /**
     * The ad's deep-link section is parsed into url, fallback and type; the full url carries the
     * ad parameter named by the base key; merging keeps values that the other side leaves empty.
     */
    @Test
    public void parsesSectionAppendsAdParamAndMergesNonEmptyValues() throws Exception {
        JSONObject section = new JSONObject()
                .put(decrypt_string.decrypt(new int[] {11553, 69, 68, 68, 81, 77, 72, 79, 74, 126, 84, 83, 77}), "app://open")
                .put(decrypt_string.decrypt(new int[] {40182, 144, 151, 154, 154, 148, 151, 149, 157, 169, 131, 132, 154}), "https://example.test/fallback")
                .put(decrypt_string.decrypt(new int[] {48932, 66, 69, 72, 72, 70, 69, 71, 79, 123, 80, 93, 84, 65}), 2)
                .put(decrypt_string.decrypt(new int[] {512, 97, 100, 100, 111, 110, 95, 112, 97, 114, 97, 109, 115}),
                        new JSONObject().put("ref", "r1"));
        DeepLinkInfo info = new DeepLinkInfo(section);
        assertEquals("app://open", info.getFullUrl());
        assertEquals("https://example.test/fallback", info.getTitle());
        assertEquals(2, info.getCode());

        DeepLinkInfo.setBaseUrl("ref");
        String separator = decrypt_string.decrypt(new int[] {8417, 222});
        assertEquals("app://open" + separator + "r1", info.getFullUrl());

        DeepLinkInfo target = new DeepLinkInfo(new JSONObject().put(
                decrypt_string.decrypt(new int[] {48932, 66, 69, 72, 72, 70, 69, 71, 79, 123, 80, 93, 84, 65}), 5));
        target.merge(info);
        assertEquals("app://open" + separator + "r1", target.getFullUrl());
        assertEquals(2, target.getCode());
        target.merge(new DeepLinkInfo());
        assertEquals(2, target.getCode());
    }
}
