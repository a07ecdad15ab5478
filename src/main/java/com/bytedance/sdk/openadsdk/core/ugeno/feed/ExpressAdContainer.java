/*
 * Shows a feed ad inside a template-rendered view. It loads ads through the playable manager or a
 * network request, retrying on failure or empty results. It renders them with TemplateRenderer and
 * drives the video widget it finds in each rendered item. It also reports the first show and the
 * first exposure of each item. A handler on the main looper runs a polling cycle: a delayed 10081
 * message shows the event listener and starts repeating 10082 toasts, and any scroll movement
 * cancels the cycle. State shared across callbacks lives in the polling flag, the one-shot report
 * flag, the stored video component and the remembered mute state.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.loader.ListLoadCallback;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.network.RequestSender;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdPlayStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.BaseUgenoView;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.TemplateRenderer;
import com.bytedance.sdk.openadsdk.report.decorator.EventCallback;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.hc;
import com.xiaomi.ad.mediation.sdk.UgenoWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdContainer extends BaseUgenoView implements MessageHandler.Callback {
    /**
     * Holds the most recently rendered video widget. It is set in onRendered and is null until an
     * item with a video is rendered, so setMuted and onVideoStateChanged must handle null.
     */
    private VideoComponent videoComponent;
    private ListLoadCallback listCallback;
    /**
     * Remembered so that a video component found after setMuted was called still starts with the
     * current mute state.
     */
    private boolean muted = false;
    /**
     * Bound to the main looper, so handleMessage, the listener calls and the toasts all run on the
     * UI thread.
     */
    private final Handler handler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * One-shot guard: reportFirstShow clears it, so the first-show event is sent at most once per
     * instance.
     */
    private boolean needReport = true;
    /**
     * Set to true when the 10081 message shows the listener and to false when scrolling starts.
     * 10082 reads it to decide whether to repeat.
     */
    private AtomicBoolean polling = new AtomicBoolean();//轮询状态标识
    /**
     * Captured when the object is constructed. reportFirstShow sends it next to the current time,
     * so the event carries the gap between construction and first show.
     */
    private long startTime = System.currentTimeMillis();

    public ExpressAdContainer(Context context, ViewGroup widgetLayout, AdPlayStats errorHolder, AdInfo model, String eventTag, int renderType) {
        super(context, widgetLayout, errorHolder, model, eventTag, renderType);
    }

    /**
     * Builds a vertical scrolling column holding the same drawable twice. Each image fills the
     * width at its own height with 10 dp top and side margins. The scroll view fills the
     * container.
     */
    public void createOverlayView() {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{27134, 138, 138, 161, 155, 157, 145, 147, 147, 161, 142, 159, 153, 155, 161, 156, 159, 157, 149, 139, 142, 161, 151, 147, 153})));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // dpToPxRounded scales by screen density, so on a density-3 screen each 10 dp margin
        // becomes about 30 px.
        params.topMargin = ScreenUtils.dpToPxRounded(context, 10);
        params.leftMargin = ScreenUtils.dpToPxRounded(context, 10);
        params.rightMargin = ScreenUtils.dpToPxRounded(context, 10);
        layout.addView(imageView, params);

        ImageView imageView2 = new ImageView(context);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView2.setImageDrawable(ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{27134, 138, 138, 161, 155, 157, 145, 147, 147, 161, 142, 159, 153, 155, 161, 156, 159, 157, 149, 139, 142, 161, 151, 147, 153})));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params2.topMargin = ScreenUtils.dpToPxRounded(context, 10);
        params2.leftMargin = ScreenUtils.dpToPxRounded(context, 10);
        params2.rightMargin = ScreenUtils.dpToPxRounded(context, 10);
        layout.addView(imageView2, params2);
        ViewGroup.LayoutParams params00 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        scrollView.addView(layout, params00);
        FrameLayout.LayoutParams params01 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.addView(scrollView, params01);
    }

    /**
     * Cancels any pending polling messages before it reports, so polling scheduled earlier does
     * not fire after the ad has been shown. The event's extras are wrapped in an EventCallback
     * that nests the two timestamps under one key.
     */
    public void reportFirstShow() {
        cancelMessages();
        if (needReport) {
            // The flag is cleared before the JSON is built, so a repeated call sends nothing even
            // if the earlier attempt failed to fill the extras.
            needReport = false;
            JSONObject extra = new JSONObject();
            try {
                extra.put(decrypt_string.decrypt(new int[]{15975, 20, 19, 6, 21, 19}), startTime);
                extra.put(decrypt_string.decrypt(new int[]{12636, 57, 50, 56}), System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventCallback evt = new EventCallback() {
                @Override
                public void fillExtras(JSONObject target) throws JSONException {
                    target.put(decrypt_string.decrypt(new int[]{13649, 48, 53, 14, 52, 41, 37, 35, 48, 14, 53, 48, 37, 48}), extra);
                }
            };
            AdEventReporter.sendEvent(adModel, decrypt_string.decrypt(new int[]{61242, 86, 91, 84, 94, 83, 84, 93, 74, 91, 93, 95}), decrypt_string.decrypt(new int[]{340, 53, 51, 51, 11, 39, 32, 53, 45, 11, 36, 53, 51, 49}), evt);
        }
    }

    /**
     * Removes a queued 10081 as well as the repeating 10082, so no polling starts after a stop.
     */
    public void stopRefresh() {
        handler.removeMessages(10081);
        handler.removeMessages(10082);
    }

    /**
     * Queues only the first, 10081 message after 5000 ms. The repeating 10082 messages are chained
     * from handleMessage, not from here.
     */
    public void startRefresh() {
        if (AdHelper.isPollingEnabled(adModel)) {
            handler.sendEmptyMessageDelayed(10081, 5 * 1000);
        }
    }

    /**
     * Removes the same two messages as stopRefresh. It is called by reportFirstShow and onRecycle.
     */
    public void cancelMessages() {
        if (handler != null) {
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    /**
     * The caller passes only non-empty lists; ads.get(0) would throw on an empty one. The first
     * ad's reward info becomes the template data for every item. Rendering is asynchronous, and
     * the result arrives in the callback.
     */
    private void loadAds(@NonNull List<AdInfo> ads) {
        loadedCount = ads.size();
        totalCount = ads.size();
        // pendingCount is later compared with the exposure type in onItemExposed to decide when to
        // post the result.
        pendingCount = computeRemaining();
        LogUtils.d(decrypt_string.decrypt(new int[]{23485, 255, 220, 206, 216, 237, 220, 218, 216, 244, 211, 219, 209, 220, 201, 216, 207}), decrypt_string.decrypt(new int[]{60820, 113340, 122244}) + pendingCount + decrypt_string.decrypt(new int[]{61196, 122653, 106561, 102498, 112136, 90327, 91968, 96136, 91387, 99150}));
        AdInfo adInfo = ads.get(0);
        if (null != adInfo) {
            dataJson = adInfo.getRewardInfo();
        }
        items = convertAds(ads);
        TemplateRenderer.render(renderConfig, new TemplateRenderer.Callback() {
            @Override
            public void onResult(JSONObject result) {
                // A null render result is reported as error -1 to both the reporter and the load
                // listener, and renderData is skipped.
                if (null == result) {
                    errorReporter.reportError(-1, decrypt_string.decrypt(new int[]{45864, 92, 77, 69, 88, 68, 73, 92, 77, 8, 65, 70, 78, 71, 8, 68, 71, 73, 76, 8, 78, 73, 65, 68}));
                    if (loadListener != null) {
                        loadListener.onError(-1);
                    }
                } else {
                    renderData(result, items);
                }
            }
        });
    }

    /**
     * Reads an int id from the item's data, builds a widget id from a fixed prefix plus that
     * number, and looks the widget up. If the key is absent, optInt gives 0, so the lookup uses id
     * 0. Only the latest video widget is kept; each new rendered video replaces the previous
     * reference.
     */
    @Override
    public void onRendered(UgenoWidget<View> item) {
        if (item == null) return;
        LogUtils.d(decrypt_string.decrypt(new int[]{41628, 222, 253, 239, 249, 204, 253, 251, 249, 213, 242, 250, 240, 253, 232, 249, 238}), decrypt_string.decrypt(new int[]{33157, 234, 235, 196, 230, 241, 236, 243, 224, 97951, 165}) + item);
        JSONObject itemValue = item.getData();
        if (null == itemValue) {
            return;
        }
        int id = itemValue.optInt(decrypt_string.decrypt(new int[]{60384, 137, 141, 129, 135, 133, 191, 141, 143, 132, 133}));
        UgenoWidget<View> data = item.findWidgetById(decrypt_string.decrypt(new int[]{35245, 219, 196, 201, 200, 194, 242}) + id);
        if (data instanceof VideoComponent) {
            videoComponent = (VideoComponent) data;
            videoComponent.setMuted(muted);
            videoComponent.play();
        }
    }

    /**
     * Stores the value first, so that it still takes effect when no video has been rendered yet.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoComponent != null) {
            videoComponent.setMuted(muted);
        }
    }

    /**
     * Each failed or empty attempt with retries left decrements retryCount and calls loadData
     * again at once, with no delay. That builds a fresh callback and a fresh request. For example,
     * a retryCount of 2 allows three attempts in total before the error is delivered.
     */
    @Override
    public void loadData() {
        try {
            maxCount = AdHelper.getMaxCount(adModel);
            JSONObject userData = adModel.getRewardInfo();
            listCallback = new ListLoadCallback() {
                @Override
                public void onLoad(boolean success, List<AdInfo> ads, boolean ok) {
                    String msg = decrypt_string.decrypt(new int[]{4143, 64, 65, 110, 75, 99, 64, 78, 75, 74, 75, 21, 15, 93, 74, 91, 93, 86, 15});
                    String tag = decrypt_string.decrypt(new int[]{49213, 127, 92, 78, 88, 109, 92, 90, 88, 116, 83, 91, 81, 92, 73, 88, 79});
                    if (success) {
                        if (null != ads && ads.size() > 0) {
                            loadAds(ads);
                        } else {
                            // An empty success with no retries left gives onError(-2) to the
                            // listener only. It is not sent to errorReporter, unlike the -3 paths.
                            if (retryCount.get() <= 0) {
                                if (loadListener != null) {
                                    loadListener.onError(-2);
                                }
                            } else {
                                Log.d(tag, msg + retryCount.get());
                                retryCount.decrementAndGet();
                                loadData();
                            }
                        }
                    } else {
                        // A failed load with no retries left is reported as -3 to both the error
                        // reporter and the listener.
                        if (retryCount.get() <= 0) {
                            errorReporter.reportError(-3, decrypt_string.decrypt(new int[]{12152, 25, 28, 88, 21, 29, 12, 25, 88, 17, 22, 30, 23, 88, 20, 23, 25, 28, 88, 30, 25, 17, 20}));
                            if (loadListener != null) {
                                loadListener.onError(-3);
                            }
                        } else {
                            Log.d(tag, msg + retryCount.get());
                            retryCount.decrementAndGet();
                            loadData();
                        }
                    }
                }
            };

            // without a style config the playable path is tried as well
            boolean usePlayable = true;
            // Without a style config the default of true stands. With one, the playable path is
            // used only when the config value equals 1, and a missing key reads as 0.
            if (adModel != null && adModel.getAdStyle() != null && adModel.getAdStyle().getJsonConfig() != null) {
                JSONObject jsonConfig = adModel.getAdStyle().getJsonConfig();
                usePlayable = jsonConfig.optInt(decrypt_string.decrypt(new int[]{47883, 126, 120, 110, 84, 108, 101, 111, 84, 123, 121, 110, 109, 110, 127, 104, 99}), 0) == 1;

            }
            boolean isPlayableHandled = false;
            if (usePlayable) {
                // handlePlayable returns whether it took over the load with listCallback. Only
                // when it did not is the normal ad request sent.
                isPlayableHandled = PlayableManager.getInstance().handlePlayable(adModel, listCallback);
            }
            if (!isPlayableHandled) {
                RequestSender.sendAdRequest(adModel, userData, listCallback, adModel.getLoadParams());
            }
        } catch (Exception e) {
            // Any exception thrown while setting up the load follows the same retry and -3 error
            // path as a failed load, using the exception message as the report text.
            if (retryCount.get() <= 0) {
                errorReporter.reportError(-3, e.getMessage());
                if (loadListener != null) {
                    loadListener.onError(-3);
                }
            } else {
                String msg = decrypt_string.decrypt(new int[]{22223, 160, 161, 142, 171, 131, 160, 174, 171, 170, 171, 245, 239, 189, 170, 187, 189, 182, 239}) + retryCount.get();
                Log.d(decrypt_string.decrypt(new int[]{47132, 94, 125, 111, 121, 76, 125, 123, 121, 85, 114, 122, 112, 125, 104, 121, 110}), msg);
                retryCount.decrementAndGet();
                loadData();
            }
        }
    }

    /**
     * Runs the base recycle first, then releases playable resources held for this ad model, then
     * stops any polling messages so that none fire on a recycled view.
     */
    @Override
    public void onRecycle() {
        super.onRecycle();
        PlayableManager.getInstance().release(adModel);
        cancelMessages();
    }

    /**
     * Uses the same id lookup as onRendered, but restarts the widget found in this item rather
     * than the stored videoComponent. Items without a video widget are ignored.
     */
    @Override
    public void onShow(UgenoWidget<View> item) {
        if (item == null) return;
        LogUtils.d(decrypt_string.decrypt(new int[]{27534, 204, 239, 253, 235, 222, 239, 233, 235, 199, 224, 232, 226, 239, 250, 235, 252}), decrypt_string.decrypt(new int[]{61270, 57, 56, 18, 51, 23, 53, 34, 63, 32, 51}));
        JSONObject itemValue = item.getData();
        if (null == itemValue) {
            return;
        }
        int id = itemValue.optInt(decrypt_string.decrypt(new int[]{43114, 3, 7, 11, 13, 15, 53, 7, 5, 14, 15}));
        UgenoWidget<View> data = item.findWidgetById(decrypt_string.decrypt(new int[]{41398, 192, 223, 210, 211, 217, 233}) + id);
        if (data instanceof VideoComponent) {
            ((VideoComponent) data).restart();
        }
    }

    /**
     * Replaces any previous items with a single entry built around the model's share object. Extra
     * info is first put into that object, so it carries the extra data when the entry is created.
     */
    @Override
    public List<hc> createItems() {
        items = new ArrayList<>();
        JSONObject share = adModel.getShareObj();
        JSONObject targetInfo = AdHelper.getExtraInfo();
        try {
            share.put(decrypt_string.decrypt(new int[]{57446, 3, 8, 16, 57, 15, 8, 0, 9}), targetInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.add(new hc(share, -2134548432));
        return items;
    }

    /**
     * Any positive count sets the exposure counter to exactly 1, and a count of zero or less
     * leaves it unchanged. onItemExposed sends its exposure event only while the counter equals 1.
     */
    @Override
    public void onExposure(int type, int count) {
        LogUtils.d(decrypt_string.decrypt(new int[]{39151, 173, 142, 156, 138, 191, 142, 136, 138, 166, 129, 137, 131, 142, 155, 138, 157}), decrypt_string.decrypt(new int[]{46718, 17, 16, 45, 29, 12, 17, 18, 18, 27, 26, 84338, 94, 26, 7, 94, 67, 94}) + count);
        if (count > 0) {
            exposureCount.set(1);
        }
    }

    /**
     * State 0 means scrolling has stopped. It schedules the first polling message after 5 s unless
     * polling is already running. Any other state cancels polling: it hides the listener if
     * polling was on, clears the flag and drops both queued messages.
     */
    public void onScrollState(int scrollState) {
        // 滑动和停下
        if (scrollState == 0) {
            if (!polling.get()) {
                handler.sendEmptyMessageDelayed(10081, 5 * 1000);
            }
        } else {
            if (polling.get()) {
                if (eventListener != null) {
                    eventListener.hide();
                }
                polling.set(false);
            }
            handler.removeMessages(10081);
            handler.removeMessages(10082);
        }
    }

    /**
     * Scroll changes affect polling only for ads that have polling enabled.
     */
    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (AdHelper.isPollingEnabled(adModel)) {
            onScrollState(scrollState);
        }
    }

    /**
     * Reports each data object once, keyed by its hashCode in stateMap, so distinct objects with
     * equal hash codes count as one. The condition holds when the key is absent or stored as
     * false.
     */
    @Override
    public void onItemExposed(UgenoWidget item, int type, View view, hc data) {
        if (data == null || data.a() == null) return;
        int hash = data.a().hashCode();
        if (stateMap.get(hash) == null || !stateMap.containsKey(hash) || !stateMap.get(hash)) {
            LogUtils.d(decrypt_string.decrypt(new int[]{37415, 101, 70, 84, 66, 119, 70, 64, 66, 110, 73, 65, 75, 70, 83, 66, 85}), decrypt_string.decrypt(new int[]{25199, 28, 7, 0, 24, 79, 4, 10, 22, 79, 82, 79}) + hash + decrypt_string.decrypt(new int[]{63542, 13, 22, 70, 89, 69, 95, 66, 95, 89, 88, 22, 11, 22}) + type);
            reportAdData(data.a());
            // The result is posted only when the exposure type equals the remaining count computed
            // in loadAds.
            if (type == pendingCount) {
                postResult(item);
            }

            stateMap.put(hash, true);

            JSONObject extrass = new JSONObject();
            try {
                extrass.put(decrypt_string.decrypt(new int[]{4749, 249, 228, 224, 232, 254, 249, 236, 224, 253}), System.currentTimeMillis());
                extrass.put(decrypt_string.decrypt(new int[]{12386, 11, 17, 61, 17, 14, 11, 6, 7}), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The timestamped exposure event is sent only when onExposure has set the counter to 1
            // beforehand. The per-item report above is sent regardless.
            if (exposureCount.get() == 1) {
                AdEventReporter.sendEventJsonObject(adModel, eventTag, decrypt_string.decrypt(new int[]{53079, 34, 48, 50, 57, 56, 8, 52, 56, 62, 57, 8, 50, 20, 56, 58, 58, 50, 37, 52, 50, 8, 62, 36, 8, 36, 59, 62, 51, 50}), extrass);
            }
        }
    }

    /**
     * If the item's data holds a nested object under the checked key, only that object is parsed
     * as the ad. Otherwise the whole data object is parsed. A null parse result means no click is
     * handled.
     */
    @Override
    public void onItemClick(UgenoWidget item) {
        if (item == null) return;
        JSONObject value = item.getData();
        AdInfo adInfo;
        if (value.has(decrypt_string.decrypt(new int[]{60049, 228, 246, 244, 255, 206, 226, 228, 243, 206, 252, 244, 229, 240}))) {
            adInfo = AdParser.parseAdInfo(item.getData().optJSONObject(decrypt_string.decrypt(new int[]{60049, 228, 246, 244, 255, 206, 226, 228, 243, 206, 252, 244, 229, 240})));
        } else {
            adInfo = AdParser.parseAdInfo(item.getData());
        }
        if (null != adInfo) {
            handleClick(adInfo, item);
        }
    }

    /**
     * State 2 pauses and state 3 resumes the stored video. Other states are only logged. Without a
     * stored video component it logs an error and returns.
     */
    @Override
    public void onVideoStateChanged(int state) {
        LogUtils.d(decrypt_string.decrypt(new int[]{21503, 189, 158, 140, 154, 175, 158, 152, 154, 182, 145, 153, 147, 158, 139, 154, 141}), decrypt_string.decrypt(new int[]{4106, 101, 100, 73, 98, 107, 100, 109, 111, 92, 99, 110, 111, 101, 89, 126, 107, 126, 111, 48, 42}) + state);
        if (videoComponent == null) {
            LogUtils.e(decrypt_string.decrypt(new int[]{21503, 189, 158, 140, 154, 175, 158, 152, 154, 182, 145, 153, 147, 158, 139, 154, 141}), decrypt_string.decrypt(new int[]{43278, 97, 96, 77, 102, 111, 96, 105, 107, 88, 103, 106, 107, 97, 93, 122, 111, 122, 107, 34, 99, 88, 103, 106, 107, 97, 77, 97, 99, 126, 97, 96, 107, 96, 122, 46, 103, 125, 46, 96, 123, 98, 98, 46, 47, 47, 47, 47, 47, 47, 47, 47, 47, 47, 47, 47}));
            return;
        }
        if (state == 2) {
            videoComponent.pause();
        } else if (state == 3) {
            videoComponent.resume();
        }
    }

    /**
     * Timeline once scrolling stops at t = 0: at 5 s 10081 shows the listener and a toast, then
     * 10082 toasts again at 11 s, 17 s and so on, every 6 s while polling stays true.
     */
    @Override
    public void handleMessage(Message msg) {
        int status = msg.what;
        String toast = decrypt_string.decrypt(new int[]{37406, 106, 106, 65, 123, 125, 113, 115, 115, 65, 110, 127, 121, 123, 65, 108, 123, 105, 127, 108, 122, 65, 109, 114, 119, 122, 123, 65, 106, 119, 110});
        if (status == 10081) {
            // Without an event listener, 10081 does nothing. Polling is never set, so no 10082
            // chain starts.
            if (eventListener != null) {
                eventListener.show();
                polling.set(true);
                showToast(ResourceUtils.getString(context, toast));
                handler.sendEmptyMessageDelayed(10082, 6 * 1000);
            }
        } else if (status == 10082) {
            // Once scrolling has cleared the flag, a 10082 that is already being handled stops the
            // chain instead of rescheduling.
            if (polling.get()) {
                showToast(ResourceUtils.getString(context, toast));
                handler.sendEmptyMessageDelayed(10082, 6 * 1000);
            } else {
                handler.removeMessages(10082);
            }
        }
    }

    /**
     * Toasts only while the container is attached and visible on screen, so scheduled messages
     * stay silent for off-screen views. The toast sits top-centre, 60 px down.
     */
    public void showToast(String msg) {
        if (container != null && container.isShown()) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER | Gravity.TOP, 0, 60);
            toast.show();
        }
    }

    /**
     * Duration and position are reported as 0. Playback goes directly through VideoComponent
     * rather than through these callbacks.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * Playback lifecycle callbacks such as start, pause and end do nothing here. Pausing and
     * resuming run through onVideoStateChanged instead.
     */
    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onVideoReady() {

    }

    /**
     * Sound is not set through this callback. Muting is applied through setMuted and onRendered.
     */
    @Override
    public void setSoundEnabled(boolean soundEnable) {

    }

    /**
     * Play position and actual play duration are both reported as 0.
     */
    @Override
    public long getPlayPosition() {
        return 0;
    }

    @Override
    public long getActualPlayDuration() {
        return 0;
    }

    @Override
    public void onVideoFinish() {

    }

    /**
     * Binding does nothing. The video widget is picked up in onRendered and restarted in onShow.
     */
    @Override
    public void onVideoBind(UgenoWidget<View> item) {

    }

    @Override
    public void onProgressChanged(float progress) {

    }

    /**
     * Position and progress updates are ignored, so scroll-based visibility does not pause video
     * here.
     */
    @Override
    public void onPositionChanged(float top, float bottom, float start, float end, int state) {

    }

    @Override
    public void onVideoError(int errorCode, String extra) {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void setPauseFromExpressView(boolean pause) {

    }

    /**
     * Error, buffering, prepared and stop callbacks are all no-ops in this view.
     */
    @Override
    public void onVideoStop() {

    }
}
