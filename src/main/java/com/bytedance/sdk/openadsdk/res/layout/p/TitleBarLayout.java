/*
 * Assembles a view tree in code and returns its root from p(Context): a vertical white
 * LinearLayout holding a fixed-height RelativeLayout title bar and a hidden info panel. The bar
 * places back and close icons at the start, a fixed-width single-line title in the center and an
 * action label at the end. The panel holds a divider, two ellipsized text lines and a button bar
 * of two labels around a centered separator; it starts GONE, so the root's wrap_content height is
 * the bar's alone until it is shown. Each view gets a fixed id so the pieces can be found after
 * the tree is returned.
 */
package com.bytedance.sdk.openadsdk.res.layout.p;

import android.content.Context;
import android.graphics.Color;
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

public class TitleBarLayout implements p_2 {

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
		// Rule 15 is CENTER_VERTICAL; with no horizontal rule the back icon sits at the bar's
		// start, and the close icon is placed after it by id.
		backParams.addRule(15);
		backParams.setMargins(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
		backButton.setLayoutParams(backParams);
		backButton.setClickable(true);
		backButton.setFocusable(true);
		backButton.setPadding(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
		// pressedColor, normalColor and strokeWidth are computed once and fed to both the back and
		// close drawables, so changing one of them restyles both icons together.
		int pressedColor = Color.parseColor(decrypt_string.decrypt(new int[]{21445, 230, 243, 128, 243, 128, 243, 128}));
		com.bytedance.sdk.openadsdk.res.p backPressed = new com.bytedance.sdk.openadsdk.res.p(0x30);
		backPressed.p(pressedColor);
		float strokeWidth = mk.b(context, 2.0f);
		backPressed.p(strokeWidth);
		int normalColor = Color.parseColor(decrypt_string.decrypt(new int[]{43765, 214, 183, 196, 183, 196, 183, 196}));
		com.bytedance.sdk.openadsdk.res.p backNormal = new com.bytedance.sdk.openadsdk.res.p(0x30);
		backNormal.p(normalColor);
		backNormal.p(strokeWidth);
		StateListDrawable backDrawable = new StateListDrawable();
		// The pressed entry (android.R.attr.state_pressed) has to be added before the empty state
		// set: StateListDrawable uses the first entry that matches, and the empty set matches
		// every state, so with the order reversed the pressed drawable would never show.
		backDrawable.addState(new int[]{0x10100A7}, backPressed);
		backDrawable.addState(new int[0], backNormal);
		backButton.setImageDrawable(backDrawable);
		titleBar.addView(backButton);
		ImageView closeButton = new ImageView(context);
		closeButton.setId(2114387707);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
		closeParams.addRule(15);
		// Rule 17 is END_OF the back icon's id, so it holds only while the back icon keeps that id
		// and stays a sibling in this RelativeLayout.
		closeParams.addRule(17, 2114387708);
		closeButton.setLayoutParams(closeParams);
		closeButton.setClickable(true);
		closeButton.setFocusable(true);
		closeButton.setPadding(mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f), mk.b(context, 5.0f));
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
		TextView titleView = new TextView(context);
		titleView.setId(2114387952);
		// The title box has a fixed width from mk.b(context, 200.0f) and is centered in the bar by
		// rule 13; its 25 of padding on each side narrows the room for text inside that box, and
		// text longer than that room falls to the single-line MARQUEE ellipsizing. No text is set
		// here.
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(mk.b(context, 200.0f), -2);
		titleParams.addRule(13);
		titleParams.addRule(15);
		titleParams.setMargins(mk.b(context, 25.0f), 0, mk.b(context, 25.0f), 0);
		titleView.setLayoutParams(titleParams);
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleView.setGravity(17);
		titleView.setPadding(mk.b(context, 25.0f), 0, mk.b(context, 25.0f), 0);
		titleView.setSingleLine(true);
		titleBar.addView(titleView);
		TextView actionView = new TextView(context);
		actionView.setId(2114387630);
		RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(-2, -2);
		// Both ALIGN_PARENT_END (21) and ALIGN_PARENT_RIGHT (11) are added so the label is pinned
		// to the trailing edge whether the platform resolves start/end rules or only left/right;
		// gravity 0x800005 is Gravity.END.
		actionParams.addRule(21);
		actionParams.addRule(11);
		actionParams.addRule(15);
		actionParams.setMargins(0, 0, mk.b(context, 15.0f), 0);
		actionView.setLayoutParams(actionParams);
		actionView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		actionView.setGravity(0x800005);
		actionView.setSingleLine(true);
		actionView.setText(uu.p(context, decrypt_string.decrypt(new int[]{41257, 93, 93, 118, 79, 76, 76, 77, 75, 72, 74, 66})));
		actionView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{62979, 32, 59, 51, 59, 51, 59, 51})));
		titleBar.addView(actionView);
		rootLayout.addView(titleBar);
		LinearLayout infoPanel = new LinearLayout(context);
		infoPanel.setId(2114387679);
		// The panel height is a fixed mk.b(context, 77.0f), and visibility 8 is GONE, so the panel
		// takes no space and the root stays as tall as the title bar until it is shown.
		LinearLayout.LayoutParams infoPanelParams = new LinearLayout.LayoutParams(-1, mk.b(context, 77.0f));
		infoPanel.setLayoutParams(infoPanelParams);
		infoPanel.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{14509, 142, 203, 203, 203, 203, 203, 203})));
		infoPanel.setOrientation(1);
		infoPanel.setVisibility(8);
		ImageView divider = new ImageView(context);
		divider.setId(2114387603);
		divider.setLayoutParams(new LinearLayout.LayoutParams(-1, mk.b(context, 1.0f)));
		divider.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{61529, 122, 31, 107, 31, 107, 31, 107})));
		infoPanel.addView(divider);
		TextView firstLine = new TextView(context);
		firstLine.setId(2114387613);
		LinearLayout.LayoutParams firstLineParams = new LinearLayout.LayoutParams(-1, mk.b(context, 15.0f));
		firstLineParams.setMargins(mk.b(context, 16.0f), mk.b(context, 8.0f), mk.b(context, 16.0f), 0);
		firstLine.setLayoutParams(firstLineParams);
		firstLine.setEllipsize(TextUtils.TruncateAt.END);
		firstLine.setSingleLine(true);
		// A single decoded color string is used for both info lines, so they always share one text
		// color.
		String lineTextColor = decrypt_string.decrypt(new int[]{37247, 92, 70, 70, 70, 70, 70, 70});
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
		// With MATCH_PARENT height inside the vertical panel, the button bar fills what the
		// divider and the two 15-high lines with their top margins leave of the panel's fixed
		// height.
		LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(-1, -1);
		infoPanelParams.setMargins(0, mk.b(context, 8.0f), 0, 0);
		buttonBar.setLayoutParams(buttonBarParams);
		buttonBar.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{62061, 78, 95, 91, 46, 89, 46, 89, 46, 89})));
		TextView leftButton = new TextView(context);
		leftButton.setId(2114387601);
		RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(mk.b(context, 70.0f), -1);
		// Rules 20 and 9 pin the left label to the start and left edges, while 10 and 12 stretch
		// it from the bar's top to its bottom; its 70-wide box is inset 64 from that edge.
		leftButtonParams.addRule(20);
		leftButtonParams.addRule(9);
		leftButtonParams.addRule(10);
		leftButtonParams.addRule(12);
		leftButtonParams.setMargins(mk.b(context, 64.0f), 0, 0, 0);
		leftButton.setLayoutParams(leftButtonParams);
		leftButton.setGravity(17);
		leftButton.setText(decrypt_string.decrypt(new int[]{17423, 72347, 78119, 74572, 119391}));
		leftButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{49666, 33, 51, 67, 53, 49, 71, 58})));
		leftButton.setTextSize(2, 12.0f);
		buttonBar.addView(leftButton);
		ImageView separator = new ImageView(context);
		separator.setId(2114387600);
		RelativeLayout.LayoutParams separatorParams = new RelativeLayout.LayoutParams(mk.b(context, 0.5f), mk.b(context, 9.0f));
		// Centered by rule 13, the separator sits midway between the two labels, since they are
		// inset by the same 64 from opposite edges.
		separatorParams.addRule(13);
		separator.setLayoutParams(separatorParams);
		separator.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{17608, 235, 140, 240, 140, 240, 140, 240})));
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
		rightButton.setText(decrypt_string.decrypt(new int[]{6591, 102191, 90238, 84720, 102929}));
		rightButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{18, 49, 35, 83, 37, 33, 87, 42})));
		rightButton.setTextSize(2, 12.0f);
		buttonBar.addView(rightButton);
		infoPanel.addView(buttonBar);
		rootLayout.addView(infoPanel);
		return rootLayout;
	}
}
