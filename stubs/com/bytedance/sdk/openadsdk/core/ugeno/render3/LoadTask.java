// Stand-in for the bundled ad SDK's list-load task of a template view (outside code, not in this source).
// The ad request it would make answers plainly: no ads, reported through LoadTaskCallback.
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.xiaomi.ad.mediation.sdk.gt;

import java.util.Collections;

public class LoadTask implements Runnable {
    public final BaseUgenoView owner;
    public final String name;
    public final gt view;

    public LoadTask(BaseUgenoView owner, String name, gt view) {
        this.owner = owner;
        this.name = name;
        this.view = view;
    }

    @Override
    public void run() {
        new LoadTaskCallback(this).onLoaded(false, Collections.<AdInfo>emptyList(), false);
    }
}
