/*
 * Reports a parameter error under base code 1072, with a message built from a prefix, the given
 * code and the text, and keeps the code separately.
 */
package com.ss.android.socialbase.downloader.io;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;

public class InvalidParamException extends BaseException {
    private int code;

    public InvalidParamException(int code, String message) {
        super(1072, decrypt_string.decrypt(new int[] { 3141, 36, 53, 53, 41, 60, 6, 42, 33, 32,
            120 }) + code + decrypt_string.decrypt(new int[] { 49839, 131, 143 }) + message);
        this.code = code;
    }
}
