/*
 * Runs the playable step of a rewarded ad: it turns host actions into either a confirmation dialog
 * or a reward request, and mirrors the outcome onto the host's views. handleAction is the entry
 * point; types 1 and 3 call requestReward at once, while type 2 goes through showPlayableDialog,
 * whose confirm button calls requestReward too. The loading flag is set before each request and
 * cleared on failure, so actions during a request are refused; after a successful reward it stays
 * set and rewardSent becomes true. updatePlayableState and restoreFromBundle sync the entry with
 * another process through a binder, while saveState and restoreState carry the fields across a
 * JSON string.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.playable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.AdEventManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardCallbackResult;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener;
import com.bytedance.sdk.openadsdk.core.component.reward.request.RewardRequestCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.request.RewardRequestManager;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.component.reward.strategy.flow.DialogRewardStrategy;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.BinderPool;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdExtras;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.net.request.callback.adapter.RequestCallbackAdapter;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励广告 Playable 流程的控制器实现
 */

public class RewardPlayablePresenter implements PlayableController {
    /**
     * Supplies the activity, ad material and meta, and receives view updates; handleAction,
     * updatePlayableState and showToast return early when it or its activity is null.
     */
    private final PlayableController.PlayableHost host;
    
    // 功能开关（默认启用）
    private boolean playableEnabled = true;
    
    // Playable 相关字段
    private String rewardName = com.common.decrypt_string.decrypt(new int[]{48682});
    /**
     * playableUrl and videoUrl start from the same decoded value as rewardName and are replaced by
     * restoreFromBundle; endCardUrl and landingPage change through their setters, and endCardUrl
     * also through restoreState.
     */
    private String playableUrl = com.common.decrypt_string.decrypt(new int[]{48682});
    private String endCardUrl = com.common.decrypt_string.decrypt(new int[]{48682});
    private String landingPage = com.common.decrypt_string.decrypt(new int[]{48682});
    private String videoUrl = com.common.decrypt_string.decrypt(new int[]{48682});
    
    // 加载中标志
    private final AtomicBoolean loading = new AtomicBoolean(false);
    // 奖励是否已发放
    private final AtomicBoolean rewardSent = new AtomicBoolean(false);
    
    // 奖励是否已到账
    private boolean rewardReady;
    // 奖励数量
    private int rewardCount;
    // 重试次数
    private int retryCount = 0;
    // 是否已展示 End Card
    private final AtomicBoolean endCardShown = new AtomicBoolean(false);
    
    // 加载 Dialog
    private LoadingDialog loadingDialog;

    /**
     * The host is stored as given; a null host is tolerated because the public entry points check
     * it before use.
     */
    public RewardPlayablePresenter(PlayableController.PlayableHost host) {
        this.host = host;
    }

