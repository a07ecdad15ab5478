package ads.callback;

/**
 * 信息流类型的广告回调接口
 *
 */
public interface NativeAdListener extends AdListener {

    /**
     * 信息流广告数据已经准备完毕
     *
     * @param data NativeAdData
     */
    void onNativeAdReady(NativeAdData data);

}
