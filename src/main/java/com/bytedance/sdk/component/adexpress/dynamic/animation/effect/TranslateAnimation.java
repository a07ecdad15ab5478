/*
 * Computes start and end points from the config's translate offsets, converting dp to pixels, and
 * applies the start point to the view's translation. It returns two animators that run the X and Y
 * coordinates from start to end. By default the view starts at the offset and ends at zero; one
 * decoded mode swaps this. In right-to-left layouts the horizontal values are negated.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.RtlUtils;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class TranslateAnimation extends AbstractAnimation {

    public TranslateAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float startX = ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getTranslateX());
        float startY = ScreenUtil.dipToPxRounded(AdContextProvider.getContext(), config.getTranslateY());
        float endX = 0;
        float endY = 0;
        String type = config.getMode();
        // For this mode start and end swap. Offsets of 10 and 20 dp at a density of 2 give a start
        // of (0,0) and an end of (20,40), instead of a start of (20,40) and an end of (0,0).
        if (decrypt_string.decrypt(new int[]{20770, 80, 71, 84, 71, 80, 81, 71}).equals(type)) {
            endX = startX;
            endY = startY;
            startY = 0;
            startX = 0;
        }
        // Only X is mirrored, so a start of 20 becomes −20; Y is unchanged.
        if (RtlUtils.isRtl(view.getContext())) {
            startX = -startX;
            endX = -endX;
        }
        // Applied now so the view sits at the start position before the animators' first frame.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // Both animators share the same duration and are configured independently by the base
        // class.
        ObjectAnimator translateAnimatorX = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{4393, 93, 91, 72, 71, 90, 69, 72, 93, 64, 70, 71, 113}), startX, endX).setDuration((int) (config.getDuration() * 1000));
        ObjectAnimator translateAnimatorY = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{14548, 160, 166, 181, 186, 167, 184, 181, 160, 189, 187, 186, 141}), startY, endY).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(translateAnimatorX));
        animators.add(configure(translateAnimatorY));
        return animators;
    }
}
