package ads.callback;

/**
 * 链接、目标处理回调接口
 */
public interface ActionListener {
    /**
     * 执行动作回调接口
     */
    void onAction();

    /**
     * 链接动作回调
     *
     * @param url 链接地址
     */
    void onUrlAction(String url);
}
