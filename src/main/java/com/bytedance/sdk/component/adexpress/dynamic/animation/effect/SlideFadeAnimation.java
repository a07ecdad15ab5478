/*
 * Slides a view in horizontally while animating a second property from 0 to 1. The view is shifted
 * right by its layout width at once, and one animator brings that offset back to 0. Both animators
 * share the configured duration and go through configure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class SlideFadeAnimation extends AbstractAnimation {
    public SlideFadeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // This reads the layout-params width, not the measured width. The constants MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) therefore give a 1 or 2 pixel leftward offset.
        int translation = this.view.getLayoutParams().width;
        // Applied at once, so the view already sits offset during any start delay.
        view.setTranslationX(translation);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{26743, 3, 5, 22, 25, 4, 27, 22, 3, 30, 24, 25, 47}), translation, 0).setDuration((int) (config.getDuration() * 1000.0));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{9344, 225, 236, 240, 232, 225}), 0, 1).setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animations = new ArrayList<>();
        animations.add(configure(translationX));
        animations.add(configure(alpha));

        return animations;
    }
}
