/*
 * Manages the click and playback handlers of a rewarded-video page for a TTBaseVideoActivity.
 * initialize stores the ad data, page tag and URL once, and for ads whose source type is 4 it
 * builds the main AdClickHandler through AdClickFactory; prepareSubPlayable adds further handlers
 * keyed by URL in subPlayables. pause, resume and start pass each lifecycle step to the main
 * handler and to every non-null sub-handler, and resume also posts a background event send for the
 * stored URL. The mute flag is shared state copied into the options of handlers that are
 * VideoPlayerController or ExtendedVideoController. Playback callbacks and download-log events
 * from the main handler are throttled by per-event timestamps and passed on to the listener
 * interfaces declared here.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdEventManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.mr.click.AdTextHelper;
import com.bytedance.sdk.openadsdk.core.mr.click.ExtendedVideoController;
import com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAdapter;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RewardPageController {

    /**
     * View handed to ClickListener.onClick when a matching event log arrives in setClickListener;
     * that path resets it to null afterwards, so a later match reports null unless a caller sets
     * it again.
     */
    public View clickView = null;

    /**
     * Main handler; it stays null unless initialize or ensureVideoController ran with an AdInfo of
     * source type 4. setClickListener dereferences it without a check, so that method needs it to
     * exist first.
     */
    public AdClickHandler videoController;
    private TTBaseVideoActivity activity;
    private AdInfo adInfo;
    private String pageTag;

    /**
     * Millisecond timestamps from System.currentTimeMillis. They start at 0, so the first event of
     * each kind is measured against the epoch and normally counts as first.
     */
    private long lastPlayTime = 0;
    private long lastContinueTime = 0;
    private long lastPauseTime = 0;
    private long lastStartTime = 0;
    private long lastEndTime = 0;
    private long lastErrorTime = 0;

    /**
     * Starts true, so handlers configured before any setMuted call are muted.
     */
    private boolean muted = true;

    /**
     * Inner-class instance, so it calls back into this controller's prepareSubPlayable and
     * activity.
     */
    private final RewardDownloadHandler downloadHandler = new RewardDownloadHandler();

    /**
     * Keyed by the URL passed to prepareSubPlayable, so each URL has at most one handler and
     * repeat calls reuse it.
     */
    public final Map<String, AdClickHandler> subPlayables = Collections.synchronizedMap(new HashMap<>());

    /**
     * Guards initialize so only its first call takes effect.
     */
    private boolean initialized = false;
    /**
     * URL that resume sends through loadUrl; null until initialize has run.
     */
    private String url;

    /**
     * Only stores the activity; no handler exists until initialize is called.
     */
    public RewardPageController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the handler only for source type 4; a null adInfo or any other type leaves
     * videoController null. It reads adInfo and pageTag, so both must already be set.
     */
    private void createVideoController() {
        if (adInfo != null && adInfo.getSourceType() == 4) {
            videoController = AdClickFactory.create(activity, adInfo, pageTag);
        }
    }

    public RewardDownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    public boolean hasVideoController() {
        return videoController != null;
    }

    /**
     * Same condition as createVideoController, but an existing handler is kept, so repeated calls
     * never replace it.
     */
    public void ensureVideoController() {
        if (videoController == null) {
            if (adInfo != null && adInfo.getSourceType() == 4) {
                videoController = AdClickFactory.create(activity, adInfo, pageTag);
            }
        }
    }

    /**
     * Dropped without effect when there is no main handler.
     */
    public void setConfigSource(ConfigState.ConfigSource configSource) {
        if (videoController != null) {
            videoController.setConfigSource(configSource);
        }
    }

    /**
     * Main handler first, then each sub-handler; null map values are skipped.
     */
    public void pause() {
        if (videoController != null) {
            videoController.onPause();
        }
        for (Map.Entry<String, AdClickHandler> subPlayableEntry : subPlayables.entrySet()) {
            if (subPlayableEntry.getValue() != null) {
                subPlayableEntry.getValue().onPause();
            }
        }
    }

    /**
     * Besides resuming the handlers, every resume call schedules another event send for the stored
     * URL.
     */
    public void resume() {
        if (videoController != null) {
            videoController.onResume();
        }
        for (Map.Entry<String, AdClickHandler> subPlayableEntry : subPlayables.entrySet()) {
            if (subPlayableEntry.getValue() != null) {
                subPlayableEntry.getValue().onResume();
            }
        }
        // A failure while scheduling is logged rather than thrown, so the activity's resume path
        // carries on.
        try {
            loadUrl(url);
        } catch (Throwable t) {
            LogUtils.e(decrypt_string.decrypt(new int[]{30502, 116, 67, 81, 71, 84, 66, 96, 83, 74, 74, 98, 73, 81, 72, 74, 73, 71, 66, 107, 71, 72, 71, 65, 67, 84}),
                    decrypt_string.decrypt(new int[]{15921, 67, 84, 92, 94, 71, 84, 17, 87, 67, 94, 92, 17, 120, 101, 101, 112, 65, 65, 117, 94, 70, 95, 93, 94, 80, 85, 125, 88, 66, 69, 84, 95, 84, 67, 17, 69, 89, 67, 94, 70, 17, 116, 73, 82, 84, 65, 69, 88, 94, 95, 17, 11, 17}), t);
        }
    }

    /**
     * setActivity re-attaches the current activity to the main handler before onStart;
     * sub-handlers only receive onStart.
     */
    public void start() {
        if (videoController != null) {
            videoController.setActivity(activity);
            videoController.onStart();
        }
        for (Map.Entry<String, AdClickHandler> subPlayableEntry : subPlayables.entrySet()) {
            if (subPlayableEntry.getValue() != null) {
                subPlayableEntry.getValue().onStart();
            }
        }
    }

    /**
     * One-shot setup: after initialize(a, "t", "u1"), a later initialize(b, "t2", "u2") changes
     * nothing, and adInfo stays a.
     */
    public void initialize(AdInfo adInfo, String page_tag, String url) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.adInfo = adInfo;
        this.pageTag = page_tag;
        // Must follow the two assignments above, since createVideoController reads adInfo and
        // pageTag.
        createVideoController();
        this.url = url;
    }

    /**
     * Runs on the shared pool as a CacheTask, with 5 passed as the second argument to execute.
     * Inside the task, it fetches the remote AdEventManager and calls sendEvent with the URL. Any
     * Throwable from that call, including a null proxy, is logged and swallowed so it never
     * reaches the pool thread.
     */
    private void loadUrl(String url) {
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{13285, 128, 157, 128, 134, 144, 145, 128, 168, 144, 137, 145, 140, 181, 151, 138, 134, 128, 150, 150, 164, 149, 149, 161, 138, 146, 139, 137, 138, 132, 129, 166, 132, 137, 137, 167, 132, 134, 142})) {
            @Override
            public void run() {
                try {
                    // Binder key 3 selects which remote binder MultiProcessAdapter hands back.
                    final AdEventManager adEventManager = getAdManager(3);
                    adEventManager.sendEvent(url, decrypt_string.decrypt(new int[]{35299, 145, 134, 128, 154, 128, 143, 134, 177, 134, 144}), 0, 0, decrypt_string.decrypt(new int[]{52369}), decrypt_string.decrypt(new int[]{13036}));
                } catch (Throwable e) {
                    LogUtils.e(decrypt_string.decrypt(new int[]{46944, 50, 5, 23, 1, 18, 4, 38, 21, 12, 12, 36, 15, 23, 14, 12, 15, 1, 4, 45, 1, 14, 1, 7, 5, 18}),
                            decrypt_string.decrypt(new int[]{13049, 156, 129, 156, 154, 140, 141, 156, 184, 137, 137, 189, 150, 142, 151, 149, 150, 152, 157, 186, 152, 149, 149, 155, 152, 154, 146, 217, 156, 129, 156, 154, 140, 141, 156, 217, 141, 145, 139, 150, 142, 217, 188, 129, 154, 156, 137, 141, 144, 150, 151, 217, 195, 217}), e);
                }
            }
        }, 5);
    }

    /**
     * Wraps the IBinder that MultiProcessAdapter returns for the key in an AdEventManager proxy
     * through the AIDL Stub.asInterface. A standard stub returns null for a null binder, so
     * callers must cope with a null result.
     */
    public AdEventManager getAdManager(int from) {
        return AdEventManager.Stub.asInterface(MultiProcessAdapter.getInstance(AppContext.getContext()).getBinder(from));
    }

    /**
     * Static accessor used by inner classes, as in setClickListener through
     * RewardPageController.this.
     */
    public static AdInfo getAdInfo(RewardPageController rewardPageController) {
        return rewardPageController.adInfo;
    }

    public AdClickHandler getVideoController() {
        return videoController;
    }


    // Each callback reports "first" only when its previous call lies longer ago than the minimum interval.
    public void setPlayCallback(final VideoPlayListener listener) {
        // With no main handler the listener is silently not registered, so this must be called
        // after initialize. A null listener still updates the timestamps but forwards nothing.
        if (videoController == null) {
            return;
        }
        videoController.setEventListener(new EventListenerHolder() {
            @Override
            public void onStart(long flowNum, long curPosition, String fileHash, String url) {
                LogUtils.log(decrypt_string.decrypt(new int[]{42970, 136, 191, 173, 187, 168, 190, 156, 175, 182, 182, 158, 181, 173, 180, 182, 181, 187, 190, 151, 187, 180, 187, 189, 191, 168}),
                        decrypt_string.decrypt(new int[]{6584, 252, 215, 207, 214, 212, 215, 217, 220, 245, 217, 214, 217, 223, 221, 202, 152, 215, 214, 252, 215, 207, 214, 212, 215, 217, 220, 254, 217, 209, 212, 221, 220}));
                // Worked example, assuming minEventInterval were 1000: starts at t=5000 and t=5600
                // give first=true then first=false. The stamp stays at 5000 because rejected
                // events don't move it, so a start at t=6100 is first again.
                boolean first = false;
                if (System.currentTimeMillis() - lastStartTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastStartTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoStart(first, flowNum, curPosition, fileHash, url);
                }
            }

            @Override
            public void onContinue(long flowNum, long curPosition, String fileHash, String url) {
                LogUtils.log(decrypt_string.decrypt(new int[]{60949, 71, 112, 98, 116, 103, 113, 83, 96, 121, 121, 81, 122, 98, 123, 121, 122, 116, 113, 88, 116, 123, 116, 114, 112, 103}),
                        decrypt_string.decrypt(new int[]{32805, 97, 74, 82, 75, 73, 74, 68, 65, 104, 68, 75, 68, 66, 64, 87, 5, 74, 75, 97, 74, 82, 75, 73, 74, 68, 65, 117, 68, 80, 86, 64, 65}));
                boolean first = false;
                if (System.currentTimeMillis() - lastContinueTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastContinueTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoContinue(first, flowNum, curPosition, fileHash, url);
                }
            }

            @Override
            public void onPause() {
                LogUtils.log(decrypt_string.decrypt(new int[]{29762, 16, 39, 53, 35, 48, 38, 4, 55, 46, 46, 6, 45, 53, 44, 46, 45, 35, 38, 15, 35, 44, 35, 37, 39, 48}),
                        decrypt_string.decrypt(new int[]{12980, 240, 219, 195, 218, 216, 219, 213, 208, 249, 213, 218, 213, 211, 209, 198, 148, 219, 218, 253, 208, 216, 209}));
                // Pause events are throttled on lastPlayTime, so getLastPlayTime reflects the last
                // accepted pause.
                boolean first = false;
                if (System.currentTimeMillis() - lastPlayTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastPlayTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoPause(first);
                }
            }

            @Override
            public void onComplete(long flowNum, long curPosition, String fileHash, String url) {
                LogUtils.log(decrypt_string.decrypt(new int[]{31131, 201, 254, 236, 250, 233, 255, 221, 238, 247, 247, 223, 244, 236, 245, 247, 244, 250, 255, 214, 250, 245, 250, 252, 254, 233}),
                        decrypt_string.decrypt(new int[]{7300, 192, 235, 243, 234, 232, 235, 229, 224, 201, 229, 234, 229, 227, 225, 246, 164, 235, 234, 192, 235, 243, 234, 232, 235, 229, 224, 197, 231, 240, 237, 242, 225}));
                boolean first = false;
                // Completion events are throttled on lastPauseTime.
                if (System.currentTimeMillis() - lastPauseTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastPauseTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoComplete(first, flowNum, curPosition, fileHash, url);
                }
            }

            @Override
            public void onError(long curPosition, String fileHash, String url) {
                LogUtils.log(decrypt_string.decrypt(new int[]{12917, 39, 16, 2, 20, 7, 17, 51, 0, 25, 25, 49, 26, 2, 27, 25, 26, 20, 17, 56, 20, 27, 20, 18, 16, 7}),
                        decrypt_string.decrypt(new int[]{28714, 110, 69, 93, 68, 70, 69, 75, 78, 103, 75, 68, 75, 77, 79, 88, 10, 69, 68, 110, 69, 93, 68, 70, 69, 75, 78, 108, 67, 68, 67, 89, 66, 79, 78}));
                boolean first = false;
                // Error events are throttled on lastEndTime.
                if (System.currentTimeMillis() - lastEndTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastEndTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoError(first, curPosition, fileHash, url);
                }
            }

            @Override
            public void onPreload(String fileHash, String url) {
                LogUtils.log(decrypt_string.decrypt(new int[]{46950, 52, 3, 17, 7, 20, 2, 32, 19, 10, 10, 34, 9, 17, 8, 10, 9, 7, 2, 43, 7, 8, 7, 1, 3, 20}),
                        decrypt_string.decrypt(new int[]{52439, 147, 184, 160, 185, 187, 184, 182, 179, 154, 182, 185, 182, 176, 178, 165, 247, 184, 185, 158, 185, 164, 163, 182, 187, 187, 178, 179}));
                boolean first = false;
                // Preload events are throttled on lastErrorTime.
                if (System.currentTimeMillis() - lastErrorTime > NativeExpressView.minEventInterval) {
                    first = true;
                    lastErrorTime = System.currentTimeMillis();
                }
                if (listener != null) {
                    listener.onVideoPreload(first, fileHash, url);
                }
            }
        });
    }

    /**
     * The static getters and setters let other classes read or move the throttle stamps. Setting
     * one to the current time suppresses first=true for that field's callback for
     * minEventInterval.
     */
    public static long getLastEndTime(RewardPageController rewardPageController) {
        return rewardPageController.lastEndTime;
    }

    public static long getLastContinueTime(RewardPageController rewardPageController) {
        return rewardPageController.lastContinueTime;
    }

    public static long getLastPlayTime(RewardPageController rewardPageController) {
        return rewardPageController.lastPlayTime;
    }

    public static long getLastErrorTime(RewardPageController rewardPageController) {
        return rewardPageController.lastErrorTime;
    }

    public static TTBaseVideoActivity getActivity(RewardPageController rewardPageController) {
        return rewardPageController.activity;
    }

    public static long getLastStartTime(RewardPageController rewardPageController) {
        return rewardPageController.lastStartTime;
    }

    public static long getLastPauseTime(RewardPageController rewardPageController) {
        return rewardPageController.lastPauseTime;
    }

    /**
     * Returns the value it stores, so the call can be used inside an expression.
     */
    public static long setLastEndTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastEndTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static long setLastContinueTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastContinueTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static long setLastPlayTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastPlayTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static long setLastErrorTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastErrorTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static long setLastStartTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastStartTime = currentTimeMillis;
        return currentTimeMillis;
    }

    public static long setLastPauseTime(RewardPageController rewardPageController, long currentTimeMillis) {
        rewardPageController.lastPauseTime = currentTimeMillis;
        return currentTimeMillis;
    }


    /**
     * For a known URL, this reconfigures the stored handler and returns without creating one; a
     * stored null value does nothing. Otherwise it creates a handler with createForUrl, configures
     * it, stores it, and binds the ad's download data.
     */
    public void prepareSubPlayable(String url, boolean canShow) {
        if (subPlayables.containsKey(url)) {
            final AdClickHandler videoController = subPlayables.get(url);
            if (videoController != null) {
                if (canShow) {
                    // Show mode is applied only when canShow is true; otherwise the handler keeps
                    // whatever mode it had.
                    videoController.setShowMode(AdTextHelper.getShowMode(adInfo));
                }
                // Mute is routed through the options object of the concrete type; handlers of any
                // other type are left unmuted.
                if (videoController instanceof VideoPlayerController) {
                    ((VideoPlayerController) videoController).getPlayOptions().setMuted(muted);
                } else if (videoController instanceof ExtendedVideoController) {
                    ((ExtendedVideoController) videoController).getExtendedOptions().setMuted(muted);
                }
                videoController.bindData(AdInfo.getDownloadData(adInfo));
            }
            return;
        }
        // Uses the current adInfo and pageTag, which are still null if initialize has not run.
        final AdClickHandler videoController = AdClickFactory.createForUrl(activity, url, adInfo, pageTag);
        if (canShow) {
            videoController.setShowMode(AdTextHelper.getShowMode(adInfo));
        }
        if (videoController instanceof VideoPlayerController) {
            ((VideoPlayerController) videoController).getPlayOptions().setMuted(muted);
        } else if (videoController instanceof ExtendedVideoController) {
            ((ExtendedVideoController) videoController).getExtendedOptions().setMuted(muted);
        }
        // Stored before bindData, so the map keeps the handler even if binding throws.
        subPlayables.put(url, videoController);
        videoController.bindData(AdInfo.getDownloadData(adInfo));
    }

    /**
     * The flag is also copied into downloadHandler.enabled. Only the main handler is updated now;
     * existing sub-handlers pick up the new value the next time prepareSubPlayable runs for their
     * URL.
     */
    public void setMuted(boolean isMuted) {
        this.muted = isMuted;
        downloadHandler.setEnabled(muted);
        if (videoController instanceof VideoPlayerController) {
            ((VideoPlayerController) videoController).getPlayOptions().setMuted(muted);
        } else if (videoController instanceof ExtendedVideoController) {
            ((ExtendedVideoController) videoController).getExtendedOptions().setMuted(muted);
        }
    }

    public void setClickListener(ClickListener listener) {
        // Registers under key 1 on the main handler. The callback returns true on every path.
        videoController.setEventLogHandler(1, new ITTDownloadAdapter.OnEventLogHandler() {
            @Override
            public boolean onEventLog(int type, String s, String logName, String label, Object o) {
                // Only type-1 logs are handled; other types, and logs with any empty string, are
                // ignored.
                if (type != 1) {
                    return true;
                }
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(logName) || TextUtils.isEmpty(label)) {
                    return true;
                }
                // Either recognised log name combined with the target label counts as a click. It
                // reports clickView with a fresh ClickInfo and then clears the view, so each
                // stored view is reported once.
                boolean isFirstTag = logName.equals(decrypt_string.decrypt(new int[]{31450, 168, 191, 173, 187, 168, 190, 191, 190, 133, 172, 179, 190, 191, 181}));
                boolean isSecondTag = logName.equals(decrypt_string.decrypt(new int[]{12602, 92, 79, 86, 86, 73, 89, 72, 95, 95, 84, 101, 83, 84, 78, 95, 72, 73, 78, 83, 78, 83, 91, 86, 101, 91, 94}));
                boolean isTargetLabel = label.equals(decrypt_string.decrypt(new int[]{22524, 159, 144, 149, 159, 151, 163, 143, 136, 157, 142, 136}));
                if ((isFirstTag || isSecondTag) && isTargetLabel) {
                    listener.onClick(clickView, new ClickInfo());
                    clickView = null;
                } else if (isSecondTag || isFirstTag) {
                    if (label.equals(decrypt_string.decrypt(new int[]{32002, 97, 110, 107, 97, 105, 93, 97, 109, 108, 118, 107, 108, 119, 103}))) {
                        AdEventReporter.reportWithMap(getAdInfo(RewardPageController.this), logName, decrypt_string.decrypt(new int[]{8286, 61, 50, 55, 61, 53, 1, 46, 50, 63, 39, 1, 61, 49, 48, 42, 55, 48, 43, 59}), (Map) null);
                    } else if (label.equals(decrypt_string.decrypt(new int[]{1623, 52, 59, 62, 52, 60, 8, 39, 54, 34, 36, 50}))) {
                        AdEventReporter.reportWithMap(getAdInfo(RewardPageController.this), logName, decrypt_string.decrypt(new int[]{57076, 151, 152, 157, 151, 159, 171, 132, 152, 149, 141, 171, 132, 149, 129, 135, 145}), (Map) null);
                    }
                }
                return true;
            }
        });
    }

    /**
     * With no main handler or no view, the click goes straight to onClick with the given
     * clickInfo. Otherwise four specific view ids each raise a named onEvent with null params; any
     * other id does nothing, and clickInfo is then unused.
     */
    public void handleClick(View view, ClickListener listener, ClickInfo clickInfo) {
        if (videoController == null || view == null) {
            listener.onClick(view, clickInfo);
            return;
        }
        if (view.getId() == 2114387612) {
            listener.onEvent(decrypt_string.decrypt(new int[]{19543, 52, 59, 62, 52, 60, 8, 39, 59, 54, 46, 8, 36, 35, 54, 37, 8, 59, 50, 33, 50, 59}), null);
        } else if (view.getId() == 2114387633) {
            listener.onEvent(decrypt_string.decrypt(new int[]{35266, 161, 174, 171, 161, 169, 157, 178, 174, 163, 187, 157, 177, 182, 163, 176, 157, 172, 183, 175, 177}), null);
        } else if (view.getId() == 2114387880) {
            listener.onEvent(decrypt_string.decrypt(new int[]{59310, 205, 194, 199, 205, 197, 241, 222, 194, 207, 215, 241, 221, 193, 219, 220, 205, 203}), null);
        } else if (view.getId() == 2114387798) {
            listener.onEvent(decrypt_string.decrypt(new int[]{7535, 12, 3, 6, 12, 4, 48, 31, 3, 14, 22, 48, 3, 0, 8, 0}), null);
        }
    }

    /**
     * Receives plain clicks via onClick and named events via onEvent; this class passes null
     * params to onEvent.
     */
    public interface ClickListener {
        void onClick(View view, ClickInfo clickInfo);

        void onEvent(String name, JSONObject params);
    }

    /**
     * first is the throttle result from setPlayCallback; the other arguments are passed on
     * unchanged from the handler's callbacks.
     */
    public interface VideoPlayListener {

        void onVideoStart(boolean first, long flowNum, long curPosition, String fileHash, String url);

        void onVideoPause(boolean first);

        void onVideoPreload(boolean first, String fileHash, String url);

        void onVideoError(boolean first, long curPosition, String fileHash, String url);

        void onVideoComplete(boolean first, long flowNum, long curPosition, String fileHash, String url);

        void onVideoContinue(boolean first, long flowNum, long curPosition, String fileHash, String url);
    }

    /**
     * WebView download listener that treats each download URL as a sub-playable shown with canShow
     * true. After preparing it, it notifies the activity through onDownloadEvent(1). A repeat
     * download of the same URL reuses the handler already stored for it.
     */
    public class RewardDownloadHandler implements DownloadListener {

        /**
         * Written by setMuted through setEnabled; starts true.
         */
        private boolean enabled = true;

        @Override
        public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
            setEnabled(enabled);
            prepareSubPlayable(url, true);
            getActivity(RewardPageController.this).onDownloadEvent(1);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
