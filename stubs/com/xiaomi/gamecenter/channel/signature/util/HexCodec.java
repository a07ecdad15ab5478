// Stand-in for the channel tool's hex encoder (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature.util;

public final class HexCodec {
    private HexCodec() {}

    public static String encode(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte value : data) {
            hex.append(String.format("%02x", value));
        }
        return hex.toString();
    }
}
