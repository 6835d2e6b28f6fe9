/*
 * Wraps one rewarded-video provider adapter for the mediation layer. It reads per-provider caps
 * and settings, starts the adapter's init under a timeout timer, and times each load from its
 * start to the adapter's availability answer. Adapter callbacks arrive here as
 * RewardedVideoListener methods. Each one posts a numbered provider event through EventManager
 * and, when a manager is set, uses the RewardedVideoController for placement, logging and the
 * other smashes. A change of availability reaches the controller only when it really changes the
 * status of an initialized, uncapped smash.
 */
package ads.mediation.rewarded;

import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventManager;
import config.Placement;
import config.ProviderSettings;
import events.ProviderEvent;
import listeners.RewardedVideoListener;
import listeners.RewardedVideoListenerWrapper;
import listeners.RewardedVideoManagerListener;
import logging.BaseLogger.LogCategory;
import logging.LoggerManager;
import logging.SmashError;
import ads.mediation.EventParams;
import utils.SessionCounter;

public final class RewardedVideoSmash extends BaseSmash implements RewardedVideoListener {

    /**
     * Every callback casts this to RewardedVideoController and does nothing through it while it is
     * null.
     */
    public RewardedVideoManagerListener mManager;
    /**
     * Wall-clock start of the current load in milliseconds, set only where loadInProgress becomes
     * true; event durations are measured from it.
     */
    public long loadStartTime;
    /**
     * Per-provider rewarded video settings, passed to the adapter on init, on availability checks
     * and on fetches.
     */
    public JSONObject mConfig;
    public AtomicBoolean loadInProgress;
    /**
     * Seconds to wait for init; multiplied by 1000 for Timer.schedule.
     */
    public int initTimeout;

    public RewardedVideoSmash(ProviderSettings providerSettings, int initAdapterTimeout) {
        super(providerSettings);

        mConfig = providerSettings.rewardedVideoSettings;

        // A missing key falls back to 99 for each of the three caps.
        maxAdsPerIteration = mConfig.optInt("maxAdsPerIteration", 99);
        maxAdsPerSession = mConfig.optInt("maxAdsPerSession", 99);
        maxAdsPerDay = mConfig.optInt("maxAdsPerDay", 99);

        mConfig.optString("requestUrl");

        loadInProgress = new AtomicBoolean(false); // true while a started load awaits its availability callback
        initTimeout = initAdapterTimeout;
    }

    /**
     * Starts the init timeout before calling the adapter, so a silent adapter still triggers
     * RewardedVideoInitTimeoutTask. Init counts as a load, so the first availability answer after
     * it is logged with a duration.
     */
    public final void initAdapter(String appKey, String userId) {
        try {
            cancelInitTimer();
            initTimer = new Timer();
            // With initTimeout 15 the task fires after 15000 ms unless onAvailabilityChanged
            // cancels the timer first.
            initTimer.schedule(new RewardedVideoInitTimeoutTask(this), initTimeout * 1000);
        } catch (Exception e) {
            logException("startInitTimer", e.getLocalizedMessage());
        }

        // Without an adapter no listener is registered and no load flag is set, so any later
        // callback counts as unrequested.
        if (mAdapter != null) {
            loadInProgress.set(true);
            loadStartTime = new Date().getTime();
            // The listener is registered before init so that callbacks fired during
            // initRewardedVideo already reach this smash.
            mAdapter.addRewardedVideoListener(this);
            LogManager.log(1, LogCategory.ADAPTER_API, providerName + ":initRewardedVideo()");
            mAdapter.initRewardedVideo(appKey, userId, mConfig, this);
        }
    }

    /**
     * Asks the adapter live rather than reading currentStatus, so the answer can differ from the
     * cached status; false when there is no adapter.
     */
    public final boolean isVideoAvailable() {
        if (mAdapter != null) {
            LogManager.log(1, LogCategory.ADAPTER_API, providerName + ":isRewardedVideoAvailable()");
            return mAdapter.isRewardedVideoAvailable(mConfig);
        } else {
            return false;
        }
    }

