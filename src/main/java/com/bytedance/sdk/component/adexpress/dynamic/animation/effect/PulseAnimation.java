/*
 * Builds one animator that drives a float property of the view through five keyframes: 0, pulse
 * value, 0, pulse value, 0. The view therefore peaks twice per run and ends back at 0. The
 * duration comes from the config in seconds and is converted to milliseconds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class PulseAnimation extends AbstractAnimation {

    public PulseAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The five values are spread evenly over the animation fraction. With a pulse value of 10,
        // peaks of 10 fall at fractions 0.25 and 0.75, and 0 falls at 0.5 and 1.
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{19358, 236, 241, 234, 255, 234, 247, 241, 240}),
                0,
                config.getPulseValue(),
                0,
                config.getPulseValue(),
                0
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(pulseAnimator));
        return animators;
    }
}
