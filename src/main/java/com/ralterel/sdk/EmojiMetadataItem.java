/*
 * Reads one emoji entry out of a flatbuffer-style metadata repository by walking relative offsets
 * in its shared buffer. getTable finds the index-th element of the vector in the repository's
 * field 6 and points a reader at it. getCodepoint, getCodepointCount and toString read that
 * entry's fields through the reader. The reader is one object per thread, reused on each call, so
 * a reader obtained earlier is repointed by the next getTable on the same thread.
 */
package com.ralterel.sdk;

import androidx.emoji2.text.EmojiMetadataRepo;

public final class EmojiMetadataItem {

    public static final ThreadLocal<OffsetReader> tableCache =
            new ThreadLocal<>();

    public final int index;
    public final EmojiMetadataRepo metadata;

    public volatile int cachedOffset = 0;

    public EmojiMetadataItem(EmojiMetadataRepo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    public final int getCodepoint(int codepointIndex) {
        BufferTable table = this.getTable();
        int offsetId16 = table.getOffset(16);
        int codepoint = 0;
        // A field offset of 0 means the field is absent, so the result stays 0.
        if (offsetId16 != 0) {
            int base = offsetId16 + table.position;
            // The vector's first int is its length, so elements start 4 bytes later: index 2 reads
            // at start + 4 + 8.
            int vectorIndex = table.buffer.getInt(base) + base + 4 + codepointIndex * 4;
            codepoint = table.buffer.getInt(vectorIndex);
        }
        return codepoint;
    }

    public final int getCodepointCount() {
        BufferTable table = this.getTable();
        int offsetId16 = table.getOffset(16);
        int count = 0;
        if (offsetId16 != 0) {
            int base = offsetId16 + table.position;
            int vectorIndex = table.buffer.getInt(base) + base;
            count = table.buffer.getInt(vectorIndex);
        }
        return count;
    }

    /**
     * When field 6 is absent, the per-thread reader is returned unchanged, still pointing wherever
     * the last call on this thread left it.
     */
    public final OffsetReader getTable() {
        OffsetReader reader = tableCache.get();
        if (reader == null) {
            reader = new OffsetReader();
            tableCache.set(reader);
        }

        BufferTable metadataList = this.metadata.metadataList;
        int localOffset = metadataList.getOffset(6);
        if (localOffset != 0) {
            int startPos = localOffset + metadataList.position;
            // Each vector slot holds a relative offset, which is added to the slot's own position
            // to find the element table.
            int elementPos = metadataList.buffer.getInt(startPos) + startPos + 4 +
                    this.index * 4;
            elementPos += metadataList.buffer.getInt(elementPos);
            reader.reset(elementPos, metadataList.buffer);
        }
        return reader;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        BufferTable table = this.getTable();
        // Field 4 holds the id, printed in hex; an absent field prints 0.
        int localOffset = table.getOffset(4);
        int id = 0;
        if (localOffset != 0) {
            id = table.buffer.getInt(localOffset + table.position);
        }
        sb.append(Integer.toHexString(id));
        sb.append(", codepoints:");
        int codepointCount = this.getCodepointCount();
        for (int i = 0; i < codepointCount; ++i) {
            sb.append(Integer.toHexString(this.getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
