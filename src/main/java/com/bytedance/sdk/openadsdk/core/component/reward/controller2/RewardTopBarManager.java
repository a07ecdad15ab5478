/*
 * Manages the top bar of a reward or full-screen video activity. init stores the ad data, finds
 * placeholder views, swaps the placeholder for a concrete top layout, builds four listener objects
 * and binds the default one. selectLayout later changes which listener the top layout reports to.
 * Nearly every other public method forwards to the current top layout and does nothing while it is
 * null, so calls made before init, or after the placeholder was not found, are silently ignored.
 * The title and banner views are looked up beside the top layout and are used on their own.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutBrowser;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutCountdown;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutPlayable;
import com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;
import com.common.decrypt_string;

public class RewardTopBarManager {
    private final TTBaseVideoActivity activity;
    /**
     * Assigned only in attachTopLayout, so it stays null until init runs and finds the
     * placeholder; every forwarding method checks it first.
     */
    private TopLayout topLayout;
    /**
     * Read by attachTopLayout to pick and initialise the layout type, and by showBanner; null
     * until init.
     */
    private AdInfo material;
    /**
     * Used only by showBanner.
     */
    private AdSlotInfo adInfo;

    /**
     * The four listeners are created in init, each given this manager, and one at a time is bound
     * to the top layout through selectLayout.
     */
    private TopLayoutCountdown topLayoutCountdown;
    private TopLayoutBrowser topLayoutBrowser;
    private TopLayoutEndCard topLayoutEndCard;
    private TopLayoutPlayable topLayoutPlayable;

    /**
     * Both views are looked up by id in findViews; either may be null if the activity layout lacks
     * it, and their methods check for that.
     */
    private TextView titleView;
    private UgenBanner bannerView;

    public RewardTopBarManager(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * 是否显示跳过或者关闭
     *
     * @return 是否显示跳过或者关闭
     */
    public boolean isSkipOrCloseVisible() {
        // Returns false when no top layout is attached yet.
        if (topLayout != null) {
            return topLayout.getSkipOrCloseVisible();
        }
        return false;
    }

    private void findViews() {
        // If no view has this id, topLayout stays null, and every forwarding call below becomes a
        // no-op.
        TopProxyLayout layout = (TopProxyLayout) activity.findViewById(2114387724);
        if (layout != null) {
            //替换顶部占位布局
            attachTopLayout(layout);
        }
        //标题
        titleView = (TextView) activity.findViewById(2114387806);
        //banner视图
        bannerView = (UgenBanner) activity.findViewById(2114387906);
    }

    /**
     * 初始化视图并绑定数据及事件
     *
     * @param ad         ad
     * @param controller controller
     * @param isFullScreenVideo isFullScreenVideo
     * @param adSlotInfo   adSlotInfo
     */
    public void init(AdInfo ad, RewardController controller, boolean isFullScreenVideo, AdSlotInfo adSlotInfo) {
        // material must be set before findViews, because attachTopLayout reads it. The listeners
        // are built after the layout is attached, so the closing selectLayout(1) binds a real
        // listener: 1 matches no case and falls to the countdown default.
        material = ad;
        adInfo = adSlotInfo;
        //替换顶部占位布局
        findViews();
        //创建自动倒计时类
        topLayoutCountdown = new TopLayoutCountdown(activity, ad, controller, this, isFullScreenVideo);
        //创建落地页倒计时类
        topLayoutBrowser = new TopLayoutBrowser(activity, ad, controller, this, isFullScreenVideo);
        //创建尾帧倒计时类
        topLayoutEndCard = new TopLayoutEndCard(activity, ad, controller, this, isFullScreenVideo);
        //创建试玩倒计时类
        topLayoutPlayable = new TopLayoutPlayable(activity, ad, controller, this, isFullScreenVideo);
        //默认使用自动倒计时
        selectLayout(1);
    }

    /**
     * 选择顶部事件处理
     *
     * @param priority 2:尾帧, 3:试玩, 4:落地页, 其他:自动倒计时
     */
    public void selectLayout(int priority) {
        // Example: selectLayout(3) binds the playable listener, while 1, 0 or 5 all fall through
        // to the countdown listener.
        switch (priority) {
            //尾帧
            case 2:
                setListener(topLayoutEndCard);
                break;
            //试玩
            case 3:
                setListener(topLayoutPlayable);
                break;
            //落地页
            case 4:
                setListener(topLayoutBrowser);
                break;
            default:
                setListener(topLayoutCountdown);
                break;
        }
    }

    /**
     * 绑定事件
     */
    public void setListener(TopLayoutListener listener) {
        // Without an attached top layout, the listener is not stored anywhere, so a later attach
        // will not pick it up until selectLayout is called again.
        if (topLayout != null) {
            topLayout.setListener(listener);
        }
    }

    /**
     * 再来一次入口文案设置
     *
     * @param text 文案
     */
    public void setPlayAgainText(String text) {
        if (topLayout != null) {
            topLayout.setPlayAgainEntranceText(text);
        }
    }

    /**
     * 构造并替换顶部占位布局
     *
     * @param topProxyLayout topProxyLayout
     */
    public void attachTopLayout(TopProxyLayout topProxyLayout) {
        FrameLayout topView;
        TopLayout topLayout;
        // Both implementations are a FrameLayout and a TopLayout, so one object serves both as the
        // view to insert and as the interface the manager forwards to.
        if (AdSettings.isModeThreeWithTitle(material)) {
            RewardBrowserMixTopLayoutImpl rewardBrowserTopLayoutImpl = new RewardBrowserMixTopLayoutImpl(topProxyLayout.getContext()).init(material);
            topView = rewardBrowserTopLayoutImpl;
            topLayout = rewardBrowserTopLayoutImpl;
        } else {
            TopLayoutImpl topLayoutImpl = new TopLayoutImpl(topProxyLayout.getContext()).init(material);
            topView = topLayoutImpl;
            topLayout = topLayoutImpl;
        }

        // The field is replaced only when a view was built; otherwise a log entry is written and
        // the previous value remains.
        if (topView != null) {
            this.topLayout = topLayout;
        } else {
            LogUtils.log(decrypt_string.decrypt(new int[]{39452, 78, 121, 107, 125, 110, 120, 90, 105, 112, 112, 72, 115, 108, 76, 110, 115, 100, 101, 81, 125, 114, 125, 123, 121, 110}), decrypt_string.decrypt(new int[]{11365, 19, 12, 0, 18, 69, 11, 10, 17, 69, 12, 8, 21, 9, 0, 8, 0, 11, 17, 22, 69, 44, 49, 10, 21, 41, 4, 28, 10, 16, 17, 69, 12, 11, 17, 0, 23, 3, 4, 6, 0}));
        }

        // If the placeholder has no ViewGroup parent, nothing is inserted, yet the field already
        // points at the new layout, so forwarded calls change a view that is not on screen.
        ViewParent parent = topProxyLayout.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            //替换顶部占位布局
            replaceView(topProxyLayout, topView, viewGroup);
        }
    }

    /**
     * 在父布局中用childView替换占位布局
     *
     * @param topProxyLayout topProxyLayout
     * @param childView      childView
     * @param viewGroup      viewGroup
     */
    private void replaceView(TopProxyLayout topProxyLayout, View childView, ViewGroup viewGroup) {
        // The index is read before removal so the new view takes the placeholder's exact position;
        // for example, a placeholder at index 2 of 4 children is replaced at index 2, keeping
        // sibling order.
        int index = viewGroup.indexOfChild(topProxyLayout);
        // removeViewInLayout skips the layout request; the addView that follows triggers one for
        // the new child.
        viewGroup.removeViewInLayout(topProxyLayout);
        // The removed placeholder still holds its params, so the new view inherits its size and
        // placement rules; without params the parent applies its defaults.
        ViewGroup.LayoutParams lp = topProxyLayout.getLayoutParams();
        if (lp != null) {
            viewGroup.addView(childView, index, lp);
        } else {
            viewGroup.addView(childView, index);
        }
    }


    /**
     * 是否显示
     *
     * @param visible visible
     */
    public void setVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setVisible(visible);
        }
    }

    /**
     * 设置顶部参数
     *
     * @param showCountdown showCountdown
     * @param countdown     countdown
     * @param percent       percent
     * @param videoCurrent  videoCurrent
     * @param videoTotal    videoTotal
     */
    public void configure(boolean showCountdown, String countdown, String percent, boolean videoCurrent, boolean videoTotal) {
        if (topLayout != null) {
            topLayout.configure(showCountdown, countdown, percent, videoCurrent, videoTotal);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (topLayout != null) {
            topLayout.show();
        }
    }

    /**
     * 获取关闭按钮
     *
     * @return 关闭按钮
     */
    public View getCloseButton() {
        if (topLayout != null) {
            return topLayout.getCloseButton();
        }
        // Null when no top layout exists, so callers must check before using the result.
        return null;
    }

    public void pause() {
        if (topLayout != null) {
            topLayout.pause();
        }
    }

    public void release() {
        if (topLayout != null) {
            topLayout.release();
        }
    }

    public void showBanner() {
        if (bannerView == null) {
            return;
        }
        // Passes the ad and slot data stored by init; before init both are null.
        bannerView.show(material, adInfo);
    }

    /**
     * 暂停banner
     */
    public void pauseBanner() {
        if (bannerView == null) {
            return;
        }
        bannerView.pause();
    }

    /**
     * 显示title，3秒后隐藏
     */
    public void showTitle(String title) {
        // The text is shown and hidden again 3000 ms later by a runnable posted on the view. Each
        // call posts its own runnable, so calls at 0 s and 2 s hide the title at 3 s, only 1 s
        // after the second text appeared.
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    titleView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * 是否显示再来一次
     *
     * @param visible visible
     */
    public void setShowAgain(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowAgain(visible);
        }
    }

    /**
     * 是否显示声音开关
     *
     * @param visible visible
     */
    public void setShowSound(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowSound(visible);
        }
    }

    /**
     * 是否显示返回按钮
     *
     * @param visible visible
     */
    public void setShowBack(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowBack(visible);
        }
    }

    /**
     * 是否显示不喜欢按钮
     *
     * @param visible visible
     */
    public void setShowDislike(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowDislike(visible);
        }
    }

    /**
     * isDislikeLeft 是否左上角不喜欢按钮
     *
     * @param isLeft isLeft
     */
    public void setDislikeLeft(boolean isLeft) {
        if (topLayout != null) {
            topLayout.setDislikeLeft(isLeft);
        }
    }

    /**
     * 声音静音状态
     *
     * @param isMute isMute
     */
    public void setSoundMute(boolean isMute) {
        if (topLayout != null) {
            topLayout.setSoundMute(isMute);
        }
    }

    /**
     * Forwards to setShowSkip; the manager's method names differ from the layout's.
     */
    public void setSkipVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowSkip(visible);
        }
    }

    /**
     * Forwards to setShowClose on the layout.
     */
    public void setCloseVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowClose(visible);
        }
    }

    public void setFeedbackVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowFeedback(visible);
        }
    }

    public void setOwnerVisible(boolean visible) {
        if (topLayout != null) {
            topLayout.setShowOwner(visible);
        }
    }

    /**
     * Forwards to showFinish; its effect depends entirely on the attached layout implementation.
     */
    public void showFinishState() {
        if (topLayout != null) {
            topLayout.showFinish();
        }
    }

    /**
     * The config object is handed on unchanged, and its type is interpreted by the layout.
     */
    public void applyConfig(Object config) {
        if (topLayout != null) {
            topLayout.applyConfig(config);
        }
    }

    /**
     * Forwards whether the reward has been reached to the layout's setRewardReached.
     */
    public void updateRewardState(boolean reached) {
        if (topLayout != null) {
            topLayout.setRewardReached(reached);
        }
    }


}
