/*
 * Builds, in code, the view tree of a banner with a header row and a collapsible body, and returns
 * its root. The root is a vertical white LinearLayout holding a 44dp header RelativeLayout and a
 * 77dp body LinearLayout. The header holds close and open icons, a centred title and a status text
 * at the end. The body starts GONE and holds a divider line, two single-line text rows, and a
 * bottom row with two text buttons around a thin separator. Each view gets a fixed numeric id,
 * which lets findViewById locate it in the returned tree; no title or row text and no listeners
 * are set here. Children are configured before being added to their parents, and the two sections
 * are added to the root last.
 */
package com.bytedance.sdk.openadsdk.res.layout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.res.RoundedRectDrawable;
import com.bytedance.sdk.openadsdk.res.CircleDrawable;
import com.bytedance.sdk.openadsdk.res.layout.ViewCreator;
import com.common.decrypt_string;

public class NotificationBannerView implements ViewCreator {

    @Override
    public View createView(Context context) {
        // LinearLayout
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setId(2114387605);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height that follows the
        // content, which is just the 44dp header while the body is GONE.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rootLayout.setBackgroundColor(Color.WHITE);
        // Vertical, so the header sits above the body.
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // RelativeLayout
        RelativeLayout headerView = new RelativeLayout(context);
        headerView.setId(2114387604);
        // Fixed 44dp height, converted to pixels for the current screen density.
        headerView.setLayoutParams(
                new RelativeLayout.LayoutParams(-1, ScreenUtils.dpToPxRounded(context, 44.0F)));

        // ImageView
        ImageView close = new ImageView(context);
        // The open icon's END_OF rule refers to this id, so the two values must stay in sync.
        close.setId(2114387708);
        final RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        closeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 5dp margin spaces the icon from the header edges; the 5dp padding set below enlarges
        // the tappable area around the drawable.
        closeLayoutParams.setMargins(ScreenUtils.dpToPxRounded(context, 5.0F),
                ScreenUtils.dpToPxRounded(context, 5.0F),
                ScreenUtils.dpToPxRounded(context, 5.0F),
                ScreenUtils.dpToPxRounded(context, 5.0F));
        close.setLayoutParams(closeLayoutParams);
        // Clickable and focusable, so the icon takes presses and can show the pressed drawable set
        // below.
        close.setClickable(true);
        close.setFocusable(true);
        close.setPadding(ScreenUtils.dpToPxRounded(context, 5.0F), ScreenUtils.dpToPxRounded(context, 5.0F),
                ScreenUtils.dpToPxRounded(context, 5.0F), ScreenUtils.dpToPxRounded(context, 5.0F));


        int r1 = Color.parseColor(decrypt_string.decrypt(new int[]{4701, 126, 105, 101, 105, 101, 105, 101}));
        RoundedRectDrawable imageCloseDR = new RoundedRectDrawable(48);
        imageCloseDR.setColor(r1);
        // Corner radius of 2dp, shared by all four icon drawables.
        final float radius = ScreenUtils.dpToPxRounded(context, 2.0F);
        imageCloseDR.setRadius(radius);
        int r2 = Color.parseColor(decrypt_string.decrypt(new int[]{29355, 136, 157, 157, 157, 157, 157, 157}));
        RoundedRectDrawable imageCloseDR1 = new RoundedRectDrawable(48);
        imageCloseDR1.setColor(r2);
        imageCloseDR1.setRadius(radius);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed entry is added first because a StateListDrawable uses the first entry that
        // matches, and the empty state set matches every state; in the reverse order the pressed
        // color would never show.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, imageCloseDR);
        stateListDrawable.addState(new int[] {}, imageCloseDR1);
        close.setImageDrawable(stateListDrawable);
        headerView.addView(close);

        // ImageView
        ImageView open = new ImageView(context);
        open.setId(2114387707);
        final RelativeLayout.LayoutParams openLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        openLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Placed right after the close icon; the rule is resolved against id 2114387708 among the
        // header's children.
        openLayoutParams.addRule(RelativeLayout.END_OF, 2114387708);
        open.setLayoutParams(openLayoutParams);
        open.setClickable(true);
        open.setFocusable(true);
        open.setPadding(ScreenUtils.dpToPxRounded(context, 5.0F), ScreenUtils.dpToPxRounded(context, 5.0F),
                ScreenUtils.dpToPxRounded(context, 5.0F), ScreenUtils.dpToPxRounded(context, 5.0F));

        // Same pressed and default colors and radius as the close icon, but drawn as circles.
        CircleDrawable imageOpenDR = new CircleDrawable(48);
        imageOpenDR.setColor(r1);
        imageOpenDR.setRadius(radius);
        CircleDrawable imageOpenDR1 = new CircleDrawable(48);
        imageOpenDR1.setColor(r2);
        imageOpenDR1.setRadius(radius);
        StateListDrawable stateListDrawable1 = new StateListDrawable();
        stateListDrawable1.addState(new int[] {android.R.attr.state_pressed}, imageOpenDR);
        stateListDrawable1.addState(new int[] {}, imageOpenDR1);
        open.setImageDrawable(stateListDrawable1);
        headerView.addView(open);

        // TextView
        TextView title = new TextView(context);
        title.setId(2114387952);
        // 200dp wide and centred; with 25dp of horizontal padding on each side, the text itself
        // gets 200 − 50 = 150dp.
        final RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxRounded(context, 200.0F), -2);
        // -1 is RelativeLayout.TRUE, the same value the one-argument addRule sets.
        titleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayoutParams.setMargins(ScreenUtils.dpToPxRounded(context, 25.0F), 0,
                ScreenUtils.dpToPxRounded(context, 25.0F), 0);
        title.setLayoutParams(titleLayoutParams);
        // A single line with marquee ellipsizing keeps a long title on one row inside the
        // fixed-width box.
        title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(ScreenUtils.dpToPxRounded(context, 25.0F), 0,
                ScreenUtils.dpToPxRounded(context, 25.0F), 0);
        title.setSingleLine(true);
        headerView.addView(title);

