/*
 * Declares showing, failure reporting with a code and description, and a readiness check.
 */
package peldero;

public interface AdUnitHandler {

    void show();

    void onFailure(int errorCode, String description);

    boolean isReady();
}
