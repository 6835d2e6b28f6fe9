/*
 * An abstract AdUnit holding shared video ad settings with defaults. These are English button
 * texts, no end card, an empty companion list, every visibility, sound, skip and autoplay flag on,
 * not completed, and volume 0.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import models.ImageData;

public abstract class VideoAdBase extends AdUnit {
    @NonNull
    public final ArrayList<CompanionBanner> companionBanners = new ArrayList<>();

    @NonNull
    public String closeText = "Close";

    @NonNull
    public String replayText = "Replay";

    /**
     * The %d placeholder takes seconds, so formatting with 5 gives "Ad can be skipped after 5s".
     */
    @NonNull
    public String skipMessage = "Ad can be skipped after %ds";

    @Nullable
    public ImageData endCard;

    public boolean isCompleted = false;
    public boolean isSoundEnabled = true;
    public boolean isCloseVisible = true;
    public boolean isReplayVisible = true;
    public boolean isSkippable = true;
    public boolean isAutoPlay = true;

    public float volume = 0.0F;

    public VideoAdBase() {
        super();
        new ArrayList<>();
    }
}
