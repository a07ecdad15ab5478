/*
 * Sends one LogDto. It fills RequestParams from the global environment and the log's cp, encoding,
 * protocol, type and body size, then calls HttpClient upload for body type 0 (in-memory data) or
 * download for type 1 (a file). Any other body type gets a new HttpResponse and no request is
 * made.
 */
package com.efs.sdk.base.core.sender;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.net.HttpClient;
import com.efs.sdk.base.core.net.RequestParams;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.http.HttpResponse;

public final class DefaultLogSender implements LogSender {
    @NonNull
    @Override
    public HttpResponse send(LogDto logDto, boolean deleteSucFile) {
        RequestParams requestParams = RequestParams.create();
        requestParams.cp = logDto.getCp();
        requestParams.dataEncoding = logDto.getDe();
        requestParams.logProtocol = logDto.getLogProtocol();
        requestParams.logType = logDto.getLogType();
        requestParams.bodySize = logDto.getBodySize();
        // The version string from getVersion(false) is what HttpClient receives, independent of
        // the configVersion field set in create().
        String configVersion = RemoteConfigManager.getInstance().getVersion(false);
        Log.i(decrypt_string.decrypt(new int[]{633, 28, 31, 10, 87, 53, 22, 30, 42, 28, 23, 29, 56, 26, 13, 16, 22, 23}),
                decrypt_string.decrypt(new int[]{23755, 184, 174, 165, 175, 235, 175, 170, 191, 170, 235, 190, 185, 167, 235, 162, 184, 235}) + configVersion);
        HttpResponse httpResponse;
        if (logDto.getLogBodyType() == 0) {
            httpResponse = HttpClient.getInstance().upload(configVersion, requestParams, logDto.getData(), logDto.isLimitByFlow());
        } else if (1 == logDto.getLogBodyType()) {
            httpResponse = HttpClient.getInstance().download(configVersion, requestParams, logDto.getFile(), logDto.isLimitByFlow());
        } else {
            httpResponse = new HttpResponse();
        }
        // Deletes logDto.getFile() only on success and when deleteSucFile is true, whichever body
        // type was sent.
        if (httpResponse.succ && deleteSucFile) {
            FileUtil.delete(logDto.getFile());
        }
        return httpResponse;
    }
}
