/*
 * Finds a flatbuffer table's field offsets through its vtable, which lies at position minus the
 * int stored at position.
 */
package com.ralterel.sdk;

import java.nio.ByteBuffer;

/** A flatbuffers table at position in buffer. */
public class BufferTable {
    public int position;
    public ByteBuffer buffer;

    public BufferTable(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }

    /** The field's offset from position, or 0 when the table doesn't have it. */
    public int getOffset(int field) {
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes, so field 8 in an 8-byte vtable counts as
        // absent and gives 0.
        return field < buffer.getShort(vtable) ? buffer.getShort(vtable + field) : 0;
    }
}
