/*
 * Singleton HTTP listener that post-processes log upload responses. onResult copies the task's
 * params into the response extras, clears them from the task and hands the response to
 * HttpClient.parseResponse. onSuccess and onError share the same helpers: they record HTTP and
 * business codes in StatManager, and they raise the locally held remote config version when the
 * response carries a newer one. onSuccess also increments the success counter and may post a
 * message to LogFrequencyController. Debug output is written only when the global environment is
 * in debug mode.
 */
package com.efs.sdk.base.core.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.sender.LogFrequencyController;
import com.efs.sdk.base.core.stat.StatManager;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.core.util.httpclient.HttpTask;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

/**
 * 处理服务端返回数据
 */
public final class ResponseListener2 extends AbsHttpListener {
    /**
     * Private, so InstanceHolder.INSTANCE is the only instance.
     */
    private ResponseListener2() {

    }

    public static ResponseListener2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null response is ignored; task must be an HttpTask and response an HttpResponse, or the
     * casts throw ClassCastException.
     */
    @Override
    public final void onResult(@NonNull Task task, @Nullable Object response) {
        HttpResponse httpResponse = (HttpResponse) response;
        if (null == httpResponse) {
            return;
        }
        // 将任务参数合并到响应中
        httpResponse.extra.putAll(((HttpTask) task).params);
        ((HttpTask) task).params.clear();
        HttpClient.getInstance();
        HttpClient.parseResponse(httpResponse);
    }

    /**
     * error call back
     *
     * @param error http error
     */
    @Override
    public final void onError(@Nullable HttpResponse error) {
        // Logs before the null check, so a null error still yields a debug line.
        logDebugResponse(error);
        if (null == error) {
            return;
        }
        // 统计http和业务返回码
        reportStats(error);
        updateConfigVersion(error);
    }

    /**
     * success call back
     *
     * @param response http response
     */
    @Override
    public final void onSuccess(@NonNull HttpResponse response) {
        // The handler is notified unless the flag key is present with exactly the text "false"; a
        // missing key or any other value, such as "true" or "False", triggers it.
        if (!response.extra.containsKey(decrypt_string.decrypt(new int[]{53376, 230, 236, 239, 247, 223, 236, 233, 237, 233, 244}))
                || !Boolean.FALSE.toString().equals(response.extra.get(decrypt_string.decrypt(new int[]{53376, 230, 236, 239, 247, 223, 236, 233, 237, 233, 244})))) {
            String responseMessage = decrypt_string.decrypt(new int[]{50496});
            if (response.extra.containsKey(decrypt_string.decrypt(new int[]{63591, 19, 30, 23, 2}))) {
                responseMessage = response.extra.get(decrypt_string.decrypt(new int[]{63591, 19, 30, 23, 2}));
            }
            // Stays 0 when the key is missing or empty; a non-numeric value makes parseInt throw
            // NumberFormatException, which leaves the method before stats are recorded.
            int errCode = 0;
            if (response.extra.containsKey(decrypt_string.decrypt(new int[]{58366, 141, 151, 132, 155}))) {
                String codeStr = response.extra.get(decrypt_string.decrypt(new int[]{58366, 141, 151, 132, 155}));
                if (!TextUtils.isEmpty(codeStr)) {
                    errCode = Integer.parseInt(codeStr);
                }
            }

            Handler handler = LogFrequencyController.getInstance();
            Message message = Message.obtain();
            // what is 0, obj carries the message text and arg1 the code; Message.obtain takes the
            // message from the shared pool.
            message.what = 0;
            message.obj = responseMessage;
            message.arg1 = errCode;
            handler.sendMessage(message);
        }

        // 统计http和业务返回码
        reportStats(response);
        StatManager.SingletonHolder.getInstance().tracker.successCount.incrementAndGet();

        updateConfigVersion(response);
        logDebugResponse(response);
    }

    private static void reportStats(HttpResponse response) {
        StatManager.SingletonHolder.getInstance().countStat(String.valueOf(response.getHttpCode()), response.getBizCode(), response.getReqUrl());
    }


    /**
     * Only moves the version forward: with a local version of 3, a value of "5" sets 5, while "2"
     * or "3" leaves 3; a non-numeric value throws NumberFormatException.
     */
    private static void updateConfigVersion(HttpResponse response) {
        // 处理服务端返回数据
        // 处理远程配置
        String configVersion = decrypt_string.decrypt(new int[]{47709, 62, 43, 56, 47});
        if (response.extra.containsKey(configVersion)) {
            String versionStr = response.extra.get(configVersion);
            if (!TextUtils.isEmpty(versionStr)) {
                int newVersion = Integer.parseInt(versionStr);
                int oldVersion = RemoteConfigManager.getInstance().config.mConfigVersion;
                if (newVersion > oldVersion) {
                    RemoteConfigManager.getInstance().setConfigVersion(newVersion);
                }
            }
        }
    }

    /**
     * A null response appends a fixed marker in place of the success flag and toString().
     */
    private static void logDebugResponse(@Nullable HttpResponse httpResponse) {
        // debug模式打印日志
        if (ControllerCenter.getGlobalEnvStruct().isDebug()) {
            String msg = decrypt_string.decrypt(new int[]{34036, 129, 132, 152, 155, 149, 144, 212, 134, 145, 135, 129, 152, 128, 212, 206, 212});
            if (null == httpResponse) {
                msg += decrypt_string.decrypt(new int[]{59487, 57, 62, 51, 44, 58});
            } else {
                msg += httpResponse.succ + decrypt_string.decrypt(new int[]{59847, 235, 231, 181, 162, 180, 183, 231, 174, 180, 231}) + httpResponse.toString();
            }
            Log.i(decrypt_string.decrypt(new int[]{56788, 177, 178, 167, 250, 164, 172, 250, 181, 164, 189}), msg);
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which the JVM does
     * once and thread-safely.
     */
    public final static class InstanceHolder {
        private final static ResponseListener2 INSTANCE = new ResponseListener2();

        public static ResponseListener2 getInstance() {
            return INSTANCE;
        }
    }
}
