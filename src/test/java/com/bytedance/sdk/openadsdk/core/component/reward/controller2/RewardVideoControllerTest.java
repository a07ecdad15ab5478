package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RewardVideoControllerTest {
    /** A player that records which of pause and resume it was told. */
    static class RecordingPlayer extends VideoPlayer implements com.bykv.vk.openvk.component.video.api.ut.p {
        final List<String> calls = new ArrayList<>();

        RecordingPlayer(Context context) {
            super(context, null, new AdInfo(), null);
        }

        @Override
        public void pause() {
            calls.add("pause");
        }

        @Override
        public void resume() {
            calls.add("resume");
        }
    }

    /** The controller's resume and pause reach the player's resume and pause. */
    @Test
    public void resumeAndPauseReachThePlayer() {
        RecordingPlayer player = new RecordingPlayer(RuntimeEnvironment.getApplication());
        RewardVideoController controller = new RewardVideoController(null);
        controller.player = player;

        controller.resume();
        controller.pause();

        assertEquals(Arrays.asList("resume", "pause"), player.calls);
    }
}
