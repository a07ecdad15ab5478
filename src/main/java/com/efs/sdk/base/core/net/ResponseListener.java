/*
 * Singleton listener that turns finished HTTP calls into statistics. onResult passes each non-null
 * response to HttpClient.parseResponse. onSuccess and onError both count the HTTP code, business
 * code and address in StatManager. onSuccess also forwards one numeric extra value as a stat
 * record when a controller exists and the global flag allows it.
 */
package com.efs.sdk.base.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.stat.StatManager;
import com.efs.sdk.base.core.stat.StatRecord;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

public final class ResponseListener extends AbsHttpListener {

    public static final class ListenerHolder {
        private static final ResponseListener INSTANCE = new ResponseListener((byte) 0);

        public static ResponseListener getInstance() {
            return INSTANCE;
        }
    }

    public ResponseListener(byte b) {
        this();
    }

    private ResponseListener() {
    }

    public static ResponseListener getInstance() {
        return ListenerHolder.getInstance();
    }

    @Override
    public final void onResult(@NonNull Task task, @Nullable Object response) {
        // A result object that is not an HttpResponse fails this cast with ClassCastException.
        HttpResponse httpResponse = (HttpResponse) response;
        if (httpResponse != null) {
            HttpClient.getInstance();
            HttpClient.parseResponse(httpResponse);
        }
    }

    @Override
    public final void onSuccess(@NonNull HttpResponse response) {
        reportResponse(response);
        String key = com.common.decrypt_string.decrypt(new int[]{61719, 116, 97, 114, 101});
        if (response.extra.containsKey(key)) {
            String valeStr = response.extra.get(key);
            // A present but empty value stops here without sending a record.
            if (TextUtils.isEmpty(valeStr)) {
                return;
            }
            // Non-numeric text makes parseInt throw NumberFormatException, which this method does
            // not catch.
            int aware_stat = Integer.parseInt(valeStr);
            StatManager statManager = StatManager.SingletonHolder.getInstance();
            // A record is sent only if the stat controller is set and the global environment
            // enables this statistic.
            if (statManager.controller != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                StatRecord stat = new StatRecord(com.common.decrypt_string.decrypt(new int[]{55955, 246, 245, 224, 204, 240, 252, 225, 246}), com.common.decrypt_string.decrypt(new int[]{27259, 24, 20, 21, 29, 18, 28, 36, 24, 20, 13, 30, 9, 26, 28, 30}), statManager.appInfo.appId);
                stat.put(key, aware_stat);
                statManager.controller.send(stat);
            }
        }
    }

    @Override
    public final void onError(@Nullable HttpResponse response) {
        if (response == null) {
            return;
        }
        // Null responses are skipped because reportResponse dereferences the response for its
        // code, business code and address.
        reportResponse(response);
    }

    private static void reportResponse(@NonNull HttpResponse response) {
        StatManager statManager = StatManager.SingletonHolder.getInstance();
        statManager.countStat(String.valueOf(response.getHttpCode()), response.getBizCode(), response.getReqUrl());
    }
}
