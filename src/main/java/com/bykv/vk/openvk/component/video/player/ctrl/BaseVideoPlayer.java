/*
 * Holds one slot for each of seven listener kinds and relays player events to them, passing this
 * player as the source. The set methods fill the slots, and the fire and dispatch methods call
 * whichever listener is present at that moment. An event fired before its listener is set, or
 * after reset, is dropped silently. A failure in any listener is caught and logged, so it never
 * reaches the code that fired the event. The muted flag sits beside the slots, and nothing here
 * ties it to them.
 */
package com.bykv.vk.openvk.component.video.player.ctrl;

import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

/**
 * Keeps the player's listeners and forwards events to them; anything a listener throws is logged.
 */
public abstract class BaseVideoPlayer implements com.bykv.vk.openvk.component.video.player.ctrl.VideoPlayerCallbacks {
  /**
   * Each slot holds at most one listener. Setting it again replaces the previous listener, and
   * passing null unregisters it.
   */
  private VideoPlayerCallbacks.TouchListener touchListener;
  private VideoPlayerCallbacks.StateListener stateListener;
  private VideoPlayerCallbacks.RenderListener renderListener;
  private VideoPlayerCallbacks.LayoutListener layoutListener;
  private VideoPlayerCallbacks.KeyListener keyListener;
  private VideoPlayerCallbacks.ProgressListener progressListener;
  private VideoPlayerCallbacks.CompleteListener completeListener;
  /**
   * The field is public, so it can change without going through setMuted, and nothing in this
   * class reads it.
   */
  public boolean muted = false;

  /**
   * Does nothing when no render listener is set. The catch covers Throwable, so even an Error
   * raised inside onRender is logged instead of propagating to the caller.
   */
  public final void fireRender() {
    try {
      if (renderListener != null) {
        renderListener.onRender(BaseVideoPlayer.this);
      }
    } catch (Throwable e) {
      // The caught Throwable is passed as the last argument, so the logger receives the failure
      // itself along with the tag and message.
      VideoLogger.error(decrypt_string.decrypt((new int[]{25676, 13, 46, 63, 56, 62, 45, 47, 56, 1, 41, 40, 37, 45, 28, 32, 45, 53, 41, 62})), decrypt_string.decrypt((new int[]{25394, 115, 80, 65, 70, 64, 83, 81, 70, 127, 87, 86, 91, 83, 98, 94, 83, 75, 87, 64, 28, 92, 93, 70, 91, 84, 75, 125, 92, 113, 93, 95, 66, 94, 87, 70, 91, 93, 92, 18, 87, 64, 64, 93, 64, 8, 18})), e);
    }
  }

  @Override
  public final void setCompleteListener(VideoPlayerCallbacks.CompleteListener completeLis) {
    this.completeListener = completeLis;
  }

