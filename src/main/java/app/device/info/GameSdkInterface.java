/*
 * Declares the game-facing SDK operations: login variants, logout, exit, account and
 * anti-addiction flows, account binding, and a keyed custom call that answers through a
 * StringResultCallback. It also carries VERSION as 1.
 */
package app.device.info;

public interface GameSdkInterface extends SupportChecker {
    void login();
    void loginCustom(String params);
    void logout();
    void exit();
    /**
     * The result arrives through cb rather than as a return value.
     */
    void customInterface(String key, String code, StringResultCallback cb);
    void submitExtraData(PayOrder order);
    boolean showAccountCenter();
    void exitGameOnExit();
    void queryAntiAddiction();
    void realNameRegister();
    void switchLogin();
    void thirdAccountBind(String platform, String uid);
    int VERSION = 1;
}
