/*
 * Adds a setter to ReadableValue; StateValue implements it with writes that skip unchanged values.
 */
package reactive.state;

public interface MutableValue<T> extends ReadableValue<T> {
    void setValue(Cloneable value);
}
