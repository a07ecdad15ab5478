/*
 * Builds one Button with MATCH_PARENT width, a height of mk.b(context, 48.0f), a GradientDrawable
 * fill and 16sp text, with its fill color, text color and label key taken from decoded strings and
 * the label resolved through uu.p.
 */
package com.bytedance.sdk.openadsdk.res.layout.p;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.component.utils.uu;
import com.bytedance.sdk.openadsdk.core.device.mk;
import com.bytedance.sdk.openadsdk.res.layout.p_2;
import com.common.decrypt_string;

public class FullWidthButtonLayout implements p_2 {

	@Override
	public View p(Context context) {
		Button button = new Button(context);
		// The fixed id lets the button be found with findViewById once it sits in a view tree, so
		// it must not clash with other ids in that tree.
		button.setId(2114387734);
		button.setLayoutParams(new ViewGroup.LayoutParams(-1, mk.b(context, 48.0f)));
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{54141, 94, 79, 60, 68, 77, 57, 74})));
		button.setBackground(background);
		button.setText(uu.p(context, decrypt_string.decrypt(new int[]{50830, 250, 250, 209, 234, 225, 249, 224, 226, 225, 239, 234})));
		button.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{18521, 122, 63, 63, 63, 63, 63, 63})));
		button.setTextSize(2, 16.0f);
		return button;
	}
}
