/*
 * Text component that, after the inherited ut() step, shows fixed fallback text when its inherited
 * text p is null or empty.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.placeholder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ka;

public class PlaceholderTextComponent extends ka {
    public PlaceholderTextComponent(Context context) {
        super(context);
    }

    @Override
    public void ut() {
        super.ut();
        if (TextUtils.isEmpty(p)) {
            ((TextView) b_3).setText(decrypt_string.decrypt(new int[]{46686, 80813, 80281}));
        }
    }
}
