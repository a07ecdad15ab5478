/*
 * Pulls events out of a binary XML stream one call at a time. The first nextEvent reads the file
 * header and the string pool, and every call then runs advance, which walks chunks until it can
 * report start document, start tag, end tag, text or end document. Start-tag attributes are kept
 * as a flat int array, five words each, and the getAttribute methods read it, resolving string
 * indices through the shared StringPool. IntStack keeps one level per open element plus the
 * prefix/uri pairs declared in each scope, and its depth decides when the root element has closed.
 */
package com.ss.android.socialbase.appdownloader.apkparse;

import com.common.decrypt_string;

import java.io.IOException;
import java.io.InputStream;

/**
 * Events: -1 none, 0 start document, 1 end document, 2 start tag, 3 end tag, 4 text.
 */
public class AxmlParser implements AxmlEventSource {
    /**
     * Set by the first advance call, not by open; close releases nothing until this is true.
     */
    private boolean opened = false;
    private LittleEndianReader reader;
    private StringPool stringPool;
    private IntStack nodeStack;
    private int advance;
    private int lineNumber;
    private int commentIndex;
    private int textIndex;
    /**
     * Ids from the resource ids chunk, kept across events and dropped only by close.
     */
    private int[] resourceIds;
    /**
     * Five ints per attribute of the current start tag: offset 1 is the name string index, 2 the
     * raw string value index, 3 the value type and 4 the data word.
     */
    private int[] attributes;
    /**
     * Set on an end tag so that the element's IntStack level is removed at the start of the
     * following call, which keeps the depth unchanged while the caller handles the end tag.
     */
    private boolean pendingPop;
    private int namespaceUriIndex;
    private int attributeCount;
    private int namespaceIndex;


    public AxmlParser() {
        nodeStack = new IntStack();
        reset();
    }

    /**
     * Reset internal state.
     */
    private final void reset() {
        // Only per-event fields are cleared; the string pool, resourceIds, pendingPop and
        // nodeStack keep their values across events.
        advance = -1;
        lineNumber = -1;
        commentIndex = -1;
        textIndex = -1;
        attributes = null;
        namespaceUriIndex = -1;
        namespaceIndex = -1;
        attributeCount = -1;
    }

