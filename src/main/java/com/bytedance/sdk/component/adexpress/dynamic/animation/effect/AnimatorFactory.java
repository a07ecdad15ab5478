/*
 * Maps an AnimationConfig's animation type string to one of the AbstractAnimation subclasses,
 * through a lazily created singleton. Before choosing, it turns off child clipping on the view's
 * parent and grandparent so effects can draw outside the view's own bounds. Types are compared
 * against decoded strings in a fixed order, and the first match wins. An unmatched type or a null
 * config yields null, so callers must handle a missing animation.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

public class AnimatorFactory {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AnimatorFactory instance;

    private AnimatorFactory() {
    }

    /**
     * The unsynchronized check skips locking once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static AnimatorFactory getInstance() {
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }

    public AbstractAnimation createAnimation(View view, AnimationConfig config) {
        // A null config returns before the view is touched, so clipping is left unchanged in that
        // case.
        if (config == null) {
            return null;
        }
        // Clipping is disabled on up to two ancestor levels; each cast assumes that ancestor is a
        // ViewGroup.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }
        // Because equals is called on the decoded constant, a null animation type simply matches
        // no branch and falls through to null.
        if (decrypt_string.decrypt(new int[]{14534, 181, 165, 167, 170, 163}).equals(config.getAnimationType())) {
            return new ScaleAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{1036, 120, 126, 109, 98, 127, 96, 109, 120, 105}).equals(config.getAnimationType())) {
            return new TranslateAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{30113, 211, 200, 209, 209, 205, 196}).equals(config.getAnimationType())) {
            return new FadeInAnimation2(view, config);
        }
        if (decrypt_string.decrypt(new int[]{48369, 156, 144, 131, 128, 132, 148, 148}).equals(config.getAnimationType())) {
            return new FadeInAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{64137, 254, 232, 238, 238, 229, 236}).equals(config.getAnimationType())) {
            return new ShakeAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{3259, 200, 211, 210, 213, 222}).equals(config.getAnimationType())) {
            return new DirectionalFadeAnimation(view, config);
        }

        if (decrypt_string.decrypt(new int[]{56681, 26, 30, 0, 7, 14}).equals(config.getAnimationType())) {
            return new PulseAnimation(view, config);
        }

        if (decrypt_string.decrypt(new int[]{61339, 253, 250, 255, 254}).equals(config.getAnimationType())) {
            return new AlphaRangeAnimation(view, config);
        }

        if (decrypt_string.decrypt(new int[]{1477, 183, 176, 167, 140, 171}).equals(config.getAnimationType())) {
            return new SizeAnimation(view, config);
        }

        if (decrypt_string.decrypt(new int[]{36069, 151, 138, 145, 132, 145, 128}).equals(config.getAnimationType())) {
            return new RotateAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{3630, 77, 91, 90, 103, 64}).equals(config.getAnimationType())) {
            return new SlideFadeAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{65260, 159, 152, 158, 137, 152, 143, 132}).equals(config.getAnimationType())) {
            return new ImageScaleAnimation(view, config);
        }
        if (decrypt_string.decrypt(new int[]{13083, 121, 116, 110, 117, 120, 126}).equals(config.getAnimationType())) {
            return new SlideBounceAnimation(view, config);
        }
        // No decoded type matched, so the caller gets null as with a null config, but here the
        // clipping changes above have already been applied.
        return null;
    }
}
