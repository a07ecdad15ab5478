package com.xiaomi.onetrack.util.oaid;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OaidManagerTest {
    /** No id service here: the cached value is answered, and a disabled manager answers its fixed value. */
    @Test
    public void getOaidAnswersCachedValue() {
        Context context = RuntimeEnvironment.getApplication();
        OaidManager manager = new OaidManager();
        assertEquals(decrypt_string.decrypt(new int[]{17931}), manager.getOaid(context));
        OaidManager.setDisabled(true);
        try {
            assertEquals(decrypt_string.decrypt(new int[]{12010}), manager.getOaid(context));
        } finally {
            OaidManager.setDisabled(false);
        }
    }
}