    /**
     * Returns false when the host, activity or material is missing, when a request is already
     * loading, or when the entry is disabled, checked in that order. Otherwise type 2 returns the
     * dialog result and every other type returns true, with types 1 and 3 starting a reward
     * request.
     */
    @Override
    public boolean handleAction(int type) {
        // 1. 前置检查：host、Activity 或广告数据为空直接返回
        if (host == null || host.getActivity() == null || host.getMaterial() == null) {
            return false;
        }
        
        // 2. 如果已经在加载中，不重复点击
        if (loading.get()) {
            return false;
        }
        
        // 3. 如果功能被关闭，直接返回 false
        if (!playableEnabled) {
            return false;
        }
        
        // These two values become the tag and label of the event report sent for types 1 and 3.
        String label = decrypt_string.decrypt(new int[]{56652, 62, 41, 59, 45, 62, 40, 19, 45, 43, 45, 37, 34});
        String tag = decrypt_string.decrypt(new int[]{59582, 204, 219, 201, 223, 204, 218, 225, 219, 208, 218, 221, 223, 204, 218});
        
        // 4. 根据类型执行不同逻辑
        switch (type) {
            // A fresh progress bar is handed to the host with 0, the value of View.VISIBLE;
            // onError and onSuccess later pass 8, the value of View.GONE, with null.
            case 1:
                // 显示加载框并请求奖励
                host.setLoadingView(0, createProgressBar(host.getActivity()));
                // requestReward sets loading before anything else, so a second action arriving
                // before the callback fails the loading check and returns false.
                requestReward();
                // Types 1 and 3 differ only in the last string passed to this report.
                AdEventReporter.reportWithString(host.getMaterial(), tag, label,
                        decrypt_string.decrypt(new int[]{45680, 21, 30, 20, 19, 17, 2, 20}));
                return true;
                
            // No request starts here; the request only begins if the user confirms in the dialog.
            case 2:
                // 先弹确认弹窗
                return showPlayableDialog();
                
            case 3:
                // 显示加载框并请求奖励
                host.setLoadingView(0, createProgressBar(host.getActivity()));
                requestReward();
                AdEventReporter.reportWithString(host.getMaterial(), tag, label,
                        decrypt_string.decrypt(new int[]{37082, 172, 179, 190, 191, 181, 170, 182, 187, 163, 179, 180, 189}));
                return true;
                
            // Unknown types report success to the caller without any side effect.
            default:
                return true;
        }
    }

    /**
     * True only after onSuccess received a RewardCallbackResult; nothing in this class clears it
     * again.
     */
    @Override
    public boolean isRewardSent() {
        return rewardSent.get();
    }

    /**
     * False while no LoadingDialog is held, otherwise the dialog's own showing state.
     */
    @Override
    public boolean isLoadingDialogShowing() {
        if (loadingDialog == null) {
            return false;
        }
        return loadingDialog.isShowing();
    }

    /**
     * 显示 Playable 弹窗
     */
    private boolean showPlayableDialog() {
        
        // 检查是否允许显示弹窗
        if (!AdExtras.canShowDialog(host.getMaterial())) {
            // When the ad extras forbid a dialog, false is returned and handleAction reports type
            // 2 as not handled.
            return false;
        }
        
        // 如果已经在加载中，不显示弹窗
        if (loading.get()) {
            // A request in flight counts as handled, so no second dialog is opened on top of it.
            return true;
        }
        
        // 创建弹窗监听器
        RewardPlayableListener dialogListener = new RewardPlayableListener() {
            // A confirm tap while loading is ignored; otherwise the progress view is moved into
            // the dialog, the request starts, and a confirm event is reported.
            @Override
            public void onConfirm() {
                // 如果正在加载中，不响应操作
                if (loading.get()) {
                    return;
                }
                
                // 显示加载框并请求奖励
                if (loadingDialog != null) {
                    loadingDialog.setProgressView(createProgressBar(host.getActivity()));
                }
                requestReward();
                
                AdEventReporter.reportWithString(host.getMaterial(),
                        decrypt_string.decrypt(new int[]{63463, 149, 130, 144, 134, 149, 131, 184, 130, 137, 131, 132, 134, 149, 131}),
                        decrypt_string.decrypt(new int[]{10880, 242, 229, 247, 225, 242, 228, 223, 225, 231, 225, 233, 238}), decrypt_string.decrypt(new int[]{32895, 15, 16, 15, 10, 15}));
            }

            // During a request the cancel is swallowed, so the host is not told to close while the
            // reward result is pending; otherwise a cancel event is reported before
            // onDialogCancel.
            @Override
            public void onCancel() {
                // 如果正在加载中，不响应关闭操作
                if (loading.get()) {
                    return;
                }
                
                AdEventReporter.reportWithString(host.getMaterial(),
                        decrypt_string.decrypt(new int[]{18826, 248, 239, 253, 235, 248, 238, 213, 239, 228, 238, 233, 235, 248, 238}),
                        decrypt_string.decrypt(new int[]{40143, 191, 160, 191, 186, 191, 144, 172, 174, 161, 172, 170, 163}), null);
                
                host.onDialogCancel();
            }
        };
        
        // 使用 DialogRewardStrategy 显示弹窗
        DialogRewardStrategy dialogStrategy = new DialogRewardStrategy(
                host.getActivity(),
                host.getMaterial()
        );
        // Copies the current name and URLs, which may already have been replaced by
        // restoreFromBundle.
        dialogStrategy.setRewardName(rewardName);
        dialogStrategy.setPlayableUrl(playableUrl);
        dialogStrategy.setVideoUrl(videoUrl);
        
        // The host is notified before the dialog appears; show()'s result then becomes the return
        // value of handleAction for type 2.
        host.beforeShowDialog();
        
        // setListener returns the strategy, so the listener is attached before show runs.
        return dialogStrategy.setListener(dialogListener).show();
    }

