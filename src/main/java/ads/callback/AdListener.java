package ads.callback;

/**
 * Full callback set. onReward's parameters are named reward type and amount here, while the
 * adapters name them id and type.
 */
public interface AdListener {
    /**
     * @param key   事件上报时的key
     * @param event 事件
     */
    void reportEvent(String key, int event);

    /**
     * 广告对象
     *
     * @param data 广告数据
     */
    void onNativeAdLoaded(NativeAdData data);

    /*
    广告结果
     */
    void onAdResult(AdEvent2 event);

    /**
     * 广告加载成功
     */
    void onLoaded();

    /**
     * 广告播放成功
     */
    void onShow();

    /**
     * 跳过广告事件
     */
    void onSkip();

    /**
     * 激励广告奖励
     *
     * @param rewardType 奖励类型
     * @param rewardAmount 奖励数量
     */
    void onReward(String rewardType, int rewardAmount);

    /**
     * 广告失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);

    /**
     * 广告点击
     */
    void onClicked();

    /**
     * 广告关闭
     */
    void onClosed();
}
