/*
 * Base for view effects built from ObjectAnimators. The constructor stores the view and config and
 * then calls the subclass's createAnimators, so that method runs before any subclass constructor
 * code. Subclasses pass each animator through configure, which applies the shared timing settings
 * from the config and adds a one-shot listener that shows the view. start launches every animator;
 * when a repeat delay is set, it pauses the animator at each repeat and schedules a RepeatTask to
 * resume it later. cancel stops the animators and any pending resumes.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.config.manager.ConfigManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.Cancelable;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.bytedance.sdk.component.adexpress.util.TaskScheduler;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class AbstractAnimation implements Cancelable {

    public List<ObjectAnimator> animators;
    public View view;
    public AnimationConfig config;
    /**
     * Pending resume tasks scheduled by start. Each RepeatTask removes its own entry once it has
     * posted the resume, and cancel cancels whatever is still here.
     */
    private Set<ScheduledFuture<?>> futures;

    public AbstractAnimation(View view, AnimationConfig config) {
        this.view = view;
        this.config = config;
        this.futures = new HashSet<>();
        // Runs before subclass constructors finish, so implementations can rely only on view and
        // config. A null result makes start and cancel do nothing.
        animators = createAnimators();
    }

    public abstract List<ObjectAnimator> createAnimators();

    public void start() {
        if (animators == null) {
            return;
        }
        for (final ObjectAnimator animation : animators) {
            animation.start();
            // Animator.pause and resume need API 19, so below that the repeats run back to back.
            // The delay is in seconds: 1.5 becomes a 1500 ms pause between cycles.
            if (config.getRepeatDelay() > 0 && Build.VERSION.SDK_INT >= 19) {
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        // Pauses at each repeat boundary. The scheduled task resumes the animator
                        // after the delay, so a cycle only continues once the task has run.
                        animation.pause();
                        RepeatTask task = new RepeatTask(animation);
                        final ScheduledFuture future = TaskScheduler.schedule(task,
                                (long)(config.getRepeatDelay() * 1000.0), TimeUnit.MILLISECONDS);
                        // The future exists only after scheduling, so it is handed to the task
                        // afterwards. This lets the task remove its own entry from futures.
                        task.setFuture(future);
                        futures.add(future);
                    }
                });
            }
        }
    }

    @Override
    public void cancel() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animation : animators) {
            animation.cancel();
            // Also drops the visibility listener added in configure, in case the animator never
            // got past play time zero.
            animation.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> future : futures) {
            // Passing true interrupts resume tasks that are already running. Tasks that have not
            // yet fired never run.
            future.cancel(true);
        }
    }

    /**
     * Applies the config's timing to the animator and returns the same instance, so subclasses can
     * wrap creation calls in it.
     */
    public ObjectAnimator configure(final ObjectAnimator animator) {

        // The start delay is given in seconds, so 0.2 becomes 200 ms.
        animator.setStartDelay((long) (config.getStartDelay() * 1000.0));
        // The config counts total plays, while ObjectAnimator counts extra repeats: 3 becomes 2. A
        // count of zero or less repeats forever.
        if (config.getRepeatCount() > 0) {
            animator.setRepeatCount(config.getRepeatCount() - 1);
        } else {
            animator.setRepeatCount(ObjectAnimator.INFINITE);
        }

        // When the animation type matches this first fixed string, the repeat mode is left
        // unchanged. The two types checked next play back and forth; every other type restarts
        // from the beginning.
        if (!decrypt_string.decrypt(new int[]{41182, 176, 177, 172, 179, 191, 178}).equals(config.getAnimationType())) {
            if (decrypt_string.decrypt(new int[]{62786, 35, 46, 54, 39, 48, 44, 35, 54, 39}).equals(config.getAnimationType()) || decrypt_string.decrypt(new int[]{57200, 17, 28, 4, 21, 2, 30, 17, 4, 21, 93, 2, 21, 6, 21, 2, 3, 21}).equals(config.getAnimationType())) {
                animator.setRepeatMode(ObjectAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ObjectAnimator.RESTART);
            }
        }

        // The first case is chosen from config.getInterpolator(), and the next two are chosen from
        // the animation type. Anything else gets a linear interpolator.
        if (decrypt_string.decrypt(new int[]{7517, 56, 60, 46, 56, 112, 52, 51, 112, 50, 40, 41}).equals(config.getInterpolator())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (decrypt_string.decrypt(new int[]{63308, 41, 45, 63, 41, 97, 37, 34}).equals(config.getAnimationType())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (decrypt_string.decrypt(new int[]{31228, 153, 157, 143, 153, 209, 147, 137, 136}).equals(config.getAnimationType())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }

        // Once play time passes zero, which means after the start delay, this shows the view and a
        // DynamicBaseWidgetImp parent. It then removes every update listener on the animator, so
        // it runs only once.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long playTimeInMillis = animation.getCurrentPlayTime();
                if (playTimeInMillis > 0) {
                    view.setVisibility(View.VISIBLE);
                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }
                    animator.removeAllUpdateListeners();
                }
            }
        });

        return animator;
    }


    /**
     * Scheduled by start on the TaskScheduler and holds its own future so that it can remove that
     * future from the outer set.
     */
    public class RepeatTask implements Runnable {

        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public RepeatTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        public void setFuture(ScheduledFuture<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            // Below API 19, or without a context holder, nothing is posted: the animator stays
            // paused and its future stays in the set.
            if (Build.VERSION.SDK_INT >= 19 && ConfigManager.getInstance().getContextHolder() != null) {
                // The resume is posted to the main handler so the animator is driven from the main
                // thread rather than the scheduler thread.
                ConfigManager.getInstance().getContextHolder().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });
                if (future != null) {
                    futures.remove(future);
                }
            }
        }
    }
}
