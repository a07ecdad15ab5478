/*
 * Animates one float property from 0 to 1 over the configured duration. When the view is an
 * ImageView sitting directly inside a DynamicImageView, that wrapper becomes the target instead.
 * Clipping is then turned back on for the wrapper and its parent, which are the two ancestors
 * AnimatorFactory had switched off, so the effect stays within those bounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ImageScaleAnimation extends AbstractAnimation {

    public ImageScaleAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        if (view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
            // Reassigning the inherited view field means every later use of view in this object
            // refers to the wrapper.
            view = (View) view.getParent();
            ((ViewGroup) view).setClipChildren(true);
            ((ViewGroup) view.getParent()).setClipChildren(true);
        }

        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(
                view,
                decrypt_string.decrypt(new int[]{31557, 54, 49, 55, 32, 49, 38, 45, 19, 36, 41, 48, 32}),
                0,
                1
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(scaleAnimatorX));
        return animators;
    }
}
