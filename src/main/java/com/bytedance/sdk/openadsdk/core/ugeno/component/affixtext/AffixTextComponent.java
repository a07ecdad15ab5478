/*
 * Shows text wrapped in a configurable prefix and suffix. p(key, value) stores the two affixes as
 * attributes arrive. ut() renders them around a fixed middle and centers the text, and av(text)
 * renders them around new text. Both render paths replace an empty value or one fixed value with a
 * default and write it back to the fields, so later calls see the replaced values.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.affixtext;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.ka;

/**
 * 前/后缀文本画面组件
 */
public class AffixTextComponent extends ka {
    private String prefixText;
    private String suffixText;

    public AffixTextComponent(Context context) {
        super(context);
    }

    @Override
    public void ut() {
        super.ut();
        // The view b_3 is cast to TextView here and in av, so this component needs a TextView as
        // its view.
        if (TextUtils.isEmpty(suffixText) || TextUtils.equals(suffixText, decrypt_string.decrypt(new int[]{41867, 229, 254, 231, 231}))) {
            this.suffixText = decrypt_string.decrypt(new int[]{51389});
        }
        if (TextUtils.isEmpty(prefixText) || TextUtils.equals(prefixText, decrypt_string.decrypt(new int[]{41867, 229, 254, 231, 231}))) {
            this.prefixText = decrypt_string.decrypt(new int[]{51389});
        }
        // The combined text is kept in the inherited field p as well as shown.
        this.p = prefixText + decrypt_string.decrypt(new int[]{22553, 92185, 92185}) + suffixText;
        ((TextView) b_3).setText(p);
        ((TextView) b_3).setGravity(Gravity.CENTER);
        ((TextView) b_3).requestLayout();
    }

    @Override
    public void av(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, decrypt_string.decrypt(new int[]{23007, 177, 170, 179, 179}))) {
            text = decrypt_string.decrypt(new int[]{53836});
        }
        if (TextUtils.isEmpty(suffixText) || TextUtils.equals(suffixText, decrypt_string.decrypt(new int[]{23007, 177, 170, 179, 179}))) {
            this.suffixText = decrypt_string.decrypt(new int[]{53836});
        }
        if (TextUtils.isEmpty(prefixText) || TextUtils.equals(prefixText, decrypt_string.decrypt(new int[]{23007, 177, 170, 179, 179}))) {
            this.prefixText = decrypt_string.decrypt(new int[]{53836});
        }

        // For example, prefix "A", text "5" and suffix "B" give "A5B". Unlike ut(), this path
        // leaves the gravity as it is.
        this.p = prefixText + text + suffixText;
        ((TextView) b_3).setText(p);
        ((TextView) b_3).requestLayout();
    }

    @Override
    public void p(String key, String value) {
        super.p(key, value);
        // super.p runs first for every key. key must not be null, since equals is called on it.
        if (key.equals(decrypt_string.decrypt(new int[]{54414, 236, 235, 232, 225, 252, 235}))) {
            this.prefixText = value;
        } else if (key.equals(decrypt_string.decrypt(new int[]{19288, 57, 62, 44, 61, 42}))) {
            this.suffixText = value;
        }
    }
}
