/*
 * Opens the target of an ad click, either through a URL intent or in an activity chosen by
 * activityType. If isOpenWebPage is set, handle only logs and returns. If interactionType is 2,
 * openInBrowser fires an intent with url as its data, and whether that succeeded decides success
 * or failure. Otherwise handle builds an intent for the activity class, merges commandContext into
 * params, drops some keys, turns an index entry into an int extra, copies the remaining non-null
 * entries as string extras, and reports the launch outcome through chainCallback.
 */
package com.bytedance.sdk.openadsdk.core.action.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FlowAction;
import com.bytedance.sdk.component.flow.annotation.Inject;
import com.bytedance.sdk.component.flow.core.ChainCallback;
import com.bytedance.sdk.component.flow.core.handler.ActionHandler;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import java.util.Map;

/**
 * <p>
 * 打开具体页面的事件
 * </p>
 */
@FlowAction(scope = "SINGLETON")
public class OpenPageAction implements ActionHandler {

    @Inject(key = "context")
    private Context context;
    @Inject(key = "url")
    private String url;
    @Inject(key = "interaction_type")
    private int interactionType;
    @Inject(key = "is_open_web_page")
    private boolean isOpenWebPage;
    @Inject(key = "activity_type")
    private int activityType;
    @Inject(key = "material_meta")
    private AdInfo materialMeta;

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> commandContext, ChainCallback chainCallback) {
        // The same decoded tag is used for every log line in this method.
        String tag = com.common.decrypt_string.decrypt(new int[]{59059, 230, 240, 219, 210, 218, 221, 236, 255, 227});
        LogUtils.debug(tag, com.common.decrypt_string.decrypt(new int[]{45204, 216, 245, 250, 240, 253, 250, 243, 196, 245, 243, 241, 213, 247, 224, 253, 251, 250, 180, 245, 247, 224, 180, 231, 224, 245, 230, 224}));

        // This branch returns true without calling chainCallback, so the chain is neither advanced
        // nor failed from here.
        if (isOpenWebPage) {
            LogUtils.warn(tag, com.common.decrypt_string.decrypt(new int[]{6623, 178, 150, 172, 144, 175, 186, 177, 136, 186, 189, 143, 190, 184, 186, 255, 226, 255, 171, 173, 170, 186}));
            return true;
        }

        // The browser path skips all of the params handling below, and its return value matches
        // the callback: true only when openInBrowser requested the start.
        if (interactionType == 2) {

            boolean opened = openInBrowser();
            if (opened) {
                chainCallback.onSuccess(commandContext);
            } else {
                chainCallback.onFail(commandContext);
            }
            return opened;
        }

        Intent intent = new Intent(context, AdUtils.getActivityClass(activityType));
        // FLAG_ACTIVITY_NEW_TASK when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // This boolean extra is set before any params are copied, so a params entry with the same
        // key would later replace it with a string.
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{5936, 89, 67, 111, 95, 69, 68, 85, 66, 111, 83, 92, 89, 83, 91}), true);
        // The null check comes after the intent is built but before params is written to; a null
        // params fails the chain and returns false.
        if (params == null) {
            LogUtils.warn(tag, com.common.decrypt_string.decrypt(new int[]{18781, 45, 60, 47, 60, 48, 125, 96, 96, 125, 51, 40, 49, 49}));
            chainCallback.onFail(commandContext);
            return false;
        }
        // On duplicate keys commandContext wins, because putAll overwrites; params itself is
        // changed, so the caller's map ends up merged and trimmed.
        params.putAll(commandContext);

        // These two keys are removed so that the copy loop below does not turn them into extras.
        params.remove(com.common.decrypt_string.decrypt(new int[]{46931, 48, 60, 61, 39, 54, 43, 39}));
        params.remove(com.common.decrypt_string.decrypt(new int[]{65412, 229, 231, 240, 237, 242, 237, 240, 253, 219, 240, 253, 244, 225}));


        // The removed value is kept so it can be written back as an int extra under the same key.
        Object adTapFeedIndex = params.remove(com.common.decrypt_string.decrypt(new int[]{47192, 43, 55, 45, 42, 59, 61}));

        // This runs after the removals and before the copy loop, so whatever it leaves in params
        // is copied into the intent.
        AdUtils.putAdExtraMap(params, materialMeta);

        final boolean isIndexVoidOrEmpty = adTapFeedIndex == null || TextUtils.isEmpty(adTapFeedIndex.toString());

        // -1 stays unless the value parses. A null or "" value gives -1, "abc" makes parseInt
        // throw and also gives -1, and "3" gives 3.
        int adIndex = -1;
        if (!isIndexVoidOrEmpty) {
            try {
                adIndex = Integer.parseInt(adTapFeedIndex.toString());
            } catch (Exception ignore) {

            }
        }
        intent.putExtra(com.common.decrypt_string.decrypt(new int[]{47192, 43, 55, 45, 42, 59, 61}), adIndex);


        // Each non-null value is stored through toString, so an Integer 5 arrives as the string
        // "5"; null values are skipped rather than stored.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            intent.putExtra(entry.getKey(), value.toString());
        }
        // handle returns true whatever the launch result; the outcome reaches the chain only
        // through this callback.
        IntentLauncher.startActivity(context, intent, new IntentLauncher.LaunchCallback() {
            @Override
            public void onSuccess() {

                // The flag is put into commandContext before onSuccess runs, so the steps onSuccess
                // moves on to already see it.
                commandContext.put(com.common.decrypt_string.decrypt(new int[]{22273, 104, 114, 94, 110, 113, 100, 111, 94, 118, 100, 99, 94, 113, 96, 102, 100}), true);
                chainCallback.onSuccess(commandContext);
            }

            @Override
            public void onFailure(Throwable throwable) {

                // On failure commandContext is passed on without the flag that onSuccess sets.
                chainCallback.onFail(commandContext);

            }
        });


        return true;
    }

    /**
     * Returns false when url fails ConnectionUtils.isUrlValid or Uri.parse throws, and true once
     * the start is requested; the null launch callback means a launch failure is not seen here.
     */
    private boolean openInBrowser() {

        if (!ConnectionUtils.isUrlValid(url)) {
            return false;
        }

        Intent intent = new Intent(com.common.decrypt_string.decrypt(new int[]{21615, 14, 1, 11, 29, 0, 6, 11, 65, 6, 1, 27, 10, 1, 27, 65, 14, 12, 27, 6, 0, 1, 65, 57, 38, 42, 56}));
        try {
            intent.setData(Uri.parse(url));
        } catch (Exception ex) {
            return false;
        }
        // This adds the same new-task flag as the activity path, for a context that is not an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        IntentLauncher.startActivity(context, intent, null);
        return true;
    }


}
