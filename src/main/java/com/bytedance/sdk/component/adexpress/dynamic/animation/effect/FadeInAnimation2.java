/*
 * Animates one view property, named by a fixed string, from 0.0 to 1.0 over the configured
 * duration. It also turns off child clipping on the view's three nearest ancestors and tags the
 * view with the config's animation tag. Because createAnimators is called from the superclass
 * constructor, the view must already have three ViewGroup ancestors when this object is built.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class FadeInAnimation2 extends AbstractAnimation {

    public FadeInAnimation2(View view, AnimationConfig config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The duration is given in seconds, so 0.3 becomes 300 ms. The following getParent chain
        // casts without null checks.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.view,decrypt_string.decrypt(new int[]{5799, 213, 206, 215, 215, 203, 194, 241, 198, 203, 210, 194} ) , 0.0f, 1.0f).setDuration((int) (config.getDuration() * 1000.0));
        ((ViewGroup)this.view.getParent()).setClipChildren(false);
        ((ViewGroup)this.view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup)this.view.getParent().getParent().getParent()).setClipChildren(false);
        // Stores the animation tag on the view under a fixed key, where other code can look it up.
        view.setTag(2097610712, config.getAnimationTag());
        List<ObjectAnimator> animations = new ArrayList<>();
        animations.add(configure(alpha));

        return animations;
    }
}
