package com.unity3d.player;

import ads.callback.AdEvent2;
import ads.callback.AdEventDispatcher;
import ads.callback.AdListener;
import ads.callback.NativeAdData;
import ads.manager.AdManager2;
import ad.provider.splash.SplashActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

/**
 * Splash screen that shows one splash ad and then opens UnityPlayerActivitys.
 */
public class SActivity extends SplashActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showSplash() {
        AdManager2.getInstance().showSplash(this, decrypt_string.decrypt(new int[]{41836,63,56,45,62,56}), new AdListener() {

            @Override
            public void onLoaded() {
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onFailed(int code, String msg) {

                // A failed splash ad still leads into the game, so the user is never left on the
                // splash screen.
                goToMainAcivity(SActivity.this, UnityPlayerActivitys.class);
            }

            @Override
            public void onSkip() {

            }

            @Override
            public void onClosed() {
                // Closing the ad is the normal path into the game. Load, show, click and skip only
                // wait for close or failure.
                goToMainAcivity(SActivity.this, UnityPlayerActivitys.class);
            }

            @Override
            public void onNativeAdLoaded(NativeAdData nativeAdData) {
                // These callbacks are forwarded with this listener, not the activity, as the
                // source.
                AdEventDispatcher.dispatchNativeAdLoaded(this, nativeAdData);
            }

            @Override
            public void reportEvent(String message, int code) {
                AdEventDispatcher.dispatchError(this, message, code);
            }

            @Override
            public void onAdResult(AdEvent2 event) {
                AdEventDispatcher.dispatchEvent(this, event);
            }

            @Override
            public void onReward(String name, int amount) {
                AdEventDispatcher.dispatchReward(this, name, amount);
            }
        });
    }
}
