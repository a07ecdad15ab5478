/*
 * Stores the config's directional fade tag on the view under a fixed integer key, then builds one
 * animator for a float property of the view. The property runs from 0 to 1, or from 1 to 0 when
 * the view's context is right-to-left. The animator is configured by the base class and returned
 * alone in a list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.RtlUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class DirectionalFadeAnimation extends AbstractAnimation {

    public DirectionalFadeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {

        view.setTag(2097610711, config.getDirectionalFadeTag());
        int start = 0;
        int end = 1;
        // In right-to-left layouts the range is reversed, so the property runs from 1 down to 0.
        if (view != null && RtlUtils.isRtl(view.getContext())) {
            start = 1;
            end = 0;
        }
        // The config gives the duration in seconds; it is converted to whole milliseconds.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{5505, 242, 233, 232, 239, 228, 215, 224, 237, 244, 228}),
                start,
                end
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(fadeOutAnimator));
        return animators;
    }
}
