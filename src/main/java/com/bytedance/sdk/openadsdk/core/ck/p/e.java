/*
 * Logs one of two fixed events, each prefixed with the yp field, through core.ck.yp.p, and records
 * in the volatile flag e which of the two methods ran last.
 */
package com.bytedance.sdk.openadsdk.core.ck.p;

import com.bytedance.sdk.openadsdk.core.settings.gg;
import com.common.decrypt_string;

public class e {

    public volatile yp p_4;

    private String yp;

    private volatile boolean e;

    /**
     * Neither argument is read; the flag is cleared after the event is logged.
     */
    public void p(boolean f, gg ad) {
        p(decrypt_string.decrypt(new int[]{29077, 198, 240, 230, 230, 252, 250, 251, 184, 250, 251, 212, 225, 225, 244, 246, 253, 193, 250, 194, 252, 251, 241, 250, 226}));
        e = false;
    }

    public void p() {
        // Sets the flag after logging, the mirror of the two-argument overload.
        p(decrypt_string.decrypt(new int[]{47258, 201, 255, 233, 233, 243, 245, 244, 183, 245, 244, 222, 255, 238, 251, 249, 242, 255, 254, 220, 232, 245, 247, 205, 243, 244, 254, 245, 237}));
        e = true;
    }

    private void p(String event) {
        // Each message is yp, a fixed separator, then the event text.
        com.bytedance.sdk.openadsdk.core.ck.yp.p.p(yp + decrypt_string.decrypt(new int[]{18917, 197, 223, 197}) + event);
    }

}
