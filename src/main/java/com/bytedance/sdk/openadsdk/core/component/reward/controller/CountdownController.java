/*
 * Runs a reward ad page that shows a countdown instead of a normal video. loadRewardSettings sets
 * rewardDuration and minDuration, and refreshCountdown turns the played seconds into top-bar text,
 * layout updates and a completion callback to the activity. Which branch runs depends on whether
 * AdHelper reports the countdown template, the interactive template or the skip-text style. The
 * CountdownLayout made in createLayout is cast back in the pause, resume, release and back-press
 * hooks, which also feed the AdPlayStats object built in the constructor. Both remaining-time
 * getters return 0 while rewardDuration is still 0, so loadRewardSettings must run before them.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogStrategy;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.TitleDialogStrategy;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.StartEndcardResult;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView;
import com.bytedance.sdk.openadsdk.core.component.reward.controller2.RewardTopBarManager;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.template.FeedTemplate;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class CountdownController extends BaseController {
   /**
    * Play-stats tracker enabled at construction and restarted on each display change. It gets
    * progress on pause, and a duration report on release, only while the layout is still counting.
    */
   private AdPlayStats countdownTimer;
   /**
    * Seconds the countdown must run for the reward. It stays 0 until loadRewardSettings sets it,
    * and while it is 0 both remaining-time getters return 0.
    */
   public int rewardDuration = 0;
   /**
    * Seconds compared with the played seconds in refreshCountdown to choose the top-bar text and
    * its last two flags.
    */
   public int minDuration = 0;

   public CountdownController(TTBaseVideoActivity activity, AdInfo info) {
      super(activity, info);
      this.countdownTimer = new AdPlayStats(info);
      this.countdownTimer.setEnabled(true);
   }

   /**
    * True only when getAdHeight() equals 1 and AdSettings.isValid also accepts the ad; both checks
    * must pass.
    */
   public static boolean isCountdownEnabled(AdInfo info) {
      return info.getAdHeight() == 1 && AdSettings.isValid(info);
   }

   /**
    * Builds an empty FrameLayout with a fixed view id that fills its parent; -1 is MATCH_PARENT
    * for both width and height.
    */
   @Override
   public View createContentView() {
      FrameLayout layout = new FrameLayout(this.activity);
      layout.setId(2114387959);
      layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      return layout;
   }

   @Override
   public LayoutView createLayout(boolean flag) {
      // The layout receives the shared countdownTimer and topBar. The stored layoutView is what
      // every later hook casts back to CountdownLayout.
      this.layoutView = new CountdownLayout(this.activity, this.adInfo, flag, this.countdownTimer, this.topBar);
      return this.layoutView;
   }

   @Override
   public boolean canFinish() {
      // Finishing is refused while any countdown seconds remain. Once they reach 0, a
      // countdown-template layout is also set to show 0 before true is returned.
      if (this.getCountdownSeconds() > 0) {
         return false;
      } else {
         if (AdHelper.isCountdownTemplate(this.adInfo)) {
            ((CountdownLayout) this.layoutView).setRemaining(0);
         }

         return true;
      }
   }

   @Override
   public int getRemainingTime(boolean flag) {
      // An ad already rewarded with valid settings needs no more time. For a plain ad with
      // rewardDuration 40 and 10 seconds played, the result is min(40, 27) - 10 = 17. Template ads
      // use the full duration, 40 - 10 = 30. The result never goes below 0.
      if (this.settings.isRewarded() && AdSettings.isValid(this.adInfo)) {
         return 0;
      } else if (this.rewardDuration == 0) {
         return 0;
      } else {
         // Non-template ads are capped at 27 seconds
         return !AdHelper.isCountdownTemplate(this.adInfo) && !AdHelper.isInteractiveTemplate(this.adInfo) ? Math.max(Math.min(this.rewardDuration, 27) - this.getPlayedSeconds(), 0) : Math.max(this.rewardDuration - this.getPlayedSeconds(), 0);
      }
   }

   @Override
   public int getRewardRemaining() {
      // Same early exits as getRemainingTime: 0 once the ad is rewarded with valid settings, or
      // when no duration is set.
      if (this.settings.isRewarded() && AdSettings.isValid(this.adInfo)) {
         return 0;
      } else if (this.rewardDuration == 0) {
         return 0;
      } else if (!AdHelper.isCountdownTemplate(this.adInfo) && !AdHelper.isInteractiveTemplate(this.adInfo)) {
         // Plain ads only count the ad's percent share of the duration. With rewardDuration 40 and
         // percent 50, the share is 20.0, which stays under the 27 cap, and 5 seconds played give
         // 15. The float is cut to an int before the played seconds are subtracted.
         int percent = this.adInfo.getProgressPercent();
         return Math.max((int) Math.min(this.rewardDuration * percent / 100.0F, 27.0F) - this.getPlayedSeconds(), 0);
      } else {
         return Math.max(this.rewardDuration - this.getPlayedSeconds(), 0);
      }
   }

   @Override
   public int getRewardType() {
      return getRewardTypeFor(this.adInfo);
   }

   /**
    * Static so the style code can be had without a controller: 6 for skip-text style ads, 7 for
    * all others.
    */
   public static int getRewardTypeFor(AdInfo info) {
      if (AdHelper.isSkipTextStyle(info)) {
         return 6;
      }
      return 7;
   }

   @Override
   public void handleBack() {
      // On interactive-template ads, a back press first closes an open panel and is consumed. The
      // default back handling runs only when no panel is shown or the template differs.
      if (AdHelper.isInteractiveTemplate(this.adInfo) && ((CountdownLayout) this.layoutView).isPanelShown()) {
         ((CountdownLayout) this.layoutView).setPanelShown(false);
      } else {
         super.handleBack();
      }
   }

   @Override
   public boolean isCountdownVisible() {
      return false;
   }

   @Override
   public boolean isEndCardShown() {
      return false;
   }

   @Override
   public boolean isMuted() {
      return false;
   }

   @Override
   public boolean isSkipAllowed() {
      return false;
   }

   @Override
   public void loadRewardSettings() {
      super.loadRewardSettings();
      // The playable for this ad is prepared before the durations are read.
      PlayableManager.getInstance().prepare(this.adInfo);
      // Template ads read the duration from a key in the template config. They fall back to 30
      // seconds when the style, its config or the key is missing. All other ads take the duration
      // from AdPermissions.
      if (AdHelper.isCountdownTemplate(this.adInfo) || AdHelper.isInteractiveTemplate(this.adInfo)) {
         FeedTemplate template = this.adInfo.getAdStyle();
         this.rewardDuration = 30;
         if (template != null) {
            JSONObject config = template.getConfig();
            if (config != null) {
               this.rewardDuration = config.optInt(decrypt_string.decrypt(new int[]{60079, 221, 202, 216, 206, 221, 203, 240, 219, 198, 194, 202}), 30);
            }
         }
      } else {
         this.rewardDuration = AdPermissions.getRewardDuration(this.adInfo);
      }

      // minDuration always comes from AdPermissions, whatever the template.
      this.minDuration = AdPermissions.getMinDuration(this.adInfo);
   }

   @Override
   public void onDisplayChanged(boolean shown) {
      super.onDisplayChanged(shown);
      // The stats timer restarts on every display change, whether shown is true or false, and a
      // CountdownLayout is then resumed.
      this.countdownTimer.markStart();
      LayoutView view = this.layoutView;
      if (view instanceof CountdownLayout) {
         ((CountdownLayout) view).resume();
      }

   }

   @Override
   public void onLoadComplete() {
      super.onLoadComplete();
   }

   @Override
   public void onSoundStateChanged(boolean enabled) {
      super.onSoundStateChanged(enabled);
      if (AdHelper.isInteractiveTemplate(this.adInfo)) {
         ((CountdownLayout) this.layoutView).setSoundState(enabled);
      }
   }

   @Override
   public void onPausedState(boolean paused) {
      super.onPausedState(paused);
      LayoutView view = this.layoutView;
      if (view instanceof CountdownLayout) {
         // Progress is reported only while the layout is still counting, so a finished countdown
         // sends nothing. The layout is paused either way.
         if (((CountdownLayout) view).isCounting()) {
            AtomicInteger progress = ((CountdownLayout) this.layoutView).getProgress();
            this.countdownTimer.reportProgress(progress.get());
         }

         ((CountdownLayout) this.layoutView).pause();
      }

   }

   @Override
   public void onPlayStart() {
      super.onPlayStart();
   }

   @Override
   public void onRelease() {
      super.onRelease();
      LayoutView view = this.layoutView;
      // A duration report goes out only if the countdown was still running at release. The layout
      // is released in every case afterwards.
      if (view instanceof CountdownLayout && ((CountdownLayout) view).isCounting()) {
         this.countdownTimer.reportDuration();
      }

      this.layoutView.release();
   }

   @Override
   public void prepareDisplay() {
      // Selects top-bar layout 4 and marks the layout displayed. For template ads it seeds the
      // remaining seconds first, e.g. a 30-second duration with 12 played shows 18. The playable
      // view is then shown.
      this.topBar.selectLayout(4);
      this.layoutView.setDisplayed(true);
      if (AdHelper.isCountdownTemplate(this.adInfo) || AdHelper.isInteractiveTemplate(this.adInfo)) {
         ((CountdownLayout) this.layoutView).setRemaining(Math.max(0, this.rewardDuration - this.getPlayedSeconds()));
      }

      this.activity.showPlayableView(true, true);
      this.onContentShown();
   }

   @Override
   public void refreshCountdown() {
      // remaining is rewardDuration minus played, floored at 0, so 30 and 35 give 0. The top bar
      // is reconfigured only while the ad is not yet rewarded. Progress and the layout update on
      // every call.
      int played = this.getPlayedSeconds();
      int remaining = Math.max(0, this.rewardDuration - played);
      if (!this.settings.isRewarded()) {
         int duration = this.rewardDuration;
         String suffix = decrypt_string.decrypt(new int[]{11125});
         boolean skip;
         // Once played reaches the duration, skip-text ads show a text chosen by skipEnabled,
         // other ads a bare bar, and the activity is told the countdown is complete.
         if (played >= duration) {
            if (AdHelper.isSkipTextStyle(this.adInfo)) {
               RewardTopBarManager bar = this.topBar;
               skip = this.skipEnabled;
               String text;
               if (skip) {
                  text = decrypt_string.decrypt(new int[]{10475, 110701, 97085, 84731, 96884});
               } else {
                  text = suffix;
               }

               bar.configure(skip, text, null, true, true);
            } else {
               this.topBar.configure(false, null, null, true, true);
            }

            this.activity.onCountdownComplete();
         } else {
            StringBuilder builder;
            // When minDuration is at least the whole duration, only the remaining number is shown
            // and both trailing flags stay false.
            if (this.minDuration >= duration) {
               builder = new StringBuilder();
               builder.append(remaining);
               builder.append("");
               this.topBar.configure(false, builder.toString(), null, false, false);
            } else if (AdHelper.isSkipTextStyle(this.adInfo)) {
               builder = new StringBuilder();
               builder.append(remaining);
               builder.append(decrypt_string.decrypt(new int[]{43470, 189}));
               String prefix = builder.toString();
               skip = this.skipEnabled;
               if (skip) {
                  suffix = decrypt_string.decrypt(new int[]{62475, 106501, 108516, 93325, 108509, 109917, 108218});
               }

               builder = new StringBuilder();
               builder.append(prefix);
               builder.append(suffix);
               this.topBar.configure(this.skipEnabled, builder.toString(), null, this.minDuration <= played, true);
            } else if (!AdHelper.isCountdownTemplate(this.adInfo) && !AdHelper.isInteractiveTemplate(this.adInfo)) {
               if (played >= this.minDuration) {
                  this.topBar.configure(false, remaining + "", decrypt_string.decrypt(new int[]{26339, 125712, 125220}), false, true);
               } else {
                  builder = new StringBuilder();
                  builder.append(remaining);
                  builder.append("");
                  this.topBar.configure(false, builder.toString(), this.minDuration - played + decrypt_string.decrypt(new int[]{27593, 186, 81863, 79910, 124474, 123918}), false, false);
               }
            } else if (played >= this.minDuration) {
               this.topBar.configure(false, null, null, true, true);
            }
         }
      }

      // Progress is always passed as 0 here, on every call.
      this.activity.updateProgress(0);
      if (AdHelper.isCountdownTemplate(this.adInfo)) {
         ((CountdownLayout) this.layoutView).setRemaining(remaining);
      }

      // At zero the layout's countdown is finished, whether or not the ad is already rewarded.
      if (remaining == 0) {
         LayoutView view = this.layoutView;
         if (view instanceof CountdownLayout) {
            ((CountdownLayout) view).finishCountdown();
         }
      }

   }

   @Override
   public void showCountdown() {
      // Makes the container visible (0 is View.VISIBLE) and shows the top bar.
      this.layoutView.setContainerVisibility(0);
      this.topBar.setVisible(true);
      if (AdHelper.isInteractiveTemplate(this.adInfo)) {
         this.topBar.setShowSound(true);
      }

      // Dislike is hidden for both template kinds. For other ads it is shown only when the ad has
      // an owner name.
      if (AdHelper.isCountdownTemplate(this.adInfo) || AdHelper.isInteractiveTemplate(this.adInfo)) {
         this.topBar.setShowDislike(false);
      } else {
         this.topBar.setShowDislike(this.adInfo.hasOwnerName());
      }

      // Skip-text ads move dislike to the left, show sound, and configure the bar with the
      // countdown seconds, a separator and a text picked by skipEnabled. All other ads end with
      // sound hidden, which overrides the interactive-template setting above, and a bare bar.
      if (AdHelper.isSkipTextStyle(this.adInfo)) {
         this.topBar.setDislikeLeft(true);
         this.topBar.setShowSound(true);
         RewardTopBarManager bar = this.topBar;
         StringBuilder builder = new StringBuilder();
         builder.append(this.getCountdownSeconds());
         builder.append(decrypt_string.decrypt(new int[]{17944, 107}));
         builder.append(this.skipEnabled ? decrypt_string.decrypt(new int[]{52200, 106470, 104455, 86894, 104510, 103102, 104793}) : decrypt_string.decrypt(new int[]{55215}));
         bar.configure(this.skipEnabled, builder.toString(), null, true, true);
      } else {
         this.topBar.setShowSound(false);
         this.topBar.configure(false, null, null, true, true);
      }

   }

   @Override
   public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult startEndCardFlow(final RewardPlayableListener listener) {
      // Playback and the timer are paused before a title dialog is built from the settings' dialog
      // config and this controller's extras. The dialog's show result is returned.
      this.activity.pausePlayback();
      this.activity.pauseTimer();
      TitleDialogStrategy dialog = new TitleDialogStrategy(this.activity, this.adInfo);
      dialog.setDialogConfig(this.settings.getDialogConfig());
      dialog.setDialogExtra(this.getDialogExtra());
      return dialog.show(new RewardPlayableListener() {
         @Override
         public void onComplete() {
            // The caller's listener is told first. The ad then closes unless an
            // interactive-template layout is intercepting the close.
            RewardPlayableListener callback = listener;
            if (callback != null) {
               callback.onComplete();
            }

            if (AdHelper.isInteractiveTemplate(CountdownController.this.adInfo) && ((CountdownLayout) CountdownController.this.layoutView).isInterceptingClose()) {
               return;
            }

            CountdownController.this.activity.closeAd();
         }

         @Override
         public void onCancel() {
            // Cancel only forwards to the caller's listener. The ad stays open, and nothing here
            // resumes playback or the timer.
            RewardPlayableListener callback = listener;
            if (callback != null) {
               callback.onCancel();
            }

         }
      });
   }
}
