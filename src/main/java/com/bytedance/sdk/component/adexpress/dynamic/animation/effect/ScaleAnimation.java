/*
 * Scales a view by animating two properties, each named by a fixed string, with shared duration
 * and timing taken from configure. The start and end values for each animator depend on the
 * animation type. The constructor turns off clipping on the parent and on up to two further
 * ancestors that are DynamicBaseWidgets, so the scaled view can draw outside its bounds. That
 * clipping runs after createAnimators, because the superclass constructor calls createAnimators
 * first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ScaleAnimation extends AbstractAnimation {
    public ScaleAnimation(View view, AnimationConfig config) {
        super(view, config);
        // A view without a parent skips all clipping changes.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            final ViewGroup parent2 = (ViewGroup) parent.getParent();
            // The instanceof test already fails for null, so only DynamicBaseWidget ancestors are
            // changed, and the walk stops at the first one that is not.
            if (parent2 != null && parent2 instanceof DynamicBaseWidget) {
                parent2.setClipChildren(false);
                parent2.setClipToPadding(false);
                final ViewGroup parent3 = (ViewGroup) parent2.getParent();
                if (parent3 != null && parent3 instanceof DynamicBaseWidget) {
                    parent3.setClipChildren(false);
                    parent3.setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Despite their names, from and to are the start values of the first and second animators,
        // and from2 and to2 are their end values.
        float from = (float) config.getFromScale();
        float to = (float) config.getToScale();
        float from2 = 1.0f;
        float to2 = 1.0f;
        // For the two matching types, each animator runs from its configured scale back to 1. For
        // fromScale 0.8 and toScale 1.2, the first goes 0.8→1 and the second 1.2→1. For any other
        // type the values are swapped, so the first goes 1→0.8 and the second 1→1.2.
        if (!decrypt_string.decrypt(new int[]{64390, 244, 227, 240, 227, 244, 245, 227}).equals(config.getAnimationType()) && !decrypt_string.decrypt(new int[]{47581, 188, 177, 169, 184, 175, 179, 188, 169, 184, 240, 175, 184, 171, 184, 175, 174, 184}).equals(config.getAnimationType())) {
            from2 = from;
            to2 = to;
            from = 1.0f;
            to = 1.0f;
        }

        // Tags the view with the animation id under a fixed key.
        view.setTag(2097610710, config.getAnimationId());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{4629, 102, 118, 116, 121, 112, 77}), from, from2).setDuration((int) (config.getDuration() * 1000.0));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{11467, 184, 168, 170, 167, 174, 146}), to, to2).setDuration((int) (config.getDuration() * 1000.0));

        List<ObjectAnimator> animations = new ArrayList<>();
        animations.add(configure(scaleX));
        animations.add(configure(scaleY));

        return animations;
    }
}
