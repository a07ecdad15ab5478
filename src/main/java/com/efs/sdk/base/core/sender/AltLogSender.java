/*
 * Sends one LogDto. It builds RequestParams from the global environment plus the log's own cp,
 * encoding, protocol, type and body size, then routes by body type to HttpClient upload (type 0,
 * in-memory data) or download (type 1, a file) and returns the response. Any other body type
 * returns a new HttpResponse without a network call.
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

public final class AltLogSender implements LogSender{

    @NonNull
    @Override
    public HttpResponse send(LogDto logDto, boolean deleteSucFile) {
        RequestParams requestParams = RequestParams.create();
        requestParams.cp = logDto.getCp();
        requestParams.dataEncoding = logDto.getDe();
        requestParams.logProtocol = logDto.getLogProtocol();
        requestParams.logType = logDto.getLogType();
        requestParams.bodySize = logDto.getBodySize();
        // getVersion(false) gives the version string passed to HttpClient; the configVersion field
        // that create() already set is independent of it.
        String configVersion = RemoteConfigManager.getInstance().getVersion(false);
        Log.i(decrypt_string.decrypt(new int[]{17876, 177, 178, 167, 250, 152, 187, 179, 135, 177, 186, 176, 149, 183, 160, 189, 187, 186, 250, 151, 187, 176, 177, 184, 187, 179}),
                decrypt_string.decrypt(new int[]{38306, 209, 199, 204, 198, 130, 198, 195, 214, 195, 130, 215, 208, 206, 130, 203, 209, 130}) + configVersion);
        HttpResponse httpResponse;
        if (logDto.getLogBodyType() == 0) {
            httpResponse = HttpClient.getInstance().upload(configVersion, requestParams, logDto.getData(), logDto.isLimitByFlow());
        } else if (1 == logDto.getLogBodyType()) {
            httpResponse = HttpClient.getInstance().download(configVersion, requestParams, logDto.getFile(), logDto.isLimitByFlow());
        } else {
            httpResponse = new HttpResponse();
        }
        // The file is deleted only when the request succeeded and the caller asked for it; this
        // uses logDto.getFile() for type 0 as well.
        if (httpResponse.succ && deleteSucFile) {
            FileUtil.delete(logDto.getFile());
        }
        return httpResponse;
    }
}
