package ads.callback;

/**
 * 广告事件回调接口
 *
 */
public interface ReportCallback {
    /**
     * 广告数据回调
     *
     * @param event 事件信息
     */
    void onReport(ReportData event);
}