  /**
   * The listener receives only this player, not the new state, so it must query the player for
   * whatever changed.
   */
  public final void fireState() {
    try {
      if (stateListener != null) {
        stateListener.onStateChanged(BaseVideoPlayer.this);
      }
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{19757, 108, 79, 94, 89, 95, 76, 78, 89, 96, 72, 73, 68, 76, 125, 65, 76, 84, 72, 95})), decrypt_string.decrypt((new int[]{6423, 86, 117, 100, 99, 101, 118, 116, 99, 90, 114, 115, 126, 118, 71, 123, 118, 110, 114, 101, 57, 121, 120, 99, 126, 113, 110, 88, 121, 68, 114, 114, 124, 84, 120, 122, 103, 123, 114, 99, 114, 55, 114, 101, 101, 120, 101, 45, 55})), e);
    }
  }

  /**
   * Like the other fire methods, this is a no-op with no listener and swallows anything onComplete
   * throws after logging it.
   */
  public final void fireComplete() {
    try {
      if (completeListener != null) {
        completeListener.onComplete(BaseVideoPlayer.this);
      }
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{2817, 64, 99, 114, 117, 115, 96, 98, 117, 76, 100, 101, 104, 96, 81, 109, 96, 120, 100, 115})), decrypt_string.decrypt((new int[]{43870, 31, 60, 45, 42, 44, 63, 61, 42, 19, 59, 58, 55, 63, 14, 50, 63, 39, 59, 44, 112, 48, 49, 42, 55, 56, 39, 17, 48, 14, 44, 59, 46, 63, 44, 59, 58, 126, 59, 44, 44, 49, 44, 100, 126})), e);
    }
  }

  @Override
  public final void setRenderListener(VideoPlayerCallbacks.RenderListener renderLis) {
    this.renderListener = renderLis;
  }

  @Override
  public final void setProgressListener(VideoPlayerCallbacks.ProgressListener progressLis) {
    this.progressListener = progressLis;
  }


  @Override
  public final void setStateListener(VideoPlayerCallbacks.StateListener stateLis) {
    this.stateListener = stateLis;
  }

  /**
   * @return true only if a key listener is set and handled the event
   */
  public final boolean dispatchKeyEvent(int keyCode, int keyAction) {
    try {
      // With a listener present, its answer is returned as is. If onKey throws, control falls
      // through to the false below.
      if (keyListener != null) return keyListener.onKey(BaseVideoPlayer.this, keyCode, keyAction);
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{40951, 182, 149, 132, 131, 133, 150, 148, 131, 186, 146, 147, 158, 150, 167, 155, 150, 142, 146, 133})), decrypt_string.decrypt((new int[]{18330, 219, 248, 233, 238, 232, 251, 249, 238, 215, 255, 254, 243, 251, 202, 246, 251, 227, 255, 232, 180, 244, 245, 238, 243, 252, 227, 213, 244, 211, 244, 252, 245, 186, 255, 232, 232, 245, 232, 160, 186})), e);
    }
    // Reached both when no key listener is set and when the listener threw, so callers cannot tell
    // those cases apart.
    return false;
  }

  @Override
  public final void setTouchListener(VideoPlayerCallbacks.TouchListener touchLis) {
    this.touchListener = touchLis;
  }

  @Override
  public final void setKeyListener(VideoPlayerCallbacks.KeyListener keyLis) {
    this.keyListener = keyLis;
  }


  @Override
  public final void setLayoutListener(VideoPlayerCallbacks.LayoutListener layoutLis) {
    this.layoutListener = layoutLis;
  }

  /**
   * Clears all seven listener slots, so later fire and dispatch calls become no-ops until
   * listeners are set again. The muted flag is left unchanged. The method is not final, so an
   * override that skips this body would leave listeners attached.
   */
  public void reset() {
    completeListener = null;
    progressListener = null;
    renderListener = null;
    stateListener = null;
    layoutListener = null;
    touchListener = null;
    keyListener = null;
  }


  /**
   * The progress value is forwarded unchanged, with no range check here.
   */
  public final void fireProgress(int progress) {
    try {
      if (progressListener != null) {
        progressListener.onProgress(BaseVideoPlayer.this, progress);
      }
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{49171, 82, 113, 96, 103, 97, 114, 112, 103, 94, 118, 119, 122, 114, 67, 127, 114, 106, 118, 97})), decrypt_string.decrypt((new int[]{56951, 54, 21, 4, 3, 5, 22, 20, 3, 58, 18, 19, 30, 22, 39, 27, 22, 14, 18, 5, 89, 25, 24, 3, 30, 17, 14, 56, 25, 53, 2, 17, 17, 18, 5, 30, 25, 16, 34, 7, 19, 22, 3, 18, 87, 18, 5, 5, 24, 5, 77, 87})), e);
    }
  }

  /**
   * The four edges reach onLayout in the same order they arrive: left, top, right, bottom.
   */
  public final void fireLayout(int left, int top, int right, int bottom) {
    try {
      if (layoutListener != null) {
        layoutListener.onLayout(BaseVideoPlayer.this, left, top, right, bottom);
      }
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{16708, 5, 38, 55, 48, 54, 37, 39, 48, 9, 33, 32, 45, 37, 20, 40, 37, 61, 33, 54})), decrypt_string.decrypt((new int[]{48296, 233, 202, 219, 220, 218, 201, 203, 220, 229, 205, 204, 193, 201, 248, 196, 201, 209, 205, 218, 134, 198, 199, 220, 193, 206, 209, 231, 198, 254, 193, 204, 205, 199, 251, 193, 210, 205, 235, 192, 201, 198, 207, 205, 204, 136, 205, 218, 218, 199, 218, 146, 136})), e);
    }
  }

  /**
   * @return true only if a touch listener is set and handled the event
   */
  public final boolean dispatchTouchEvent(int xposition, int yposition) {
    try {
      // The && short-circuits, so onTouch is skipped when no listener is set and the result is
      // false. A listener that returns true makes this return true.
      return touchListener != null && touchListener.onTouch(BaseVideoPlayer.this, xposition, yposition);
    } catch (Throwable e) {
      VideoLogger.error(decrypt_string.decrypt((new int[]{47734, 55, 20, 5, 2, 4, 23, 21, 2, 59, 19, 18, 31, 23, 38, 26, 23, 15, 19, 4})), decrypt_string.decrypt((new int[]{38887, 166, 133, 148, 147, 149, 134, 132, 147, 170, 130, 131, 142, 134, 183, 139, 134, 158, 130, 149, 201, 137, 136, 147, 142, 129, 158, 168, 137, 162, 149, 149, 136, 149, 199, 130, 149, 149, 136, 149, 221, 199})), e);
    }
    // Reached only after onTouch throws, since the try returns in every other case.
    return false;
  }

  @Override
  public void setMuted(boolean mute) {
    muted = mute;
  }
}
