/*
 * Runs a reward ad whose content plays in a page started through EventTracker. requestPlayable
 * launches that page with a timeout and style parameters. onActivityResult reads the returned
 * extras and either finishes at once or shows an overlay and closes two seconds later.
 * prepareDisplay hides both bars, shows the playable view and reports a display event with
 * screen-density values. The closed flag lets the hide-and-finish step in closeOnce run only once,
 * even when both the delayed close and a visibility change reach it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.PlayableLayout;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.style.LiveStyleHelper;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class PlayableController extends BaseController {
   /**
    * Set by the first closeOnce call, so any later call does nothing.
    */
   public boolean closed = false;
   /**
    * True when the ad's live style is 1. It is fixed in the constructor and checked in
    * onActivityResult.
    */
   private boolean liveEnabled = false;

   public PlayableController(TTBaseVideoActivity activity, AdInfo info) {
      super(activity, info);
      this.liveEnabled = LiveStyleHelper.getStyle(info) == 1;
   }

   /**
    * Hides the overlay and finishes the activity, but only on the first call.
    */
   private void closeOnce() {
      if (!this.closed) {
         this.closed = true;
         this.updateLayout(false);
         this.activity.finish();
      }

   }

   /**
    * Static entry used by the delayed Runnable in onActivityResult to reach closeOnce.
    */
   public static void onFinish(PlayableController controller) {
      controller.closeOnce();
   }

   /**
    * Does nothing unless the layout is a PlayableLayout. The overlay change is posted to the main
    * thread, and layoutView is read again when the Runnable runs, doing nothing if it is null by
    * then.
    */
   private void updateLayout(final boolean show) {
      if (this.layoutView instanceof PlayableLayout) {
         ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
               LayoutView view = PlayableController.this.layoutView;
               if (view != null) {
                  PlayableLayout playable = (PlayableLayout) view;
                  if (show) {
                     playable.showOverlay();
                  } else {
                     playable.hideOverlay();
                  }

               }
            }
         });
      }

   }

   @Override
   public View createContentView() {
      FrameLayout layout = new FrameLayout(this.activity);
      layout.setId(2114387959);
      layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      return layout;
   }

   @Override
   public LayoutView createLayout(boolean flag) {
      this.layoutView = new PlayableLayout(this.activity, this.adInfo, flag);
      return this.layoutView;
   }

   @Override
   public int getRewardType() {
      return getRewardStyle(this.adInfo);
   }

   @Override
   public void prepareDisplay() {
      this.activity.showPlayableView(true, true);
      this.layoutView.setDisplayed(true);
      this.bottomBar.setVisible(false);
      this.topBar.setVisible(false);
      // The three screen density values read here go into the media config below.
      int densityDpi = ScreenUtils.getDensityDpi(AppContext.getContext());
      float density = ScreenUtils.getDensity(AppContext.getContext());
      float scaledDensity = ScreenUtils.getScaledDensity(AppContext.getContext());
      // Most media fields are set to -1 and quality to -1024. Style is 2 when AdConfigManager is
      // disabled and 1 otherwise, and densityDpi, density and scaledDensity fill mode, rotation
      // and volume.
      MediaConfig config = (new MediaConfig.Builder()).setScaleY(-1.0F).setScaleX(-1.0F).setHeight(-1.0F).setWidth(-1.0F).setDuration(-1L).setTimestamp(-1L).setIndex(-1).setCount(-1).setQuality(-1024).setStyle(!AdConfigManager.getInstance().isEnabled() ? 2 : 1).setMode(densityDpi).setRotation(density).setVolume(scaledDensity).build();
      AdInfo info = this.adInfo;
      String tag = this.eventTag;
      Map<String, Object> extras = this.activity.getEventExtras();
      // Reports a named display event with this config, the event tag and the activity's extras.
      AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{3375, 76, 67, 70, 76, 68}), info, config, tag, true, extras, -1, false);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      StringBuilder message = new StringBuilder();
      message.append(decrypt_string.decrypt(new int[]{52883, 225, 246, 226, 179, 240, 252, 247, 246, 179, 174, 179}));
      message.append(requestCode);
      String tag = decrypt_string.decrypt(new int[]{12669, 15, 24, 10, 28, 15, 25, 60, 8, 9, 21, 59, 17, 28, 26});
      LogUtils.debug(tag, message.toString());
      // Only request code 1 is examined further. Any other code finishes the activity, and so does
      // missing data or missing extras.
      if (requestCode != 1) {
         this.activity.finish();
      } else if (data != null && data.getExtras() != null) {
         long duration = data.getExtras().getLong(decrypt_string.decrypt(new int[]{21413, 198, 214, 207, 139, 215, 192, 210, 196, 215, 193, 250, 198, 202, 208, 203, 209, 193, 202, 210, 203, 250, 193, 208, 215, 196, 209, 204, 202, 203, 250, 200, 214}));
         StringBuilder durationLog = new StringBuilder();
         durationLog.append(decrypt_string.decrypt(new int[]{25716, 6, 17, 3, 84, 24, 29, 2, 84, 23, 16, 84, 73, 84}));
         durationLog.append(duration);
         LogUtils.debug(tag, durationLog.toString());
         // A positive duration from the extras finishes the page right away. Zero or a negative
         // value goes on to the status check.
         if (duration > 0L) {
            this.activity.finish();
         } else {
            int status = data.getExtras().getInt(decrypt_string.decrypt(new int[]{39604, 215, 199, 222, 154, 198, 209, 195, 213, 198, 208, 235, 213, 193, 192, 220, 235, 199, 192, 213, 192, 193, 199}), 0);
            StringBuilder statusLog = new StringBuilder();
            statusLog.append(decrypt_string.decrypt(new int[]{64967, 181, 162, 176, 231, 166, 178, 179, 231, 180, 179, 166, 179, 178, 180, 231, 250, 231}));
            statusLog.append(status);
            LogUtils.debug(tag, statusLog.toString());
            StringBuilder liveLog = new StringBuilder();
            liveLog.append(decrypt_string.decrypt(new int[]{24438, 4, 19, 1, 86, 23, 3, 2, 86, 5, 21, 19, 24, 19, 86, 75, 86}));
            liveLog.append(this.liveEnabled);
            LogUtils.debug(tag, liveLog.toString());
            // A live-style ad with status 1 also finishes at once. Any other case resets the
            // reward state to 0, shows the overlay, and closes two seconds later through
            // closeOnce.
            if (this.liveEnabled && status == 1) {
               LogUtils.debug(tag, decrypt_string.decrypt(new int[]{55158, 4, 19, 1, 86, 24, 25, 86, 16, 31, 24, 86, 23, 3, 2, 30}));
               this.activity.finish();
            } else {
               LogUtils.warn(tag, decrypt_string.decrypt(new int[]{14545, 167, 180, 163, 184, 183, 168, 241, 163, 180, 166, 255, 255, 255, 255}));
               this.activity.setRewardState(0);
               this.updateLayout(true);
               // Close the page after a short delay
               this.activity.getMainHandler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     PlayableController.onFinish(PlayableController.this);
                  }
               }, 2000L);
            }
         }
      } else {
         this.activity.finish();
      }

   }

   @Override
   public void showCountdown() {
   }

   @Override
   public void onVisibilityChanged(int state) {
      super.onVisibilityChanged(state);
      // A state of 0 closes the page through closeOnce, so a delayed close that fires later does
      // nothing.
      if (state == 0) {
         this.closeOnce();
      }

   }

   /**
    * Returns 9 for every ad; the argument is not read.
    */
   public static int getRewardStyle(AdInfo info) {
      return 9;
   }

   public static boolean requestPlayable(Context context, AdInfo info) {
      // Ads not in video mode return false without launching anything.
      if (!PlayConfig.isVideoMode(info)) {
         return false;
      } else {
         // The duration in ms comes from the download-config timeout in seconds when that config
         // is enabled. Otherwise it comes from the video duration when video info exists, and
         // otherwise it stays 0.
         long durationMs = 0L;
         if (AdDownloadConfig.isEnabled(info)) {
            durationMs = AdDownloadConfig.getTimeout(info) * 1000L;
         } else if (VideoAdHelper.getOrCreateVideoInfo(info) != null) {
            durationMs = (long) (VideoAdHelper.getVideoDuration(info) * 1000.0D);
         }

         // With a 20000 ms duration and percent 50, the share is 10000 ms, and the smaller of that
         // and the configured request timeout is sent. A 0 duration sends 0.
         int percent = info.getProgressPercent();
         // Share of the duration given by the ad's percentage, capped by the configured timeout
         long timeout = Math.min(AdSettings2.getRequestTimeout(), (long) (durationMs * (percent / 100.0F)));
         Map<String, Object> params = new HashMap<>(3);
         params.put(decrypt_string.decrypt(new int[]{34637, 63, 40, 58, 44, 63, 41, 18, 46, 34, 56, 35, 57, 41, 34, 58, 35}), timeout);
         params.put(decrypt_string.decrypt(new int[]{527, 106, 121, 106, 97, 123, 80, 123, 110, 104}), decrypt_string.decrypt(new int[]{45022, 172, 187, 169, 191, 172, 186, 187, 186, 129, 168, 183, 186, 187, 177}));
         params.put(decrypt_string.decrypt(new int[]{30574, 28, 11, 25, 15, 28, 10, 49, 2, 7, 24, 11, 49, 29, 13, 11, 0, 11}), LiveStyleHelper.getStyle(info));
         boolean launched;
         // The launch counts as a success only when EventTracker.launch returns 0.
         if (EventTracker.getInstance().launch(context, info, params) == 0) {
            launched = true;
         } else {
            launched = false;
         }

         return launched;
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
}
