/*
 * A RetryException that carries error code 1013 and its own fixed message, decoded when it is
 * constructed.
 */
package com.ss.android.socialbase.downloader.exception;

import com.common.decrypt_string;

public class ErrorCode1013B extends RetryException {

    public ErrorCode1013B() {
        super(1013, decrypt_string.decrypt(new int[]{30423,179,184,160,185,187,184,182,179,247,184,185,187,174,247,160,190,177,190}));

    }

}
