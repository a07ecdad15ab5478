/*
 * Declares callbacks for handing over an AdDisplayer and for reporting result, show, click, close,
 * skip, reward and failure.
 */
package ads.callback;

public interface AdEventListener {

    void onAdReceived(AdDisplayer displayer);

    void onAdResult(AdEvent2 adEvent2);

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();

    void onReward(String adId, int status);

    void onFailed(int code, String message);
}
