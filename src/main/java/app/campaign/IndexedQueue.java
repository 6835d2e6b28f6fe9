/*
 * Gives an indexed queue an iterator built on get and size. remove is allowed only right after the
 * first element has been returned.
 */
package app.campaign;

import java.util.AbstractQueue;
import java.util.Iterator;

/** A queue whose elements are read by index; its iterator may only remove the first element. */
public abstract class IndexedQueue<E> extends AbstractQueue<E> implements IndexedCollection<E> {

    @Override
    public final Iterator<E> iterator() {
        return new Iterator<E>() {
            int index = 0;

            public void remove() {
                // An index of 1 means exactly one next call has returned element 0. After
                // removeFirst the index returns to 0, so the following next returns the new head;
                // removing at any other position throws.
                if (index == 1) {
                    removeFirst(index);
                    index = 0;
                } else {
                    throw new UnsupportedOperationException("For the first element only");
                }
            }

            public boolean hasNext() {
                return index < IndexedQueue.this.size();
            }

            public E next() {
                return get(index++);
            }
        };
    }
}
