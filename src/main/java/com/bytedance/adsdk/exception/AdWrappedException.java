/*
 * Runtime exception that keeps the given cause and puts a fixed string from decrypt_string in
 * front of the message.
 */
package com.bytedance.adsdk.exception;

import com.common.decrypt_string;

public class AdWrappedException extends RuntimeException {
    public AdWrappedException(String message, Throwable cause) {
        super(decrypt_string.decrypt(new int[]{8332, 217, 226, 237, 238, 224, 233, 172, 248, 227, 172, 252, 237, 254, 255, 233, 172, 233, 244, 252, 254, 233, 255, 255, 229, 227, 226, 182}) + message, cause);
    }
}
