package com.bytedance.sdk.openadsdk.core.action.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.flow.core.ChainCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpenPageActionTest {

    /** When the chain moves on after a launch, the context already holds what the action adds. */
    @Test
    public void chainSeesTheOpenedPageFlagOnSuccess() throws Exception {
        OpenPageAction action = new OpenPageAction();
        Field context = OpenPageAction.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(action, RuntimeEnvironment.getApplication());
        final Map<String, Object> commandContext = new HashMap<>();
        final Map<String, Object> seenOnSuccess = new HashMap<>();
        ChainCallback chain = new ChainCallback() {
            @Override
            public void onSuccess(Map<String, Object> ctx) {
                seenOnSuccess.putAll(ctx);
            }
        };

        assertTrue(action.handle(new HashMap<String, Object>(), commandContext, chain));

        assertEquals(1, commandContext.size());
        assertEquals(commandContext, seenOnSuccess);
    }
}
