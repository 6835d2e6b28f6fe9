/*
 * Holds one value that threads read without locking and replace under the object's lock. setValue
 * skips equal values and keeps an odd/even version count, so when writers overlap only the first
 * runs the follow-up loop and later writers just bump the count.
 */
package reactive.state;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StateValue<T> implements MutableValue<T> {
    /** Stands for a null value in _state. */
    private static final Object NULL = new Object();

    private volatile Object _state;
    public int version;

    public StateValue(Object obj) {
        this._state = obj;
    }

    @Override
    public final void setValue(Cloneable cloneable) {
        Object newState;
        if (cloneable == null) {
            newState = NULL;
        } else {
            newState = cloneable;
        }
        int current;
        synchronized (this) {
            // Equality is by equals, so an equal but distinct object is not stored and the version
            // does not change.
            if (Intrinsics.areEqual(this._state, newState)) {
                return;
            }
            this._state = newState;
            current = this.version;
            // an odd version means an update is already in progress
            if ((current & 1) == 0) {
                current++;
                this.version = current;
                Unit unit = Unit.INSTANCE;
            } else {
                // Adding 2 keeps the count odd and tells the thread already in the loop below that
                // another change arrived.
                current += 2;
                this.version = current;
                return;
            }
        }
        while (true) {
            synchronized (this) {
                int latest = this.version;
                // An unchanged version means no write came in since the last pass, so the count
                // goes even and the update ends. Example: A moves 0 to 1; B, arriving at 1, sets 3
                // and returns; A sees 3, adopts it, sees 3 again and sets 4.
                if (latest == current) {
                    this.version = latest + 1;
                    return;
                } else {
                    current = latest;
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    @Override
    public final T getValue() {
        Object marker = NULL;
        Object state = this._state;
        if (state == marker) {
            return null;
        }
        return (T) state;
    }
}
