package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.component.adexpress.data.RenderData;
import com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TemplateLoaderTest {
    @Test
    public void renderDataWithoutTheTemplateReportsANullNode() {
        // Parse mode 1 parses on the calling thread; the empty JSON lacks every expected key.
        RenderData data = new RenderData() {
            @Override
            public int getParseMode() {
                return 1;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> R getJson() {
                return (R) new JSONObject();
            }
        };
        final List<TemplateNode2> received = new ArrayList<>();
        TemplateLoader loader = new TemplateLoader();
        loader.setCallback(new RenderCallback() {
            @Override
            public void onRender(TemplateNode2 node) {
                received.add(node);
            }
        });

        loader.render(data);

        assertEquals(1, received.size());
        assertNull(received.get(0));
    }
}
