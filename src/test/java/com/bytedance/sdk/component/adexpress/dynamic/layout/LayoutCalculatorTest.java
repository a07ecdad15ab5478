package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.RenderResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutCalculatorTest {
    /** A node whose frame (its own JSON) and style (the merged block) carry different paddings. */
    private static TemplateNode2 node(float framePadding) {
        AdTemplateConfig frame = new AdTemplateConfig();
        frame.setPadding(framePadding);
        TemplateNode source = new TemplateNode();
        source.setFrame(frame);
        source.setStyle(new AdTemplateConfig());
        TemplateNode2 node = new TemplateNode2();
        node.setSource(source);
        return node;
    }

    @Test
    public void childrenStartAfterTheParentFramePadding() {
        TemplateNode2 parent = node(5f);
        List<TemplateNode2> row = new ArrayList<>();
        row.add(node(0f));
        List<List<TemplateNode2>> rows = new ArrayList<>();
        rows.add(row);
        parent.setChildLists(rows);
        RenderResult root = new RenderResult();
        root.node = parent;
        root.x = 10f;
        root.width = 100f;
        root.height = 100f;

        new LayoutCalculator(1, 1, 1, null, null).layoutNode(root, 0);

        assertEquals(15f, root.childGroups.get(1).get(0).x, 0f);
    }
}
