/*
 * Keeps a TriggerMonitor for module 2, built with the global trigger config. It starts and stops
 * the monitor as visibility changes. When p(Object...) runs, it copies optional type-two settings
 * from the component's local map into the monitor. It then installs a listener that passes
 * module-2 triggers to p_4. The listener is set in p(Object...), so triggers reach p_4 only after
 * that call.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.widget;

import android.content.Context;

import com.bytedance.sdk.component.utils.TriggerMonitor;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.hl;
import com.xiaomi.ad.mediation.sdk.ii;
import com.xiaomi.ad.mediation.sdk.io;
import com.xiaomi.ad.mediation.sdk.ir;

import java.util.Map;

import org.json.JSONObject;

public class ProgressWidget extends hl implements ii {

    private TriggerMonitor timer;

    public ProgressWidget(Context context) {
        super(context);
        // Module 2 here must match the module checked in onTrigger, or triggers are never
        // forwarded.
        timer = new TriggerMonitor(
                context,
                2,
                AdConfigManager.getInstance().getTriggerConfig()
        );
    }

    @Override
    public void mr() {
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void o() {
        // The monitor starts only when yp_3.o() reports that it is shown; otherwise this call does
        // nothing.
        if (timer != null && yp_3.o().isShown()) {
            timer.start();
        }
    }

    @Override
    public boolean p(Object... args) {
        yp_3.p(this);

        // Rebuilt with t instead of the constructor's context, keeping module 2 and the global
        // config.
        if (timer == null) {
            timer = new TriggerMonitor(
                    t,
                    2,
                    AdConfigManager.getInstance().getTriggerConfig()
            );
        }

        io adInfo = yp_3.ct();
        if (adInfo != null) {
            // Every key is optional, and a value of the wrong type is skipped, leaving that
            // monitor setting unchanged. For example, an Integer 3 becomes 3.0f for
            // setTypeTwoFloat, but a Double 3.5 would not pass instanceof and is ignored.
            final Map<String, Object> local = adInfo.c();
            if (local != null) {
                Object obj = local.get(decrypt_string.decrypt(new int[]{23397, 23, 10, 17, 4, 17, 12, 10, 11, 58, 4, 11, 2, 9, 0}));
                if (obj instanceof Integer) {
                    timer.setTypeTwoFloat(((Integer) obj).floatValue());
                }
                obj = local.get(decrypt_string.decrypt(new int[]{5062, 165, 167, 170, 165, 179, 170, 167, 178, 175, 169, 168, 153, 171, 163, 178, 174, 169, 162, 153, 178, 177, 175, 181, 178}));
                if (obj instanceof Integer) {
                    timer.setTypeTwoInt(((Integer) obj).intValue());
                }
                obj = local.get(decrypt_string.decrypt(new int[]{44603, 79, 76, 82, 72, 79, 100, 88, 84, 85, 93, 82, 92}));
                if (obj instanceof JSONObject) {
                    timer.setTypeTwoConfig((JSONObject) obj);
                }
                obj = local.get(decrypt_string.decrypt(new int[]{15288, 204, 207, 209, 203, 204, 231, 209, 214, 204, 221, 202, 217, 219, 204, 231, 219, 215, 214, 222}));
                if (obj instanceof JSONObject) {
                    timer.setTypeTwoExtraConfig((JSONObject) obj);
                }
            }
            // Installed whenever adInfo is non-null, even if its local map was null, so default
            // settings still get a listener.
            timer.setListener(new TriggerMonitor.Listener() {
                @Override
                public void onTrigger(int module) {
                    // Triggers from other modules are ignored, and nothing happens while p_4 is
                    // null.
                    if (p_4 != null && module == 2) {
                        p_4.a(yp_3, q, e.b());
                    }
                }
            });
        }

        // Every path returns false.
        return false;
    }

    @Override
    public void e() {
    }

    @Override
    public void ut() {
    }

    @Override
    public void p(boolean visible) {
        // true starts the monitor and false stops it, whether or not the view is shown.
        if (visible && timer != null) {
            timer.start();
        } else if (timer != null) {
            timer.stop();
        }
    }

    @Override
    public void p(ir event) {
    }

    @Override
    public void p() {
    }

    @Override
    public void q() {
    }

    @Override
    public void av() {
    }

    @Override
    public void yp() {
    }

    @Override
    public void b() {
    }

    @Override
    public void t() {
    }

}
