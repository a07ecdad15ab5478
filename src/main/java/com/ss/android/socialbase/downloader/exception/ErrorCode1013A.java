/*
 * A RetryException that always carries error code 1013 and a fixed message decoded when it is
 * constructed.
 */
package com.ss.android.socialbase.downloader.exception;

import com.common.decrypt_string;

public class ErrorCode1013A extends RetryException {

    public ErrorCode1013A() {
        super(1013,  decrypt_string.decrypt(new int[]{7198,122,113,105,112,114,113,127,122,62,108,123,109,123,108,104,123,62,105,119,120,119}));

    }

}
