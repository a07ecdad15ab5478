package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import static org.junit.Assert.assertFalse;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValueStrategyTest {

    /** An ad without a slot has no reward value; its description says the value is not set. */
    @Test
    public void descriptionOfAnAdWithoutSlot() throws Exception {
        String description = new ValueStrategy(null, new AdInfo(), null).getDescription();
        assertFalse(new JSONObject(description).getBoolean(decrypt_string.decrypt(
                new int[]{49023, 22, 12, 32, 27, 22, 12, 15, 19, 30, 6, 32, 10, 17, 22, 11})));
    }
}
