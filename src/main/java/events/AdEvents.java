/*
 * Declares listener callbacks for ad load, close and event notification.
 */
package events;

public interface AdEvents {


    interface Marker {}

    interface EventListener {

    void onAdLoaded();



    void onAdClosed();

    void notifyEvent(String eventType, boolean moatSupported);
}
}
