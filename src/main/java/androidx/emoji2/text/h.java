package androidx.emoji2.text;

import com.ralterel.sdk.BufferTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Emoji metadata: a is its root table, which holds the list of emoji records. */
public final class h {
    public final BufferTable a;

    public h(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        a = new BufferTable(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }
}
