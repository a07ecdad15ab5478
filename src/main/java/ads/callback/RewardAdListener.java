package ads.callback;

/**
 * 激励广告回调接口
 *
 */
public interface RewardAdListener extends AdListener {

}
