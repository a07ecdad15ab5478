/*
 * Receives the ShareParams for one share and fixes LEVEL at 4.
 */
package app.device.info;

public interface ShareCallback extends SupportChecker {
    void onShare(ShareParams shareParams);
    int LEVEL = 4;

}