    @Override
    public final void refreshAvailability() {
        // Sets the count of ads shown in this iteration back to zero before the status is re-read
        // from the adapter.
        adsShownInIteration = 0;
        setAvailability((isVideoAvailable()) ? Availability.AVAILABLE : Availability.NOT_AVAILABLE);
    }

    public final void fetchForAutomaticLoad() {
        if (mAdapter != null) {
            // a capped smash still fetches, but does not time the load
            if (currentStatus != Availability.CAPPED_PER_DAY && currentStatus != Availability.CAPPED_PER_SESSION) {
                loadInProgress.set(true);
                loadStartTime = new Date().getTime();
            }

            LogManager.log(1, LogCategory.ADAPTER_API, providerName + ":fetchRewardedVideoForAutomaticLoad()");
            mAdapter.fetchRewardedVideoForAutomaticLoad(mConfig, this);
        }
    }

    @Override
    public final String getAdType() {
        return "rewardedvideo";
    }

    @Override
    public final void onAvailabilityChanged(boolean available) {
        // The lock makes the flag check, the status comparison and the status update one step when
        // callbacks race.
        synchronized (this) {

            // The init timeout is cancelled on any answer, whether available or not.
            cancelInitTimer();

            // compareAndSet clears the flag, so only the first answer after a load gets a
            // duration. For example, a load started at 10000 ms and answered at 12500 ms logs 1002
            // with duration 2500, and a second answer logs 1207 without one.
            if (loadInProgress.compareAndSet(true, false)) {
                // answer to a load started by this smash
                long duration = new Date().getTime() - loadStartTime;
                logProviderEvent((available) ? 1002 : 1200, new Object[][]{
                        {"duration", duration}});
            } else {
                // Answers with no pending load use separate codes and carry no duration.
                logProviderEvent((available) ? 1207 : 1208, null);
            }

            // The manager hears only real changes. Before init, while capped, or when the status
            // already matches, a callback updates nothing, so a repeated "available" is never
            // reported twice.
            if (isInitialized() && currentStatus != Availability.CAPPED_PER_DAY && currentStatus != Availability.CAPPED_PER_SESSION
                    && ((available && currentStatus != Availability.AVAILABLE) || (!available && currentStatus != Availability.NOT_AVAILABLE))) {
                setAvailability((available) ? Availability.AVAILABLE : Availability.NOT_AVAILABLE);

                // The field is read once into a local, so the null check and the call use the same
                // reference.
                RewardedVideoManagerListener manager = mManager;
                if (manager != null) {
                    ((RewardedVideoController) manager).notifyAvailabilityChanged(available, this);
                }
            }
        }
    }

    @Override
    public final void onLifecycleResume() {

    }

    @Override
    public final void onLifecyclePause() {

    }