    private final void advance() throws IOException {
        // The first call reads a header word expected to be 0x80003 and the total size word, then
        // the string pool, and pushes the outer level that pairs declared before the root element
        // attach to.
        if (stringPool == null) {
            ByteChecker.expectByte(reader, 0x80003);
            reader.skip(); // size of bytes for the whole file
            stringPool = StringPool.read(reader);
            nodeStack.push();
            opened = true;
        }

        int previous = advance;
        // Once end document has been returned, every later call returns it again without reading.
        if (previous == 1) {
            return;
        }

        reset();

        while (true) {
            if (pendingPop) {
                pendingPop = false;
                nodeStack.unwind();
            }
            // The root element has been closed.
            if (previous == 3 && nodeStack.getDepth() == 1 && nodeStack.peek() == 0) {
                // Pair-removing chunks after the root end tag keep previous at 3, so this check
                // runs again after each of them and fires only once the outer level holds no
                // pairs.
                advance = 1;
                return;
            }
            // After start document the start tag word has already been consumed, so it is reused
            // here instead of being read again; the rest of that chunk is still unread.
            int tag = previous == 0 ? 0x100102 : reader.readInt();
            String suffix = decrypt_string.decrypt(new int[]{57888,9,14});
            // Resource ids chunk
            if (tag == 0x80180) {
                // The size counts the chunk's own two header words, so 16 bytes give 16 / 4 - 2 =
                // 2 ids; a size under 8 or not a multiple of 4 raises an IOException.
                int chunkSize = reader.readInt();
                if (chunkSize < 8 || chunkSize % 4 != 0) {
                    throw new IOException(decrypt_string.decrypt(new int[]{51744,105,78,86,65,76,73,68,0,82,69,83,79,85,82,67,69,0,73,68,83,0,83,73,90,69,0,8}) + chunkSize + suffix);
                }
                resourceIds = reader.readInts(chunkSize / 4 - 2);
                continue;
            }

            if (tag < 0x100100 || tag > 0x100104) {
                throw new IOException(decrypt_string.decrypt(new int[]{8535,30,57,33,54,59,62,51,119,52,63,34,57,60,119,35,46,39,50,119,127}) + tag + suffix);
            }
            // The first start tag is reported as the start of the document.
            else if (tag == 0x100102 && previous == -1) {
                advance = 0;
                return;
            }

            // Every remaining chunk kind shares this header: a size, a line number, then one
            // skipped word.
            reader.skip(); // chunk size
            int currentLineNumber = reader.readInt();
            reader.skip(); // 0xFFFFFFFF

            // These two kinds never produce an event: 0x100100 adds its prefix and uri to the
            // current level, and 0x100101 skips two words and removes the most recent pair.
            if (tag == 0x100100 || tag == 0x100101) {
                if (tag == 0x100100) {
                    int prefix = reader.readInt();
                    int uri = reader.readInt();
                    nodeStack.addPair(prefix, uri);
                } else {
                    // Skip tail of chunk
                    reader.skip();
                    reader.skip();
                    nodeStack.pop();
                }

                continue;
            }

            lineNumber = currentLineNumber;

            if (tag == 0x100102) {
                textIndex = reader.readInt();
                commentIndex = reader.readInt();
                reader.skip();
                int elementNameSize1 = reader.readInt();
                // Each packed word splits into 16-bit halves: for the first, the high half minus
                // one is namespaceUriIndex and the low half is the attribute count; for the
                // second, the high half minus one is attributeCount and the low half minus one is
                // namespaceIndex.
                namespaceUriIndex = (elementNameSize1 >>> 16) - 1;
                int elementNameSize2 = reader.readInt();
                namespaceIndex = elementNameSize2;
                attributeCount = (elementNameSize2 >>> 16) - 1;
                namespaceIndex = (elementNameSize2 & 0xFFFF) - 1;
                // A low half of 3 reads 15 ints.
                attributes = reader.readInts((elementNameSize1 & 0xFFFF) * 5);

                // Keep only the value type of each attribute.
                for (int i = 3; i < attributes.length; i += 5) {
                    // A type word of 0x03000008 becomes 3, the type getAttributeStringValue reads
                    // from the pool.
                    attributes[i] >>>= 24;
                }
                // The new level collects pairs declared while this element is open.
                nodeStack.push();
                advance = 2;
                return;
            }

            if (tag == 0x100103) {
                // No attributes are read for an end tag, so the attribute getters throw during
                // this event.
                textIndex = reader.readInt();
                commentIndex = reader.readInt();
                advance = 3;
                pendingPop = true;
                return;
            }

            if (tag == 0x100104) {
                break;
            }

        }

        // A text chunk gives one word, stored in commentIndex, and two skipped words.
        commentIndex = reader.readInt();
        reader.skip();
        reader.skip();
        advance = 4;
    }

