/*
 * Builds one vertical animator for the view, moving a float property from 0 to minus the bounce
 * distance in pixels, and chooses its form from the config's bounce type. The forms are a linear
 * back-and-forth repeat or one of three bounce-eased variants, two of which reset translationY to
 * 0 when they end. The linear variant also doubles the repeat count stored in the shared config as
 * a side effect.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class SlideBounceAnimation extends AbstractAnimation {

    public SlideBounceAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        List<ObjectAnimator> animatorList = new ArrayList<>();
        // Types are compared in order, and anything matching none of the three decoded values
        // falls to addBounceResetDown.
        String bounceType = config.getBounceType();
        if (bounceType.equals(decrypt_string.decrypt(new int[]{17408, 98, 111, 116, 104}))) {
            addLinearRepeat(animatorList);
        } else if (bounceType.equals(decrypt_string.decrypt(new int[]{51841, 231, 238, 243, 246, 224, 243, 229, 242}))) {
            addBounceDown(animatorList);
        } else if (bounceType.equals(decrypt_string.decrypt(new int[]{36083, 145, 146, 144, 152, 132, 146, 129, 151, 128}))) {
            addBounceResetUp(animatorList);
        } else {
            addBounceResetDown(animatorList);
        }
        return animatorList;
    }

    private void addBounceResetDown(List<ObjectAnimator> animators) {
        // The distance is negated; 10 dp at a density of 3.0 gives an endY of −30 px.
        float endY = -ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{11080, 60, 58, 41, 38, 59, 36, 41, 60, 33, 39, 38, 17}), 0, endY)
                .setDuration((int) (config.getDuration() * 1000));
        // BounceInterpolator makes the value settle at endY with decaying bounces.
        animator.setInterpolator(new BounceInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0); // Reset the translation after the animation ends
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animators.add(configure(animator));
    }

    /**
     * Same values and easing as addBounceResetDown but with no end listener, so the view keeps its
     * end translation.
     */
    private void addBounceDown(List<ObjectAnimator> animators) {
        float endY = -ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{45748, 192, 198, 213, 218, 199, 216, 213, 192, 221, 219, 218, 237}), 0, endY)
                .setDuration((int) (config.getDuration() * 1000));
        animator.setInterpolator(new BounceInterpolator());
        animators.add(configure(animator));
    }

    /**
     * Identical to addBounceResetDown in values, easing and listener; the two differ only in which
     * bounce type selects them.
     */
    private void addBounceResetUp(List<ObjectAnimator> animators) {
        float endY = -ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{23312, 100, 98, 113, 126, 99, 124, 113, 100, 121, 127, 126, 73}), 0, endY)
                .setDuration((int) (config.getDuration() * 1000));
        animator.setInterpolator(new BounceInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setTranslationY(0); // Reset the translation after the animation ends
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animators.add(configure(animator));
    }

    /**
     * Runs a half-length linear move in REVERSE repeat mode, so each out-and-back pair takes the
     * full configured duration.
     */
    private void addLinearRepeat(List<ObjectAnimator> animators) {
        float endY = -ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getBounceDistance());
        // Integer division drops an odd millisecond, so 1001 ms becomes 500 per leg.
        int duration = (int) (config.getDuration() * 1000) / 2; // Split duration for reverse

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{37176, 76, 74, 89, 86, 75, 84, 89, 76, 81, 87, 86, 97}), 0, endY)
                .setDuration(duration);

        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // The doubled count is written back into the shared config before configure is called, and
        // it doubles again each time this runs on the same config, so 3 becomes 6 and then 12.
        config.setRepeatCount(config.getRepeatCount() * 2); // Double repeat count for reverse

        animators.add(configure(animator));
    }
}
