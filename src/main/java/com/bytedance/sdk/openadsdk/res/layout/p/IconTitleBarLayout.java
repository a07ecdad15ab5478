/*
 * Assembles a view tree in code and returns its root from p(Context): a vertical white
 * LinearLayout whose first child is a fixed-height RelativeLayout bar and whose second is an info
 * panel. In the bar, back and close icons sit at the start, an action label is pinned to the end,
 * and a centered container holds a horizontal row with a 17-square icon followed by a bold 17sp
 * title. The icon image is attached and the title text is set during construction, so the title
 * arrives filled. The info panel starts GONE, so the root's wrap_content height is only the bar's
 * until something shows the panel.
 */
package com.bytedance.sdk.openadsdk.res.layout.p;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.uu;
import com.bytedance.sdk.openadsdk.core.device.mk;
import com.bytedance.sdk.openadsdk.res.layout.p_2;
import com.common.decrypt_string;

/**
 * Same title bar and hidden info panel as TitleBarLayout, with the same ids. The
 * difference is the title: an icon-and-text row instead of a fixed-width marquee TextView. Code
 * that looks views up by id therefore finds the same ids in both layouts.
 */
public class IconTitleBarLayout implements p_2 {

	@Override
	public View p(Context context) {
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setId(2114387605);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		rootLayout.setBackgroundColor(0xFFFFFFFF);
		rootLayout.setOrientation(1);
		RelativeLayout titleBar = new RelativeLayout(context);
		titleBar.setId(2114387604);
		titleBar.setLayoutParams(new RelativeLayout.LayoutParams(-1, mk.b(context, 44.0f)));
		ImageView backButton = new ImageView(context);
		backButton.setId(2114387708);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(-2, -2);
		backParams.addRule(15);
		// The back icon gets 5 of margin and 5 of padding on each side; the padding widens its
		// clickable bounds around the drawn icon, and rule 15 (CENTER_VERTICAL) with no horizontal
		// rule leaves it at the bar's start.
		backParams.setMargins(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
		backButton.setLayoutParams(backParams);
		backButton.setClickable(true);
		backButton.setFocusable(true);
		backButton.setPadding(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
		// pressedColor, normalColor and strokeWidth are computed once and passed to both the back
		// and close drawables, so changing one of them restyles both icons together.
		int pressedColor = Color.parseColor(decrypt_string.decrypt(new int[]{42381, 174, 185, 181, 185, 181, 185, 181}));
		com.bytedance.sdk.openadsdk.res.p backPressed = new com.bytedance.sdk.openadsdk.res.p(0x30);
		backPressed.p(pressedColor);
		float strokeWidth = mk.b(context, 2.0f);
		backPressed.p(strokeWidth);
		int normalColor = Color.parseColor(decrypt_string.decrypt(new int[]{54533, 38, 51, 51, 51, 51, 51, 51}));
		com.bytedance.sdk.openadsdk.res.p backNormal = new com.bytedance.sdk.openadsdk.res.p(0x30);
		backNormal.p(normalColor);
		backNormal.p(strokeWidth);
		StateListDrawable backDrawable = new StateListDrawable();
		// The pressed entry (android.R.attr.state_pressed) must come before the empty state set:
		// StateListDrawable uses the first entry that matches, and the empty set matches every
		// state, so reversing the order would hide the pressed look.
		backDrawable.addState(new int[]{0x10100A7}, backPressed);
		backDrawable.addState(new int[0], backNormal);
		backButton.setImageDrawable(backDrawable);
		titleBar.addView(backButton);
		ImageView closeButton = new ImageView(context);
		closeButton.setId(2114387707);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
		closeParams.addRule(15);
		// Rule 17 is END_OF the back icon's id, so this placement holds only while the back icon
		// keeps that id and stays a sibling in the same RelativeLayout.
		closeParams.addRule(17, 2114387708);
		closeButton.setLayoutParams(closeParams);
		closeButton.setClickable(true);
		closeButton.setFocusable(true);
		closeButton.setPadding(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
		// The close icon uses res.e drawables where the back icon uses res.p, with the same 0x30
		// argument, colors and stroke width, so only the drawable type differs between the two
		// icons.
		com.bytedance.sdk.openadsdk.res.e closePressed = new com.bytedance.sdk.openadsdk.res.e(0x30);
		closePressed.p(pressedColor);
		closePressed.p(strokeWidth);
		com.bytedance.sdk.openadsdk.res.e closeNormal = new com.bytedance.sdk.openadsdk.res.e(0x30);
		closeNormal.p(normalColor);
		closeNormal.p(strokeWidth);
		StateListDrawable closeDrawable = new StateListDrawable();
		closeDrawable.addState(new int[]{0x10100A7}, closePressed);
		closeDrawable.addState(new int[0], closeNormal);
		closeButton.setImageDrawable(closeDrawable);
		titleBar.addView(closeButton);
		RelativeLayout titleContainer = new RelativeLayout(context);
		titleContainer.setId(2114387599);
		// The container wraps its width, matches the bar's height and is centered by rule 13;
		// gravity 17 (CENTER) then centers its content, so the icon and title stay together in the
		// middle whatever the title's length.
		RelativeLayout.LayoutParams titleContainerParams = new RelativeLayout.LayoutParams(-2, -1);
		titleContainerParams.addRule(13);
		titleContainer.setLayoutParams(titleContainerParams);
		titleContainer.setGravity(17);
		LinearLayout titleRow = new LinearLayout(context);
		titleRow.setId(2114387598);
		RelativeLayout.LayoutParams titleRowParams = new RelativeLayout.LayoutParams(-2, -1);
		titleRowParams.addRule(13);
		// Rule 13 centers the row again inside the container, the 25 margins on both sides keep it
		// off the container's edges, and gravity 16 (CENTER_VERTICAL) lines the icon and text up
		// on the row's midline.
		titleRowParams.setMargins(mk.b(context, 25.0f), 0, mk.b(context, 25.0f), 0);
		titleRow.setLayoutParams(titleRowParams);
		titleRow.setGravity(16);
		titleRow.setOrientation(0);
		ImageView titleIcon = new ImageView(context);
		titleIcon.setId(2114387848);
		LinearLayout.LayoutParams titleIconParams = new LinearLayout.LayoutParams(mk.b(context, 17.0f), mk.b(context, 17.0f));
		// Only the right margin is set, 6, which forms the gap between the icon and the title in
		// this horizontal row.
		titleIconParams.setMargins(0, 0, mk.b(context, 6.0f), 0);
		titleIcon.setLayoutParams(titleIconParams);
		com.bytedance.sdk.openadsdk.t.yp.p(com.bytedance.sdk.openadsdk.core.av.e.p(decrypt_string.decrypt(new int[]{22411, 236, 226, 237, 255, 212, 233, 228, 243, 165, 251, 229, 236}))).p(titleIcon);
		titleRow.addView(titleIcon);
		TextView titleView = new TextView(context);
		titleView.setId(2114387952);
		LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(-2, -2);
		titleView.setLayoutParams(titleViewParams);
		titleView.setGravity(17);
		// The title is single-line with wrap_content width and no ellipsize mode, so the row grows
		// with the text; it is bold at 17sp.
		titleView.setSingleLine(true);
		titleView.setText(decrypt_string.decrypt(new int[]{31090, 127621, 66431, 77180, 92, 92, 92}));
		titleView.setTextColor(0xFF000000);
		titleView.setTextSize(2, 17.0f);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleRow.addView(titleView);
		titleContainer.addView(titleRow);
		titleBar.addView(titleContainer);
		TextView actionView = new TextView(context);
		actionView.setId(2114387630);
		RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(-2, -2);
		// Both ALIGN_PARENT_END (21) and ALIGN_PARENT_RIGHT (11) are added so the action text is
		// pinned to the trailing edge whether the platform resolves start/end rules or only
		// left/right; gravity 0x800005 is Gravity.END.
		actionParams.addRule(21);
		actionParams.addRule(11);
		actionParams.addRule(15);
		actionParams.setMargins(0, 0, mk.b(context, 15.0f), 0);
		actionView.setLayoutParams(actionParams);
		actionView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		actionView.setGravity(0x800005);
		actionView.setSingleLine(true);
		actionView.setText(uu.p(context, decrypt_string.decrypt(new int[]{17664, 116, 116, 95, 102, 101, 101, 100, 98, 97, 99, 107})));
		actionView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{20035, 96, 123, 115, 123, 115, 123, 115})));
		titleBar.addView(actionView);
		rootLayout.addView(titleBar);
		LinearLayout infoPanel = new LinearLayout(context);
		infoPanel.setId(2114387679);
		// The panel has a fixed mk.b(context, 77.0f) height, and visibility 8 is GONE, so it takes
		// no space in the root until it is made visible.
		LinearLayout.LayoutParams infoPanelParams = new LinearLayout.LayoutParams(-1, mk.b(context, 77.0f));
		infoPanel.setLayoutParams(infoPanelParams);
		infoPanel.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{54736, 243, 182, 182, 182, 182, 182, 182})));
		infoPanel.setOrientation(1);
		infoPanel.setVisibility(8);
		ImageView divider = new ImageView(context);
		divider.setId(2114387603);
		divider.setLayoutParams(new LinearLayout.LayoutParams(-1, mk.b(context, 1.0f)));
		divider.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{52230, 37, 64, 52, 64, 52, 64, 52})));
		infoPanel.addView(divider);
		TextView firstLine = new TextView(context);
		firstLine.setId(2114387613);
		LinearLayout.LayoutParams firstLineParams = new LinearLayout.LayoutParams(-1, mk.b(context, 15.0f));
		firstLineParams.setMargins(mk.b(context, 16.0f), mk.b(context, 8.0f), mk.b(context, 16.0f), 0);
		firstLine.setLayoutParams(firstLineParams);
		firstLine.setEllipsize(TextUtils.TruncateAt.END);
		firstLine.setSingleLine(true);
		// One decoded color string serves both info lines, so they always share a text color.
		String lineTextColor = decrypt_string.decrypt(new int[]{11132, 95, 69, 69, 69, 69, 69, 69});
		firstLine.setTextColor(Color.parseColor(lineTextColor));
		firstLine.setTextSize(2, 10.0f);
		infoPanel.addView(firstLine);
		TextView secondLine = new TextView(context);
		secondLine.setId(2114387704);
		LinearLayout.LayoutParams secondLineParams = new LinearLayout.LayoutParams(-1, mk.b(context, 15.0f));
		secondLineParams.setMargins(mk.b(context, 16.0f), mk.b(context, 7.0f), mk.b(context, 16.0f), 0);
		secondLine.setLayoutParams(secondLineParams);
		secondLine.setEllipsize(TextUtils.TruncateAt.END);
		secondLine.setSingleLine(true);
		secondLine.setTextColor(Color.parseColor(lineTextColor));
		secondLine.setTextSize(2, 10.0f);
		infoPanel.addView(secondLine);
		RelativeLayout buttonBar = new RelativeLayout(context);
		buttonBar.setId(2114387602);
		// The button bar is MATCH_PARENT high inside the vertical panel, so it fills what the
		// divider and the two 15-high lines with their top margins leave of the panel's fixed
		// height.
		LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(-1, -1);
		infoPanelParams.setMargins(0, mk.b(context, 8.0f), 0, 0);
		buttonBar.setLayoutParams(buttonBarParams);
		buttonBar.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{15771, 184, 169, 173, 216, 175, 216, 175, 216, 175})));
		TextView leftButton = new TextView(context);
		leftButton.setId(2114387601);
		RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(mk.b(context, 70.0f), -1);
		// Rules 20 and 9 pin the left label to the start and left edges, and 10 with 12 stretch it
		// from the bar's top to its bottom; its 70-wide box is inset 64 from that edge.
		leftButtonParams.addRule(20);
		leftButtonParams.addRule(9);
		leftButtonParams.addRule(10);
		leftButtonParams.addRule(12);
		leftButtonParams.setMargins(mk.b(context, 64.0f), 0, 0, 0);
		leftButton.setLayoutParams(leftButtonParams);
		leftButton.setGravity(17);
		leftButton.setText(decrypt_string.decrypt(new int[]{31726, 75130, 69318, 72877, 126398}));
		leftButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{8264, 107, 121, 9, 127, 123, 13, 112})));
		leftButton.setTextSize(2, 12.0f);
		buttonBar.addView(leftButton);
		ImageView separator = new ImageView(context);
		separator.setId(2114387600);
		RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(mk.b(context, 0.5f), mk.b(context, 9.0f));
		// Centered by rule 13, the separator sits midway between the two labels, because they are
		// inset by the same 64 from opposite edges.
		separatorParams.addRule(13);
		separator.setLayoutParams(separatorParams);
		separator.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{51473, 50, 85, 41, 85, 41, 85, 41})));
		buttonBar.addView(separator);
		TextView rightButton = new TextView(context);
		rightButton.setId(2114387703);
		RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(mk.b(context, 70.0f), -1);
		// The right label mirrors the left one: end and right edges via 21 and 11, full height via
		// 10 and 12, and the 64 inset on the right side.
		rightButtonParams.addRule(21);
		rightButtonParams.addRule(11);
		rightButtonParams.addRule(10);
		rightButtonParams.addRule(12);
		rightButtonParams.setMargins(0, 0, mk.b(context, 64.0f), 0);
		rightButton.setLayoutParams(rightButtonParams);
		rightButton.setGravity(17);
		rightButton.setText(decrypt_string.decrypt(new int[]{30996, 126852, 65749, 76379, 127674}));
		rightButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{38052, 135, 149, 229, 147, 151, 225, 156})));
		rightButton.setTextSize(2, 12.0f);
		buttonBar.addView(rightButton);
		infoPanel.addView(buttonBar);
		rootLayout.addView(infoPanel);
		return rootLayout;
	}
}
