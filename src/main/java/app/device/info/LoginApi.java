package app.device.info;

public interface LoginApi extends SupportChecker {

    /**
     * Shared retry bound; nothing in this interface enforces it.
     */
    int RETRY_LIMIT = 3;

    void loginWithPhone(String phone);

    void loginWithQq(String code);

    void loginWithAccount(String account);

    void trackEvents(String... event);

    void clearSession();

    void resetPassword();

    void sendLogs(String... tag);
}
