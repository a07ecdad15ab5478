/*
 * Stores the config's fade-in tag on the view under a fixed integer key, then creates one animator
 * that drives a float property of the view from 0 to 1. The animator goes through the inherited
 * configure step and is returned in a single-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class FadeInAnimation extends AbstractAnimation {

    public FadeInAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        view.setTag(2097610709, config.getFadeInTag());
        // Start and end are fixed at 0 and 1, so the config only supplies the duration; 1.2 s
        // gives 1200 ms.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{80, 61, 49, 34, 33, 37, 53, 53, 6, 49, 60, 37, 53}),
                0,
                1
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(fadeInAnimator));
        return animators;
    }
}
