package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertNull;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig.ConfigItem;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateMergerTest {
    @Test
    public void matchingItemWithoutTemplatePartsMergesNothing() {
        ConfigItem item = new ConfigItem();
        item.type = 0;
        item.data = new JSONObject();
        // Null tells DynamicTreeBuilder to keep the original template.
        assertNull(new TemplateMerger().mergeFromList(Collections.singletonList(item), 0, new JSONObject()));
    }
}
