package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.downloadlib.addownload.model.AdInfo;
import com.xiaomi.ad.mediation.mimonew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppDetailInfoActivityTest {

    @Test
    public void detailScreenShowsItsLayoutThenClosesOnTheHiddenExtraKey() {
        AdInfo info = new AdInfo();
        info.modelId = 31L;
        AdInfoCache.getInstance().putAdInfo(info);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        AppDetailInfoActivity.start(host, info.getId());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AppDetailInfoActivity.class.getName(), intent.getComponent().getClassName());

        // The layout inflates, RecyclerView and all; the screen then reads the id under another
        // hidden key than start() wrote, finds no entry and closes before filling the list.
        AppDetailInfoActivity screen = Robolectric.buildActivity(AppDetailInfoActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.permission_list);
        assertNull(list.getAdapter());
        assertTrue(screen.findViewById(R.id.ll_download) != null && screen.isFinishing());
    }
}
