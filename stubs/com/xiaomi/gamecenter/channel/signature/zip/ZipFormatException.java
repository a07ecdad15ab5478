// Stand-in for the channel tool's malformed-archive error (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature.zip;

public class ZipFormatException extends Exception {
    public ZipFormatException(String message) {
        super(message);
    }
}
