/*
 * Opens a little-endian flatbuffer of emoji metadata and keeps a table on its root.
 */
package androidx.emoji2.text;

import com.ralterel.sdk.BufferTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Emoji metadata: metadataList is its root table, which holds the list of emoji records. */
public final class EmojiMetadataRepo {
    public final BufferTable metadataList;

    public EmojiMetadataRepo(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root sits at position plus the int stored there: 16 stored at position 4 gives 20.
        metadataList = new BufferTable(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }
}
