/*
 * Single-method contract whose implementors each provide an unregisterView operation.
 */
package adviews;

public interface ViewHandle {
    void unregisterView();
}
