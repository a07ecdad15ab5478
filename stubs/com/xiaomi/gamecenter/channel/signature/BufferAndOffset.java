// Stand-in for the channel tool's buffer-with-file-offset pair (outside code, not in this source).
package com.xiaomi.gamecenter.channel.signature;

import java.nio.ByteBuffer;

public final class BufferAndOffset {
    private final ByteBuffer buffer;
    private final Long offset;

    private BufferAndOffset(ByteBuffer buffer, Long offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    public static BufferAndOffset of(ByteBuffer buffer, Long offset) {
        return new BufferAndOffset(buffer, offset);
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public Long getOffset() {
        return offset;
    }
}
