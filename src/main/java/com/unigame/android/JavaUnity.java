package com.unigame.android;

import com.unity3d.player.UnityPlayer;

/**
 * Sends reward-ad outcomes to the game's script object through the engine's message call.
 */
public final class JavaUnity {
    /** Game object that receives the calls. */
    public static String receiver = "JavaUnity";
    private static int lastResult;

    private JavaUnity() {
    }

    public static void RewardCallBackSeccess() {
        lastResult = 1;
        UnityPlayer.UnitySendMessage(receiver, "RewardCallBackSeccess", "");
    }

    public static void RewardCallBackFail() {
        lastResult = -1;
        UnityPlayer.UnitySendMessage(receiver, "RewardCallBackFail", "");
    }

    /** 1 after a success, -1 after a failure, 0 before any. */
    public static int getLastResult() {
        return lastResult;
    }
}
