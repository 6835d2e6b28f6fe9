/*
 * Runs one playback tick for a VastVideoView at a position in milliseconds. In order, it reveals
 * the web view after the creative's offset, shows the end card near the end, updates the skip
 * countdown and advances the companion's state. It then fires each quartile once and fires
 * progress events whose offsets have passed. State kept on the view and the companion
 * (quartilesFired, countdownSeconds, countdownDone, firedEvents, shownTime) stops repeated ticks
 * from repeating work. UI changes go through TaskExecutor.runOnMain.
 */
package ads.vast;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.k0_2;

import com.yahoo.ads.d0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tasks.TimedTask;
import utils.TaskExecutor;
import web.WebViewLoadTask;

public final class ProgressTrackingTask extends TimedTask {
    public final VastVideoView view;
    public final int position;

    public ProgressTrackingTask(VastVideoView view, int position) {
        super();
        this.view = view;
        this.position = position;
    }

    @Override
    public final void execute() {
        // Show the web view once the creative's time offset has passed
        if (view.webView != null && view.videoAd.vast != null &&
                view.videoAd.vast.creative != null) {
            final String creativeOffset = view.videoAd.vast.creative.offset;
            final int offset = VastVideoView.parseOffset(
                    VastVideoView.parseDuration(view.tracker.rule.durationText),
                    -1, creativeOffset);

            // The web view is shown only while it is still GONE, so the page load and the
            // creativeView events happen once. Math.max treats an offset of -1 as 0, so any
            // position above 0 qualifies.
            if (position > Math.max(0, offset) &&
                    view.webView.getVisibility() == View.GONE) {
                view.webView.setVisibility(View.VISIBLE);
                TaskExecutor.runInBackground(new WebViewLoadTask(view.webView, view.videoAd.vast.creative.mediaFile.url));
                if (view.videoAd.vast != null && view.videoAd.vast.creative != null && view.videoAd.vast.creative.trackingEvents != null) {
                    List events =
                            (List) (view.videoAd.vast.creative.trackingEvents.get(VastModel.EventType.creativeView));
                    view.fireTrackingEvents(0, events);
                }
            }
        }

        // The end card appears once position passes duration minus 1750 ms; with a 30000 ms
        // duration, that is after 28250 ms.
        if (position > view.getDuration() - 750 - 1000 && view.endCardView.getVisibility() == View.GONE) {
            view.showEndCard(null);
        }

        if (!view.countdownDone) {
            final int duration = view.getDuration();
            final int skipOffset = view.getSkipOffset(duration);

            // Seconds left round up: a skipOffset of 5000 and a position of 3200 give ceil(1.8) =
            // 2. Past the offset the value stays 0.
            int remainingSeconds = 0;
            if (position <= skipOffset) {
                remainingSeconds = (int) Math.ceil((skipOffset - position) / 1000.0);
            }

            if (remainingSeconds > 0) {
                // A CountdownUpdateTask is posted only when the shown number changes, not on every
                // tick.
                if (remainingSeconds != view.countdownSeconds) {
                    view.countdownSeconds = remainingSeconds;
                    TaskExecutor.runOnMain(new CountdownUpdateTask(view, remainingSeconds));
                }
            } else if (skipOffset != duration) {
                view.countdownDone = true;
                TaskExecutor.runOnMain(new androidx.emoji2.text.n_2(view, 7));
            }
        }

        final CompanionView companion = view.companion;
        if (companion != null && companion.ad != null) {
            final int state = companion.state;
            // count playing time, ignoring jumps larger than 1.5 seconds
            if (state == 3 && position > companion.lastPosition) {
                final int delta = position - companion.lastPosition;
                if (delta <= 1500) {
                    companion.shownTime += delta;
                }
            }
            companion.lastPosition = position;
            // State 4 is never left here. From state 1, reaching startOffset moves to state 2 and
            // shows the view. The icon is requested the first time; after that, onVisible is
            // called if the icon is already ready.
            if (state != 4 && companion.shownTime >= companion.showDuration) {
                companion.state = 4;
                TaskExecutor.runOnMain(new HideViewTask(companion));
            } else if (state == 1 && position >= companion.startOffset) {
                companion.state = 2;
                TaskExecutor.runOnMain(new ShowViewTask(companion));
                if (!companion.iconRequested) {
                    companion.iconRequested = true;
                    TaskExecutor.runInBackground(new AdChoicesIconTask(companion));
                } else if (companion.iconReady) {
                    companion.onVisible();
                }
            }
        }

        // Quartile and progress tracking need the tracker; without it the tick ends here.
        if (view.tracker == null) return;

        // trigger first quartile
        final int quarter = view.getDuration() / 4;
        if (position >= quarter && view.quartilesFired < 1) {
            view.quartilesFired = 1;
            view.fireTrackingEvents(position, view.getEvents(VastModel.EventType.firstQuartile));
            view.fireTrackingEvents(position, (List) view.tracker.rule.trackingEvents.get(VastModel.EventType.firstQuartile));
            if (view.mediaEvents != null) {
                // Failures from the media events object are caught and logged so they cannot stop
                // the rest of the tick.
                try {
                    view.mediaEvents.firstQuartile();
                    VastVideoView.LOG.a("Fired OMSDK Q1 event.");
                } catch (Throwable t) {
                    VastVideoView.LOG.d("Error occurred firing OMSDK Q1 event.", t);
                }
            }
        }

        // trigger midpoint
        if (position >= quarter * 2 && view.quartilesFired < 2) {
            view.quartilesFired = 2;
            view.fireTrackingEvents(position, view.getEvents(VastModel.EventType.midpoint));
            view.fireTrackingEvents(position, (List) view.tracker.rule.trackingEvents.get(VastModel.EventType.midpoint));

            if (view.mediaEvents != null) {
                try {
                    view.mediaEvents.midpoint();
                    VastVideoView.LOG.a("Fired OMSDK midpoint event.");
                } catch (Throwable t) {
                    VastVideoView.LOG.d("Error occurred firing OMSDK midpoint event.", t);
                }
            }
        }

        // trigger third quartile
        if (position >= quarter * 3 && view.quartilesFired < 3) {
            view.quartilesFired = 3;
            view.fireTrackingEvents(position, view.getEvents(VastModel.EventType.thirdQuartile));
            view.fireTrackingEvents(position, (List) view.tracker.rule.trackingEvents.get(VastModel.EventType.thirdQuartile));
            if (view.mediaEvents != null) {
                try {
                    view.mediaEvents.thirdQuartile();
                    VastVideoView.LOG.a("Fired OMSDK Q3 event.");
                } catch (Throwable t) {
                    VastVideoView.LOG.d("Error occurred firing OMSDK q3 event.", t);
                }
            }
        }

        // trigger progress
        ArrayList progressEvents = new ArrayList<>();
        List ruleEvents = (List) view.tracker.rule.trackingEvents.get(VastModel.EventType.progress);
        if (ruleEvents != null) {
            progressEvents.addAll(ruleEvents);
        }
        progressEvents.addAll(view.getEvents(VastModel.EventType.progress));
        for (Object entry : progressEvents) {
            VastModel.ProgressEntry event = (VastModel.ProgressEntry) entry;
            int eventOffset = VastVideoView.parseOffset(
                    VastVideoView.parseDuration(view.tracker.rule.durationText), -1, event.offset);
            // Events with an invalid offset, or with a URL rejected by k0_2.v, are added to
            // firedEvents and skipped.
            if (eventOffset == -1) {
                if (d0_2.f(Log.DEBUG)) {
                    VastVideoView.LOG.a("Progress event could not be fired because the time offset is invalid. url = "
                            + event.url + ", offset = " + event.offset);
                }
                view.firedEvents.add(event);
                continue;
            }
            if (k0_2.v(event.url)) {
                if (d0_2.f(Log.DEBUG)) {
                    VastVideoView.LOG.a("Progress event could not be fired because the url is empty. offset = "
                            + event.offset);
                }
                view.firedEvents.add(event);
                continue;
            }
            // A valid event fires once position reaches its offset, unless it is already in
            // firedEvents.
            if (!view.firedEvents.contains(event) && position >= eventOffset) {
                view.fireTrackingEvents(position, Collections.singletonList(event));
            }
        }
    }
}
