/*
 * Connects one ad's download state to a remote bridge and turns clicks on the ad into ad requests.
 * The constructor builds a DownloadStatusTracker, a DownloadModel and an AdDownloadController from
 * the AdInfo, then calls onPrepare. onPrepare fills eventParams and sends the tracker and model
 * through ipcBridge with call code 5. performClick merges fixed entries, eventParams and
 * ExtraParamsStore entries into one payload for AdConfigCache.sendAdRequest. In multi-process
 * mode, listeners are registered remotely on a pool thread and kept in pendingCallbacks so release
 * can unregister them, at once or through an activity lifecycle task. release also sends every id
 * recorded by setEventLogHandler back through the bridge and drops the context reference.
 */
package com.bytedance.sdk.openadsdk.core.mr.click;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.event.params.ExtraParamsStore;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.openadsdk.core.AdCallback;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdEventManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.preload.cache.AdConfigCache;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.status.tracker.DownloadStatusTracker;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.mr.download.config.AdDownloadHelper;
import com.bytedance.sdk.openadsdk.core.preload.AdPreloadManager;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.MultiProcessAdapter;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.listener.MainThreadEventListener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.downloadnew.core.ITTDownloadAdapter;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.xiaomi.ad.mediation.sdk.b;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DownloadBridge extends VideoPlayerController {
    /**
     * Set to true by every dispatchStatusUpdate and cleared by refreshDownload or resumeIfNeeded;
     * resumeIfNeeded sends its bridge call code 4 only while this is true.
     */
    private final AtomicBoolean needsRefresh = new AtomicBoolean(false);

    /**
     * Written only by setPaused; volatile so a thread other than the writer reads the latest
     * value.
     */
    public volatile boolean isPaused = false;

    /**
     * Mirrors the last value given to setActive, which also stores it in eventParams.
     */
    private boolean isActive;
    /**
     * Created lazily by getEventHelper; volatile is required for its double-checked locking to
     * publish a fully built instance.
     */
    private volatile AdPreloadManager eventHelper;
    /**
     * Ids recorded by setEventLogHandler; stays null until the first call, and release drains it
     * into bridge call code 3 per id.
     */
    private HashSet<Integer> pendingEventIds;
    /**
     * Shared map returned by reference from getEventParams and merged into each click payload;
     * populateParams and the set*Flag/setActive/setIntParam methods each overwrite only their own
     * keys, so entries from one survive calls to the other.
     */
    private Map<String, Object> eventParams = new HashMap<>();


    /**
     * Remote listeners that were added successfully; the synchronized blocks on this list keep
     * flushPendingCallbacks' iterate-and-clear from interleaving with enqueueCallback's add.
     */
    private List<AdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Weak so the bridge does not keep an Activity alive; bindActivity replaces it, release nulls
     * it, and getContext falls back to AppContext when it is empty.
     */
    public WeakReference<Context> contextRef;

    private AdDownloadController downloadController;
    public AdInfo adModel;
    private DownloadModel downloadModel;
    public Bridge ipcBridge;
    public DownloadStatusTracker statusTracker;
    public String adTag;
    /**
     * Assigned a String, so the int hashCode is concatenated with the raw id, e.g. hash 42 and raw
     * id "abc" give "42abc"; it keys the status tracker and the remote listener registrations.
     */
    private final String cacheKey;
    /**
     * Non-null only while a flush is queued on the activity's lifecycle tracker; the task clears
     * it after running so a later call can queue another.
     */
    private volatile Runnable refreshTask;

    public DownloadBridge(Context context, AdInfo adInfo, String tag) {
        this.contextRef = new WeakReference<>(context);
        this.adModel = adInfo;
        this.ipcBridge = AdConfigManager.getInstance().getBridge();

        // An empty tag first falls back to the device id from AdUtils, and only if that is empty
        // too to the fixed default below.
        if (TextUtils.isEmpty(tag)) {
            tag = AdUtils.getDeviceIdOrNull(adInfo);
        }
        this.adTag = TextUtils.isEmpty(tag) ? decrypt_string.decrypt(new int[]{49046,243,251,244,243,242,243,242,201,247,242}) : tag;
        cacheKey = adModel.hashCode() + adModel.getRawId();
        AdStats adStats = adModel.getAdRenderInfo();
        // Without render info the constructor stops here: statusTracker, downloadModel and
        // downloadController stay null and onPrepare never runs, so getDownloadStatus returns 1
        // and isCustomDownloadMode returns false.
        if (adStats == null) {
            return;
        }

        // Seeds the process-wide context only when none is set, so getContext has a fallback
        // later.
        if (AppContext.getContext() == null) {
            AppContext.setContext(context);
        }

        statusTracker = new DownloadStatusTracker(cacheKey, adStats.getPath());
        // Built with adTag, so it must come after the tag is resolved above.
        this.downloadModel = AdDownloadHelper.createAdDownloadModel(adTag, adModel, null).build();
        this.downloadController = AdDownloadHelper.createDownloadController(adModel).build();
        // Runs last because dispatchStatusUpdate reads every field built above.
        onPrepare();
    }

    // Unregisters the cross-process listeners queued by enqueueCallback.
    private void flushPendingCallbacks() {
        if (!MultiProcessConfig.isEnabled()) return;
        PoolConstants.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MultiProcessAdapter adapter = MultiProcessAdapter.getInstance(AppContext.getContext());
                AdEventManager manager = AdEventManager.Stub.asInterface(adapter.getBinder(3));
                try {
                    // Holding the lock across the loop and clear() stops a listener added in
                    // between from being cleared without its remote removal; a RemoteException
                    // skips clear() and leaves the list as it was.
                    synchronized (pendingCallbacks) {
                        if (manager != null && pendingCallbacks.size() > 0) {
                            for (AdCallback cb : pendingCallbacks) {
                                manager.removeRemoteListener(cacheKey, cb);
                            }
                            pendingCallbacks.clear();
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Locks this, the same monitor used by resumeIfNeeded and getEventHelper; populateParams
     * reaches getEventHelper, and reentrant monitors let that nested lock succeed on the same
     * thread.
     */
    private void dispatchStatusUpdate() {
        synchronized (this) {
            populateParams();
            needsRefresh.set(true);

            if (ipcBridge != null) {
                ipcBridge.call(5,
                        b.a()
                                .a(0, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{11933,245,252,238,245,222,242,249,248}), this.hashCode())
                                        .put(decrypt_string.decrypt(new int[]{57965,9,2,26,3,1,2,12,9,62,25,12,25,24,30,46,5,12,3,10,8,33,4,30,25,8,3,8,31}), statusTracker)
                                        .put(decrypt_string.decrypt(new int[]{26539,207,196,220,197,199,196,202,207,230,196,207,206,199}), downloadModel))
                                .b(),
                        Void.class);
            }
        }
    }

    /**
     * Puts the same keys on every call, so repeated dispatches overwrite entries instead of adding
     * new ones; the version entry is written only when render info exists.
     */
    private void populateParams() {
        eventParams.put(decrypt_string.decrypt(new int[]{63334,2,9,17,8,10,9,7,2,57,11,9,2,3,10}), downloadModel);
        eventParams.put(decrypt_string.decrypt(new int[]{27224,60,55,47,54,52,55,57,60,7,59,55,54,44,42,55,52,52,61,42}), downloadController);

        AdStats adStats = adModel.getAdRenderInfo();
        if (adStats != null) {
            eventParams.put(decrypt_string.decrypt(new int[]{18635,175,164,188,165,167,164,170,175,148,190,185,167}), adStats.getVersion());
        }

        eventParams.put(decrypt_string.decrypt(new int[]{39986,86,93,69,92,94,93,83,86,109,65,70,83,70,71,65,109,94,91,65,70,87,92,87,64}), statusTracker);
        eventParams.put(decrypt_string.decrypt(new int[]{5165,72,91,72,67,89,114,89,76,74}), adTag);
        // The handler reads getContext when it runs, not when it is stored, so it uses whatever
        // context is current at click time.
        eventParams.put(decrypt_string.decrypt(new int[]{42201,189,176,184,181,182,190,134,173,182,134,181,184,183,189,176,183,190,134,169,184,190,188,134,186,182,183,175,188,171,173}), new AdActionHandler() {
            @Override
            public boolean handle(Map<String, Object> data) {
                return DownloadBridge.this.handleDownloadAction(DownloadBridge.this.getContext(), adModel, adTag);
            }
        });
        eventParams.put(decrypt_string.decrypt(new int[]{6443,79,68,92,69,71,68,74,79,116,91,68,91,94,91,116,70,74,69,74,76,78,89}), getEventHelper());
    }

    @Override
    public void onPrepare() {
        dispatchStatusUpdate();
    }

    @Override
    public Map<String, Object> getEventParams() {
        return eventParams;
    }

    public boolean checkState(boolean flag) {
        return false;
    }

    public void handleMessage(Message message) {

    }

    @Override
    public void onClick(AdInfo adInfo, JSONObject jSONObject) {
        if (getContext() == null) {
            return;
        }
        performClick(jSONObject);
    }

    /**
     * A null activity leaves the previous context in place; otherwise the new context is stored
     * before re-dispatching so eventParams is rebuilt.
     */
    public void bindActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        contextRef = new WeakReference<>(activity);
        dispatchStatusUpdate();
    }

    /**
     * Queues at most one flush per pending period, because refreshTask stays non-null until the
     * task runs; with no lifecycle tracker nothing is queued.
     */
    private void registerActivityCallback(Activity activity) {
        ActivityLifecycleTracker tracker = AdConfigManager.getInstance().getLifecycleTracker();
        if (tracker == null) return;

        if (refreshTask == null) {
            refreshTask = new Runnable(){
                @Override
                public void run() {
                    flushPendingCallbacks();
                    refreshTask = null;
                }
            };
            tracker.addPendingTask(activity, refreshTask);
        }
    }

    /**
     * release reaches this through resumeIfNeeded before it nulls contextRef, so this check passes
     * during a first release.
     */
    private void resumeOnActivity() {
        if (contextRef == null) return;

        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;

        // While the activity is still alive, defer the flush to its lifecycle callback.
        if (activity != null && AdConfigManager.getInstance().isActivityAlive(activity)) {
            registerActivityCallback(activity);
        } else {
            flushPendingCallbacks();

        }
    }

    public void performClick(JSONObject extras) {
        // Nothing is sent unless AdConfigCache.checkLoad allows it.
        if (!AdConfigCache.checkLoad()) {
            return;
        }
        AdUtils.registerBridgeHandlers();

        HashMap<String, Object> payload = new HashMap<>();
        payload.put(decrypt_string.decrypt(new int[]{11456,173,161,180,165,178,169,161,172,159,173,165,180,161}), adModel);
        payload.put(decrypt_string.decrypt(new int[]{29616,211,223,222,196,213,200,196}), getContext());
        payload.put(decrypt_string.decrypt(new int[]{28932,109,119,91,105,101,118,111,97,112,91,103,107,114,97,118,112}), isCustomDownloadMode());
        payload.put(decrypt_string.decrypt(new int[]{27769,29,22,14,23,21,22,24,29,38,20,22,29,28,21}), downloadModel);
        payload.put(decrypt_string.decrypt(new int[]{2887,35,40,48,41,43,40,38,35,24,36,40,41,51,53,40,43,43,34,53}), downloadController);

        AdStats stats = adModel.getAdRenderInfo();
        if (stats != null) {
            payload.put(decrypt_string.decrypt(new int[]{19396,160,171,179,170,168,171,165,160,155,177,182,168}), stats.getVersion());
        }

        // Entries from eventParams replace same-keyed entries put above, and every put below
        // replaces both.
        payload.putAll(eventParams);
        payload.put(decrypt_string.decrypt(new int[]{36117,113,122,98,123,121,122,116,113,74,102,97,116,97,96,102,74,121,124,102,97,112,123,112,103}), statusTracker);
        payload.put(decrypt_string.decrypt(new int[]{61908,177,162,177,186,160,139,160,181,179}), adTag);
        // Derived from adTag through AdUtils.getTypeFromName, so the tag resolved in the
        // constructor decides this value.
        payload.put(decrypt_string.decrypt(new int[]{28628,167,187,161,166,183,177}), AdUtils.getTypeFromName(adTag));

        payload.put(decrypt_string.decrypt(new int[]{22872,60,49,57,52,55,63,7,44,55,7,52,57,54,60,49,54,63,7,40,57,63,61,7,59,55,54,46,61,42,44}), new AdActionHandler() {
            @Override
            public boolean handle(Map<String, Object> data) {
                return DownloadBridge.this.handleDownloadAction(DownloadBridge.this.getContext(), adModel, adTag);
            }
        });

        payload.put(decrypt_string.decrypt(new int[]{28847,203,192,216,193,195,192,206,203,240,223,192,223,218,223,240,194,206,193,206,200,202,221}), getEventHelper());
        // Looks up extras with the same hashCode-plus-raw-id expression as cacheKey; these entries
        // go in after the fixed ones, so they override any shared key.
        payload.putAll(ExtraParamsStore.getInstance().getParams(adModel.hashCode() + adModel.getRawId()));
        // Put last so this flag is always true regardless of earlier entries.
        payload.put(decrypt_string.decrypt(new int[]{35290,185,181,180,172,191,168,174,133,188,168,181,183,133,190,181,173,180,182,181,187,190,191,168}), true);

        AdConfigCache.sendAdRequest(adModel, new HashMap<>(), decrypt_string.decrypt(new int[]{55260,191,176,181,191,183,153,170,185,178,168}), payload, adTag);
    }

    /**
     * Falls back to AppContext when the reference is null, when the referent is cleared, or when
     * reading it throws.
     */
    public Context getContext() {
        try {
            if (this.contextRef == null) {
                return AppContext.getContext();
            }
            Context context = this.contextRef.get();
            if (context == null) {
                context = AppContext.getContext();
            }
            return context;
        } catch (Throwable th) {
            return AppContext.getContext();
        }
    }

    @Override
    public boolean isCustomDownloadMode() {
        // True only when a controller exists and reports download mode 2; it is false when the
        // constructor returned early.
        return downloadController != null && downloadController.getDownloadMode() == 2;
    }

    public void addListener(EventListenerHolder listener) {
        registerListener(listener, true);
    }

    /**
     * The local tracker always gets the listener when it exists; the remote side gets it only when
     * allowDownload is true and multi-process mode is on; a status dispatch follows either way.
     */
    public void registerListener(EventListenerHolder listener, boolean allowDownload) {
        if (listener == null) {
            return;
        }

        if (statusTracker != null) {
            statusTracker.addListener(listener);
        }
        if (allowDownload) {
            enqueueCallback(listener);
        }
        dispatchStatusUpdate();
    }

    /**
     * Runs the binder work on the pool executor, off the caller's thread; nothing happens when
     * multi-process mode is off or holder is null.
     */
    private void enqueueCallback(EventListenerHolder holder) {
        if (!MultiProcessConfig.isEnabled()) return;
        if (holder == null) return;
        PoolConstants.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                MultiProcessAdapter adapter = MultiProcessAdapter.getInstance(AppContext.getContext());
                MainThreadEventListener cb = new MainThreadEventListener(holder);
                AdEventManager manager = AdEventManager.Stub.asInterface(adapter.getBinder(3));
                if (manager != null) {
                    try {
                        // The wrapper is added to pendingCallbacks only after the remote add
                        // returns, so flushPendingCallbacks only removes listeners that were
                        // registered.
                        manager.addRemoteListener(cacheKey, cb);
                        synchronized (pendingCallbacks) {
                            pendingCallbacks.add(cb);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setPaused(boolean paused) {
        this.isPaused = paused;
    }

    public int getDownloadStatus() {
        // Returns 1 when no tracker was built, which happens when the ad has no render info.
        return statusTracker == null ? 1 : statusTracker.getStatus();
    }

    /**
     * Clears needsRefresh, sends the download URL with a true flag as call code 8, then
     * dispatches; the dispatch sets needsRefresh back to true, so a following resumeIfNeeded still
     * sends code 4.
     */
    public void refreshDownload() {
        if (needsRefresh != null) {
            needsRefresh.set(false);
        }

        if (ipcBridge != null) {
            ipcBridge.call(8,
                    b
                            .a()
                            .a(0, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{45147,63,52,44,53,55,52,58,63,14,41,55}), downloadModel != null ? downloadModel.getDownloadUrl() : decrypt_string.decrypt(new int[]{15393}))
                                    .put(decrypt_string.decrypt(new int[]{607,57,48,45,60,58}), true))
                            .b(),
                    Void.class);
        }

        dispatchStatusUpdate();
    }

    public void reset() {

    }

    /**
     * Sends code 4 once per time needsRefresh was set, then always moves on to the activity-aware
     * flush of remote listeners.
     */
    private void resumeIfNeeded() {
        synchronized (this) {
            if (needsRefresh != null && needsRefresh.get()) {
                needsRefresh.set(false);
                if (ipcBridge != null) {
                    ipcBridge.call(4,
                            b
                                    .a(1)
                                    .a(0, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{17730,42,35,49,42,1,45,38,39}), this.hashCode())
                                            .put(decrypt_string.decrypt(new int[]{60165,97,106,114,107,105,106,100,97,80,119,105}), downloadModel != null ?
                                                    downloadModel.getDownloadUrl() : decrypt_string.decrypt(new int[]{41652})))
                                    .b(),
                            Void.class);
                }
            }

            resumeOnActivity();
        }
    }


    /**
     * Order matters: the tracker is released, then resumeIfNeeded runs while contextRef is still
     * set so it can find the activity, then event ids are sent, and only then is the context
     * dropped.
     */
    public void release() {
        if (statusTracker != null) {
            statusTracker.release();
        }

        resumeIfNeeded();

        if (pendingEventIds != null && pendingEventIds.size() > 0) {
            // The copy lets the background task iterate its own set while pendingEventIds is
            // cleared at once; removing through the iterator leaves the copy empty when the task
            // ends.
            HashSet<Integer> idsCopy = new HashSet<>();
            idsCopy.addAll(pendingEventIds);
            pendingEventIds.clear();
            Iterator<Integer> iterator = idsCopy.iterator();
            ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{26988,30,9,1,3,26,9,51,0,3,11,51,4,13,2,0,8,9,30})) {
                @Override
                public void run() {
                    while (iterator.hasNext()) {
                        Integer id = iterator.next();
                        if (ipcBridge!=null) {
                            ipcBridge.call(3, b.a(1).a(0, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{59876,140,141,128}),id)).b(), Void.class);
                        }
                        iterator.remove();
                    }
                }
            });
        }

        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    @Override
    public void attach() {
        if (AppContext.getContext() == null) {
            AppContext.setContext(getContext());
        }
        dispatchStatusUpdate();
    }


    @Override
    public boolean isHandled() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public void setEventFlag(boolean enabled) {
        // Stored directly in eventParams, so the value reaches the next click payload even though
        // populateParams does not touch this key.
        eventParams.put(decrypt_string.decrypt(new int[]{2406,15,21,57,9,22,3,8,57,9,22,22,9,57,11,7,20,13,3,18,57,7,19,18,9,57,2,9,17,8,10,9,7,2}),
                enabled);
    }

    @Override
    public void setExtraFlag(boolean enabled) {
        eventParams.put(decrypt_string.decrypt(new int[]{14942,61,49,48,40,59,44,42,1,56,44,49,51,1,50,63,48,58,55,48,57,1,46,63,57,59}),
                enabled);
    }

    @Override
    public void setActive(boolean enabled) {
        // Kept both as a field and in eventParams; only the map copy is sent with clicks.
        isActive = enabled;
        eventParams.put(decrypt_string.decrypt(new int[]{47432,33,59,23,43,36,33,43,35,23,42,61,60,60,39,38}),
                enabled);
    }

    @Override
    public void setIntParam(int value) {
        eventParams.put(decrypt_string.decrypt(new int[]{63750,104,99,99,98,89,101,110,99,101,109,89,101,105,107,118,106,111,103,104,101,99}),
                value);
    }

    /**
     * Records the id even when ipcBridge is null, and the set drops duplicates, so release sends
     * each id once.
     */
    public void setEventLogHandler(int eventId, ITTDownloadAdapter.OnEventLogHandler handler) {
        if (pendingEventIds == null) {
            pendingEventIds = new HashSet<>();
        }
        pendingEventIds.add(eventId);

        if (ipcBridge != null) {
            ipcBridge.call(9, b.a().a(0, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{22417,248,245}),eventId)
                    .put(decrypt_string.decrypt(new int[]{13075,124,125,86,101,118,125,103,95,124,116,91,114,125,119,127,118,97}),handler)).b(),Void.class);
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock after creation, and the inner one
     * stops two threads from each building a helper; the helper keeps the context that was current
     * at its first call.
     */
    public AdPreloadManager getEventHelper() {
        if (eventHelper == null) {
            synchronized (this) {
                if (eventHelper == null) {
                    eventHelper = new AdPreloadManager(getContext(), adModel);
                }
            }
        }
        return eventHelper;
    }
    public boolean handleExtras(JSONObject extras) {
        return false;
    }
}
