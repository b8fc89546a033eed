/*
 * A reusable BufferTable that has no buffer until reset points it at a table.
 */
package com.ralterel.sdk;

import java.nio.ByteBuffer;

public final class OffsetReader extends BufferTable {
    public OffsetReader() {
        super(0, null);
    }

    public void reset(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}
