/*
 * Shows a reward dialog built from a remote template. showDialog checks canShow, fetches the
 * template named by rewardInfo's label and url, and blocks for up to 500 ms on a latch while the
 * fetch callback renders the template into a transparent LoadingDialog. The template data comes
 * from getJson, which prefers cachedJson over the subclass's buildJson. The waiting thread and the
 * callback share finished and lastResult: once the wait ends, finished is set and any callback
 * that checks it after that returns at once. Subclasses change the show gate, data, layout type
 * and scale through the overridable hooks.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.router.core.request.RouteRequest;
import com.bytedance.sdk.component.router.store.data.RouteDataStore;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;
import com.bytedance.sdk.openadsdk.core.ugeno.template2.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.render3.TemplateFetcher;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.ht;
import com.xiaomi.ad.mediation.sdk.in;
import com.xiaomi.ad.mediation.sdk.is;
import com.xiaomi.ad.mediation.sdk.jc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRewardDialog {
    public ResultHolder rewardInfo;
    public String styleType;
    public String landingUrl;
    public Activity activity;
    /**
     * Holds a failure result until a fetch callback replaces it; showDialog returns whatever it
     * holds when the wait ends.
     */
    public ShowResult lastResult = new ShowResult(false, 0, decrypt_string.decrypt(new int[]{48002}));
    public Map<String, Object> extras;
    public AdInfo adModel;
    public in renderer;

    /**
     * When non-empty, this replaces buildJson's output as the template data.
     */
    public String cachedJson;

    /**
     * A null or empty cache falls through to buildJson, so the subclass rebuilds the data on every
     * call.
     */
    public String getJson() {
        if (!TextUtils.isEmpty(cachedJson)) {
            return cachedJson;
        } else {
            return buildJson();
        }
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    /**
     * Nothing shown here resets this, so after the first showDialog on an instance, every later
     * fetch callback on that instance returns early.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Ignores the listener and builds a new failure result on each call.
     */
    public ShowResult defaultResult(RewardPlayableListener listener) {
        return new ShowResult(false, 0, decrypt_string.decrypt(new int[]{53596}));
    }

    public BaseRewardDialog(Activity activity, AdInfo adModel, ResultHolder rewardInfo) {
        this(activity, adModel);
        this.rewardInfo = rewardInfo;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public abstract String buildJson();

    public BaseRewardDialog(Activity activity, AdInfo adModel) {
        this.activity = activity;
        this.adModel = adModel;
    }

    /**
     * The base version never shows anything; the subclasses in this document override it to call
     * showDialog.
     */
    public ShowResult showReward(RewardPlayableListener listener) {
        return new ShowResult(false, 0, decrypt_string.decrypt(new int[]{52869}));
    }

    /**
     * When canShow is false, nothing is fetched or created and a failure is returned at once.
     */
    public ShowResult showDialog(RewardPlayableListener listener) {
        if (!canShow()) {
            return new ShowResult(false, 0, decrypt_string.decrypt(new int[]{19664}));
        }
        // The dialog is created before the fetch so the callback can render into it, and it is
        // made transparent so only the template view is visible.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        makeTransparent(loadingDialog);
        final ViewGroup group = new FrameLayout(activity);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 我们的进度框dismiss了
                if (renderer != null) {
                    // 解除绑定
                    renderer.a();
                    renderer.a((is) null);
                }
            }
        });

        // The label serves as both name and key for the template lookup.
        TemplateConfig config = new TemplateConfig();
        config.setName(rewardInfo.getLabel());
        config.setUrl(rewardInfo.getUrl());
        config.setKey(rewardInfo.getLabel());

        // Both callback outcomes count this down, so the wait ends early on a null template or
        // once rendering has been scheduled.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        TemplateFetcher.fetch(config, new TemplateFetcher.Callback() {
            @Override
            public void onResult(JSONObject json) {
                if (finished.get()) {
                    // 该次展示超时了
                    return;
                }
                if (json == null) {
                    // A null template leaves no dialog, and the caller gets a failure.
                    lastResult = new ShowResult(false, 0, decrypt_string.decrypt(new int[]{13133}));
                    countDownLatch.countDown();
                    return;
                }
                renderInto(loadingDialog, group, listener, json);
                // A success carries the layout type and the dialog, so the caller can later check
                // or dismiss it through ShowResult; the dialog itself only shows once the posted
                // runnable runs.
                lastResult = new ShowResult(true, getLayoutType(), rewardInfo.getLabel(), loadingDialog);
                countDownLatch.countDown();
            }
        });
        try {
            // 最多等待模板加载500毫秒
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // From here on, callbacks arriving late are ignored.
        finished.set(true);
        return lastResult;
    }

    public boolean canShow()  {
        return true;
    }

    /**
     * A null argument is ignored. The first non-null map is kept by reference, so later merges
     * write into that caller's map.
     */
    public void mergeExtras(Map<String, Object> extras) {
        if (extras == null) return;
        if (this.extras == null) {
            this.extras = extras;
            return;
        }
        this.extras.putAll(extras);
    }

    /**
     * Only forwards to the listener's onClose; a null listener makes this a no-op.
     */
    public void releaseRenderer(RewardPlayableListener playableListener) {
        if (playableListener != null) {
            playableListener.onClose();
        }
    }

    public void setCachedJson(String ret) {
        cachedJson = ret;
    }

    /**
     * If getJson yields malformed JSON, an empty object is bound instead, so rendering still goes
     * ahead.
     */
    public void renderInto(final LoadingDialog loadingDialog, final ViewGroup group, final RewardPlayableListener listener, final JSONObject rewardTask) {
        JSONObject data;
        try {
            data = new JSONObject(getJson());
        } catch (JSONException e) {
            data = new JSONObject();
        }
        final View render = createView(rewardTask, data, new is() {
            @Override
            public void p(jc event, is.b downloadGravity, is.a style) {
                JSONObject playable = event.c();
                if (playable == null) return;

                // optString returns an empty string when the key is missing, which matches neither
                // action compared below, so such an event is dropped.
                String taskydz = playable.optString(decrypt_string.decrypt(new int[]{33412, 240, 253, 244, 225}));
                JSONObject shareVideo = rewardTask.optJSONObject(decrypt_string.decrypt(new int[]{9214, 155, 136, 155, 144, 138, 161, 138, 155, 147, 142, 146, 159, 138, 155}));
                boolean canPlayableOpen = playable.optBoolean(decrypt_string.decrypt(new int[]{35457, 244, 226, 233, 224, 232, 239}), false);
                // The route branch needs all four conditions. It dismisses the dialog, stores the
                // rewardTask sub-object, hands the listener over through extras, starts a route to
                // the event's action string carrying the ad's share object, and returns before the
                // action comparisons.
                if (shareVideo != null && canPlayableOpen && adModel != null && adModel.isSortFlag()) {
                    loadingDialog.dismiss();
                    AdUtils.registerBridgeHandlers();
                    RouteDataStore.put(shareVideo);
                    Map<String, Object> extras = new HashMap<>();
                    extras.put(decrypt_string.decrypt(new int[]{44267, 153, 142, 156, 138, 153, 143, 180, 143, 130, 138, 135, 132, 140, 180, 136, 138, 135, 135, 137, 138, 136, 128}), listener);
                    new RouteRequest(taskydz)
                            .setData(adModel.getShareObj())
                            .setExtras(extras)
                            .build()
                            .start();
                    return;
                }
                // Each matching action dismisses the dialog, which also runs the dismiss listener
                // set up in showDialog. One action then calls onConfirm; the other goes through
                // releaseRenderer to onClose.
                if (taskydz.equals(decrypt_string.decrypt(new int[]{21317, 32, 61, 44, 49, 26, 50, 36, 49, 38, 45}))) {
                    loadingDialog.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                } else if (taskydz.equals(decrypt_string.decrypt(new int[]{18035, 16, 28, 29, 7, 26, 29, 6, 22, 44, 4, 18, 7, 16, 27}))) {
                    loadingDialog.dismiss();
                    BaseRewardDialog.this.releaseRenderer(listener);
                }
            }

            @Override
            public void p(gt gt, String s, ht.a style) {
            }
        });
        if (render == null) return;
        // Posting to the decor view runs the view insertion and show on the UI thread after this
        // callback returns.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                group.addView(render);
                adjustLayout(loadingDialog, render, getScale());
                loadingDialog.setContentGroup(group);
                loadingDialog.show();
            }
        });
    }

    public void makeTransparent(LoadingDialog loadingDialog) {
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public int getLayoutType() {
        return 0;
    }

    /**
     * Each call replaces the renderer field. The handler and data are attached even when parsing
     * yields no holder, so the dismiss listener still has a renderer to detach.
     */
    public View createView(JSONObject renderTask, JSONObject data, is checker) {
        renderer = new in(activity);
        gt<View> holder = renderer.a(renderTask);
        renderer.a(checker);
        renderer.b(data);

        if (holder == null) {
            return null;
        }
        return holder.o();
    }

    /**
     * Mode 1 lifts the dialog window up by 20 dp; mode 2 scales the view; any other mode leaves
     * the layout unchanged. adModel must be non-null here.
     */
    public void adjustLayout(Dialog dialog, View array, float scale) {
        if (dialog == null || array == null) return;
        if (adModel.getDisplayMode() == 1) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.y = ScreenUtils.dpToPxRounded(activity, -20f);
            dialog.getWindow().setAttributes(layoutParams);
        }
        if (adModel.getDisplayMode() == 2) {
            // 缩放之后还需要，边距跟随调整
            array.setScaleX(scale);
            array.setScaleY(scale);
            array.setPivotY(0);
            // measure(0, 0) asks for the view's unconstrained natural size, which the margins
            // below are computed from.
            array.measure(0, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, array.getMeasuredHeight());
            // Example with scale 0.55, measured width 1000 and height 1600, a 2400 px screen and
            // an 80 px status bar: leftMargin = 450; topMargin = max((2400 - 880) / 2 - 80, 80) =
            // 680.
            params.leftMargin = (int) (array.getMeasuredWidth() * (1 - scale));
            params.topMargin = (int) Math.max((ScreenUtils.getScreenHeight(activity) - array.getMeasuredHeight() * scale) / 2f - ScreenUtils.getStatusBarHeight(activity), ScreenUtils.getStatusBarHeight(activity));
            array.setLayoutParams(params);
        }
    }

    /**
     * Default scale; it only takes effect in display mode 2.
     */
    public float getScale()  {
        return 0.55f;
    }

    /**
     * Immutable outcome of a show attempt; only the success path carries a dialog.
     */
    public static class ShowResult {
        private boolean success;
        private int code;
        private String message;
        private Dialog dialog;

        public ShowResult(boolean success, int code, String message) {
            this(success, code, message, null);
        }

        public ShowResult(boolean success, int code, String message, Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isSuccess() {
            return success;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns false when no dialog is attached, as on every failure result.
         */
        public boolean isDialogShowing() {
            if (dialog == null) return false;
            return dialog.isShowing();
        }

        public String getMessage() {
            return message;
        }
    }
}
