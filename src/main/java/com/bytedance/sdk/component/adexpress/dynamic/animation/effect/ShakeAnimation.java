/*
 * Builds one animator that moves a float property of the view through 0, +20 dp, 0, −20 dp and 0.
 * The dp values are converted to pixels using the context from AdContextProvider. The view swings
 * both ways and finishes where it started.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends AbstractAnimation {

    public ShakeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // 20 dp is converted to rounded pixels; at a density of 2.0 that is 40 px, giving
        // keyframes 0, 40, 0, −40, 0.
        ObjectAnimator shake = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{36400, 68, 66, 81, 94, 67, 92, 81, 68, 89, 95, 94, 104}),
                0,
                ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), 20),
                0,
                -ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), 20),
                0
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(shake));
        return animators;
    }
}