    /**
     * Logs the open with the controller's current placement; sessionDepth is always sent as 0 in
     * these callbacks.
     */
    @Override
    public final void onAdOpened() {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdOpened()");
            controller.logProviderEvent(1005, this, new Object[][]{{"placement", controller.getCurrentPlacementName()}, {"sessionDepth", 0}});
            LoggerManager.getInstance().log(1, LogCategory.CALLBACK, "onRewardedVideoAdOpened()");
        }
    }

    @Override
    public final void onAdClosed() {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            LogCategory internal = LogCategory.INTERNAL;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdClosed()");

            // Collects the names of providers whose adapter reports a ready ad, this smash
            // included. Two ready providers A and B give ext1 "otherRVAvailable = true|A;B;", and
            // none gives "false".
            StringBuilder availableProviders = new StringBuilder();
            try {
                for (BaseSmash smash : controller.smashes) {
                    if (((RewardedVideoSmash) smash).isVideoAvailable()) {
                        availableProviders.append(smash.providerName + ";");
                    }
                }
            } catch (Throwable t) {
                controller.logger.log(0, internal, "Failed to check RV availability");
            }
            controller.logProviderEvent(1203, this, new Object[][]{{"placement", controller.getCurrentPlacementName()},
                    {"ext1", "otherRVAvailable = " + (availableProviders.length() > 0 ? "true|" + availableProviders : "false")},
                    {"sessionDepth", 0}});
            SessionCounter.getInstance().increase(1);

            // Event 1001 is logged for this smash only while it is under its session cap and the
            // capping manager does not cap it; the fetch at the end runs either way.
            if (adsShownInSession < maxAdsPerSession && !controller.cappingManager.isCapped(this)) {
                controller.logProviderEvent(1001, this, null);
            }
            controller.onShowFinished();
            LoggerManager.getInstance().log(1, LogCategory.CALLBACK, "onRewardedVideoAdClosed()");

            // reload the other providers that have no ad ready
            for (BaseSmash smash : controller.smashes) {
                controller.logger.log(0, internal,
                        "Fetch on ad closed, iterating on: " + smash.providerName + ", Status: " + smash.currentStatus);
                // Only NOT_AVAILABLE smashes are refetched. This smash is skipped because it is
                // fetched after the loop. A failure on one provider is logged and the loop goes
                // on.
                if (smash.currentStatus == Availability.NOT_AVAILABLE) {
                    try {
                        if (!smash.providerName.equals(providerName)) {
                            controller.logger.log(1, internal, smash.providerName + ":reload smash");
                            ((RewardedVideoSmash) smash).fetchForAutomaticLoad();
                            controller.logProviderEvent(1001, smash, null);
                        }
                    } catch (Throwable t) {
                        controller.logger.log(1, LogCategory.NATIVE,
                                smash.providerName + " Failed to call fetchVideo(), " + t.getLocalizedMessage());
                    }
                }
            }
        }

        // Runs even without a manager, so the closed provider always starts its next load.
        fetchForAutomaticLoad();
    }

    @Override
    public final void onAdVisible() {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdVisible()");
            // Without a placement the visible event is not posted; only an error is logged.
            if (controller.currentPlacement != null) {
                controller.logProviderEvent(1206, this, new Object[][]{{"placement", controller.getCurrentPlacementName()}, {"sessionDepth", 0}});
            } else {
                controller.logger.log(3, LogCategory.INTERNAL, "mCurrentPlacement is null");
            }
        }
    }

    @Override
    public final void onAdRewarded() {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            LogCategory internal = LogCategory.INTERNAL;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdRewarded()");
            // Falls back to the configured default placement so that the reward event can carry
            // the reward name and amount.
            if (controller.currentPlacement == null) {
                controller.currentPlacement = SdkCore.getInstance().configurations.adUnits.rewardedVideo.getDefaultPlacement();
            }

            JSONObject data = EventParams.createSmashParams(this);
            try {
                data.put("sessionDepth", 0);
                if (controller.currentPlacement != null) {
                    data.put("placement", controller.getCurrentPlacementName());
                    data.put("rewardName", controller.currentPlacement.rewardName);
                    data.put("rewardAmount", controller.currentPlacement.rewardAmount);
                } else {
                    controller.logger.log(3, internal, "mCurrentPlacement is null");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ProviderEvent event = new ProviderEvent(1010, data);
            // The transaction id hashes the event timestamp, the app key and the instance id, and
            // is added only when an app key is set.
            if (!TextUtils.isEmpty(controller.appKey)) {
                event.addData(EventParams.hashString("" + Long.toString(event.timestamp) + controller.appKey + getInstanceId()), "transId");
                synchronized (SdkCore.getInstance()) {}
                if (!TextUtils.isEmpty(null)) {
                    synchronized (SdkCore.getInstance()) {}
                    event.addData(null, "dynamicUserId");
                }
                synchronized (SdkCore.getInstance()) {}
            }
            // The reward event is posted whether or not a placement was found.
            EventManager.getInstance().post(event);

            Placement placement = controller.currentPlacement;
            if (placement != null) {
                LoggerManager.getInstance().log(1, LogCategory.CALLBACK, "onRewardedVideoAdRewarded(" + placement.toString() + ")");
            } else {
                controller.logger.log(3, internal, "mCurrentPlacement is null");
            }
        }
    }

    @Override
    public final void onShowFailed(SmashError error) {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdShowFailed(" + error + ")");
            controller.logProviderEvent(1202, this,
                    new Object[][]{{"placement", controller.getCurrentPlacementName()}, {"errorCode", error.errorCode}, {"reason", error.errorMessage}, {"sessionDepth", 0}});
            // The controller is told the show ended before the listener-facing failure event is
            // built.
            controller.onShowFinished();

            RewardedVideoListenerWrapper listener = controller.listenerWrapper;
            LoggerManager.getInstance().log(1, LogCategory.CALLBACK, "onRewardedVideoAdShowFailed(" + error.toString() + ")");
            // The second event, 1113, is built from general params rather than smash params and
            // carries the listener's placement name when it has one.
            JSONObject data = EventParams.createGeneralParams(false);
            try {
                data.put("errorCode", error.errorCode);
                data.put("reason", error.errorMessage);
                if (!TextUtils.isEmpty(listener.placementName)) {
                    data.put("placement", listener.placementName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProviderEvent event = new ProviderEvent(1113, data);
            EventManager.getInstance().post(event);
        }
    }

    @Override
    public final void onAdClicked() {
        RewardedVideoManagerListener manager = mManager;
        if (manager != null) {
            RewardedVideoController controller = (RewardedVideoController) manager;
            controller.logger.log(1, LogCategory.ADAPTER_CALLBACK, providerName + ":onRewardedVideoAdClicked()");
            // The same default-placement fallback as for rewards; if even that is null, the click
            // event is skipped.
            if (controller.currentPlacement == null) {
                controller.currentPlacement = SdkCore.getInstance().configurations.adUnits.rewardedVideo.getDefaultPlacement();
            }
            if (controller.currentPlacement == null) {
                controller.logger.log(3, LogCategory.INTERNAL, "mCurrentPlacement is null");
            } else {
                controller.logProviderEvent(1006, this, new Object[][]{{"placement", controller.getCurrentPlacementName()}, {"sessionDepth", 0}});
                Placement placement = controller.currentPlacement;
                LoggerManager.getInstance().log(1, LogCategory.CALLBACK, "onRewardedVideoAdClicked(" + placement.placementName + ")");
            }
        }
    }

    @Override
    public final void onAdLoadFailed(SmashError error) {
        // loadInProgress is left set here, so a later availability callback is still logged as the
        // answer to that load, with its duration.
        long duration = new Date().getTime() - loadStartTime;
        logProviderEvent(1212, new Object[][]{
                {"errorCode", error.errorCode}, {"reason", error.errorMessage}, {"duration", duration}
        });
    }

    /**
     * Builds the payload from the smash's own params plus each pair in objArray, where element 0
     * is the key and element 1 the value. A null array posts the base params only.
     */
    public final void logProviderEvent(int eventType, Object[][] objArray) {
        JSONObject data = EventParams.createSmashParams(this);

        if (objArray != null) {
            try {
                for (Object[] objArray1 : objArray) {
                    data.put(objArray1[0].toString(), objArray1[1]);
                }
            } catch (Exception e) {
                LogManager.log(3, LogCategory.INTERNAL, "RewardedVideoSmash logProviderEvent " + Log.getStackTraceString(e));
            }
        }

        // Create the event and report.
        ProviderEvent event = new ProviderEvent(eventType, data);
        EventManager.getInstance().post(event);
    }
}
