package com.unigame.android;

import com.unity3d.player.UnityPlayer;

/**
 * Sends reward-ad outcomes to the game's script object through the engine's message call.
 */
public final class JavaUnity {
    /** Game object that receives the calls. */
    private static final String receiver = "JavaUnity";

    private JavaUnity() {
    }

    public static void RewardCallBackSeccess() {
        UnityPlayer.UnitySendMessage(receiver, "RewardCallBackSeccess", "");
    }

    public static void RewardCallBackFail() {
        UnityPlayer.UnitySendMessage(receiver, "RewardCallBackFail", "");
    }
}
