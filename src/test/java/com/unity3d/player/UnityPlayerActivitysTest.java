package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import ads.manager.AdManager2;
import app.device.info.LifecycleCallback;
import app.device.info.SdkManager;

import com.common.decrypt_string;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivitysTest {
    private final List<String> events = new ArrayList<>();
    private final LifecycleCallback recorder = new LifecycleCallback() {
        @Override public void onCreate() { events.add("create"); }
        @Override public void onStart() { events.add("start"); }
        @Override public void onResume() { events.add("resume"); }
        @Override public void onPause() { events.add("pause"); }
        @Override public void onStop() { events.add("stop"); }
        @Override public void onDestroy() { events.add("destroy"); }
        @Override public void onNewIntent(Intent intent) { events.add("intent"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { events.add("result" + requestCode); }
        @Override public void onRequestPermissionsResult(int requestCode, String[] p, int[] g) { events.add("permissions" + requestCode); }
    };

    @After
    public void tearDown() {
        UnityPlayerActivitys.stopMusic(null);
        UnityPlayerActivitys.first = false;
    }

    /** The game screen hands every callback to SdkManager's listeners and to AdManager2. */
    @Test
    public void lifecycleReachesSdkManagerAndAdManager() {
        SdkManager.getInstance().addLifecycleListener(recorder);
        ActivityController<UnityPlayerActivitys> controller = Robolectric.buildActivity(UnityPlayerActivitys.class).setup();
        UnityPlayerActivitys game = controller.get();
        assertSame(game, SdkManager.getInstance().getActivity());
        assertSame(game, AdManager2.getInstance().getCurrentActivity());

        controller.newIntent(new Intent());
        game.onActivityResult(7, 0, null);
        game.onRequestPermissionsResult(9, new String[0], new int[0]);
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("create", "start", "resume", "intent", "result7", "permissions9",
                "pause", "stop", "destroy"), events);
        assertNull(AdManager2.getInstance().getCurrentActivity());
        assertNull(SdkManager.getInstance().getActivity());
    }

    /** Background music: the stored music flag turns music on for every resume. */
    @Test
    public void storedMusicFlagTurnsMusicOn() {
        Context context = RuntimeEnvironment.getApplication();
        UnityPlayerActivitys.checkBgMusic(context);
        assertFalse(UnityPlayerActivitys.first);

        context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{29021,115,43,111,115,45,49,60,36,56,47,45,47,56,59,46}), Context.MODE_PRIVATE)
                .edit().putBoolean(decrypt_string.decrypt(new int[]{52947,177,180,190,166,160,186,176}), true).commit();
        UnityPlayerActivitys.checkBgMusic(context);
        assertTrue(UnityPlayerActivitys.first);
    }
}
