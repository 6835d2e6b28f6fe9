/*
 * Read side of the state holders; StateValue returns null when it stores null.
 */
package reactive.state;

public interface ReadableValue<T> {
    T getValue();
}