    public int getAttributeCount() {
        // Counted from the array length rather than the attributeCount field; -1 outside a start
        // tag.
        return advance != 2 ? -1 : attributes.length / 5;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    public void open(InputStream stream) {
        // A null stream leaves reader null, so the next nextEvent throws.
        close();
        if (stream != null) {
            reader = new LittleEndianReader(stream, false);
        }
    }

    @Override
    public String describe() {
        return decrypt_string.decrypt(new int[]{15446,14,27,26,118,58,63,56,51,118,117}) + getLineNumber();
    }

    public int nextEvent() throws DownloadException, IOException {
        if (reader == null) {
            throw new DownloadException(decrypt_string.decrypt(new int[]{42947,147,162,177,176,166,177,227,170,176,227,173,172,183,227,172,179,166,173,166,167,237}), this, null);
        }
        try {
            advance();
        } catch (IOException ex) {
            // The stream is closed and state cleared before the error is passed on, once the
            // header has been read.
            close();
            throw ex;
        }
        return advance;
    }

    private final int checkedIndex(int idx) {
        if (advance != 2) {
            throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{21202,145,167,160,160,183,188,166,242,183,164,183,188,166,242,187,161,242,188,189,166,242,129,134,147,128,134,141,134,147,149,252}));
        }
        // Index 2 maps to offset 10; any index at or past attributes.length / 5 throws.
        int index = idx * 5;
        if (index >= attributes.length) {
            throw new IndexOutOfBoundsException(decrypt_string.decrypt(new int[]{52307,26,61,37,50,63,58,55,115,50,39,39,33,58,49,38,39,54,115,58,61,55,54,43,115,123}) + idx + decrypt_string.decrypt(new int[]{59225,112,119}));
        }
        return index;
    }

    public int getAttributeData(int idx) {
        return attributes[checkedIndex(idx) + 4];
    }

    public String getAttributeStringValue(int idx) {
        int index = checkedIndex(idx);
        // Only type 3 resolves through the pool, using the raw string index; every other type gets
        // a fixed string instead of its data.
        if (attributes[index + 3] == 3) {
            return stringPool.getString(attributes[index + 2]);
        }
        int value = attributes[index + 4];
        return decrypt_string.decrypt(new int[]{42116});
    }

    public void close() {
        if (opened) {
            opened = false;
            reader.close();
            reader = null;
            stringPool = null;
            resourceIds = null;
            nodeStack.clear();
            reset();
        }
    }

    public int getAttributeType(int idx) {
        return attributes[checkedIndex(idx) + 3];
    }

    public String getAttributeName(int idx) {
        int index = checkedIndex(idx);
        int id = attributes[index + 1];
        return (id == -1 ? decrypt_string.decrypt(new int[]{10001}) : stringPool.getString(id));
    }

    @Override
    public int getDepth() {
        return -1;
    }

    /**
     * Levels sit back to back in one array as [count, prefix, uri, ..., count], with the pair
     * count at both ends, so the top level is found from size alone and its start from that count.
     */
    public static final class IntStack {
        private int[] data = new int[32];
        private int size;
        private int depth;

        public final void push() {
            ensureCapacity(2);
            int index = size;
            data[index] = 0;
            data[index + 1] = 0;
            size = index + 2;
            depth++;
        }

        /**
         * Returns false when the stack or the top level has no pair to remove.
         */
        public final boolean pop() {
            int index = size;
            if (index == 0) {
                return false;
            }
            int top = index - 1;
            int count = data[top];
            if (count == 0) {
                return false;
            }

            // Drop the last pair and update the pair count at both ends of the level.
            count--;
            // Example: [1, p, u, 1] at size 4 writes count 0 at indexes 1 and 0 and sets size 2,
            // leaving [0, 0].
            top -= 2;
            data[top] = count;
            data[top - (count * 2 + 1)] = count;
            size = index - 2;
            return true;
        }

        public final void clear() {
            size = 0;
            depth = 0;
        }

        public final void unwind() {
            int index = size;
            if (index == 0) {
                return;
            }

            // Two empty levels at size 4 give a count of 0, so size becomes 2 and depth 1.
            int nsPairs = data[index - 1] * 2;
            if (index - 1 - nsPairs == 0)
                return;

            size = index - (nsPairs + 2);
            depth--;
        }

        public final int getDepth() {
            return depth;
        }

        public final int peek() {
            int index = size;
            if (index == 0) {
                return 0;
            }
            return data[index - 1];
        }

        public final void addPair(int prefix, int uri) {
            if (depth == 0) {
                push();
            }
            ensureCapacity(2);
            int index = size;

            // The pair replaces the old count, which moves to the new top.
            int top = index - 1;
            // Example: an empty level [0, 0] at size 2 becomes [1, prefix, uri, 1] at size 4; the
            // leading count is found at top - 1 - 2 * count.
            int attrOffset = data[top];
            int newTop = attrOffset + 1;
            data[top - 1 - attrOffset * 2] = newTop;
            data[top] = prefix;
            data[top + 1] = uri;
            data[top + 2] = newTop;
            size = index + 2;
        }

        private void ensureCapacity(int added) {
            int space = data.length - size;
            // Grows only when free slots are no more than the request; 32 slots with 2 free grow
            // to (32 + 2) * 2 = 68.
            if (space > added) {
                return;
            }

            int[] n = new int[(data.length + space) * 2];
            System.arraycopy(data, 0, n, 0, size);
            data = n;
        }
    }

}