        // TextView
        TextView status = new TextView(context);
        status.setId(2114387630);
        final RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Both the start/end and the left/right rules are set, so in left-to-right layouts the
        // text is pinned to the right edge whether or not the start/end rules are resolved.
        statusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        statusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusLayoutParams.setMargins(0, 0, ScreenUtils.dpToPxRounded(context, 15.0F), 0);
        status.setLayoutParams(statusLayoutParams);
        status.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        status.setGravity(Gravity.RIGHT | Gravity.END);
        status.setSingleLine(true);
        // The text comes from a string resource that ResourceUtils looks up by name.
        status.setText(ResourceUtils.getString(context, decrypt_string.decrypt(new int[]{32350, 42, 42, 1, 56, 59, 59, 58, 60, 63, 61, 53})));
        status.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{7971, 0, 27, 19, 27, 19, 27, 19})));
        headerView.addView(status);

        rootLayout.addView(headerView);

        // LinearLayout
        LinearLayout bodyView = new LinearLayout(context);
        bodyView.setId(2114387679);
        // Fixed 77dp height, shared by the divider, the two text rows and the bottom row.
        final LinearLayout.LayoutParams bodyLayoutParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxRounded(context, 77.0F));
        bodyView.setLayoutParams(bodyLayoutParams);
        bodyView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{31053, 110, 43, 43, 43, 43, 43, 43})));
        bodyView.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE, so it takes no space and the banner shows only the header until something
        // changes its visibility through id 2114387679.
        bodyView.setVisibility(View.GONE);

        // ImageView
        ImageView contentSpace = new ImageView(context);
        contentSpace.setId(2114387603);
        final LinearLayout.LayoutParams contentSpaceParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxRounded(context, 1.0F));
        contentSpace.setLayoutParams(contentSpaceParams);
        contentSpace.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{58721, 66, 39, 83, 39, 83, 39, 83})));
        bodyView.addView(contentSpace);

        // TextView
        TextView desc = new TextView(context);
        desc.setId(2114387613);
        // Fixed 15dp height with a single line and end ellipsizing, so long text is cut off with
        // an ellipsis instead of wrapping.
        final LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxRounded(context, 15.0F));
        descLayoutParams.setMargins(ScreenUtils.dpToPxRounded(context, 16.0F), ScreenUtils.dpToPxRounded(context, 8.0F),
                ScreenUtils.dpToPxRounded(context, 16.0F), 0);
        desc.setLayoutParams(descLayoutParams);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setSingleLine(true);

        // Color shared by the description and download-info rows.
        int c = Color.parseColor(decrypt_string.decrypt(new int[]{56744, 139, 145, 145, 145, 145, 145, 145}));
        desc.setTextColor(c);
        // Size is in scaled pixels, so it follows the user's font-size setting.
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        bodyView.addView(desc);

        // TextView
        TextView downloadInfo = new TextView(context);
        downloadInfo.setId(2114387704);
        final LinearLayout.LayoutParams downloadInfoParams = new LinearLayout.LayoutParams(-1, ScreenUtils.dpToPxRounded(context, 15.0F));
        // 7dp top margin, against 8dp for the description row above.
        downloadInfoParams.setMargins(ScreenUtils.dpToPxRounded(context, 16.0F), ScreenUtils.dpToPxRounded(context, 7.0F),
                ScreenUtils.dpToPxRounded(context, 16.0F), 0);
        downloadInfo.setLayoutParams(downloadInfoParams);
        downloadInfo.setEllipsize(TextUtils.TruncateAt.END);
        downloadInfo.setSingleLine(true);

        downloadInfo.setTextColor(c);
        downloadInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        bodyView.addView(downloadInfo);

        // RelativeLayout
        RelativeLayout bottom = new RelativeLayout(context);
        bottom.setId(2114387602);
        // Fills the body's remaining height: 77dp minus the 1dp divider, 8 + 15dp for the first
        // text row and 7 + 15dp for the second leaves 31dp.
        final LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        bodyLayoutParams.setMargins(0, ScreenUtils.dpToPxRounded(context, 8.0F), 0, 0);
        bottom.setLayoutParams(bottomLayoutParams);
        bottom.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{59452, 31, 14, 10, 127, 8, 127, 8, 127, 8})));

        // TextView
        TextView leftButton = new TextView(context);
        leftButton.setId(2114387601);
        // 70dp wide and as tall as the bottom row; the -1 (TRUE) top and bottom rules also tie it
        // to both edges of the row.
        final RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxRounded(context, 70.0F), -1);
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        // 64dp in from the left edge, mirroring the right button's 64dp from the right edge, so
        // the pair sits symmetrically around the centred separator.
        leftButtonParams.setMargins(ScreenUtils.dpToPxRounded(context, 64.0F), 0, 0, 0);
        leftButton.setLayoutParams(leftButtonParams);
        leftButton.setGravity(Gravity.CENTER);
        // The label is a fixed string set directly, not a resource lookup.
        leftButton.setText(decrypt_string.decrypt(new int[]{65348, 106960, 100972, 104455, 92436}));
        leftButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{32417, 130, 144, 224, 150, 146, 228, 153})));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        bottom.addView(leftButton);

        // ImageView
        ImageView separateLine = new ImageView(context);
        separateLine.setId(2114387600);
        // Half a dp wide and 9dp tall, each converted to rounded pixels.
        final RelativeLayout.LayoutParams separateLineParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxRounded(context, 0.5F),  ScreenUtils.dpToPxRounded(context, 9.0F));
        // Centred in the bottom row, between the two buttons.
        separateLineParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        separateLine.setLayoutParams(separateLineParams);
        separateLine.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{59459, 96, 7, 123, 7, 123, 7, 123})));
        bottom.addView(separateLine);

        // TextView
        TextView rightButton = new TextView(context);
        rightButton.setId(2114387703);
        // Mirror of the left button: 70dp wide and pinned to the right or end edge.
        final RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPxRounded(context, 70.0F), -1);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        rightButtonParams.setMargins(0, 0, ScreenUtils.dpToPxRounded(context, 64.0F), 0);
        rightButton.setLayoutParams(rightButtonParams);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setText(decrypt_string.decrypt(new int[]{54109, 83405, 109212, 98322, 88307}));
        rightButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{15881, 42, 56, 72, 62, 58, 76, 49})));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        bottom.addView(rightButton);

        bodyView.addView(bottom);

        rootLayout.addView(bodyView);
        // Returned with the body still GONE, so only the header shows at first.
        return rootLayout;
    }
}
