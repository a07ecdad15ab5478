/*
 * Builds one ObjectAnimator that moves a float property of the view between the config's start and
 * end alpha values. Those values are scaled from a 0–100 range to 0–1. The view's alpha is set to
 * the start value first, and the animator goes through the inherited configure step before being
 * returned in a one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class AlphaRangeAnimation extends AbstractAnimation {
    public AlphaRangeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Config values are percentages, so 40 becomes 0.4f.
        float start = config.getStartAlpha() / 100.f;
        float end = config.getEndAlpha() / 100.f;
        String repeatMode = config.getMode();
        // When the mode matches the decoded string and the iteration count is zero or negative,
        // start and end are swapped, so a 20→80 range runs as 0.8→0.2.
        if (decrypt_string.decrypt(new int[]{26863, 157, 138, 153, 138, 157, 156, 138}).equals(repeatMode) && config.getIterationCount() <= 0) {
            float temp = start;
            start = end;
            end = temp;
        }
        // Applies the start value immediately, before the animator runs.
        view.setAlpha(start);
        // The config duration is in seconds; 0.5 becomes 500 ms, and the int cast truncates any
        // fraction of a millisecond.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{64475, 186, 183, 171, 179, 186}), start, end).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
