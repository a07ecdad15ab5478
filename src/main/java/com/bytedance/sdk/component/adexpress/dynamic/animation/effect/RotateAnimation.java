/*
 * Produces one animator that moves a float property of the view from 0 to 360 over the configured
 * duration. The animator is configured by the base class and returned alone in a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class RotateAnimation extends AbstractAnimation {

    public RotateAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // The start and end values are fixed; only the duration comes from the config, converted
        // from seconds to truncated milliseconds, so 0.75 s becomes 750 ms.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{11068, 78, 83, 72, 93, 72, 85, 83, 82}),
                0,
                360
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(rotationAnimator));
        return animators;
    }
}
