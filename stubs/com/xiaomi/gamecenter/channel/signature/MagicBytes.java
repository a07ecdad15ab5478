// Stand-in for the channel tool's trailer magic (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature;

final class MagicBytes {
    static final byte[] MAGIC = {'C', 'H', 'N', 'L', 'T', 'A', 'G', '1'};

    private MagicBytes() {}
}
