/*
 * Wraps a StateValue behind ReadableValue, so holders can read its current value but cannot set
 * it.
 */
package reactive.state;

public final class ReadOnlyValue<T> implements ReadableValue<T> {
    public final ReadableValue<T> source;
    public ReadOnlyValue(StateValue source) {
        this.source = source;
    }
    @Override
    public final T getValue() {
        return source.getValue();
    }
}
