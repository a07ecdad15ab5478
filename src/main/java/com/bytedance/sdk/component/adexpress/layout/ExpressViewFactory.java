/*
 * Builds the SDK's express-ad overlay views entirely in code, one static factory method per
 * widget, each taking only a Context and returning a detached root View that the caller must add
 * to a parent. The widgets are a loading panel, gesture and swipe guides, an icon-and-text button
 * bar, a Lottie loading panel, a bottom pill, a download prompt, a flow-light banner and an arrow
 * hint. Children that carry fixed ids can be found again with findViewById on the returned root,
 * and the RelativeLayout-based methods also point their layout rules at those ids. Methods share
 * no state beyond LOADING_VIEW_SIZE. Drawables and strings come from ResourceUtils lookups by name
 * passed through decrypt_string.decrypt. Sizes go through DensityUtils.dp2px.
 */
package com.bytedance.sdk.component.adexpress.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.util.DownloadRecordManager;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.DensityUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.common.decrypt_string;

/**
 * 以代码构建的 View 布局
 */
public class ExpressViewFactory {
    /**
     * Side length in dp of the square loading container, used by both createLoadingView and
     * createLottieLoadingView so the two panels reserve the same box.
     */
    private static final float LOADING_VIEW_SIZE = 110;

    /**
     * Stacks an invisible title, a fixed square loading box and a countdown label vertically. The
     * box holds an invisible hint, a 60x60 dp image and a single-line white loading label.
     */
    public static View createLoadingView(Context context) {
        LinearLayout mEmptyView = new LinearLayout(context);
        // -2 is LayoutParams.WRAP_CONTENT, so the root sizes itself to its three children.
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mEmptyView.setOrientation(LinearLayout.VERTICAL);

        TextView mTvTitle = new TextView(context);
        // The id is what lets code holding the root find and fill this title later, since no text
        // is set here.
        mTvTitle.setId(2097610728);
        LinearLayout.LayoutParams mTvTitleParams = new LinearLayout.LayoutParams(-2, -2);
        mTvTitleParams.gravity = Gravity.CENTER;
        mTvTitleParams.setMargins(0, DensityUtils.dp2px(context, 12), 0, 0);
        mTvTitle.setLayoutParams(mTvTitleParams);
        // INVISIBLE rather than GONE keeps the title's space and its 12dp top margin, so revealing
        // it later does not shift the box below.
        mTvTitle.setVisibility(View.INVISIBLE);
        mEmptyView.addView(mTvTitle);

        LinearLayout mLoadingContainer = new LinearLayout(context);
        mLoadingContainer.setId(2097610727);
        // Width and height are both LOADING_VIEW_SIZE, so the box stays a fixed square whatever
        // its contents measure.
        LinearLayout.LayoutParams mLoadingContainerParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, LOADING_VIEW_SIZE), DensityUtils.dp2px(context, LOADING_VIEW_SIZE));
        mLoadingContainerParams.gravity = Gravity.CENTER;
        mLoadingContainer.setLayoutParams(mLoadingContainerParams);
        mLoadingContainer.setGravity(Gravity.CENTER);
        mLoadingContainer.setOrientation(LinearLayout.VERTICAL);

        mEmptyView.addView(mLoadingContainer);

        TextView mTextHint = new TextView(context);
        mTextHint.setId(2097610726);
        LinearLayout.LayoutParams mTextHintParams = new LinearLayout.LayoutParams(-2, -2);
        mTextHint.setLayoutParams(mTextHintParams);
        // Like the title, the hint is invisible but still takes its height inside the fixed box,
        // pushing the image and label down within it.
        mTextHint.setVisibility(View.INVISIBLE);
        mTextHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLoadingContainer.addView(mTextHint);

        ImageView mLoadingImg = new ImageView(context);
        mLoadingImg.setId(2097610725);
        LinearLayout.LayoutParams mLoadingImgParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 60), DensityUtils.dp2px(context, 60));
        mLoadingImg.setLayoutParams(mLoadingImgParams);
        mLoadingImg.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{37961,61,61,22,58,57,37,40,58,33,22,59,38,42,34})));
        mLoadingContainer.addView(mLoadingImg);

        TextView mTvLoadingTxt = new TextView(context);
        mTvLoadingTxt.setId(2097610724);
        mTvLoadingTxt.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mTvLoadingTxt.setSingleLine(true);
        mTvLoadingTxt.setText(decrypt_string.decrypt(new int[]{58584,98463,109272,98463}));
        mTvLoadingTxt.setTextColor(Color.WHITE);
        mTvLoadingTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLoadingContainer.addView(mTvLoadingTxt);

        TextView mCountDown = new TextView(context);
        mCountDown.setId(2097610723);
        LinearLayout.LayoutParams mCountDownParams = new LinearLayout.LayoutParams(-2, -2);
        mCountDownParams.gravity = Gravity.CENTER;
        mCountDownParams.setMargins(0, DensityUtils.dp2px(context, 12), 0, 0);
        mCountDown.setLayoutParams(mCountDownParams);
        // setShadowLayer takes raw pixel values, so this 4px radius and 3px offset are not scaled
        // by density, unlike the dp2px-based shadows in createGestureGuideView.
        mCountDown.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(decrypt_string.decrypt(new int[]{46042,249,227,227,234,234,234,234,234,234})));
        mCountDown.setText(decrypt_string.decrypt(new int[]{48783,126146,123151,79209,122442,75514,122009,116131,127110,121654,122907,117671}));
        mCountDown.setTextColor(Color.WHITE);
        mEmptyView.addView(mCountDown);

        return mEmptyView;
    }

    /**
     * Builds a RelativeLayout where a 14x100 dp bar (id 2097610732) anchors a hand image, an arrow
     * image and a zero-height mask, with a title and an untexted subtitle below it. All positions
     * are derived from that bar.
     */
    public static View createGestureGuideView(Context context) {
        RelativeLayout mWidget = new RelativeLayout(context);
        mWidget.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        mWidget.setGravity(Gravity.CENTER_VERTICAL);
        // Disabling clipping lets children such as the hand and arrow, which the negative margins
        // push past the bar's bottom, draw outside their own bounds.
        mWidget.setClipChildren(false);

        ImageView mGestureHand = new ImageView(context);
        mGestureHand.setId(2097610735);

        RelativeLayout.LayoutParams mGestureHandParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 36.0f), DensityUtils.dp2px(context, 36.0f));
        mGestureHandParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // ALIGN_BOTTOM on the bar plus the -24dp bottom margin puts the hand's bottom edge 24dp
        // below the bar's bottom. The 2097610732 rule resolves even though the bar is added later,
        // because RelativeLayout sorts its children by dependency before laying them out.
        mGestureHandParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        mGestureHandParams.setMargins(0, 0, 0, DensityUtils.dp2px(context, -24));
        mGestureHand.setLayoutParams(mGestureHandParams);

        mGestureHand.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{43048,92,92,119,91,88,68,73,91,64,119,91,68,65,76,77,119,93,88,119,75,65,90,75,68,77})));
        // Alpha 0 keeps the hand laid out (and still touchable) but unseen, so raising its alpha
        // reveals it without a relayout.
        mGestureHand.setAlpha(0f);

        ImageView mGestureArrow = new ImageView(context);
        mGestureArrow.setId(2097610734);

        RelativeLayout.LayoutParams mGestureArrowParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 67), DensityUtils.dp2px(context, 51));
        mGestureArrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // RIGHT_OF sets the arrow's left edge from the bar's right edge, so the CENTER_HORIZONTAL
        // rule above is not what places it horizontally. The -7dp left margin then pulls it 7dp
        // back over the bar, and the -20dp bottom margin drops its bottom 20dp below the bar's.
        mGestureArrowParams.addRule(RelativeLayout.RIGHT_OF, 2097610732);
        mGestureArrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        mGestureArrowParams.setMargins(DensityUtils.dp2px(context, -7), 0, 0, DensityUtils.dp2px(context, -20));
        mGestureArrow.setLayoutParams(mGestureArrowParams);
        mGestureArrow.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{27802,238,238,197,233,234,246,251,233,242,197,233,246,243,254,255,197,239,234,197,252,243,244,253,255,232})));
        mGestureArrow.setAlpha(0f);

        ImageView mGestureMask = new ImageView(context);
        mGestureMask.setId(2097610733);

        // Height 0 means the mask starts with no visible extent; it only shows once its
        // LayoutParams height is changed. Its bottom stays pinned to the bar's bottom by the rule
        // below.
        RelativeLayout.LayoutParams mGestureMaskParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 10.0f), 0);
        mGestureMaskParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mGestureMaskParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        mGestureMask.setLayoutParams(mGestureMaskParams);

        mGestureMask.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{62639,219,219,240,220,223,195,206,220,199,240,220,195,198,203,202,240,218,223,240,205,200})));

        ImageView mGestureCubeBg = new ImageView(context);
        // This is the anchor id every other child in this method references. Changing it requires
        // changing the BELOW, ALIGN_BOTTOM and RIGHT_OF rules that name 2097610732.
        mGestureCubeBg.setId(2097610732);

        RelativeLayout.LayoutParams mGestureCubeBgParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 100));
        mGestureCubeBgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mGestureCubeBg.setLayoutParams(mGestureCubeBgParams);

        mGestureCubeBg.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{48773,241,241,218,246,245,233,228,246,237,218,246,233,236,225,224,218,240,245,218,228,247,247,234,242})));

        TextView mGestureTitle = new TextView(context);
        mGestureTitle.setId(2097610731);

        RelativeLayout.LayoutParams mGestureTitleParams = new RelativeLayout.LayoutParams(-1, -2);
        mGestureTitleParams.addRule(RelativeLayout.BELOW, 2097610732);
        mGestureTitle.setLayoutParams(mGestureTitleParams);
        mGestureTitle.setTextColor(Color.WHITE);
        mGestureTitle.setText(decrypt_string.decrypt(new int[]{37397,116228,121887,130244,114877}));
        mGestureTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // Here the shadow radius and offsets go through dp2px, so they scale with screen density.
        // The color string is a literal, unlike the decrypted colors elsewhere in this class.
        mGestureTitle.setShadowLayer(DensityUtils.dp2px(context, 4.0f), DensityUtils.dp2px(context, 3.0f), DensityUtils.dp2px(context, 3.0f), Color.parseColor("#99000000"));
        mGestureTitle.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView mGestureSubtitle = new TextView(context);
        mGestureSubtitle.setId(2097610730);

        RelativeLayout.LayoutParams mGestureSubtitleParams = new RelativeLayout.LayoutParams(-1, -2);
        mGestureSubtitleParams.addRule(RelativeLayout.BELOW, 2097610731);
        mGestureSubtitle.setLayoutParams(mGestureSubtitleParams);
        mGestureSubtitle.setTextColor(Color.WHITE);
        mGestureSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        mGestureSubtitle.setShadowLayer(DensityUtils.dp2px(context, 4.0f), DensityUtils.dp2px(context, 3.0f), DensityUtils.dp2px(context, 3.0f), Color.parseColor("#99000000"));
        mGestureSubtitle.setGravity(Gravity.CENTER_HORIZONTAL);

        // Add order sets drawing order only: later children draw over earlier ones, so the bar is
        // drawn above the hand, arrow and mask where they overlap. Layout order comes from the id
        // rules, not this sequence.
        mWidget.addView(mGestureHand);
        mWidget.addView(mGestureArrow);
        mWidget.addView(mGestureMask);
        mWidget.addView(mGestureCubeBg);
        mWidget.addView(mGestureTitle);
        mWidget.addView(mGestureSubtitle);

        return mWidget;
    }

    /**
     * Builds a horizontal pill with 38dp side and 20dp vertical padding, an icon and an 8dp-offset
     * white 17sp label. Only the label has an id, so it is the one part meant to be looked up
     * after creation.
     */
    public static View createIconTextBar(Context context) {
        LinearLayout mInterSitialButtonContainer = new LinearLayout(context);
        mInterSitialButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mInterSitialButtonContainer.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{13707,255,255,212,248,251,231,234,248,227,212,254,229,231,228,232,224,212,233,255,229,212,233,236})));
        mInterSitialButtonContainer.setPadding(DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 38), DensityUtils.dp2px(context, 20));
        mInterSitialButtonContainer.setGravity(Gravity.CENTER);
        mInterSitialButtonContainer.setOrientation(LinearLayout.HORIZONTAL);

        ImageView mInterSitialButtonIcon = new ImageView(context);
        // The icon has a background but no image, so with WRAP_CONTENT its measured size comes
        // from the background drawable's intrinsic size.
        mInterSitialButtonIcon.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
       mInterSitialButtonIcon.setBackground(ResourceUtils.getDrawable(context,decrypt_string.decrypt(new int[]{52911,219,219,240,220,223,195,206,220,199,240,220,199,206,196,202,240,199,206,193,203})));
        mInterSitialButtonContainer.addView(mInterSitialButtonIcon);

        TextView mInterSitialButtonName = new TextView(context);
        // No text is set on the label here; it stays empty until something finds it by id
        // 2097610747 and fills it.
        mInterSitialButtonName.setId(2097610747);

        LinearLayout.LayoutParams mInterSitialButtonNameParams = new LinearLayout.LayoutParams(-2, -2);
        mInterSitialButtonNameParams.setMargins(DensityUtils.dp2px(context, 8), 0, 0, 0);
        mInterSitialButtonName.setLayoutParams(mInterSitialButtonNameParams);
        mInterSitialButtonName.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        mInterSitialButtonName.setTextColor(Color.WHITE);
        mInterSitialButtonContainer.addView(mInterSitialButtonName);

        return mInterSitialButtonContainer;
    }

    /**
     * Builds a vertical panel: a fixed square box holding a 100x100 dp Lottie view, then a bold
     * title and a bold hint. Both get their text from string resources looked up by name and share
     * one parsed shadow color.
     */
    public static View createLottieLoadingView(Context context) {
        LinearLayout mEmptyView = new LinearLayout(context);
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mEmptyView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout mLoadingContainer = new LinearLayout(context);
        mLoadingContainer.setId(2097610722);
        LinearLayout.LayoutParams mLoadingContainerParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, LOADING_VIEW_SIZE), DensityUtils.dp2px(context, LOADING_VIEW_SIZE));
        mLoadingContainerParams.gravity = Gravity.CENTER;
        mLoadingContainerParams.setMargins(0, 0, 0, DensityUtils.dp2px(context, 4.0f));
        mLoadingContainer.setLayoutParams(mLoadingContainerParams);
        mLoadingContainer.setGravity(Gravity.CENTER);
        mLoadingContainer.setOrientation(LinearLayout.VERTICAL);
        mLoadingContainer.setVisibility(View.VISIBLE);

        mEmptyView.addView(mLoadingContainer);

        // LottieAnimationView is held in an ImageView variable because only ImageView-level setup
        // is done here. The animation itself must be set on it later, found via id 2097610706.
        ImageView mLoadingImg = new LottieAnimationView(context);
        mLoadingImg.setId(2097610706);
        LinearLayout.LayoutParams mLoadingImgParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 100), DensityUtils.dp2px(context, 100));
        mLoadingImg.setLayoutParams(mLoadingImgParams);
        mLoadingContainer.addView(mLoadingImg);

        TextView mLoadingTitle = new TextView(context);
        mLoadingTitle.setId(2097610719);
        LinearLayout.LayoutParams mLoadingTitleParams = new LinearLayout.LayoutParams(-2, -2);
        mLoadingTitleParams.gravity = Gravity.CENTER;
        mLoadingTitle.setLayoutParams(mLoadingTitleParams);
        mLoadingTitle.setSingleLine(true);
        // The resource name is turned into an id by ResourceUtils.getStringId. If that does not
        // yield a valid string id, context.getString throws Resources.NotFoundException and no
        // view is returned.
        mLoadingTitle.setText(context.getString(ResourceUtils.getStringId(context, decrypt_string.decrypt(new int[]{26827,191,191,148,184,187,167,170,184,163,148,188,185,162,172,172,167,174,148,191,164,187,148,191,174,179,191}))));
        mLoadingTitle.setTextColor(Color.WHITE);
        // COMPLEX_UNIT_DIP, not SP, so these labels scale with density but ignore the user's
        // font-size setting, unlike the SP labels in createLoadingView.
        mLoadingTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mLoadingTitle.setTypeface(null, Typeface.BOLD);
        // One decrypted color string serves both labels. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid color, which would abort the whole
        // method.
        String shadowColor = decrypt_string.decrypt(new int[]{15300,231,240,128,244,244,244,244,244,244});
        mLoadingTitle.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(shadowColor));
        mEmptyView.addView(mLoadingTitle);

        TextView mLoadingHint = new TextView(context);
        mLoadingHint.setId(2097610718);
        LinearLayout.LayoutParams mLoadingHintParams = new LinearLayout.LayoutParams(-2, -2);
        mLoadingHintParams.gravity = Gravity.CENTER;
        mLoadingHint.setLayoutParams(mLoadingHintParams);
        mLoadingHint.setSingleLine(true);
        mLoadingHint.setText(context.getString(ResourceUtils.getStringId(context, decrypt_string.decrypt(new int[]{8604,232,232,195,239,236,240,253,239,244,195,235,238,245,251,251,240,249,195,232,249,228,232}))));
        mLoadingHint.setTextColor(Color.WHITE);
        mLoadingHint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mLoadingHint.setTypeface(null, Typeface.BOLD);
        mLoadingHint.setShadowLayer(2.0f, 0.0f, 0.5f, Color.parseColor(shadowColor));
        mEmptyView.addView(mLoadingHint);

        return mEmptyView;
    }

    /**
     * Fills its parent and pushes a single 46x32 dp pill to the bottom center. The pill holds one
     * centered image, and its rounded, stroked background is built at runtime instead of loaded
     * from a resource.
     */
    public static View createBottomTabView(Context context) {
        LinearLayout view = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        view.setLayoutParams(lp);
        view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayout mClickableContainer = new LinearLayout(context);
        LinearLayout.LayoutParams mClickableContainerParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 46), DensityUtils.dp2px(context, 32));
        mClickableContainer.setLayoutParams(mClickableContainerParams);
        // The drawable comes from DownloadRecordManager.createShapeDrawable, fed a dp2px-scaled
        // 40dp value, a null argument, a dp2px-scaled 1dp value and two parsed colors. Both
        // parseColor calls throw IllegalArgumentException on a malformed color string.
        Drawable mClickableContainerBg = DownloadRecordManager.createShapeDrawable(0,
                Color.parseColor(decrypt_string.decrypt(new int[]{41167,236,246,246,255,255,255,255,255,255})),
                new int[]{DensityUtils.dp2px(context, 40.0f)},
                null,
                DensityUtils.dp2px(context, 1.0f),
                Color.parseColor(decrypt_string.decrypt(new int[]{6032,179,168,168,214,214,214,214,214,214})));
        mClickableContainer.setBackground(mClickableContainerBg);
        mClickableContainer.setGravity(Gravity.CENTER);
        mClickableContainer.setOrientation(LinearLayout.VERTICAL);

        ImageView mCloseImg = new ImageView(context);
        LinearLayout.LayoutParams mCloseImgParams = new LinearLayout.LayoutParams(-2, -2);
        mCloseImg.setLayoutParams(mCloseImgParams);
       mCloseImg.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{19924,160,160,139,167,164,184,181,167,188,139,167,184,189,176,177,139,161,164,139,229,228})));
        mClickableContainer.addView(mCloseImg);

        view.addView(mClickableContainer);

        return view;
    }

    /**
     * Builds a swipe guide: a centered inner layout (id 2097610729) holds a hidden finger, a
     * zero-height swipe trail and a hidden phone image, while a label sits far below the outer
     * layout's bottom. Several parts are placed outside their parents by negative margins.
     */
    public static View createSwipeGuideView(Context context) {
        RelativeLayout mWidget = new RelativeLayout(context);
        mWidget.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Both clipping flags are off here and on mMoveLayout, so the parts hanging below by
        // negative margins still draw.
        mWidget.setClipChildren(false);
        mWidget.setClipToPadding(false);
        mWidget.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout mMoveLayout = new RelativeLayout(context);
        mMoveLayout.setId(2097610729);

        RelativeLayout.LayoutParams mMoveLayoutParams = new RelativeLayout.LayoutParams(-2, -1);
        mMoveLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mMoveLayoutParams.setMargins(0, 0, 0, 0);
        mMoveLayout.setLayoutParams(mMoveLayoutParams);
        mMoveLayout.setClipChildren(false);
        mMoveLayout.setClipToPadding(false);
        // The 60dp left padding shifts the origin for every child. ALIGN_PARENT_LEFT, and the
        // default left position, both measure from the padded edge.
        mMoveLayout.setPadding(DensityUtils.dp2px(context, 60), 0, 0, 0);
        mWidget.addView(mMoveLayout);

        ImageView mFinger = new ImageView(context);
        mFinger.setId(2097610735);

        // The -40dp bottom margin with ALIGN_PARENT_BOTTOM moves the 80dp finger down so its lower
        // half hangs below mMoveLayout's bottom edge.
        RelativeLayout.LayoutParams mFingerParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 80), DensityUtils.dp2px(context, 80));
        mFingerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mFingerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFingerParams.setMargins(0, 0, 0, -DensityUtils.dp2px(context, 40));
        mFinger.setLayoutParams(mFingerParams);
        mFinger.setAlpha(0); // hide
        mFinger.setBackground(ResourceUtils.getDrawable(context,decrypt_string.decrypt(new int[]{46193,5,5,46,2,1,29,16,2,25,46,2,29,24,21,20,46,4,1,46,18,24,3,18,29,20})));
        mMoveLayout.addView(mFinger);

        ImageView mFingerSwipeBg = new ImageView(context);
        mFingerSwipeBg.setId(2097610733);
        // Width 16dp but height 0, so the trail is invisible until its height is changed. Its left
        // edge sits at 60 padding + 36 margin = 96dp, which centres it on the 80dp finger (60 + 40
        // = 100dp).
        RelativeLayout.LayoutParams mFingerSwipeBgParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 16), 0);
        mFingerSwipeBgParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mFingerSwipeBgParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFingerSwipeBgParams.setMargins(DensityUtils.dp2px(context, 36), 0, 0, 0);
        mFingerSwipeBg.setLayoutParams(mFingerSwipeBgParams);
        mFingerSwipeBg.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{62086,242,242,217,245,246,234,231,245,238,217,245,234,239,226,227,217,243,246,217,228,225})));
        mMoveLayout.addView(mFingerSwipeBg);

        ImageView mPhoneMoveIcon = new ImageView(context);
        mPhoneMoveIcon.setId(2097610734);
        // With no horizontal rule, the phone's left edge is padding 60 + margin 35 = 95dp. Its
        // right edge at 255dp is the widest child, so mMoveLayout's WRAP_CONTENT width works out
        // to about 255dp.
        RelativeLayout.LayoutParams mPhoneMoveIconParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 160), DensityUtils.dp2px(context, 120));
        mPhoneMoveIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mPhoneMoveIconParams.setMargins(DensityUtils.dp2px(context, 35), 0, 0, -DensityUtils.dp2px(context, 40));
        mPhoneMoveIcon.setLayoutParams(mPhoneMoveIconParams);
        mPhoneMoveIcon.setAlpha(0); //hide
        mPhoneMoveIcon.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{18791,19,19,56,20,23,11,6,20,15,56,20,11,14,3,2,56,18,23,56,1,14,9,0,2,21})));
        mMoveLayout.addView(mPhoneMoveIcon);

        TextView mInteractiveText = new TextView(context);
        mInteractiveText.setId(2097610730);

        RelativeLayout.LayoutParams mInteractiveTextParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dp2px(context, 20));
        mInteractiveTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // With ALIGN_PARENT_BOTTOM and a -95dp margin, this 20dp-tall label's top lands 75dp below
        // mWidget's bottom. It only shows if whatever holds mWidget does not clip it either.
        mInteractiveTextParams.setMargins(0, 0, 0, -DensityUtils.dp2px(context, 95));       // Render outside parent
        mInteractiveText.setLayoutParams(mInteractiveTextParams);
        mInteractiveText.setGravity(Gravity.CENTER_HORIZONTAL);
        mInteractiveText.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(decrypt_string.decrypt(new int[]{45445,166,188,188,181,181,181,181,181,181})));
        mInteractiveText.setTextColor(Color.WHITE);
        mInteractiveText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mWidget.addView(mInteractiveText);

        return mWidget;
    }

    /**
     * Builds a vertical panel of two invisible titles, a wrap-content box with a 60x60 dp image,
     * and two white labels whose text comes from string resources. Each label throws
     * Resources.NotFoundException if its name does not resolve to a string id.
     */
    public static View createDownloadPromptView(Context context) {
        LinearLayout mEmptyView = new LinearLayout(context);
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        mEmptyView.setOrientation(LinearLayout.VERTICAL);

        TextView mTitleCN = new TextView(context);
        // The ids match createLoadingView's, but some roles differ: 2097610726 is the hint there
        // and the first title here, and 2097610724 and 2097610723 are added to the root here
        // rather than inside the box.
        mTitleCN.setId(2097610726);
        LinearLayout.LayoutParams mTitleCNParams = new LinearLayout.LayoutParams(-2, -2);
        mTitleCNParams.gravity = Gravity.CENTER;
        mTitleCNParams.setMargins(0, DensityUtils.dp2px(context, 12), 0, 0);
        mTitleCN.setLayoutParams(mTitleCNParams);
        mTitleCN.setVisibility(View.INVISIBLE);
        mTitleCN.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mEmptyView.addView(mTitleCN);

        TextView mTitleEn = new TextView(context);
        mTitleEn.setId(2097610728);
        LinearLayout.LayoutParams mTitleEnParams = new LinearLayout.LayoutParams(-2, -2);
        mTitleEnParams.gravity = Gravity.CENTER;
        mTitleEn.setLayoutParams(mTitleEnParams);
        mTitleEn.setVisibility(View.INVISIBLE);
        mTitleEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mEmptyView.addView(mTitleEn);

        LinearLayout mLoadingContainer = new LinearLayout(context);
        mLoadingContainer.setId(2097610727);
        // Unlike createLoadingView, this box wraps its content instead of using the fixed
        // LOADING_VIEW_SIZE square, so it shrinks to the 60dp image.
        LinearLayout.LayoutParams mLoadingContainerParams = new LinearLayout.LayoutParams(-2, -2);
        mLoadingContainerParams.gravity = Gravity.CENTER;
        mLoadingContainer.setLayoutParams(mLoadingContainerParams);
        mLoadingContainer.setGravity(Gravity.CENTER);
        mLoadingContainer.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.addView(mLoadingContainer);

        ImageView mLoadingImg = new ImageView(context);
        mLoadingImg.setId(2097610725);
        LinearLayout.LayoutParams mLoadingImgParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 60), DensityUtils.dp2px(context, 60));
        mLoadingImg.setLayoutParams(mLoadingImgParams);
        mLoadingImg.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{6867,167,167,140,160,163,191,178,160,187,140,161,188,176,184})));
        mLoadingContainer.addView(mLoadingImg);

        TextView mLoadingTxtCN = new TextView(context);
        mLoadingTxtCN.setId(2097610724);
        LinearLayout.LayoutParams mLoadingTxtCNParams = new LinearLayout.LayoutParams(-2, -2);
        mLoadingTxtCNParams.gravity = Gravity.CENTER;
        mLoadingTxtCNParams.setMargins(0, DensityUtils.dp2px(context, 12), 0, 0);
        mLoadingTxtCN.setLayoutParams(mLoadingTxtCNParams);
        mLoadingTxtCN.setSingleLine(true);
        mLoadingTxtCN.setText(context.getString(ResourceUtils.getStringId(context, decrypt_string.decrypt(new int[]{13647,59,59,16,60,63,35,46,60,39,16,61,32,44,36,16,59,32,63,16,59,42,55,59}))));
        mLoadingTxtCN.setTextColor(Color.WHITE);
        String shadowColor = decrypt_string.decrypt(new int[]{32361,74,80,80,89,89,89,89,89,89});
        mLoadingTxtCN.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(shadowColor));
        mLoadingTxtCN.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The labels are added to mEmptyView, not mLoadingContainer, so they sit below the box as
        // siblings of the titles.
        mEmptyView.addView(mLoadingTxtCN);

        TextView mLoadingTxtEn = new TextView(context);
        mLoadingTxtEn.setId(2097610723);
        LinearLayout.LayoutParams mLoadingTxtEnParams = new LinearLayout.LayoutParams(-2, -2);
        mLoadingTxtEnParams.gravity = Gravity.CENTER;
        mLoadingTxtEnParams.setMargins(0, DensityUtils.dp2px(context, 12), 0, 0);
        mLoadingTxtEn.setLayoutParams(mLoadingTxtEnParams);
        mLoadingTxtEn.setShadowLayer(4.0f, 3.0f, 3.0f, Color.parseColor(shadowColor));
        mLoadingTxtEn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mLoadingTxtEn.setText(context.getString(ResourceUtils.getStringId(context, decrypt_string.decrypt(new int[]{64073,61,61,22,58,57,37,40,58,33,22,59,38,42,34,22,61,44,49,61}))));
        mLoadingTxtEn.setTextColor(Color.WHITE);
        mEmptyView.addView(mLoadingTxtEn);

        return mEmptyView;
    }

    /**
     * Builds a 247x56 dp banner with icons pinned at both ends and a FlowLightView stretched
     * between them, plus a white call-to-action label centered below the banner. The label's text
     * is left unset.
     */
    public static View createFlowLightBanner(Context context) {
        // 创建主 RelativeLayout 容器
        RelativeLayout mainLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(-2, -2);
        mainLayout.setLayoutParams(mainParams);

        // 创建内部 RelativeLayout
        RelativeLayout innerLayout = new RelativeLayout(context);
        innerLayout.setId(2097610746);
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context,247), DensityUtils.dp2px(context,56));
        innerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        innerLayout.setLayoutParams(innerParams);
        innerLayout.setBackground(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{1686,226,226,201,229,230,250,247,229,254,201,227,248,250,249,245,253,201,244,226,248,201,244,241})));

        // 图标
        ImageView icon = new ImageView(context);
        icon.setId(2097610745);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
               DensityUtils.dp2px(context,48),  DensityUtils.dp2px(context,48));
        // The left icon spans 4dp margin + 48dp = 52dp from the banner's start in a left-to-right
        // layout. The flow view's END_OF rule measures from there.
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imgParams.setMargins( DensityUtils.dp2px(context,4), 0, 0, 0);
        icon.setLayoutParams(imgParams);
        icon.setImageDrawable(ResourceUtils.getDrawable(context,decrypt_string.decrypt(new int[]{13200,228,228,207,227,224,252,241,227,248,207,229,254,252,255,243,251,207,249,253,241,247,245,207,247,255})));

        FlowLightView flowLightView = new FlowLightView(context);
        flowLightView.setId(2097610744);
        RelativeLayout.LayoutParams flowLightParams = new RelativeLayout.LayoutParams(-1,
                DensityUtils.dp2px(context,24));
        flowLightParams.addRule(RelativeLayout.CENTER_VERTICAL);// 垂直居中
        flowLightParams.setMargins( DensityUtils.dp2px(context,12), 0,  DensityUtils.dp2px(context,12), 0); // 左右边距
        // START_OF and END_OF override the MATCH_PARENT width. In a left-to-right layout the right
        // icon starts at 247 - 4 - 48 = 195dp, and RelativeLayout subtracts the icon's 2dp start
        // margin plus this 12dp end margin, ending the flow view at 181dp. It starts at 52 + 12 =
        // 64dp, giving a 117dp-wide strip.
        flowLightParams.addRule(RelativeLayout.START_OF,2097610743);
        flowLightParams.addRule(RelativeLayout.END_OF,2097610745);
        flowLightView.setLayoutParams(flowLightParams);

        ImageView icon2 = new ImageView(context);
        icon2.setId(2097610743);
        RelativeLayout.LayoutParams imgParams2 = new RelativeLayout.LayoutParams(
                DensityUtils.dp2px(context,48),  DensityUtils.dp2px(context,48));
        imgParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        imgParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        // Margins here use start/end while the left icon uses setMargins. The two agree in a
        // left-to-right layout but differ when the layout direction is right-to-left.
        imgParams2.setMarginStart(DensityUtils.dp2px(context,2));
        imgParams2.setMarginEnd(DensityUtils.dp2px(context,4));
        icon2.setLayoutParams(imgParams2);
        icon2.setImageDrawable(ResourceUtils.getDrawable(context,decrypt_string.decrypt(new int[]{64360,28,28,55,27,24,4,9,27,0,55,29,6,4,7,11,3,55,1,11,7,6,55,13,5,24,28,17})));

        TextView cta_text = new TextView(context);
        cta_text.setId(2097610742);
        RelativeLayout.LayoutParams ctaParams = new RelativeLayout.LayoutParams(-2, -2);
        // BELOW 2097610746 places the label under the inner banner, and the 12dp top margin
        // separates them.
        ctaParams.addRule(RelativeLayout.BELOW, 2097610746);
        ctaParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ctaParams.setMargins(0, DensityUtils.dp2px(context,12), 0, 0);
        cta_text.setLayoutParams(ctaParams);
        cta_text.setTextColor(Color.WHITE);
        // dp2px returns an int that is widened to float, so the shadow values are whole pixels.
        float shadowRadius = DensityUtils.dp2px(context,3);
        float shadowDx = DensityUtils.dp2px(context,3);
        float shadowDy = DensityUtils.dp2px(context,3);
        cta_text.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.parseColor( decrypt_string.decrypt(new int[]{783,44,54,54,63,63,63,63,63,63})));

        // 组装层次结构
        innerLayout.addView(icon);
        innerLayout.addView(flowLightView);
        innerLayout.addView(icon2);
        mainLayout.addView(innerLayout);
        mainLayout.addView(cta_text);

        return mainLayout;
    }

    /**
     * Fills its parent and places a full-width 100dp-tall column at the bottom center. The column
     * holds three overlapping arrow images, a weighted spacer and an untexted label.
     */
    public static View createArrowHintView(Context context) {
        LinearLayout view = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        view.setLayoutParams(lp);
        view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayout container = new LinearLayout(context);
        // A fixed 100dp height is what gives the weighted spacer below a bounded amount of room to
        // absorb.
        LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(context, 100));
        container.setLayoutParams(cLp);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        FrameLayout arrowContainer = new FrameLayout(context);
        LinearLayout.LayoutParams acLp = new LinearLayout.LayoutParams(-1, -2);
        arrowContainer.setLayoutParams(acLp);

        ImageView top = new ImageView(context);
        top.setId(2097610751);
        // All three arrows use the same drawable name and the same 19x15 dp size, and are centered
        // horizontally in the FrameLayout.
        FrameLayout.LayoutParams topLp = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 19), DensityUtils.dp2px(context, 15));
        topLp.gravity = Gravity.CENTER_HORIZONTAL;
        top.setLayoutParams(topLp);
        top.setScaleType(ImageView.ScaleType.FIT_XY);
        top.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{21306,78,78,101,77,82,83,78,95,101,73,86,83,94,95,101,79,74})));

        ImageView mid = new ImageView(context);
        mid.setId(2097610750);
        FrameLayout.LayoutParams midLp = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 19), DensityUtils.dp2px(context, 15));
        midLp.gravity = Gravity.CENTER_HORIZONTAL;
        // Top margins step 0, 7 and 14dp while each arrow is 15dp tall, so neighbours overlap by
        // 8dp. The FrameLayout wraps to 14 + 15 = 29dp, and later arrows draw over earlier ones.
        midLp.topMargin = DensityUtils.dp2px(context, 7);
        mid.setLayoutParams(midLp);
        mid.setScaleType(ImageView.ScaleType.FIT_XY);
        mid.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{21306,78,78,101,77,82,83,78,95,101,73,86,83,94,95,101,79,74})));

        ImageView bot = new ImageView(context);
        bot.setId(2097610749);
        FrameLayout.LayoutParams botLp = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 19), DensityUtils.dp2px(context, 15));
        botLp.gravity = Gravity.CENTER_HORIZONTAL;
        botLp.topMargin = DensityUtils.dp2px(context, 14);
        bot.setLayoutParams(botLp);
        bot.setScaleType(ImageView.ScaleType.FIT_XY);
        bot.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{21306,78,78,101,77,82,83,78,95,101,73,86,83,94,95,101,79,74})));

        arrowContainer.addView(top);
        arrowContainer.addView(mid);
        arrowContainer.addView(bot);

        container.addView(arrowContainer);

        View spacer = new View(context);
        // Height 0 with weight 1 makes the spacer take all height the arrows and label leave free
        // in the 100dp column. This pins the label to the bottom and the arrows to the top, so the
        // column's CENTER gravity has no vertical effect.
        LinearLayout.LayoutParams sLp = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        spacer.setLayoutParams(sLp);
        container.addView(spacer);

        TextView text = new TextView(context);
        text.setId(2097610748);
        LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(-1, -2);
        // The 5dp bottom margin keeps the label's text off the very bottom edge of the 100dp
        // column.
        tLp.setMargins(0, 0, 0, DensityUtils.dp2px(context, 5));
        text.setLayoutParams(tLp);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        container.addView(text);

        view.addView(container);

        return view;
    }

}
