package peldero;

import org.json.JSONObject;

import adinfo.RewardedVideoInfo;

/**
 * Callbacks for rewarded video lifecycle, crediting and event notifications.
 */
public interface RewardedVideoListener extends BaseAdListener {

    void onRVAdClicked();

    void onRVAdClosed();

    /**
     * credits is the amount granted for this completed video.
     */
    void onRVAdCredited(int credits);


    /**
     * Invoked when the user opens the rewarded video
     */
    void onRVAdOpened();


    void onRVShowFail(String place);

    /**
     * Invoked when rewarded video initialization failed
     */
    void onRVInitFail(String description);

    /**
     * Invoked when rewarded video initialization succeeded
     */
    void onRVInitSuccess(RewardedVideoInfo mConfig);

    void onRVEventNotificationReceived(String eventName, JSONObject eventArgs);

    void onRVNoMoreOffers();

}
