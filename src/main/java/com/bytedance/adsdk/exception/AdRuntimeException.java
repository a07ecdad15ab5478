/*
 * Runtime exception whose message is the given tag, then a fixed string from decrypt_string, then
 * the message.
 */
package com.bytedance.adsdk.exception;

import com.common.decrypt_string;

public class AdRuntimeException extends RuntimeException {
    public AdRuntimeException(String tag, String message) {
        super(tag + decrypt_string.decrypt(new int[]{39437, 33, 125, 127, 98, 111, 97, 104, 96, 45, 108, 127, 104, 108, 55}) + message);
    }
}