    /**
     * 请求发放奖励
     */
    private void requestReward() {
        // Marks loading, picks a request id, looks up the cached AdRequest and hands it to
        // RewardRequestManager; both callbacks post back to the main thread before touching views
        // or state.
        try {
            // 请求奖励前标记为加载中，防止再次点击
            loading.set(true);
            // 获取请求ID
            String requestId = AdExtras.getRequestId(host.getMaterial());
            // 如果 requestId 为空，使用 rewardCount 作为标识
            if (TextUtils.isEmpty(requestId)) {
                // With no request id in the extras, the reward count is used instead, e.g.
                // rewardCount 3 gives the id "3".
                requestId = String.valueOf(rewardCount);
            }
            // 如果 requestId 还是为空，使用广告数据生成的标识
            if (TextUtils.isEmpty(requestId)) {
                requestId = String.valueOf(AdUtils.getOrCreateVideoKey(host.getMaterial()));
            }
            
            // 从缓存中获取 AdRequest
            AdRequest request = AdCacheManager.getInstance().getAdInfo(requestId);
            
            String sdkExtraJson = AdExtras.getExtraJson(host.getMaterial());
            // The current retryCount is sent as is; the result object later gets retryCount + 1.
            RewardRequestManager.getInstance().request(request, sdkExtraJson, retryCount, 
                    new RewardRequestCallback(
                            new RequestCallbackAdapter(null) {
                                // Shows a toast, clears loading so the user can try again, and
                                // removes both the dialog progress and the host's loading view.
                                @Override
                                public void onError(int statusCode, String message) {
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showToast(decrypt_string.decrypt(new int[]{42945, 129170, 128396, 115233, 115313, 77319, 81744, 88269, 76854, 120696, 128570, 79372, 76820}));
                                            
                                            loading.set(false);
                                            
                                            // 关闭加载框
                                            if (loadingDialog != null) {
                                                loadingDialog.hideProgress();
                                            }
                                            host.setLoadingView(8, null);
                                        }
                                    });
                                }

                                // Only a RewardCallbackResult grants the reward; any other
                                // response is treated like a failure that allows another tap.
                                @Override
                                public void onSuccess(AdResponse response) {
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (response instanceof RewardCallbackResult) {
                                                RewardCallbackResult rewardResult = (RewardCallbackResult) response;
                                                // The result is marked verified and filled with
                                                // count, retry number and meta before being shown.
                                                rewardResult.setVerified(true);
                                                // 设置奖励信息
                                                rewardResult.setRewardCount(rewardCount);
                                                // The result carries the attempt number counted from
                                                // one, e.g. retryCount 0 is reported as 1.
                                                rewardResult.setRetryCount(retryCount + 1);
                                                rewardResult.setMeta(host.getMeta());
                                                
                                                // 名称和地址都存在时才写入
                                                if (!TextUtils.isEmpty(rewardName) && !TextUtils.isEmpty(playableUrl)) {
                                                    // Name and URL are written together or not at all;
                                                    // an empty name leaves both unset even with a URL
                                                    // present.
                                                    rewardResult.setPlayableUrl(playableUrl);
                                                    rewardResult.setRewardName(rewardName);
                                                }
                                                rewardResult.setRewardReady(rewardReady);
                                                rewardResult.show(host.getActivity());
                                                host.onRewardGranted();
                                                // Set only after show and onRewardGranted; loading
                                                // stays true on this path, so handleAction keeps
                                                // refusing further actions.
                                                rewardSent.set(true);
                                            } else {
                                                // 不是 RewardCallbackResult 类型，提示并允许重新点击
                                                showToast(decrypt_string.decrypt(new int[]{38831, 116988, 116194, 127567, 127519, 73321, 69438, 92323, 72792, 124694, 116308, 67170, 72826}));
                                                // Clearing loading here lets the user tap again
                                                // after a response of the wrong type.
                                                loading.set(false);
                                            }
                                            
                                            // 关闭加载框
                                            if (loadingDialog != null) {
                                                // Both branches end by removing the progress from
                                                // the dialog and the host.
                                                loadingDialog.hideProgress();
                                            }
                                            host.setLoadingView(8, null);
                                        }
                                    });
                                }

                                // Nothing happens on finish; all state changes live in onSuccess
                                // and onError.
                                @Override
                                public void onFinish() {
                                }

                                // Cached responses are ignored; only onSuccess can grant the
                                // reward.
                                @Override
                                public void onCacheSuccess(AdResponse response) {
                                }
                            }
                    ));


        } catch (Throwable t) {
            // 异常处理
            loading.set(false);
            // Any throwable while building or issuing the request clears loading and shows a
            // toast, so the entry can be used again.
            showToast(decrypt_string.decrypt(new int[]{6172, 83791, 84561, 97788, 97708, 102874, 98445, 124688, 103403, 100380, 84454, 85010, 100817, 103369}));
            if (loadingDialog != null) {
                loadingDialog.hideProgress();
            }
        }
    }

    /**
     * 通过跨进程接口通知
     */
    private void reportReward() {
        // Runs on the pool with 5 as the second argument; the task fetches binder 5, converts it
        // to an AdEventManager, and calls it with the meta key and no arguments, swallowing any
        // error.
        PoolConstants.execute(new CacheTask(
                decrypt_string.decrypt(new int[]{30751, 122, 103, 122, 124, 106, 107 ,122, 82, 106, 115, 107, 118, 79, 109, 112, 124, 122, 108, 108, 92, 126, 115, 115, 125, 126, 124, 116})) {
            @Override
            public void run() {
                try {
                    AdEventManager manager = AdEventManager.Stub.asInterface(
                            BinderPool.getInstance(AppContext.getContext())
                                    .queryBinder(5));
                    // The meta key identifies this ad to the other process.
                    String materialMeta = AdExtras.getMetaKey(host.getMeta());
                    manager.call(materialMeta, decrypt_string.decrypt(new int[]{53937, 195, 212, 210, 200, 210, 221, 212, 227, 212, 194}), null);
                } catch (Throwable t) {
                    // 忽略异常
                }
            }
        }, 5);

    }


    /**
     * The dialog is closed first; the cross-process report then runs asynchronously, so dismiss
     * returns before it completes.
     */
    @Override
    public void dismiss() {
        // 关闭弹窗
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        
        reportReward();
    }

    /**
     * Does nothing unless the host, activity and material are present and the material is
     * playable.
     */
    @Override
    public void updatePlayableState() {
        if (host == null || host.getActivity() == null || host.getMaterial() == null) {
            return;
        }
        
        // 检查是否是 Playable 广告
        if (!AdExtras.isPlayable(host.getMaterial())) {
            return;
        }
        
        // Without a ready reward the entry stays usable only on the first try, e.g. retryCount 1
        // disables it and sets playableEnabled false, so handleAction then returns false.
        if (!rewardReady) {
            // 奖励未就绪：仅首次允许再次点击
            boolean videoClickable = retryCount == 0;
            host.setPlayableEntry(videoClickable, null, null);
            // The host's entry and the enabled flag always receive the same value here.
            playableEnabled = videoClickable;
        } else {
            // 奖励已就绪：关闭入口，并通过跨进程接口同步状态
            playableEnabled = false;
            // With the reward ready the entry is shown disabled with the current name and URL.
            host.setPlayableEntry(false, rewardName, playableUrl);
            
            // 次数 +1 后存入 bundle
            int currentPlayableCount = retryCount + 1;
            // Sends retryCount + 1 to the other process, e.g. retryCount 2 sends 3; the task runs
            // later on the pool, not inside this call.
            PoolConstants.execute(new CacheTask(
                    decrypt_string.decrypt(new int[]{50109, 216, 197 ,216, 222, 200, 201, 216, 240, 200, 209, 201, 212, 237, 207, 210, 222, 216, 206, 206, 254, 220, 209, 209, 223, 220, 222, 214})) {
                @Override
                public void run() {
                    try {
                        AdEventManager manager = AdEventManager.Stub.asInterface(
                                BinderPool.getInstance(AppContext.getContext())
                                        .queryBinder(5));
                        Bundle bundle = new Bundle();
                        bundle.putInt(decrypt_string.decrypt(new int[]{49971, 80, 82, 95, 95, 81, 82, 80, 88, 108, 86, 75, 71 ,65, 82, 108, 88, 86, 74, 108, 93, 86, 75, 71, 108, 67, 95, 82, 74, 108, 82, 84, 82, 90, 93, 108, 80, 92, 70, 93, 71}), currentPlayableCount);
                        String materialMeta = AdExtras.getMetaKey(host.getMeta());
                        // The returned bundle replaces the outgoing one and feeds
                        // restoreFromBundle, which may enable the entry again; any failure,
                        // including a null manager, is swallowed.
                        bundle = manager.call(materialMeta, decrypt_string.decrypt(new int[]{47815, 160, 162, 179, 151, 171, 166, 190, 134, 160, 166, 174, 169, 132, 168, 169, 163, 174, 179, 174, 168, 169}), bundle);
                        // 从 bundle 中恢复状态
                        restoreFromBundle(bundle);
                    } catch (Throwable t) {
                        // 忽略异常
                    }
                }
            }, 5);
        }
    }

    /**
     * 创建进度条
     *
     * @param context Context
     * @return 进度条视图
     */
    private TTProgressBar createProgressBar(Context context) {
        TTProgressBar progressBar = new TTProgressBar(context);

        // FrameLayout.LayoutParams takes pixels, so the bar is 240 by 240 px on every density,
        // centered in its parent.
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(240, 240);
        progressLayoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressLayoutParams);

        GradientDrawable bgGradientDrawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        bgGradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{55436, 175, 187, 187, 188, 188, 188, 188, 188, 188})));
        // The corner radius and the padding below are given in dp and converted to pixels for the
        // current display.
        float progressCornerSize = ScreenUtils.dpToPxRounded(context, 2.0f);
        bgGradientDrawable.setCornerRadius(progressCornerSize);
        progressBar.setBackground(bgGradientDrawable);

        int progressBarPadding = ScreenUtils.dpToPxRounded(context, 10.0f);
        progressBar.setPadding(progressBarPadding, progressBarPadding, progressBarPadding, progressBarPadding);

        // The drawable is looked up by resource name and used as the spinning indeterminate image.
        Drawable drawable = ResourceUtils.getDrawable(context, decrypt_string.decrypt(new int[]{51813, 17, 17, 58, 19, 12, 1, 0, 10, 58, 9, 10, 4, 1, 12, 11, 2, 58, 21, 23, 10, 2, 23, 0, 22, 22, 58, 7, 4, 23}));
        progressBar.setIndeterminateDrawable(drawable);

        return progressBar;
    }

    @Override
    public String getLandingPage() {
        return landingPage;
    }

    /**
     * Chooses the branch taken by updatePlayableState and is copied into the reward result.
     */
    @Override
    public void setRewardReady(boolean ready) {
        this.rewardReady = ready;
    }

    /**
     * Also serves as the fallback request id when the ad extras have none.
     */
    @Override
    public void setRewardCount(int count) {
        this.rewardCount = count;
    }

    /**
     * Zero keeps the entry clickable while the reward is not ready; the value plus one is reported
     * as the attempt number.
     */
    @Override
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    /**
     * Atomic, like loading and rewardSent, so reads from other threads see the latest value.
     */
    @Override
    public void setEndCardShown(boolean shown) {
        this.endCardShown.set(shown);
    }

    @Override
    public boolean isEndCardShown() {
        return endCardShown.get();
    }

    @Override
    public void setLandingPage(String url) {
        this.landingPage = url;
    }

    @Override
    public void setEndCardUrl(String url) {
        this.endCardUrl = url;
    }

    @Override
    public String getEndCardUrl() {
        return endCardUrl;
    }

    /**
     * Writes nine fields into one JSON object; a failing put is swallowed and the partly filled
     * object is still returned. org.json drops a key whose value is null, so a null string field
     * is simply absent.
     */
    @Override
    public String saveState() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{13556, 157, 135, 164, 152, 149, 141, 181, 147, 149, 157, 154}), endCardShown.get());
            json.put(decrypt_string.decrypt(new int[]{60082, 223, 225, 221, 199, 192, 209, 215, 224, 219, 198, 251, 214}), rewardCount);
            json.put(decrypt_string.decrypt(new int[]{690, 223, 252, 221, 197, 226, 222, 211, 203, 243, 213, 211, 219, 220, 241, 221, 199, 220, 198}), retryCount);
            json.put(decrypt_string.decrypt(new int[]{63882, 227, 249, 201, 255, 249, 254, 229, 231, 218, 230, 235, 243, 203, 237, 235, 227, 228}), rewardReady);
            json.put(decrypt_string.decrypt(new int[]{50077, 244, 238, 222, 252, 243, 205, 241, 252, 228, 220, 250, 252, 244, 243}), playableEnabled);
            json.put(decrypt_string.decrypt(new int[]{1701, 200, 245, 201, 196, 220, 228, 194, 196, 204, 203, 247, 192, 210, 196, 215, 193, 235, 196, 200, 192}), rewardName);
            json.put(decrypt_string.decrypt(new int[]{15172, 41, 20, 40, 37, 61, 5, 35, 37, 45, 42, 22, 33, 51, 37, 54, 32, 5, 41, 43, 49, 42, 48}), playableUrl);
            json.put(decrypt_string.decrypt(new int[]{47519, 242, 211, 254, 236, 235, 205, 250, 232, 254, 237, 251, 209, 254, 242, 250}), endCardUrl);
            json.put(decrypt_string.decrypt(new int[]{53930, 199, 230, 203, 217, 222, 248, 207, 221, 203, 216, 206, 235, 199, 197, 223, 196, 222}), landingPage);
        } catch (Exception e) {
            // ignore
        }
        // Never returns null; at worst the string holds an empty object.
        return json.toString();
    }

    /**
     * Reads the JSON written by saveState; malformed input throws inside the try and leaves every
     * field as it was.
     */
    @Override
    public void restoreState(String bundleStr) {
        try {
            JSONObject json = new JSONObject(bundleStr);
            // getBoolean throws when the key is missing or not a boolean, which skips every field
            // after it, so those keep their old values.
            endCardShown.set(json.getBoolean(decrypt_string.decrypt(new int[]{1462, 223, 197, 230, 218, 215, 207, 247, 209, 215, 223, 216})));
            // optInt and optBoolean fall back to 0 and false when a key is absent.
            rewardCount = json.optInt(decrypt_string.decrypt(new int[]{25698, 15, 49, 13, 23, 16, 1, 7, 48, 11, 22, 43, 6}));
            retryCount = json.optInt(decrypt_string.decrypt(new int[]{34904, 53, 22, 55, 47, 8, 52, 57, 33, 25, 63, 57, 49, 54, 27, 55, 45, 54, 44}));
            // 恢复奖励就绪状态
            rewardReady = json.optBoolean(decrypt_string.decrypt(new int[]{54255, 134, 156, 172, 154, 156, 155, 128, 130, 191, 131, 142, 150, 174, 136, 142, 134, 129}));
            // 恢复 Playable 相关状态
            playableEnabled = json.optBoolean(decrypt_string.decrypt(new int[]{23394, 11, 17, 33, 3, 12, 50, 14, 3, 27, 35, 5, 3, 11, 12}));
            // optString yields an empty string, not null, for a missing key.
            rewardName = json.optString(decrypt_string.decrypt(new int[]{3373, 64, 125, 65, 76, 84, 108, 74, 76, 68, 67, 127, 72, 90, 76, 95, 73, 99, 76, 64, 72}));
            playableUrl = json.optString(decrypt_string.decrypt(new int[]{26180, 41, 20, 40, 37, 61, 5, 35, 37, 45, 42, 22, 33, 51, 37, 54, 32, 5, 41, 43, 49, 42, 48}));
            endCardUrl = json.optString(decrypt_string.decrypt(new int[]{40638, 211, 242, 223, 205, 202, 236, 219, 201, 223, 204, 218, 240, 223, 211, 219}));
            playableUrl = json.optString(decrypt_string.decrypt(new int[]{26180, 41, 20, 40, 37, 61, 5, 35, 37, 45, 42, 22, 33, 51, 37, 54, 32, 5, 41, 43, 49, 42, 48}));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 从 bundle 中恢复状态
     */
    private void restoreFromBundle(Bundle bundle) {
        // 恢复 playable 相关字段
        boolean playableEnabled = bundle.getBoolean(decrypt_string.decrypt(new int[]{58438, 54, 42, 39, 63, 25, 39, 33, 39, 47, 40, 25, 39, 42, 42, 41, 49}));
        // Bundle.getString returns null for a missing key and getBoolean returns false, so an
        // incomplete bundle disables the entry and nulls the strings.
        String rewardName = bundle.getString(decrypt_string.decrypt(new int[]{9830, 22, 10, 7, 31, 57, 7, 1, 7, 15, 8, 57, 20, 3, 17, 7, 20, 2, 57, 8, 7, 11, 3}));
        String playableUrl = bundle.getString(decrypt_string.decrypt(new int[]{60696, 104, 116, 121, 97, 71, 121, 127, 121, 113, 118, 71, 106, 125, 111, 121, 106, 124, 71, 121, 117, 119, 109, 118, 108}));
        String videoUrl = bundle.getString(decrypt_string.decrypt(new int[]{16900, 97, 124, 112, 118, 101, 91, 109, 106, 98, 107}));
        
        // The locals share the fields' names, so this. is needed to store them.
        this.playableEnabled = playableEnabled;
        this.rewardName = rewardName;
        this.playableUrl = playableUrl;
        this.videoUrl = videoUrl;
        
        // 如果 playable 被启用，开启功能
        if (playableEnabled) {
            // This runs on a pool thread, so the entry update is posted to the main thread; it
            // reads the fields when the runnable runs, not when it is posted.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    host.setPlayableEntry(true, RewardPlayablePresenter.this.rewardName,
                            RewardPlayablePresenter.this.playableUrl);
                }
            });
        }
    }

    /**
     * Returns silently without an activity; otherwise posts the toast, so callers on any thread
     * may use it.
     */
    private void showToast(final String message) {
        if (host == null || host.getActivity() == null) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The activity is read again when the runnable runs, after the check above.
                Toast.makeText(host.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
