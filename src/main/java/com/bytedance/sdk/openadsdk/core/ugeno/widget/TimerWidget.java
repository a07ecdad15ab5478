/*
 * Keeps a TriggerMonitor for module 1, built with the global trigger config. When p(Object...)
 * runs, it reads optional type-one settings from the component's local map. Starting and stopping
 * follow o(), mr() and p(boolean). Unlike the progress widget, it installs its trigger listener in
 * o(), after starting the monitor while shown. Module-1 triggers are then passed to p_4.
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

public class TimerWidget extends hl implements ii {

    private TriggerMonitor timer;

    public TimerWidget(Context context) {
        super(context);
        timer = new TriggerMonitor(
                context,
                1,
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
        if (timer != null && yp_3.o().isShown()) {
            timer.start();
            // A fresh listener is set on each shown start, so only the latest one is active.
            // Before o() has run this way there is no listener here, and triggers are not
            // forwarded.
            timer.setListener(new TriggerMonitor.Listener() {
                @Override
                public void onTrigger(int module) {
                    if (p_4 != null && module == 1) {
                        p_4.a(yp_3, q, e.b());
                    }
                }
            });
        }
    }

    @Override
    public boolean p(Object... args) {
        yp_3.p(this);

        // Rebuilt with t and module 1 so the later setters always have a monitor.
        if (timer == null) {
            timer = new TriggerMonitor(
                    t,
                    1,
                    AdConfigManager.getInstance().getTriggerConfig()
            );
        }

        // 从组件本地参数中读取触发配置
        io adInfo = yp_3.ct();
        if (adInfo != null) {
            final Map<String, Object> local = adInfo.c();
            if (local != null) {
                // Only Integer values are applied; for example, 5 becomes 5.0f for
                // setTypeOneFloat. Other types leave the monitor's setting unchanged.
                Object obj = local.get(decrypt_string.decrypt(new int[]{19454, 141, 150, 159, 149, 155, 161, 136, 159, 146, 139, 155}));
                if (obj instanceof Integer) {
                    timer.setTypeOneFloat(((Integer) obj).floatValue());
                }
                obj = local.get(decrypt_string.decrypt(new int[]{7226, 89, 91, 86, 89, 79, 86, 91, 78, 83, 85, 84, 101, 87, 95, 78, 82, 85, 94}));
                if (obj instanceof Integer) {
                    timer.setTypeOneInt(((Integer) obj).intValue());
                }
                obj = local.get(decrypt_string.decrypt(new int[]{61379, 176, 171, 162, 168, 166, 156, 170, 173, 183, 166, 177, 162, 160, 183, 156, 160, 172, 173, 165}));
                if (obj instanceof JSONObject) {
                    timer.setTypeOneConfig((JSONObject) obj);
                }
            }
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
        // true starts the monitor and false stops it, without the shown check that o() makes.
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
