/*
 * Listener interface whose single method reports that an operation has finished.
 */
package ads.mediation;

public interface Callback {

    void onComplete();
}
