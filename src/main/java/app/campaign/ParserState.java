/*
 * Mutable set of parser position and nesting fields; the constructor leaves indices null, zeroes
 * offset, count and marker, and creates an empty entries list.
 */
package app.campaign;

import java.util.ArrayList;

public final class ParserState {

    public int[] indices;
    public boolean done;
    public int limit;
    public ParserScope scope;
    public int pos;
    public int offset;
    public final ArrayList entries;
    public int marker;
    public int depth;
    public int lineStart;
    public int lineNumber;
    public int count;

    public ParserState() {
        indices = null;
        this.offset = 0;
        this.count = 0;
        this.entries = new ArrayList();
        this.marker = 0;
    }
}
