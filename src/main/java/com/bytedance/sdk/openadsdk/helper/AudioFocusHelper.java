/*
 * Requests and releases audio focus for media playback, gated by a settings flag read once in the
 * constructor. When the flag is off, no listener or audio manager is created, requestFocus returns
 * -1 and abandonFocus does nothing. On API 26 and up, requestFocus builds and stores a focus
 * request object, and abandonFocus releases that stored object. Older versions pass the listener
 * directly in both calls.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Build;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

public class AudioFocusHelper {
    /**
     * Fixed at construction; every later call checks it first.
     */
    private boolean enabled = false;
    private AudioAttributes audioAttributes;
    private OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper() {
        this.enabled = AppContext.getSettings().isAudioFocusEnabled();
        if (this.enabled) {
            // The listener only logs each focus change; it does not pause or resume anything.
            this.focusListener = new OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    LogUtils.info(decrypt_string.decrypt(new int[]{22709, 205, 212, 192, 209, 211, 143}) + focusChange);
                }
            };
            // The manager may be null; both request paths then return -1 instead of calling it.
            this.audioManager = (AudioManager) AppContext.getContext().getSystemService(decrypt_string.decrypt(new int[]{22410, 235, 255, 238, 227, 229}));
        }
    }

    public int requestFocus() {
        if (!this.enabled) {
            return -1;
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                // Usage 1 is media and content type 2 is music. Below API 21 this field stays
                // null, but it is read only on the API 26 path, which always passes this branch
                // first.
                this.audioAttributes = (new AudioAttributes.Builder()).setUsage(1).setContentType(2).build();
            }

            if (Build.VERSION.SDK_INT >= 26) {
                // Builder gain 2 is the transient focus constant; because delayed gain is
                // accepted, the result can be the delayed code as well as granted or failed.
                this.focusRequest = (new AudioFocusRequest.Builder(2)).setWillPauseWhenDucked(true).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(this.focusListener).setAudioAttributes(this.audioAttributes).build();
                return this.audioManager != null ? this.audioManager.requestAudioFocus(this.focusRequest) : -1;
            } else {
                // Stream 3 is the music stream and 2 the transient gain hint, matching the request
                // built on newer versions.
                return this.audioManager != null ? this.audioManager.requestAudioFocus(this.focusListener, 3, 2) : -1;
            }
        }
    }

    public void abandonFocus() {
        if (this.enabled) {
            if (Build.VERSION.SDK_INT >= 26) {
                if (this.audioManager != null) {
                    // Releases the request object stored by the last requestFocus on this
                    // instance.
                    this.audioManager.abandonAudioFocusRequest(this.focusRequest);
                }

            } else {
                if (this.audioManager != null) {
                    this.audioManager.abandonAudioFocus(this.focusListener);
                }

            }
        }
    }
}
