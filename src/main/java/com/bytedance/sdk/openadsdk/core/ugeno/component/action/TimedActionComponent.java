/*
 * Runs timed actions for a template component. e() builds a jj view linked to this component.
 * dispatchTimedAction is called with the current time and a cap. On each call it re-reads the
 * entry list stored under key 12 and, when an entry's time is reached, calls yp(0) on the child
 * component named by that entry's template id.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.jc;
import com.xiaomi.ad.mediation.sdk.ji;
import com.xiaomi.ad.mediation.sdk.jj;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定时逻辑画面组件
 */
public class TimedActionComponent extends ji {
    public TimedActionComponent(Context context) {
        super(context);
    }

    @Override
    public View e() {
        return createView();
    }

    /**
     * Each call returns a fresh jj, linked back to this component through a(this).
     */
    public jj createView() {
        jj actionLayout = new jj(this.yp_3);
        actionLayout.a(this);
        return actionLayout;
    }

    public void onShow() {

    }

    public void onHide() {

    }

    public void onRelease() {

    }

    public void onReset() {

    }

    public void dispatchTimedAction(long curTime, long maxDuration) {
        // Nothing happens unless p(12) is true and cg holds non-null JSON under 12, so a missing
        // config ends the call silently.
        if (!p(12)) {
            return;
        }
        jc data = cg.get(12);
        if (data == null) {
            return;
        }
        JSONObject actionData = data.c();
        if (actionData == null) {
            return;
        }
        String CONST_KEY_ACTION = decrypt_string.decrypt(new int[]{23016, 156, 145, 152, 141});
        String CONST_KEY_SHOW_TIME = decrypt_string.decrypt(new int[]{22229, 165, 167, 186, 178, 167, 176, 166, 166});
        actionData.optString(CONST_KEY_ACTION); // 返回值未使用
        JSONArray datas = actionData.optJSONArray(decrypt_string.decrypt(new int[]{49646, 143, 141, 154, 135, 129, 128, 157}));
        if (datas != null && datas.length() > 0) {
            for (int i = 0; i < datas.length(); i++) {
                JSONObject obj = datas.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                String action = obj.optString(CONST_KEY_ACTION);
                // The show time is multiplied by 1000 in int arithmetic and capped at maxDuration.
                // For example, 3 becomes 3000, and with maxDuration 2500 it becomes 2500, so a
                // capped entry fires at the cap.
                int time = obj.optInt(CONST_KEY_SHOW_TIME) * 1000;
                if (time > maxDuration) {
                    time = ((int) maxDuration);
                }
                // The match is exact: an entry fires only on a call whose curTime equals the
                // scaled time, so a tick that skips past that value never fires it.
                if (curTime == time) {
                    if (TextUtils.equals(action, decrypt_string.decrypt(new int[]{43897, 22, 23, 42, 17, 22, 14}))) {
                        String tplId = obj.optString(decrypt_string.decrypt(new int[]{44247, 185, 184, 179, 178, 158, 179}));
                        // When yp(this) returns null the entry is skipped. The 0 passed to yp
                        // equals View.VISIBLE.
                        gt targetComp = yp(this);
                        if (targetComp != null) {
                            targetComp.e(tplId).yp(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void ut() {
        super.ut();
    }
}
