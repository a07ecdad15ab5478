/*
 * Builds and animates a bottom bar over a video ad screen. addBackgroundView must run first: it
 * stores the container and content view that show() uses, and adds the image view that later
 * receives a blurred bitmap. show() builds a row with a countdown text and a clickable label,
 * starts the background load, adds the row, then animates both the row and the content view for
 * 300 ms on one shared property. reset() cancels any running animators, hides the row and image,
 * returns the content view to its start and notifies the video listener. Both the label's click
 * and fadeContent() go through reset().
 */
package com.bytedance.sdk.openadsdk.core.component.reward.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.util.BlurUtils;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.bytedance.sdk.component.loader.LoadCallback;
import com.bytedance.sdk.component.loader.LoadResult;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.video.player.VideoListener;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.net.AdRequestSender;
import com.common.decrypt_string;

public class BottomBar {
    private final TTBaseVideoActivity activity;
    private final VideoListener videoController;
    private final AdInfo adInfo;
    /**
     * Kept so reset() can cancel the animators while they run; null until show() creates them.
     */
    private ObjectAnimator contentAnimator;
    private ObjectAnimator layoutAnimator;
    private LinearLayout bottomLayout;

    /**
     * Null until show() runs, so updateCountdown does nothing before then.
     */
    private TextView countdownText;
    private ViewGroup container;
    private View contentView;
    private ImageView backgroundImage;

