/*
 * Adapts BaseUser account operations to the PlatformBridge singleton. The constructor keeps the
 * activity and notifies the bridge at once, using SdkManager's storage. The login and switchLogin
 * calls pass the stored activity, while logout and exit do not. isSupportMethod answers from a
 * fixed list of four method names.
 */
package com.solnenix.rhsdk;

import app.device.id.ArrayUtils;
import app.device.info.BaseUser;
import app.device.info.PlatformBridge;
import app.device.info.SdkManager;

import android.app.Activity;

import com.common.decrypt_string;

public class XiaoMiUser extends BaseUser {

    private Activity context;

    public XiaoMiUser(Activity activity) {
        this.context = activity;
        // Each construction triggers onAppCreate again, so repeated instances notify the bridge
        // repeatedly.
        PlatformBridge.getInstance().onAppCreate(activity, SdkManager.getInstance().getStorage());
    }

    @Override
    public void exit() {
        PlatformBridge.getInstance().exit();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // supportedMethods is initialized before the constructor body runs, even though it is
        // declared below, so it is never null here.
        return ArrayUtils.contains(supportedMethods, methodName);
    }

    @Override
    public void login() {
        PlatformBridge.getInstance().login(context);
    }

    @Override
    public void logout() {
        // Goes through logoutIfLoggedIn without the activity, whereas switchLogin calls the
        // bridge's logout with it.
        PlatformBridge.getInstance().logoutIfLoggedIn();
    }

    @Override
    public void switchLogin() {
        PlatformBridge.getInstance().logout(context);
    }

    /**
     * Holds exactly four names. Any name not listed makes isSupportMethod return false.
     */
    private String[] supportedMethods = {
            decrypt_string.decrypt(new int[]{42465, 141, 142, 134, 136, 143}),
            decrypt_string.decrypt(new int[]{64668, 239, 235, 245, 232, 255, 244, 208, 243, 251, 245, 242}),
            decrypt_string.decrypt(new int[]{49703, 75, 72, 64, 72, 82, 83}),
            decrypt_string.decrypt(new int[]{3710, 27, 6, 23, 10})
    };
}
