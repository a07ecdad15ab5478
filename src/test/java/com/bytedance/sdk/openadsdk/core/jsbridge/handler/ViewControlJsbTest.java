package com.bytedance.sdk.openadsdk.core.jsbridge.handler;

import static org.junit.Assert.assertFalse;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewControlJsbTest {

    /** The hide action on a handler bound to no web view and no session answers without a crash. */
    @Test
    public void hideWithoutWebViewOrSessionReportsNoSuccess() throws Exception {
        String hide = decrypt_string.decrypt(new int[]{5679, 76, 67, 64, 92, 74, 120, 74, 77, 89, 70, 74, 88});
        ViewControlJsb handler = new ViewControlJsb(null, hide, null);

        JSONObject result = handler.invoke(new JSONObject(), null);

        assertFalse(result.getBoolean(decrypt_string.decrypt(new int[]{27288, 235, 237, 251, 251, 253, 235, 235})));
    }
}
