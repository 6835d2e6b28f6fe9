package peldero;

import org.json.JSONObject;

/**
 * Callbacks for Offerwall lifecycle, credit updates and generic events.
 */
public interface OfferwallListener {

    void onOWAdClosed();

    /**
     * Invoked when the user opens the Offerwall
     */
    void onOWShowSuccess(String placementName);


    void onOWShowFail(String place);

    /**
     * Invoked when Offerwall initialization failed
     */
    void onOfferwallInitFail(String description);

    /**
     * Invoked when Offerwall initialization succeeded
     */
    void onOfferwallInitSuccess();

    /**
     * Receives the credits for this event together with the running total and its flag. The caller
     * receives the boolean returned.
     */
    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOWCreditsFailed(String reason);

    void onOfferwallEventNotificationReceived(String eventName, JSONObject eventArgs);

    void onOWGeneric(String eventName, String data);
}
