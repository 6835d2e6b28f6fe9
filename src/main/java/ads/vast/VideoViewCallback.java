/*
 * Holds a VastVideoView for a ResponseHandlers.Callback; declares no methods of its own.
 */
package ads.vast;

import utils.ResponseHandlers;

public final class VideoViewCallback implements ResponseHandlers.Callback {
    public final VastVideoView view;

    public VideoViewCallback(VastVideoView view) {
        this.view = view;
    }
}
