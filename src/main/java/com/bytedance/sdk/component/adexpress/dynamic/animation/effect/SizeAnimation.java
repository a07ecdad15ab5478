/*
 * Grows a view from zero to its layout size while a second animator fades a float property from 0
 * to 1, and returns both animators configured. The size animator drives HeightHolder, an inner
 * helper whose setter either shifts the view and its children by translation or rewrites the
 * target's layout height. When the fade animator ends, the holder is set back to the captured
 * height. createAnimators must run before getSizeHolder returns a non-null value.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class SizeAnimation extends AbstractAnimation {

    /**
     * Layout size captured in createAnimators; HeightHolder reads the height to compute
     * translation offsets.
     */
    private float originalHeight;
    private float originalWidth;

    /**
     * Created in createAnimators and null until then.
     */
    private HeightHolder sizeHolder;

    public SizeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // If the ImageView sits inside a DynamicBaseWidget, the wrapper is animated instead. The
        // inherited view field is replaced for the rest of this object, including inside
        // HeightHolder.
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }

        // Hides the view so that its first visible frame comes from the fade animator.
        view.setAlpha(0);

        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, decrypt_string.decrypt(new int[]{47163, 90, 87, 75, 83, 90}), 0, 1).setDuration((int) (config.getDuration() * 1000));

        sizeHolder = new HeightHolder(this.view);
        // A layout params height can be a negative constant such as MATCH_PARENT (−1) rather than
        // pixels; the stored value is used as it is.
        final int height = view.getLayoutParams().height;
        originalHeight = height;
        originalWidth = view.getLayoutParams().width;

        String propertyName = decrypt_string.decrypt(new int[]{33480, 160, 173, 161, 175, 160, 188});
        int value = height;

        // Both decoded direction strings select the same alternative property name and use the
        // width as the end value. Any other direction keeps the default property name and the
        // height.
        if (decrypt_string.decrypt(new int[]{43268, 104, 97, 98, 112}).equals(config.getDirection())) {
            propertyName = decrypt_string.decrypt(new int[]{27963, 76, 82, 95, 79, 83});
            value = (int) originalWidth;
        } else if (decrypt_string.decrypt(new int[]{10774, 100, 127, 113, 126, 98}).equals(config.getDirection())) {
            propertyName = decrypt_string.decrypt(new int[]{27963, 76, 82, 95, 79, 83});
            value = (int) originalWidth;
        }
        // ofInt steps from 0 to value; for example, a 200 px height over 0.4 s is near 100 at 200
        // ms under linear timing.
        ObjectAnimator sizeObjectAnimator = ObjectAnimator.ofInt(
                sizeHolder,
                propertyName,
                0,
                value
        ).setDuration((int) (config.getDuration() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(alphaObjectAnimator));
        animators.add(configure(sizeObjectAnimator));

        // The listener goes on the fade animator (index 0), not the size animator. Every callback
        // except the no-argument onAnimationEnd does nothing.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restores the captured height once the fade finishes, so the final size does not
                // depend on the size animator's last frame.
                getSizeHolder().setHeight(height);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        return animators;
    }

    public HeightHolder getSizeHolder() {
        return sizeHolder;
    }

    private float getOriginalHeight() {
        return originalHeight;
    }

    /**
     * Setter target for the int size animator. As a non-static inner class it reads config and
     * view from the enclosing SizeAnimation.
     */
    public class HeightHolder {

        private View target;

        public HeightHolder(View target) {
            this.target = target;
        }

        public void setHeight(int h) {
            // For this decoded direction, children move by h minus the original height and the
            // view by the original height minus h. With an original height of 100 and h of 30, the
            // view's translationY is 70 and each child's is −70, so the children end where they
            // started on screen.
            if (decrypt_string.decrypt(new int[]{10053, 49, 42, 53}).equals(config.getDirection())) {
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        ((ViewGroup) view).getChildAt(i).setTranslationY(h - getOriginalHeight());
                    }
                }
                view.setTranslationY(getOriginalHeight() - h);
            } else {
                // For any other direction, the target's layout height is rewritten and a layout is
                // requested on every animator update.
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = h;
                target.setLayoutParams(params);
                target.requestLayout();
            }
        }
    }
}
