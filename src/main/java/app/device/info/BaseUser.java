package app.device.info;

/**
 * Base of the user (login) plugin, type 1 of SettingsManager. Every call does nothing and no
 * method is supported until a channel subclass overrides it.
 */
public abstract class BaseUser implements GameSdkInterface {

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void login() {
    }

    @Override
    public void loginCustom(String params) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void customInterface(String key, String code, StringResultCallback cb) {
    }

    @Override
    public void submitExtraData(PayOrder order) {
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void exitGameOnExit() {
    }

    @Override
    public void queryAntiAddiction() {
    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public void switchLogin() {
    }

    @Override
    public void thirdAccountBind(String platform, String uid) {
    }
}