    public BottomBar(TTBaseVideoActivity activity, AdInfo adInfo, VideoListener videoController) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.videoController = videoController;
    }

    /**
     * Looks up a dimension resource by name, type and package; getIdentifier returns 0 when the
     * resource is not found.
     */
    private int getNavigationBarHeight() {
        int resourceId = activity.getResources()
                .getIdentifier(decrypt_string.decrypt(new int[]{32221, 179, 188, 171, 180, 186, 188, 169, 180, 178, 179, 130, 191, 188, 175, 130, 181, 184, 180, 186, 181, 169}), decrypt_string.decrypt(new int[]{11126, 18, 31, 27, 19, 24}), decrypt_string.decrypt(new int[]{3495, 198, 201, 195, 213, 200, 206, 195}));
        // A missing resource yields 0, so callers add nothing to their offset.
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 重置后对内容view执行动画
     */
    public void fadeContent() {
        // Calls reset first so a running bar animation is cancelled and the content view is back
        // at rest before the fade starts.
        reset();
        // Animates a float property of the content view from 1 to 0.3 over one second. The end
        // listener sets alpha back to 1 and then tells the video listener the fade is over.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, decrypt_string.decrypt(new int[]{15256, 249, 244, 232, 240, 249}), new float[]{ 1, 0.3f });
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getContentView(BottomBar.this).setAlpha(1f);
                getVideoController(BottomBar.this).onFadeEnd();
            }
        });
        objectAnimator.start();
    }

    /**
     * 添加虚化背景图
     */
    public void addBackgroundView(ViewGroup container, View contentView) {
        // Must be called before show(), which adds its row to this container and animates this
        // content view.
        this.container = container;
        this.contentView = contentView;
        // Full width, 76 dp high and pinned to the bottom, so it matches the bar built in show().
        // The container must accept FrameLayout parameters for the gravity to apply.
        backgroundImage = new ImageView(activity);
        //设置宽度为fill_parent
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxRounded(activity, 76));
        //设置内容view 在底部
        layoutParams.gravity = Gravity.BOTTOM;
        //设置图片缩放效果
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(backgroundImage, layoutParams);
    }

    /**
     * 取消动画，隐藏工具条并恢复内容view位置
     */
    public void reset() {
        // Animators are cancelled and cleared only while running; a finished one stays referenced
        // until show() replaces it.
        if (layoutAnimator != null && layoutAnimator.isRunning()) {
            layoutAnimator.cancel();
            layoutAnimator = null;
        }
        if (contentAnimator != null && contentAnimator.isRunning()) {
            contentAnimator.cancel();
            contentAnimator = null;
        }

        // Each view is null-checked because reset() can run before show() or addBackgroundView().
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setTranslationY(0f);
        }
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }
        // The listener is notified on every call, even when nothing was showing.
        videoController.onBarReset();
    }

    public int getStatusBarHeight() {
        int resourceId = activity.getResources().getIdentifier(decrypt_string.decrypt(new int[]{18256, 35, 36, 49, 36, 37, 35, 15, 50, 49, 34, 15, 56, 53, 57, 55, 56, 36}), decrypt_string.decrypt(new int[]{54516, 144, 157, 153, 145, 154}), decrypt_string.decrypt(new int[]{62021, 36, 43, 33, 55, 42, 44, 33}));
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public void show() {
        // The same property name drives both animators below, so the bar and the content view move
        // together.
        String propertyName = decrypt_string.decrypt(new int[]{42790, 82, 84, 71, 72, 85, 74, 71, 82, 79, 73, 72, 127});
        this.bottomLayout = new LinearLayout(activity);
        bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomLayout.setPadding(0, ScreenUtils.dpToPxRounded(activity, 16), 0, 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxRounded(activity, 76));
        this.countdownText = new TextView(activity);
        countdownText.setTextSize(12);
        countdownText.setTextColor(0xFFFFFFFF);
        countdownText.setSingleLine();
        // Truncating at the start keeps the end of the text visible once it passes the 260 dp
        // limit.
        countdownText.setEllipsize(TextUtils.TruncateAt.START);
        countdownText.setGravity(Gravity.RIGHT);
        countdownText.setMaxWidth(ScreenUtils.dpToPxRounded(activity, 260));
        bottomLayout.addView(countdownText);

        TextView view = new TextView(activity);
        view.setTextSize(12);
        view.setTextColor(0xFFFFFFFF);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setText(decrypt_string.decrypt(new int[]{52280, 106478, 106928}));
        // Clicking the label hides the bar through reset().
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dpToPxRounded(activity, 10);
        bottomLayout.addView(view, params);
        // Loads the ad's video file path with blur radius 25. The load is asynchronous, so the
        // blurred image can arrive after the slide-in has finished.
        loadBlurBackground(25, VideoAdHelper.getVideoFilePath(adInfo));

        int h = ScreenUtils.dpToPxRounded(activity, 76);

        container.addView(bottomLayout, layoutParams);
        try {
            int scaleScreenH = ScreenUtil.getScreenHeight(activity);
            // The bar's end position starts at screen height minus bar height. Example: a 2000 px
            // screen and a 76 dp bar of 228 px at density 3 give 1772.
            int finalTop = scaleScreenH - h;

            //判断是否为刘海屏
            if (ScreenUtils.hasNotch(activity)) {
                //刘海屏：真实屏高 - 屏高 - 状态栏高度
                final int realScreenH = ScreenUtil.getRealScreenHeight(activity);
                int statusBarHeight = getStatusBarHeight();
                // On a notched screen, the height not covered by the usable screen or the status
                // bar is added. Example: real height 2200, screen 2000 and status bar 72 give 128,
                // so finalTop becomes 1900. Without a notch, the navigation bar height is added
                // instead.
                int notchHeight = realScreenH - scaleScreenH - statusBarHeight;
                finalTop += notchHeight;
            } else {
                finalTop += getNavigationBarHeight();
            }

            //设置工具条动画
            layoutAnimator = ObjectAnimator.ofFloat(bottomLayout, propertyName, new float[]{scaleScreenH, finalTop });
            layoutAnimator.setDuration(300);
            layoutAnimator.start();

            //设置内容view动画
            contentAnimator = ObjectAnimator.ofFloat(contentView, propertyName, new float[]{ 0.0f, -h });
            contentAnimator.setDuration(300);
            contentAnimator.start();
        } catch (Throwable e) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{27953, 93, 80, 72, 94, 68, 69}), decrypt_string.decrypt(new int[]{33878}) + e.getMessage());
        }
    }

    /**
     * 加载图片
     * @param blurRadius 模糊半径
     */
    public void loadBlurBackground(final int blurRadius, String url) {
        AdRequestSender.from(url)
                .setType(2)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .load(new LoadCallback<Bitmap>() {
                    @ATSMethod(1)
                    @Override
                    public void onSuccess(LoadResult<Bitmap> response) {
                        try {
                            // A null bitmap ends the callback silently, leaving the background
                            // empty.
                            Bitmap bitmap = response.getData();
                            if (bitmap == null) {
                                return;
                            }

                            // An RGB_565 bitmap is replaced by a mutable ARGB_8888 copy before
                            // blurring; other configs pass through unchanged.
                            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            final Bitmap blurBitmap = BlurUtils.blur(getActivity(BottomBar.this), bitmap, blurRadius);
                            // If blurring returns null, no view is touched.
                            if (blurBitmap == null) {
                                return;
                            }
                            final Drawable drawable = new BitmapDrawable(getActivity(BottomBar.this).getResources(), blurBitmap);
                            // The view changes are posted to the main thread because they are made
                            // from the load callback.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The row gets a fixed background color and the image view
                                    // gets the blurred drawable; each is null-checked because
                                    // show() or addBackgroundView() may not have run.
                                    if (getBottomLayout(BottomBar.this) != null) {
                                        getBottomLayout(BottomBar.this).setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{281, 58, 47, 47, 41, 41, 41, 41, 41, 41})));
                                    }
                                    if (getBackgroundImage(BottomBar.this) != null) {
                                        getBackgroundImage(BottomBar.this).setImageDrawable(drawable);
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            LogUtils.logError(decrypt_string.decrypt(new int[]{24676, 8, 5, 29, 11, 17, 16}), e.getMessage());
                        }
                    }

                    // A failed load is ignored, so the bar keeps whatever background it had.
                    @ATSMethod(2)
                    @Override
                    public void onFailed(int i, String s, Throwable throwable) {

                    }
                }, 4);
    }

    public void loadAd(AdSlotInfo adSlotInfo) {
        // Builds an enabled click description and lets the slot fill and handle it with no source
        // view; a null slot does nothing.
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.setEnabled(true);
        if (adSlotInfo != null) {
            adSlotInfo.applyClickInfo(clickInfo);
            adSlotInfo.handleClick(null, clickInfo);
        }
    }

    public void updateCountdown(long countdownSecond) {
        // No-op until show() has created the text view; the seconds value sits between a fixed
        // prefix and suffix.
        if (countdownText != null) {
            countdownText.setText(decrypt_string.decrypt(new int[]{6537, 83067, 87987, 96545, 84777, 104180, 98173, 82067, 103023, 96588, 124549}) + countdownSecond + decrypt_string.decrypt(new int[]{6428, 90318, 85266, 97237, 103531, 83273, 90150}));
        }
    }

    /**
     * Static accessors let the anonymous listeners and runnables read the private fields.
     */
    public static VideoListener getVideoController(BottomBar bottomBar) {
        return bottomBar.videoController;
    }

    public static ImageView getBackgroundImage(BottomBar bottomBar) {
        return bottomBar.backgroundImage;
    }

    public static TTBaseVideoActivity getActivity(BottomBar bottomBar) {
        return bottomBar.activity;
    }

    public static View getContentView(BottomBar bottomBar) {
        return bottomBar.contentView;
    }

    public static LinearLayout getBottomLayout(BottomBar bottomBar) {
        return bottomBar.bottomLayout;
    }
}
